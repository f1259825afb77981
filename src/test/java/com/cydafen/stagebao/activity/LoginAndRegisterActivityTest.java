/*
 * Checks that the app object is StageBaoApplication and that the launch intent resolves to
 * LoginAndRegisterActivity. It then checks that the login and register buttons start LoginActivity
 * and RegisterActivity.
 */
package com.cydafen.stagebao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.login.LoginActivity;
import com.cydafen.stagebao.activity.login.RegisterActivity;
import com.cydafen.stagebao.application.StageBaoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts at its launcher, whose two buttons lead to login and register. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndRegisterActivityTest {

    @Test
    public void launcherOpensLoginAndRegister() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof StageBaoApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cydafen.stagebao");
        assertEquals(LoginAndRegisterActivity.class.getName(), launch.getComponent().getClassName());

        LoginAndRegisterActivity activity = Robolectric.buildActivity(LoginAndRegisterActivity.class, launch).setup().get();
        activity.findViewById(R.id.btnLogin).performClick();
        // getNextStartedActivity removes the intent it returns, so the register check below sees
        // only the second click's intent.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Idling lets ButterKnife's click guard reopen through the main looper; without it the
        // register click would be swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnRegister).performClick();
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Writes a 2048-byte file into the app's cache directory, then opens the settings screen and
 * checks the size it shows. It then checks that tapping clean shows zero and that logout starts
 * LoginActivity. The main looper is idled after each click so that posted work finishes before the
 * assertions.
 */
package com.cydafen.stagebao.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.login.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/** 设置: the cache size and clearing it, and logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void cacheIsShownAndClearedAndLogoutOpensLogin() throws Exception {
        // An earlier test's last click may have left ButterKnife's debouncer off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // 2048 bytes is 2048 / 1024 = 2.0 KB, and the screen shows it with one decimal as "2.0KB".
        try (FileOutputStream out = new FileOutputStream(
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache"))) {
            out.write(new byte[2048]);
        }
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = a.findViewById(R.id.tvClean);
        assertEquals("2.0KB", size.getText().toString());
        a.findViewById(R.id.layoutClean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the cache is empty, zero is shown with the Byte unit rather than KB.
        assertEquals("0.0Byte", size.getText().toString());

        a.findViewById(R.id.btnLoginOut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logout must start the login screen; getNextStartedActivity gives the newest intent that
        // has not been consumed yet.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

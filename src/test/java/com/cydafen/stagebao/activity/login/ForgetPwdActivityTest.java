/*
 * Robolectric test of resetting a password against the test server. A user is stored with the MD5
 * of an old password, and the SMS code the server keeps for the phone is typed back. Logging in
 * afterwards with each password shows which one the server now holds.
 */
package com.cydafen.stagebao.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.network.util.MD5Util;
import com.cydafen.stagebao.server.StageServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Resetting a forgotten password with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Test
    public void resetPasswordLogsInAndTheOldDoesNot() {
        StageServer server = TestServer.get();
        // This number is used by no other test here, so the stored user belongs to this test
        // alone.
        String phone = "13700000021";
        server.addUser(phone, MD5Util.md5("oldpass1"), 0, "小李");
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtPhone)).setText(phone);
        activity.findViewById(R.id.tvGetCode).performClick();
        // The code exists only after the request reaches the server, so it is awaited before being
        // read.
        TestServer.await(() -> server.lastCode(phone) != null);
        ((EditText) activity.findViewById(R.id.edtCode)).setText(server.lastCode(phone));
        ((EditText) activity.findViewById(R.id.edtPwd)).setText("newpass1");
        ((EditText) activity.findViewById(R.id.edtPwdAgain)).setText("newpass1");
        // Idling runs work posted by the text changes before the reset click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnReset).performClick();

        // The activity finishing marks a successful reset.
        TestServer.await(activity::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login(server, phone, "newpass1"));
        assertFalse(login(server, phone, "oldpass1"));
    }

    /**
     * Hashes the password with MD5 before sending, as the stored one was, and calls login with a
     * null token. The result is the reply's success flag.
     */
    private static boolean login(StageServer server, String phone, String password) {
        return server.call("/user/login.do", null, "iPhoneNumber", phone, "password", MD5Util.md5(password))
                .get("success").getAsBoolean();
    }
}

/*
 * Changes the password through ModifyPwdActivity, run as the subclass Probe so the server's
 * replies can be read even when the screen shows nothing. open() signs in, sets the stored
 * password to the MD5 of "secret" through updatePassword.do and builds Probe. submit() fills the
 * three fields, drains the looper and presses btnSure. The server keeps the MD5 of the password,
 * which storedPassword reads back for comparison.
 */
package com.cydafen.stagebao.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.MD5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** 修改密码. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {

    @Before
    public void setUp() {
    }

    /** The screen shows nothing on a refusal, so this one also keeps the replies it got. */
    public static class Probe extends ModifyPwdActivity {
        /**
         * One entry per server reply, in arrival order, holding msg.getData().
         */
        final List<Boolean> replies = new ArrayList<>();

        @Override
        public void refreshUI(int taskId, MSG msg) {
            // The parent handles the reply first, so the screen behaves as usual and finishes on
            // success.
            super.refreshUI(taskId, msg);
            replies.add(msg.getData());
        }
    }

    private Probe activity;
    private User user;

    private void open() {
        user = TestServer.signIn(0, "小郑");
        TestServer.get().call("/user/updatePassword.do", user.getToken(),
                "oldPassword", "pw", "newPassword", MD5Util.md5("secret"));
        // Building the subclass routes every server reply through Probe.refreshUI.
        activity = Robolectric.buildActivity(Probe.class).setup().get();
    }

    private void submit(String old, String pwd, String again) {
        ((EditText) activity.findViewById(R.id.edtOldPwd)).setText(old);
        ((EditText) activity.findViewById(R.id.edtNewPwd)).setText(pwd);
        ((EditText) activity.findViewById(R.id.edtNewPwdAgain)).setText(again);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnSure).performClick();
    }

    private String storedPassword() {
        return TestServer.get().storedUser(user.getTelephone()).get("password").getAsString();
    }

    @Test
    public void newPasswordIsSaved() {
        open();
        submit("secret", "newpw", "newpw");
        TestServer.await(activity::isFinishing);
        // The stored value is the MD5 of the new password, matching what the client sends.
        assertEquals(MD5Util.md5("newpw"), storedPassword());
    }

    @Test
    public void oldPasswordMustMatch() {
        open();
        submit("secret", "newpw", "other");
        // Mismatched new passwords are refused on the device; no request is sent, since only one
        // reply is recorded after the next submit.
        assertEquals("两次密码不一致!", ShadowToast.getTextOfLatestToast());

        submit("wrong", "newpw", "newpw");
        TestServer.await(() -> activity.replies.size() == 1);
        // A false data value is the server refusing the wrong old password; the screen stays open.
        assertFalse(activity.replies.get(0));
        assertFalse(activity.isFinishing());
        // The stored password is still the MD5 of "secret".
        assertEquals(MD5Util.md5("secret"), storedPassword());
    }
}

/*
 * Saves the auto-reply setting through SettingReplyActivity and checks it both on a reopened
 * screen and through getReply.do. open() builds the screen and waits until tvContent shows the
 * expected text, so the server's reply has arrived before the switch is read. save() drains the
 * main looper, presses btnLogin and waits for the screen to finish, which happens after the server
 * accepts the change.
 */
package com.cydafen.stagebao.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.util.Util;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 自动回复: read and saved. */
@RunWith(RobolectricTestRunner.class)
public class SettingReplyActivityTest {

    private static SettingReplyActivity open(String shown) {
        SettingReplyActivity a = Robolectric.buildActivity(SettingReplyActivity.class).setup().get();
        TestServer.await(() -> shown.equals(a.tvContent.getText().toString()));
        return a;
    }

    private static void save(SettingReplyActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.btnLogin).performClick();
        TestServer.await(a::isFinishing);
    }

    @Test
    public void autoReplyIsSavedAndShownAgain() {
        User user = TestServer.signIn(0, "小秦");
        Util.Rid = null;
        // Seeds a known starting state: autoResponse 0, which the screen shows as the switch off,
        // and the message 在忙.
        TestServer.get().call("/rongCloud/upReply.do", user.getToken(), "autoResponse", "0", "responseMsg", "在忙");

        SettingReplyActivity a = open("在忙");
        assertFalse(a.switchButton.isChecked());
        a.switchButton.setChecked(true);
        a.tvContent.setText("您好，我稍后回复");
        save(a);
        // The success toast is checked after the screen has finished, since both follow the same
        // reply.
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // A second screen loads from the server, so the changed text and switch prove the save was
        // stored.
        SettingReplyActivity again = open("您好，我稍后回复");
        assertTrue(again.switchButton.isChecked());
        again.switchButton.setChecked(false);
        // Turning the switch off saves autoResponse 0 while keeping the message, as the
        // getReply.do check below shows.
        save(again);
        JsonObject reply = TestServer.get().call("/rongCloud/getReply.do", user.getToken()).getAsJsonObject("data");
        assertEquals(0, reply.get("autoResponse").getAsInt());
        assertEquals("您好，我稍后回复", reply.get("responseMsg").getAsString());
    }
}

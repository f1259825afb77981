/*
 * Changes a signed-in user's phone through ChangePhoneActivity. askCode types a phone, presses
 * tvGetCode, waits until the server has recorded a code for it and returns that code. btnSure
 * first checks on the device that a code was requested and that the phone still matches the one it
 * was requested for; only then does the server check the code. Stored users are looked up by
 * phone, so a successful change moves the record to the new number.
 */
package com.cydafen.stagebao.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.bean.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 修改手机号: a code for the new phone, then the change. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {

    private User user;
    private ChangePhoneActivity a;

    @Before
    public void open() {
        // Sign in before building the screen so it starts under this user's session.
        user = TestServer.signIn(0, "小周");
        a = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private String askCode(String phone) {
        type(R.id.edtPhone, phone);
        click(R.id.tvGetCode);
        TestServer.await(() -> TestServer.get().lastCode(phone) != null);
        return TestServer.get().lastCode(phone);
    }

    @Test
    public void newPhoneBecomesTheLoginPhone() {
        type(R.id.edtCode, askCode("13711110001"));
        // A successful change shows a toast and finishes the screen, so finishing marks that the
        // reply arrived.
        click(R.id.btnSure);
        TestServer.await(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The same user id now sits under the new phone, and nothing is left under the old one.
        assertEquals(user.getUserId(), TestServer.get().storedUser("13711110001").get("id").getAsString());
        assertNull(TestServer.get().storedUser(user.getTelephone()));
    }

    @Test
    public void newPhoneNeedsAMatchingCode() {
        // With no code requested yet the press is refused on the device, so the toast is there at
        // once.
        click(R.id.btnSure);
        assertEquals("请先获取验证码!", ShadowToast.getTextOfLatestToast());
        String code = askCode("13711110002");
        // Picks a code that surely differs from the real one: 111111 if the real one is 000000,
        // otherwise 000000.
        type(R.id.edtCode, code.equals("000000") ? "111111" : "000000");
        click(R.id.btnSure);
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(R.id.edtCode, code);
        // The right code but a different phone is refused on the device before any request.
        type(R.id.edtPhone, "13711110003");
        click(R.id.btnSure);
        assertEquals("该手机号码与获取验证码手机不匹配!", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // After every refusal the user is still stored under the original phone.
        assertEquals(user.getUserId(), TestServer.get().storedUser(user.getTelephone()).get("id").getAsString());
    }
}

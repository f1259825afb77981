/*
 * Drives the register screen against the in-process StageServer: it asks for an SMS code, fills
 * the form, presses register, picks an account type in the dialog that follows, and then checks
 * what the server stored. requestCode must run before fill, because the real code can only be read
 * from the server after tvGetCode has been clicked. Every click goes through click(), which first
 * drains the main looper so work posted by earlier steps has run. The two tests use different
 * phone numbers so that users stored by one cannot affect the other.
 */
package com.cydafen.stagebao.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.server.StageServer;
import com.cydafen.stagebao.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Registering with a phone, its SMS code and a password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Shared server handle; storedUser and lastCode look users and sent codes up by phone number.
     */
    private StageServer server;
    private RegisterActivity activity;

    @Before
    public void setUp() {
        server = TestServer.get();
        // setup() runs the activity through create, start and resume, so its views exist before
        // any test touches them.
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @Test
    public void registerOpensProfileWithTheNewUser() {
        // Cleared first so the later equality with the stored userId proves this registration set
        // it, not an earlier test.
        Util.UserId = "";
        String phone = requestCode("13700000001");
        // Uses the code the server recorded as sent, with matching passwords and the agreement box
        // checked, so only server-side checks remain.
        fill(phone, server.lastCode(phone), "secret1", "secret1", true);
        click(R.id.btnRegister);
        // Pressing register opens a type dialog; layoutMerchants selects a type and ivChoice
        // confirms, and only then is the request sent.
        Dialog job = ShadowDialog.getLatestDialog();
        job.findViewById(R.id.layoutMerchants).performClick();
        job.findViewById(R.id.ivChoice).performClick();

        // peek leaves the intent in place, so the following getNextStartedActivity can still read
        // it once the asynchronous reply has started the next screen.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PerfectPersonInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String id = server.storedUser(phone).get("userId").getAsString();
        assertEquals(id, Util.UserId);
        // Choosing layoutMerchants is expected to be stored as userType 1.
        assertEquals(1, server.storedUser(phone).get("userType").getAsInt());
        // Asking myInfo.do with Util.Token proves the app kept the new user's token, since the
        // reply names the same userId.
        assertEquals(id, server.call("/user/myInfo.do", Util.Token).getAsJsonObject("data")
                .getAsJsonObject("user").get("userId").getAsString());
    }

    @Test
    public void wrongCodeEmptyPasswordAndUncheckedAgreementAreRefused() {
        String phone = requestCode("13700000002");
        String code = server.lastCode(phone);
        // Empty passwords are refused on the device with a toast before any dialog appears.
        fill(phone, code, "", "", true);
        click(R.id.btnRegister);
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
        fill(phone, code, "secret1", "secret1", false);
        click(R.id.btnRegister);
        assertEquals("请阅读并同意舞台宝协议！", ShadowToast.getTextOfLatestToast());
        // The unchecked agreement is refused too, so in this test no type dialog has been shown
        // yet.
        assertNull(ShadowDialog.getLatestDialog());
        // The code is checked by the server, which sends it by SMS only and never in its reply.
        fill(phone, code.equals("111111") ? "222222" : "111111", "secret1", "secret1", true);
        click(R.id.btnRegister);
        Dialog job = ShadowDialog.getLatestDialog();
        job.findViewById(R.id.layoutArtists).performClick();
        job.findViewById(R.id.ivChoice).performClick();
        // The server refuses the wrong code asynchronously, so the test waits for that toast
        // instead of reading it right away.
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused code leaves no user stored under the phone.
        assertNull(server.storedUser(phone));
    }

    /** Asks for a code and waits until the server has sent it. */
    private String requestCode(String phone) {
        ((EditText) activity.findViewById(R.id.edtPhone)).setText(phone);
        // tvGetCode sends the phone typed into edtPhone just above.
        click(R.id.tvGetCode);
        TestServer.await(() -> server.lastCode(phone) != null);
        // Returns the phone unchanged so callers can use it inline.
        return phone;
    }

    /**
     * Sets all five inputs on every call, so values from an earlier fill never carry over.
     */
    private void fill(String phone, String code, String pwd, String pwdAgain, boolean agree) {
        ((EditText) activity.findViewById(R.id.edtPhone)).setText(phone);
        ((EditText) activity.findViewById(R.id.edtCode)).setText(code);
        ((EditText) activity.findViewById(R.id.edtPwd)).setText(pwd);
        ((EditText) activity.findViewById(R.id.edtPwdAgain)).setText(pwdAgain);
        ((CheckBox) activity.findViewById(R.id.cboxPact)).setChecked(agree);
    }

    private void click(int id) {
        // Runs pending main-looper work first, such as handlers posted by an earlier reply, so the
        // click sees the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }
}

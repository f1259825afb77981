/*
 * Robolectric tests of LoginActivity and the screens it leads to, against the test server held in
 * server. They check which activity is started, the latest toast, the static Util.UserId and
 * Util.JOB fields, entries under the UpdateManager log tag for the version check, and a QQ login
 * set up with Platform.setTestAccount. tearDown clears the server's version after every test so
 * that one version check cannot affect another.
 */
package com.cydafen.stagebao.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.AgreementActivity;
import com.cydafen.stagebao.activity.BindPhoneActivity;
import com.cydafen.stagebao.activity.home.MainActivity;
import com.cydafen.stagebao.network.util.MD5Util;
import com.cydafen.stagebao.server.StageServer;
import com.cydafen.stagebao.util.Util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Logging in by phone and password or through QQ, the version check and the agreement link. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StageServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    @After
    public void tearDown() {
        // Version 0 with an empty URL is set after each test, so later tests don't see a newer
        // version.
        server.setVersion(0, "");
    }

    @Test
    public void loginOpensMainAndIsRememberedNextTime() {
        // The password is stored as the MD5 the app sends. Type 1, a business, is what Util.JOB
        // must report after login.
        String id = server.addUser("13700000011", MD5Util.md5("secret1"), 1, "老板").get("userId").getAsString();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        text(activity, R.id.edtPhone).setText("13700000011");
        text(activity, R.id.edtPwd).setText("secret1");
        ((CheckBox) activity.findViewById(R.id.check_tag)).setChecked(true);
        // Without the agreement box checked the login is refused, as the last test shows.
        click(activity, R.id.btnLogin);

        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(id, Util.UserId);
        assertEquals(1, Util.JOB);
        // A second, fresh activity shows the phone, password and check box state it was given last
        // time.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13700000011", text(again, R.id.edtPhone).getText().toString());
        assertEquals("secret1", text(again, R.id.edtPwd).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.check_tag)).isChecked());
    }

    @Test
    public void newerServerVersionGoesToTheUpdater() throws Exception {
        // The activity is built but not set up, just to read the local version code.
        int local = LoginActivity.getLocalVersion(Robolectric.buildActivity(LoginActivity.class).get());
        // The same version comes first, and its reply must log nothing. One higher follows, and it
        // must log exactly once.
        server.setVersion(local, "example.com/same.apk");
        Robolectric.buildActivity(LoginActivity.class).setup();
        server.setVersion(local + 1, "example.com/new.apk");
        Robolectric.buildActivity(LoginActivity.class).setup();
        TestServer.await(() -> !ShadowLog.getLogsForTag("UpdateManager").isEmpty());
        Thread.sleep(200); // time for the reply of the same version, which must log nothing
        // Idling delivers the posted work of both replies before the log entries are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("UpdateManager").size());
        assertEquals("version " + (local + 1) + " at https://example.com/new.apk",
                ShadowLog.getLogsForTag("UpdateManager").get(0).msg);
    }

    @Test
    public void unknownQqAccountBindsAPhoneThenLogsIn() {
        // The QQ login here receives id qq-7001 and nickname 小明.
        Platform.setTestAccount(QQ.NAME, "qq-7001", "小明");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.img_QQ);
        // The QQ reply arrives asynchronously, so the started activity is awaited rather than read
        // at once.
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());

        // BindPhoneActivity is built from the very intent LoginActivity started.
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        text(activity, R.id.edtPhone).setText("13700000012");
        click(activity, R.id.tvGetCode);
        TestServer.await(() -> server.lastCode("13700000012") != null);
        text(activity, R.id.edtCode).setText(server.lastCode("13700000012"));
        click(activity, R.id.btnRegister);
        // Registering shows the identity dialog. layoutArtists picks performer and ivChoice
        // confirms it.
        Dialog job = ShadowDialog.getLatestDialog();
        job.findViewById(R.id.layoutArtists).performClick();
        job.findViewById(R.id.ivChoice).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
        assertEquals(server.storedUser("13700000012").get("userId").getAsString(), Util.UserId);
        // The new account takes its nickname from QQ.
        assertEquals("小明", server.storedUser("13700000012").get("nickname").getAsString());

        // Clearing UserId makes the last assertion prove that the second QQ login set it again.
        // That login, with the QQ id now bound, goes straight to MainActivity.
        Util.UserId = "";
        click(login, R.id.img_QQ);
        assertEquals(MainActivity.class.getName(), nextStarted(login));
        assertEquals(server.storedUser("13700000012").get("userId").getAsString(), Util.UserId);
    }

    @Test
    public void agreementOpensFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tvPact);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals("用户协议", text(agreement, R.id.tvTitle).getText().toString());
        assertFalse(text(agreement, R.id.tvContent).getText().toString().isEmpty());
    }

    @Test
    public void emptyPasswordAndUncheckedAgreementAreRefused() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        text(activity, R.id.edtPhone).setText("13700000013");
        // The empty password is checked before the agreement box.
        text(activity, R.id.edtPwd).setText("");
        click(activity, R.id.btnLogin);
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
        text(activity, R.id.edtPwd).setText("secret1");
        ((CheckBox) activity.findViewById(R.id.check_tag)).setChecked(false);
        click(activity, R.id.btnLogin);
        assertEquals("请阅读并同意舞台宝协议！", ShadowToast.getTextOfLatestToast());
        // No dialog appears for either refusal.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static String nextStarted(Activity activity) {
        // Waits for a start and then consumes it, so successive calls see started activities in
        // order.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static TextView text(Activity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    private static void click(Activity activity, int id) {
        // Idling first lets pending posted work, such as a dialog or a reply, land before the
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }
}

/*
 * Robolectric tests of completing a profile. setUp builds a fresh activity with mounted storage
 * and the camera and storage permissions granted. The tests stand in for the camera, gallery and
 * crop apps by answering their intents with receiveResult and writing small JPEGs where the
 * intents ask. Choices go through the screen's dialogs and city wheel. A submit is judged by the
 * activity started next, the latest toast and the user the test server stored.
 */
package com.cydafen.stagebao.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.popwindow.WheelView;
import com.cydafen.stagebao.util.Util;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Completing the profile after registering: avatar, nickname, sex, city and identity, saved. */
@RunWith(RobolectricTestRunner.class)
public class PerfectPersonInfoActivityTest {

    /**
     * Built anew in setUp for every test.
     */
    private PerfectPersonInfoActivity activity;

    @Before
    public void setUp() {
        TestServer.get();
        // Util keeps lastClickTime in a static field, so it is zeroed to keep clicks from earlier
        // tests from affecting the first click here.
        ReflectionHelpers.setStaticField(Util.class, "lastClickTime", 0L);
        // Static state of earlier tests: FileProvider's roots.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The pictures are written to external storage, so it must report mounted. CAMERA and
        // READ_EXTERNAL_STORAGE are granted before the activity is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(PerfectPersonInfoActivity.class).setup().get();
    }

    @Test
    public void cameraAvatarAndChoicesAreSaved() throws Exception {
        // The user's telephone is kept to look up the stored record after the submit.
        User user = TestServer.signIn(0, "");
        click(R.id.ivPhoto);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTakePhoto).performClick();
        // The camera is asked to write into a FileProvider uri under the app's own authority.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.cydafen.stagebao.fileprovider", output.getAuthority());
        // The camera answers OK with no data, and the activity then starts the crop intent, which
        // cropTo answers.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        cropTo(shadowOf(activity).getNextStartedActivity());
        assertNotNull(((ImageView) activity.findViewById(R.id.ivPhoto)).getDrawable());

        fillProfile();
        click(R.id.tvJob);
        Dialog job = ShadowDialog.getLatestDialog();
        // layoutMerchants then ivChoice picks business, which is stored as userType 1.
        job.findViewById(R.id.layoutMerchants).performClick();
        job.findViewById(R.id.ivChoice).performClick();
        assertEquals("商家", text(R.id.tvJob));
        click(R.id.btnSubmit);

        // A successful submit leads to LoginActivity.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = TestServer.get().storedUser(user.getTelephone());
        assertEquals("小红", stored.get("nickname").getAsString());
        assertEquals("0", stored.get("sex").getAsString());
        assertEquals("北京市", stored.get("address").getAsString());
        assertEquals(1, stored.get("userType").getAsInt());
        // A non-empty imgurl shows the avatar reached the server along with the profile.
        assertNotEquals("", stored.get("imgurl").getAsString());
    }

    @Test
    public void galleryAvatarIsCropped() throws Exception {
        click(R.id.ivPhoto);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAlbum).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = picture("picked.jpg");
        // The gallery answers with a plain file uri, yet the crop intent must carry a FileProvider
        // uri.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.cydafen.stagebao.fileprovider", crop.getData().getAuthority());
        cropTo(crop);
        assertNotNull(((ImageView) activity.findViewById(R.id.ivPhoto)).getDrawable());
    }

    @Test
    public void expiredAccountOpensLogin() {
        // A token the server does not know, so the same submit that succeeds above must lead back
        // to login.
        Util.Token = "expired";
        fillProfile();
        click(R.id.btnSubmit);
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("账号过期", ShadowToast.getTextOfLatestToast());
    }

    /** Nickname 小红, sex 女 and city 北京市, chosen through the screen's dialog and pop-up. */
    private void fillProfile() {
        ((EditText) activity.findViewById(R.id.edtNickName)).setText("小红");
        click(R.id.tvSex);
        // tvFemale is shown as 女 and stored as sex "0".
        ShadowDialog.getLatestDialog().findViewById(R.id.tvFemale).performClick();
        click(R.id.tvAddress);
        // Index 1 of the province wheel gives 北京市 here, and showValue confirms the choice.
        PopupWindow city = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) city.getContentView().findViewById(R.id.wvProvince)).setCurrentItem(1);
        city.getContentView().findViewById(R.id.showValue).performClick();
        assertEquals("女", text(R.id.tvSex));
        assertEquals("北京市", text(R.id.tvAddress));
    }

    /** The crop app writes its picture where the crop intent asks and answers OK. */
    private void cropTo(Intent crop) throws Exception {
        // Only the output's file name is kept, and the picture is written under that name at the
        // root of external storage.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(out.getPath()).getName());
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
    }

    private static File picture(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 bitmap saved as JPEG at quality 90 gives the smallest real picture to
            // decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private void click(int id) {
        // Idling first lets dialogs and pop-ups from earlier clicks appear before this click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

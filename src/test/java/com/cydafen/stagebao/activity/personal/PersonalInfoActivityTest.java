/*
 * Edits the signed-in user's profile through PersonalInfoActivity and its child screens, then
 * checks the result with myInfo.do and on screen. The @Before waits until the nickname is shown,
 * so the first load is done before a test clicks. Child screens are built from the intent the
 * parent started, and returnTo hands their result back by hand, because Robolectric does not
 * deliver results between activities it builds separately. click() drains the looper, clicks and
 * returns the next started intent, or null if none was started.
 */
package com.cydafen.stagebao.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.bean.User;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** 我的主页: what the screen edits is saved and shown again. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    private User user;
    private PersonalInfoActivity a;

    @Before
    public void open() {
        user = TestServer.signIn(0, "小明");
        a = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // The nickname is shown only after myInfo.do answers; waiting here keeps that late reply
        // from overwriting later edits.
        TestServer.await(() -> "小明".equals(text(R.id.tvNickName)));
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JsonObject stored() {
        return TestServer.get().call("/user/myInfo.do", user.getToken()).getAsJsonObject("data");
    }

    private Intent click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    private static void returnTo(Activity caller, Intent started, Activity callee) {
        // Passes the result code and intent the callee set with setResult to the caller's
        // onActivityResult.
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    @Test
    public void nicknameSexCityAndIndustryAreSaved() {
        Intent started = click(R.id.layoutNickName);
        EditNickNameActivity nick = Robolectric.buildActivity(EditNickNameActivity.class, started).setup().get();
        ((EditText) nick.findViewById(R.id.edtNickName)).setText("小红");
        // tvRight sets the edited nickname as the result; the parent sends it to the server once
        // returnTo delivers it.
        nick.findViewById(R.id.tvRight).performClick();
        returnTo(a, started, nick);
        TestServer.await(() -> "小红".equals(stored().getAsJsonObject("user").get("nickname").getAsString()));

        click(R.id.layoutSex);
        // Choosing tvFemale in the sex dialog saves the sex, and the screen then shows 女.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvFemale).performClick();
        TestServer.await(() -> "女".equals(text(R.id.tvSex)));

        click(R.id.layoutAddress);
        // The city picker is a PopupWindow; showValue confirms whatever value it currently shows.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.showValue).performClick();
        // The city is read from the screen rather than fixed, because the stored address must
        // equal whatever the picker chose.
        String city = text(R.id.tvCity);
        TestServer.await(() -> city.equals(stored().getAsJsonObject("user").get("address").getAsString()));

        started = click(R.id.layoutJob);
        SelectJobActivity one = Robolectric.buildActivity(SelectJobActivity.class, started).setup().get();
        TestServer.await(() -> one.lvJob.getAdapter() != null);
        // Item 1 of the first list opens SelectJobTwoActivity, whose item 0 is chosen; the results
        // then go back in reverse, two to one and one to the profile.
        shadowOf(one.lvJob).performItemClick(1);
        Intent next = shadowOf(one).getNextStartedActivity();
        SelectJobTwoActivity two = Robolectric.buildActivity(SelectJobTwoActivity.class, next).setup().get();
        shadowOf(two.lvJob).performItemClick(0);
        returnTo(one, next, two);
        returnTo(a, started, one);
        // The server receiving 平面模特 as industry shows the choice passed through both result hops.
        TestServer.await(() -> "平面模特".equals(stored().getAsJsonObject("user").get("industry").getAsString()));
        // a myInfo reply still on its way from an earlier step may show the old industry first
        TestServer.await(() -> "平面模特".equals(text(R.id.tvJob)));
    }

    @Test
    public void avatarFromTheAlbumIsCroppedAndUploaded() throws Exception {
        // External storage must be mounted and read permission granted, or the album path does not
        // proceed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File picked = picture("pick.jpg");

        click(R.id.ivHead);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAlbum).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        // Answers the album request with the picked file's URI, which makes the screen start a
        // crop.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries no data, so the picture the upload uses must already be at
        // crop_photo.jpg when the result arrives.
        picture("crop_photo.jpg");
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);

        // The upload is done once the stored imgurl starts with upload/.
        TestServer.await(() -> stored().getAsJsonObject("user").get("imgurl").getAsString().startsWith("upload/"));
    }

    @Test
    public void offerIsAddedThroughEditOffer() {
        // layoutOther opens EditOfferActivity with the intent the profile started.
        EditOfferActivity offer = Robolectric.buildActivity(EditOfferActivity.class, click(R.id.layoutOther)).setup().get();
        ((EditText) offer.findViewById(R.id.etStyle)).setText("婚礼主持");
        ((EditText) offer.findViewById(R.id.etMoney)).setText("800");
        offer.findViewById(R.id.tvWorkPriceUnit).performClick();
        // The unit comes from a dialog; tvDay stores 天.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDay).performClick();
        offer.findViewById(R.id.tvRight).performClick();
        TestServer.await(offer::isFinishing);

        // The new offer is expected as entry 0 of priceList in myInfo.do.
        JsonObject price = stored().getAsJsonArray("priceList").get(0).getAsJsonObject();
        assertEquals("婚礼主持", price.get("name").getAsString());
        assertEquals("天", price.get("unit").getAsString());
    }

    private static File picture(String name) throws Exception {
        // Writes an 8 by 8 JPEG at quality 90 into external storage and returns the file, so real
        // image bytes exist for decoding.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}

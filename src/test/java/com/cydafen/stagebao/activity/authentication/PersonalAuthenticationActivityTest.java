/*
 * Tests the personal ID verification screen and holds pick(), which the business verification test
 * reuses to answer an image picker. The test fills in name and ID number, picks front and back
 * photos, submits, and then reads the record through findConfirmById.do to check that both stored
 * paths start with upload/. A second instance of the screen must reload the name, show the 待审核
 * label and hide the submit button.
 */
package com.cydafen.stagebao.activity.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.util.Util;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/** 身份认证: both ID photos go up as base64, then the saved record is shown. */
@RunWith(RobolectricTestRunner.class)
public class PersonalAuthenticationActivityTest {

    /**
     * Taps the image, and answers the picker as the image selector does, with one camera-sized picture of noise,
     * whose encoding takes a while.
     */
    static void pick(Activity a, int id, String name) throws Exception {
        // The file is written to the app's cache dir so the screen can read it by path, as it
        // would a picked photo.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The fixed seed gives the same 1600×1200 noise on every run. Noise barely compresses, so
        // the JPEG stays large and encoding it takes noticeable time.
        int[] pixels = new Random(7).ints(1600 * 1200).toArray();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Idles before tapping, as click() in the publish tests does, so a pick() right after
        // another click still registers.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        // The tap must have started the picker. Its intent is reused as the request that gets
        // answered.
        Intent picker = shadowOf(a).getNextStartedActivity();
        // Answers with a one-element list of paths under select_result, in the same shape the
        // image selector returns.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "select_result", new ArrayList<>(Collections.singletonList(file.getPath()))));
    }

    @Test
    public void idPhotosAreSentAndTheRecordIsShown() throws Exception {
        User user = TestServer.signIn(0, "小宋");
        PersonalAuthenticationActivity a = Robolectric.buildActivity(PersonalAuthenticationActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etName)).setText("宋小明");
        ((EditText) a.findViewById(R.id.etNumber)).setText("330106199001011234");
        pick(a, R.id.ivFront, "front.jpg");
        pick(a, R.id.ivBehind, "back.jpg");
        // Submitted at once: the screen waits for both encodings, so both photos go up.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.btnLogin).performClick();
        TestServer.await(a::isFinishing);
        // The screen must have set the app-wide status to "2" on a successful submit.
        assertEquals("2", Util.AuthenticationStatus);

        // Reads the record straight from the server, so the check does not depend on what the
        // screen displays.
        JsonObject saved = TestServer.get().call("/user/findConfirmById.do", user.getToken()).getAsJsonObject("data");
        assertTrue(saved.get("frontView").getAsString().startsWith("upload/"));
        assertTrue(saved.get("backView").getAsString().startsWith("upload/"));

        PersonalAuthenticationActivity again = Robolectric.buildActivity(PersonalAuthenticationActivity.class).setup().get();
        // The record loads asynchronously, so the test waits for the name before checking the
        // status label and the button.
        TestServer.await(() -> "宋小明".equals(((EditText) again.findViewById(R.id.etName)).getText().toString()));
        assertEquals("待审核", ((TextView) again.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.btnLogin).getVisibility());
    }
}

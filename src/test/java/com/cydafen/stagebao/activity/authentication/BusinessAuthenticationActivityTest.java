/*
 * Checks the business verification screen end to end. A signed-in business fills in the name and
 * licence number, picks a licence photo through PersonalAuthenticationActivityTest.pick, and
 * submits; the screen must finish with Util.AuthenticationStatus set to "2". A second, fresh copy
 * of the screen must then load the saved record, showing the number and the stored photo.
 */
package com.cydafen.stagebao.activity.authentication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 商家认证: the licence photo goes up and the saved one is shown again. */
@RunWith(RobolectricTestRunner.class)
public class BusinessAuthenticationActivityTest {

    @Test
    public void licenceIsSentAndShownAgain() throws Exception {
        TestServer.signIn(1, "远航传媒");
        BusinessAuthenticationActivity a = Robolectric.buildActivity(BusinessAuthenticationActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etName)).setText("远航文化传媒有限公司");
        ((EditText) a.findViewById(R.id.etNumber)).setText("91330100MA2ABCDE1X");
        // Submitted at once: the screen waits for the encoding, so the licence goes up.
        PersonalAuthenticationActivityTest.pick(a, R.id.ivBehind, "licence.jpg");
        // Idling lets the picker result be handled on the main thread before the submit tap.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.btnLogin).performClick();
        // Finishing is taken as the sign that the submit went through.
        TestServer.await(a::isFinishing);
        assertEquals("2", Util.AuthenticationStatus);

        // A fresh screen has no locally picked picture, so whatever ivBehind shows here came from
        // the saved record.
        BusinessAuthenticationActivity again = Robolectric.buildActivity(BusinessAuthenticationActivity.class).setup().get();
        ImageView licence = again.findViewById(R.id.ivBehind);
        // Glide fades the loaded picture in over the placeholder; a failed load shows the error art alone.
        TestServer.await(() -> licence.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) licence.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable);
        // The licence number typed in the first screen must come back from the server.
        assertEquals("91330100MA2ABCDE1X", ((EditText) again.findViewById(R.id.etNumber)).getText().toString());
    }
}

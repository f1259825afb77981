/*
 * Fills in an offer on ArtistEditPriceDetailActivity: a work type from WorkTypeActivity's first
 * row, a work-breakdown picker left with RESULT_CANCELED and no data, and a price. It then waits
 * for the save to finish the screen.
 */
package com.cydafen.stagebao.activity.artist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An offer with work type and breakdown; backing out of a picker keeps the screen. */
@RunWith(RobolectricTestRunner.class)
public class ArtistEditPriceDetailActivityTest {

    @Test
    public void offerWithWorkTypeIsSavedAfterBackingOutOfAPicker() {
        TestServer.signIn(0, "小艺");
        ArtistEditPriceDetailActivity detail = Robolectric.buildActivity(ArtistEditPriceDetailActivity.class).setup().get();

        detail.findViewById(R.id.tvWorkType).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
        WorkTypeActivity types = Robolectric.buildActivity(WorkTypeActivity.class, request).setup().get();
        ListView list = types.findViewById(R.id.lvWorkType);
        // The first work type, 商演路演, is chosen; its result is then handed back to the offer screen
        // by hand.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(detail).receiveResult(request, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("商演路演", ((TextView) detail.findViewById(R.id.tvWorkType)).getText().toString());

        detail.findViewById(R.id.tvWorkBreakdown).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        request = shadowOf(detail).getNextStartedActivityForResult().intent;
        // A cancelled result with null data is what backing out gives; the screen must keep going
        // with its other fields intact.
        shadowOf(detail).receiveResult(request, Activity.RESULT_CANCELED, null);

        ((TextView) detail.findViewById(R.id.tvWorkPrice)).setText("3000");
        detail.findViewById(R.id.tvRight).performClick();
        // The screen finishes only after the save reply, so waiting on isFinishing confirms the
        // offer was accepted.
        TestServer.await(detail::isFinishing);
    }
}

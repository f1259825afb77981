/*
 * Covers both screens that show a business to a performer. seller() gives the business an address,
 * a description and two notices titled with a per-test key, signs in as another account, and
 * returns an intent for the given screen carrying the business id. showsBusinessAndOpensNotice()
 * checks the profile fields and the two-row list, then taps row 0, which must be the notice
 * published second. From BusinessActivity the notice intent must carry flag true; the search
 * detail screen must also open a chat addressed to the business.
 */
package com.cydafen.stagebao.activity.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.home.fragment.NoticeFragmentTest;
import com.cydafen.stagebao.bean.NoticeList;
import com.cydafen.stagebao.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A business's page, opened from a notice (BusinessActivity) or from search (BusinessDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class BusinessActivityTest {

    private User business;
    /**
     * A unique title prefix from System.nanoTime(), so notices left by other tests cannot be
     * mistaken for these two.
     */
    private String key;

    private Intent seller(Class<? extends Activity> screen) {
        key = "通告" + System.nanoTime();
        business = TestServer.signIn(1, "星光传媒");
        TestServer.get().call("/user/UpdateUserInfo.do", business.getToken(), "address", "杭州市", "cdesc", "专注演出");
        NoticeFragmentTest.publish(business.getToken(), key + "-1", "北京市", "1", "时尚人像", "平面模特");
        NoticeFragmentTest.publish(business.getToken(), key + "-2", "上海市", "0", "汽车广告", "车展模特");
        // The test switches to a second account afterwards, so the page is seen by someone other
        // than the business.
        TestServer.signIn(0, "艺人");
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("userId", business.getId());
    }

    /** Waits for the business and its two notices, then opens the newest notice. */
    private Intent showsBusinessAndOpensNotice(Activity activity) {
        ListView notices = activity.findViewById(R.id.lvHistory);
        // A non-null adapter is taken as the sign that the list data has arrived.
        TestServer.await(() -> notices.getAdapter() != null);
        assertEquals("星光传媒", ((TextView) activity.findViewById(R.id.tvArtistName)).getText().toString());
        assertEquals("杭州市", ((TextView) activity.findViewById(R.id.tvCity)).getText().toString());
        assertEquals("专注演出", ((TextView) activity.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(2, notices.getAdapter().getCount());
        // Row 0 must be the notice published last (suffix -2), so the list is expected newest
        // first.
        notices.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(key + "-2", ((NoticeList) detail.getSerializableExtra("notice")).getTitle());
        return detail;
    }

    @Test
    public void businessPageShowsItsNotices() {
        Activity activity = Robolectric.buildActivity(BusinessActivity.class, seller(BusinessActivity.class)).setup().get();
        // Only BusinessActivity is checked for flag true on the notice intent; the default false
        // makes a missing extra fail.
        assertTrue(showsBusinessAndOpensNotice(activity).getBooleanExtra("flag", false));
    }

    @Test
    public void businessDetailFromSearchShowsItsNoticesAndChats() {
        Activity activity = Robolectric.buildActivity(BusinessDetailActivity.class,
                seller(BusinessDetailActivity.class)).setup().get();
        showsBusinessAndOpensNotice(activity);
        activity.findViewById(R.id.btnSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // The chat is addressed by a URI whose targetId query parameter must equal the business
        // id.
        assertEquals(business.getId(), chat.getData().getQueryParameter("targetId"));
    }
}

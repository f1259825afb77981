/*
 * Tests the notice detail screen as a performer sees it. open() publishes a notice as a business
 * under a unique key, switches to a performer, and starts the screen with the notice fetched by
 * notice(), in the form the list hands over. joinPool() is what applying requires. The second test
 * checks that a tap before joining is refused, and that two taps after joining send one
 * application.
 */
package com.cydafen.stagebao.activity.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.home.fragment.NoticeFragmentTest;
import com.cydafen.stagebao.bean.NoticeList;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.util.Util;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A notice's detail: what it shows, the publisher link, and applying to it. */
@RunWith(RobolectricTestRunner.class)
public class NoticeDetailActivityTest {

    private String key;
    private User business;

    /** A business's notice, as the notice list hands it over. */
    private NoticeList notice() {
        // Searching without a token by the unique key finds this notice first. A fresh fetch also
        // makes getCntjob() reflect applications made since.
        return new Gson().fromJson(TestServer.get().call("/search/job.do", null, "content", key)
                .getAsJsonObject("data").getAsJsonArray("myResult").get(0), NoticeList.class);
    }

    private NoticeDetailActivity open() {
        key = "通告" + System.nanoTime();
        business = TestServer.signIn(1, "星光传媒");
        NoticeFragmentTest.publish(business.getToken(), key, "北京市", "1", "时尚人像", "平面模特");
        TestServer.signIn(0, "艺人");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeDetailActivity.class);
        return Robolectric.buildActivity(NoticeDetailActivity.class, intent.putExtra("notice", notice())).setup().get();
    }

    private void joinPool() {
        // Sets both the server's pool record and the app's Util.ALENT flag, so the performer
        // counts as in the pool on both sides.
        TestServer.get().call("/alent/saveData.do", Util.Token, "userHeight", "170", "alent", "1");
        Util.ALENT = "1";
    }

    @Test
    public void showsTheNoticeAppliesAndOpensThePublisher() {
        NoticeDetailActivity activity = open();
        // Joining after the screen has opened is enough, because the second test shows the pool
        // check happens when the button is tapped.
        joinPool();
        assertEquals(key, ((TextView) activity.findViewById(R.id.tvJobTitle)).getText().toString());
        assertEquals("星光传媒", ((TextView) activity.findViewById(R.id.tvPublisher)).getText().toString());

        activity.findViewById(R.id.tvCheckPublisher).performClick();
        Intent seller = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusinessActivity.class.getName(), seller.getComponent().getClassName());
        assertEquals(business.getId(), seller.getStringExtra("userId"));

        // Idles so the earlier click on tvCheckPublisher does not swallow this tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnSure).performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("投递成功", ShadowToast.getTextOfLatestToast());
        // Exactly one application must be counted on the server.
        assertEquals(1, notice().getCntjob());
    }

    @Test
    public void applyRefusedOutsideThePoolAndSentOnlyOnce() throws InterruptedException {
        NoticeDetailActivity activity = open();
        activity.findViewById(R.id.btnSure).performClick();
        // Outside the pool, the tap only toasts the refusal, and the screen stays open.
        assertEquals("请先添加人才库", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        joinPool();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap after only an idle, without waiting for the first request to finish.
        activity.findViewById(R.id.btnSure).performClick();
        TestServer.await(activity::isFinishing);
        // The sleep and idle give any late second response time to show its toast before the
        // toasts are counted.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // a second request would have toasted the server's refusal of a repeat
        assertEquals(2, ShadowToast.shownToastCount());
        // The two toasts are the earlier refusal and one success, so the last one must be the
        // success.
        assertEquals("投递成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, notice().getCntjob());
    }
}

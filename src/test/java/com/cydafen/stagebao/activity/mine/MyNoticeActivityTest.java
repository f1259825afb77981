/*
 * Tests the performer's notice screen, whose two MyNoticeFrament tabs list orders by their ischat
 * flag: position 0 holds ischat 0 (sent), position 1 holds ischat 1 (contacted). Data is seeded
 * straight through server calls with the notice, performer and apply helpers from
 * MyResumeActivityTest. Because performer() signs in last, the screens open as the performer.
 * orders() counts the performer's orders with a given flag on the server, which the test uses to
 * check what the screen changed.
 */
package com.cydafen.stagebao.activity.mine;

import static com.cydafen.stagebao.activity.mine.MyResumeActivityTest.apply;
import static com.cydafen.stagebao.activity.mine.MyResumeActivityTest.notice;
import static com.cydafen.stagebao.activity.mine.MyResumeActivityTest.performer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A performer's applied notices: sent, and contacted. */
@RunWith(RobolectricTestRunner.class)
public class MyNoticeActivityTest {

    @Test
    public void contactOpensTheChatAndMarksContacted() {
        User business = TestServer.signIn(1, "星光传媒");
        String notice = notice(business, "春装拍摄");
        User performer = performer("小雨");
        apply(performer, notice, business);

        MyNoticeFrament sent = tab(0);
        // Rows appear only after the server reply, so wait for exactly the one order.
        TestServer.await(() -> sent.mRecyclerview.getChildCount() == 1);
        View row = sent.mRecyclerview.getChildAt(0);
        assertEquals("春装拍摄", ((TextView) row.findViewById(R.id.tv_name)).getText());
        assertEquals("平面模特", ((TextView) row.findViewById(R.id.tv_work_type)).getText());
        // tv_button on a sent row starts the chat and also changes the order on the server.
        row.findViewById(R.id.tv_button).performClick();
        // The chat is started from the application context, so the intent is read from the
        // application's shadow rather than the activity's.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chat intent's data URI carries the business's userId as targetId.
        assertEquals(business.getUserId(), chat.getData().getQueryParameter("targetId"));
        // The ischat update is asynchronous; the order counts as contacted once the server lists
        // one ischat 1 order.
        TestServer.await(() -> orders(performer, "1") == 1);
    }

    @Test
    public void eachTabListsOnlyItsStatus() {
        User business = TestServer.signIn(1, "星光传媒");
        String spring = notice(business, "春装拍摄");
        String summer = notice(business, "夏装拍摄");
        User performer = performer("小雨");
        apply(performer, spring, business);
        apply(performer, summer, business);
        // Both applications start with ischat 0; the assertions below expect entry 0 to be the
        // later notice, 夏装拍摄, which is then moved to contacted.
        String orderId = TestServer.get().call("/order/toOrder.do", performer.getToken(), "ischat", "0")
                .getAsJsonObject("data").getAsJsonArray("orderlist").get(0).getAsJsonObject().get("orderId").getAsString();
        TestServer.get().call("/order/updateType.do", performer.getToken(), "orderId", orderId, "ischat", "1");

        MyNoticeFrament sent = tab(0);
        // Each tab() call builds its own MyNoticeActivity, so the two fragments come from separate
        // screens that load independently.
        MyNoticeFrament contacted = tab(1);
        TestServer.await(() -> sent.orderList.size() == 1 && contacted.orderList.size() == 1);
        assertEquals("春装拍摄", sent.orderList.get(0).getTitle());
        assertEquals("夏装拍摄", contacted.orderList.get(0).getTitle());
    }

    /**
     * Builds a fresh screen and returns the fragment at that position of its fragmentList.
     */
    private static MyNoticeFrament tab(int position) {
        MyNoticeActivity page = Robolectric.buildActivity(MyNoticeActivity.class).setup().get();
        return (MyNoticeFrament) page.fragmentList.get(position);
    }

    private static int orders(User performer, String ischat) {
        return TestServer.get().call("/order/toOrder.do", performer.getToken(), "ischat", ischat)
                .getAsJsonObject("data").getAsJsonArray("orderlist").size();
    }
}

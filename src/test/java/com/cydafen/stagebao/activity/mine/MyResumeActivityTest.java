/*
 * Tests the business's resume centre, whose MyResumeFragment tabs list applications by the type
 * sent to resumeList.do: position 0 shows read (type 1), position 1 unread (type 0). It also holds
 * the static helpers performer, notice and apply, which MyNoticeActivityTest reuses; each calls
 * the server directly with the given user's token. signIn changes the session the screens use, so
 * the business signs in after the performers to open the screens as the business.
 */
package com.cydafen.stagebao.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.artist.ArtistActivity;
import com.cydafen.stagebao.bean.User;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The business's resume centre: the applications to its notices, unread and read. */
@RunWith(RobolectricTestRunner.class)
public class MyResumeActivityTest {

    @Test
    public void loadMoreAppendsAndOpeningMarksRead() {
        // Performers sign in first, so the business signed in afterwards is the session the
        // screens use.
        User[] performers = {performer("小雨"), performer("小雪")};
        User business = TestServer.signIn(1, "星光传媒");
        // Six notices times two performers make twelve applications, more than a page of ten, so
        // loading more must append exactly two.
        for (int i = 0; i < 6; i++) {
            String notice = notice(business, "通告" + i);
            for (User p : performers) {
                apply(p, notice, business);
            }
        }
        MyResumeFragment unread = tab(1);
        TestServer.await(() -> unread.orderList.size() == 10);
        unread.refreshLayout.autoLoadMore();
        // Advances the main looper two seconds so work the refresh layout schedules after
        // autoLoadMore runs and sends the page-2 request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestServer.await(() -> unread.orderList.size() == 12);

        // The newest application, from 小雪 (second in the inner loop) on notice 5 (last in the
        // outer loop), is shown first.
        assertEquals("投递岗位: 通告5", ((TextView) unread.mRecyclerview.getChildAt(0).findViewById(R.id.tv_post)).getText());
        unread.mRecyclerview.getChildAt(0).performClick();
        Intent artist = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArtistActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals(performers[1].getUserId(), artist.getStringExtra("otherId"));
        // Opening an application marks it read on the server asynchronously: one read, and 12 − 1
        // = 11 still unread.
        TestServer.await(() -> resumes(business, "1").size() == 1);
        assertEquals(11, resumes(business, "0").size());
    }

    @Test
    public void eachTabListsOnlyItsStatus() {
        User performer = performer("小雨");
        User business = TestServer.signIn(1, "星光传媒");
        apply(performer, notice(business, "春装拍摄"), business);
        apply(performer, notice(business, "夏装拍摄"), business);
        // Entry 0 of the unread list is the later notice, 夏装拍摄, which upState.do then moves to
        // read.
        String ajId = resumes(business, "0").get(0).getAsJsonObject().get("ajId").getAsString();
        TestServer.get().call("/applyJop/upState.do", business.getToken(), "ajId", ajId);

        MyResumeFragment read = tab(0);
        MyResumeFragment unread = tab(1);
        TestServer.await(() -> read.orderList.size() == 1 && unread.orderList.size() == 1);
        assertEquals("夏装拍摄", read.orderList.get(0).getTitle());
        assertEquals("春装拍摄", unread.orderList.get(0).getTitle());
    }

    /**
     * Builds a fresh screen and returns the fragment at that position of its fragmentList.
     */
    private static MyResumeFragment tab(int position) {
        MyResumeActivity page = Robolectric.buildActivity(MyResumeActivity.class).setup().get();
        return (MyResumeFragment) page.fragmentList.get(position);
    }

    /** A performer in the talent pool, who may apply. */
    static User performer(String nickname) {
        User performer = TestServer.signIn(0, nickname);
        // The performer stays signed in after this returns, so a later signIn is needed before
        // opening screens as someone else.
        TestServer.get().call("/alent/saveData.do", performer.getToken(), "shoeSize", "22");
        return performer;
    }

    /** Publishes a notice as PublishNoticeTwoActivity sends it; answers its id. */
    static String notice(User business, String title) {
        TestServer.get().call("/work/saveAnnouncement.do", business.getToken(), "workName", title,
                "jobContent", "拍一组平面", "indust", "平面模特", "workarea", "杭州市", "stratTime", "2030-1-2",
                "endTime", "2030-1-5", "worknumber", "2", "workmoney", "500", "priceType", "天", "workSex", "2",
                "workheight", "170");
        // Reads the id back from entry 0 of the business's own list, which holds the notice just
        // saved when the newest comes first.
        return TestServer.get().call("/work/toMyWorker.do", business.getToken()).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** Applies as NoticeDetailActivity does it. */
    static void apply(User performer, String notice, User business) {
        // Sends both parties' user ids along with the notice id.
        TestServer.get().call("/work/joinWorker.do", performer.getToken(), "workId", notice,
                "userId", performer.getUserId(), "beUserId", business.getUserId());
    }

    /**
     * Lists the business's applications of one type; page 1 of size 20 holds all twelve that any
     * test here creates.
     */
    private static JsonArray resumes(User business, String type) {
        return TestServer.get().call("/applyJop/resumeList.do", business.getToken(), "type", type,
                "userId", business.getUserId(), "page", "1", "size", "20").getAsJsonObject("data").getAsJsonArray("myResult");
    }
}

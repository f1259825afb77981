/*
 * Tests a business editing and deleting its own notice from RecruitDetailActivity. publish() saves
 * a notice straight through the server with fixed fields and reads it back with myNotices(), so
 * the detail screen receives it as the business's list would give it. An edit reopens
 * PublishNoticeActivity prefilled from the notice, checks that the people count is range-checked,
 * and must save the new title while leaving the untouched fields as they were. A delete must leave
 * the business's list empty.
 */
package com.cydafen.stagebao.activity.business;

import static com.cydafen.stagebao.activity.business.PublishNoticeActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.bean.NoticeList;
import com.cydafen.stagebao.bean.User;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A business edits (a count must be a whole number) and deletes its own notice from the notice's page. */
@RunWith(RobolectricTestRunner.class)
public class RecruitDetailActivityTest {

    @Test
    public void editOfTheTitleAloneGoesThroughThePublishScreens() {
        User business = TestServer.signIn(1, "星光传媒");
        RecruitDetailActivity detail = open(publish(business, "春装拍摄"));
        // Built from workmoney 500 per person and priceType 天.
        assertEquals("¥500/人/天", ((TextView) detail.findViewById(R.id.tvPrice)).getText().toString());

        // btnSure opens the first publish page with the notice, which must come prefilled.
        PublishNoticeActivity one = Robolectric.buildActivity(PublishNoticeActivity.class,
                click(detail, R.id.btnSure)).setup().get();
        EditText topic = one.findViewById(R.id.edtWorkTopic);
        assertEquals("春装拍摄", topic.getText().toString());
        topic.setText("夏装拍摄");
        EditText people = one.findViewById(R.id.edtWorkPeopleNum);
        // 3000000000 is past the int maximum of 2147483647, so the count is refused and nothing
        // starts.
        people.setText("3000000000");
        assertNull(click(one, R.id.btnNextStep));
        assertEquals("请输入正确的招募人数!", ShadowToast.getTextOfLatestToast());
        people.setText("2");
        PublishNoticeTwoActivity two = PublishNoticeActivityTest.pageTwo(one);
        // The content is carried from the notice into page two without being retyped.
        assertEquals("拍一组春装平面", ((EditText) two.findViewById(R.id.edtContent)).getText().toString());
        click(two, R.id.btnPublish);
        TestServer.await(two::isFinishing);
        // The home page is started through the application rather than the activity, so it is
        // looked up on the application's shadow.
        assertEquals(BusinessHomepagerActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        NoticeList saved = new Gson().fromJson(myNotices(business).get(0), NoticeList.class);
        assertEquals("夏装拍摄", saved.getTitle());
        assertEquals("天", saved.getPriceType());
        assertEquals("平面模特", saved.getWorkType());
        // The start date, sent as 2030-1-2, comes back zero-padded and unchanged by an edit that
        // only touched the title and count.
        assertEquals("2030-01-02", saved.getStarttime());
    }

    @Test
    public void deleteRemovesTheNotice() {
        User business = TestServer.signIn(1, "星光传媒");
        RecruitDetailActivity detail = open(publish(business, "春装拍摄"));
        click(detail, R.id.ibtnDelete);
        TestServer.await(detail::isFinishing);
        // After the delete, the business's list must be empty.
        assertEquals(0, myNotices(business).size());
    }

    private static RecruitDetailActivity open(NoticeList notice) {
        return Robolectric.buildActivity(RecruitDetailActivity.class,
                new Intent().putExtra("recruitDetail", notice)).setup().get();
    }

    /** A notice saved as PublishNoticeTwoActivity sends it, read back as the business's list gives it. */
    static NoticeList publish(User business, String title) {
        // A fixed set of fields. The edit test checks several of them afterwards to confirm they
        // survived.
        TestServer.get().call("/work/saveAnnouncement.do", business.getToken(), "workName", title,
                "jobContent", "拍一组春装平面", "indust", "平面模特", "workarea", "杭州市", "stratTime", "2030-1-2",
                "endTime", "2030-1-5", "worknumber", "2", "workmoney", "500", "priceType", "天", "workSex", "2",
                "workheight", "170", "istravel", "0", "iscostume", "1", "workNote", "时尚人像");
        // Reading the notice back gives the object exactly as the server lists it, rather than one
        // built by hand.
        return new Gson().fromJson(myNotices(business).get(0), NoticeList.class);
    }

    static JsonArray myNotices(User business) {
        // Returns the business's own notices from the list array of toMyWorker.do. Entry 0 is
        // taken as the one just saved.
        return TestServer.get().call("/work/toMyWorker.do", business.getToken())
                .getAsJsonObject("data").getAsJsonArray("list");
    }
}

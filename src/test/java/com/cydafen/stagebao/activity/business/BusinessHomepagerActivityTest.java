/*
 * Checks a business's own home page. After one notice is seeded through
 * RecruitDetailActivityTest.publish, the page must show the business name and one row with the
 * notice title and 不限 for the workSex "2" that was sent. Editing the brief goes through
 * WorkBriefActivity, whose result is handed back by hand, and must update both the on-screen label
 * and the server's cdesc. Tapping the row opens RecruitDetailActivity carrying the notice.
 */
package com.cydafen.stagebao.activity.business;

import static com.cydafen.stagebao.activity.business.PublishNoticeActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.bean.NoticeList;
import com.cydafen.stagebao.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The business's own page: its profile, its brief and its notices. */
@RunWith(RobolectricTestRunner.class)
public class BusinessHomepagerActivityTest {

    @Test
    public void showsProfileBriefAndNotices() {
        User business = TestServer.signIn(1, "星光传媒");
        RecruitDetailActivityTest.publish(business, "春装拍摄");
        BusinessHomepagerActivity home = Robolectric.buildActivity(BusinessHomepagerActivity.class).setup().get();
        View page = home.getWindow().getDecorView();
        RecyclerView list = home.findViewById(R.id.mRecyclerview);
        // Waiting for exactly one child means the row is laid out before its views are read.
        TestServer.await(() -> list.getChildCount() == 1);
        assertEquals("星光传媒", text(page, R.id.tvArtistName));
        View row = list.getChildAt(0);
        assertEquals("春装拍摄", text(row, R.id.tvJobTitle));
        assertEquals("不限", text(row, R.id.tvSex));

        // tvClick starts the brief editor. The intent it started is used both to build the editor
        // and as the request that is answered later.
        Intent brief = click(home, R.id.tvClick);
        WorkBriefActivity edit = Robolectric.buildActivity(WorkBriefActivity.class, brief).setup().get();
        ((EditText) edit.findViewById(R.id.et_experience)).setText("专注平面拍摄");
        click(edit, R.id.tvRight);
        TestServer.await(edit::isFinishing);
        // Robolectric does not pass one activity's result to another, so the editor's result code
        // and data are delivered to the home page here.
        shadowOf(home).receiveResult(brief, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("专注平面拍摄", text(page, R.id.tvContent));
        // Reads cdesc from the server, so the brief is known to be saved and not only shown.
        assertEquals("专注平面拍摄", TestServer.get().call("/work/toMyWorker.do", business.getToken())
                .getAsJsonObject("data").getAsJsonObject("user").get("cdesc").getAsString());

        // The click target is the row's linearLayout, not the row itself.
        row.findViewById(R.id.linearLayout).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(RecruitDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("春装拍摄", ((NoticeList) detail.getSerializableExtra("recruitDetail")).getTitle());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

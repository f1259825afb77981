/*
 * Tests the fans screen and following a fan back. fanRow builds a fresh MyFansActivity for the
 * session in use, waits for rows and returns the row that contains a nickname. After the
 * follow-back, Util.Token is switched to the shop so the same helper shows the shop's fans with
 * the relation seen from the other side.
 */
package com.cydafen.stagebao.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 粉丝 and following a fan back. */
@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {

    /** The signed-in user's fans screen, once the row of the named fan is shown. */
    private static View fanRow(String nickname) {
        MyFansActivity a = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        // The list fills after the server reply; populateItems then inflates every row so
        // findItemContainingText can search their text.
        TestServer.await(() -> a.lvJob.getCount() > 0);
        shadowOf(a.lvJob).populateItems();
        return shadowOf(a.lvJob).findItemContainingText(nickname);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void followBackShowsInTheOtherUsersFans() {
        User shop = TestServer.signIn(1, "星光传媒");
        User me = TestServer.signIn(0, "小林");
        // The shop follows me, so the shop is listed among my fans with the follow button not yet
        // pressed.
        TestServer.get().call("/attention/saveAttention.do", shop.getToken(), "attentionUserId", me.getUserId());

        View row = fanRow("星光传媒");
        // The label reflects the fan's signIn type: 1 shows 商家:, 0 shows 艺人:.
        assertEquals("商家:", text(row, R.id.tv_content));
        assertEquals(" + 关注", text(row, R.id.button_focus));
        row.findViewById(R.id.button_focus).performClick();
        // The button text changes at once, before the server confirms; the await below waits for
        // the server-side follow.
        assertEquals("已关注", text(row, R.id.button_focus));
        TestServer.await(() -> TestServer.get().call("/attention/fanList.do", me.getToken())
                .getAsJsonObject("data").getAsJsonArray("attentionList").size() == 1);

        // Setting Util.Token switches the screens to the shop's session without signing in again.
        Util.Token = shop.getToken();
        View mine = fanRow("小林");
        assertEquals("艺人:", text(mine, R.id.tv_content));
        assertEquals("已关注", text(mine, R.id.button_focus));
    }
}

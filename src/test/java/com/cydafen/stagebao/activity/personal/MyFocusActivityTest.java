/*
 * Unfollows from MyFocusActivity. The business follows the singer through the server, the list
 * shows that one row, pressing its button unfollows, and the row goes once the server reply has
 * arrived.
 */
package com.cydafen.stagebao.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 关注 and unfollowing from it. */
@RunWith(RobolectricTestRunner.class)
public class MyFocusActivityTest {

    @Test
    public void unfollowRemovesTheRow() {
        User singer = TestServer.signIn(0, "阿雅");
        User me = TestServer.signIn(1, "晨光文化");
        // me signed in last, so the screen opens as me and lists the singer it follows.
        TestServer.get().call("/attention/saveAttention.do", me.getToken(), "attentionUserId", singer.getUserId());

        MyFocusActivity a = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        TestServer.await(() -> a.lvJob.getCount() == 1);
        // Inflates all rows so findItemContainingText can search their text.
        shadowOf(a.lvJob).populateItems();
        View row = shadowOf(a.lvJob).findItemContainingText("阿雅");
        TextView button = row.findViewById(R.id.button_focus);
        assertEquals("已关注", button.getText().toString());
        button.performClick();

        // The row disappears only after the asynchronous reply, so the test waits for an empty
        // list before reading the toast.
        TestServer.await(() -> a.lvJob.getCount() == 0);
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        // Asked with the singer's token, the fanList is empty, so the follow is gone on the server
        // as well.
        assertEquals(0, TestServer.get().call("/attention/attentionList.do", singer.getToken())
                .getAsJsonObject("data").getAsJsonArray("fanList").size());
    }
}

/*
 * Seeds eleven system messages on the server, opens the list screen and checks it shows only one
 * page of ten, newest first, and that the request it sent asked for page 1 with pageSize 10.
 */
package com.cydafen.stagebao.activity.message;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.server.StageServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** System messages: the newest first, ten to a page, from page 1. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {

    @Test
    public void listsTheFirstPageOfSystemMessages() {
        StageServer server = TestServer.get();
        TestServer.signIn(0, "读者");
        // Eleven is one more than a page, so a count of 10 shows the page limit; message 11 is the
        // newest.
        for (int i = 1; i <= 11; i++) {
            server.addNews("通知" + i, "系统消息" + i);
        }
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        ListView lv = activity.findViewById(R.id.lvMessage);
        TestServer.await(() -> lv.getAdapter() != null);

        assertEquals(10, lv.getAdapter().getCount());
        // Passing a null convertView makes the adapter inflate a fresh row for position 0.
        TextView first = lv.getAdapter().getView(0, null, lv).findViewById(R.id.tvContent);
        assertEquals("系统消息11", first.getText().toString());
        // lastForm returns the form fields of the most recent request to that path.
        assertEquals("1", server.lastForm("/index/toSystemNews.do").get("page"));
        assertEquals("10", server.lastForm("/index/toSystemNews.do").get("pageSize"));
    }
}

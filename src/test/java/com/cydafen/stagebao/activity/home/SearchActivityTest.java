/*
 * Tests SearchActivity: nickname search opening the artist or business page, the stored search
 * history, and the hot-search grid. The search helper builds a screen, types the query and fires
 * the keyboard's search action; opened waits until the screen finishes and pops the intent it
 * started. History lives in shared preferences under "search_history" as one joined string, so a
 * screen built later shows what earlier searches stored.
 */
package com.cydafen.stagebao.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.artist.ArtistActivity;
import com.cydafen.stagebao.activity.business.BusinessDetailActivity;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/** Search by nickname, its history, and the hot-search grid. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static SearchActivity search(String text) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edtSearch = activity.findViewById(R.id.edtSearch);
        edtSearch.setText(text);
        // Fires the same editor action as the keyboard's search key, which is what triggers the
        // request.
        edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    private static Intent opened(SearchActivity activity) {
        // A hit makes the screen finish after starting the result page, so finishing is the signal
        // that the reply was handled.
        TestServer.await(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void searchOpensTheArtistOrTheBusinessAndKeepsHistory() {
        TestServer.get();
        String artist = TestServer.signIn(0, "搜索艺人甲").getUserId();
        String business = TestServer.signIn(1, "搜索商家乙").getUserId();

        SearchActivity activity = search("艺人甲");
        // History was empty when this screen was built, so the no-history text is on show even
        // though a search has just run.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoHistory).getVisibility());
        assertEquals(16, ((GridView) activity.findViewById(R.id.gvFire)).getAdapter().getCount());
        Intent intent = opened(activity);
        assertEquals(ArtistActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(artist, intent.getStringExtra("otherId"));

        intent = opened(search("商家乙"));
        assertEquals(BusinessDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(business, intent.getStringExtra("userId"));

        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView lvHistory = activity.findViewById(R.id.lvHistory);
        assertEquals(View.VISIBLE, lvHistory.getVisibility());
        // History is newest first: the business query is at position 0 and the artist query at 1,
        // so this tap reopens the artist.
        lvHistory.performItemClick(null, 1, 1);
        assertEquals(ArtistActivity.class.getName(), opened(activity).getComponent().getClassName());

        search("无此用户");
        // A query that matches nobody keeps the screen and only shows a toast.
        TestServer.await(() -> "未搜索到相关类容".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void historyKeepsNewestFirstWithoutRepeats() {
        TestServer.get();
        search("无人一");
        search("无人二");
        search("无人一");
        // Entries are joined by "&stagebao#", newest first. Trace: "无人一", then "无人二&stagebao#无人一";
        // the repeat of "无人一" leaves the string unchanged rather than moving it forward.
        assertEquals("无人二&stagebao#无人一",
                SpUtils.get(RuntimeEnvironment.getApplication(), "search_history", ""));
        ListView lvHistory = Robolectric.buildActivity(SearchActivity.class).setup().get().findViewById(R.id.lvHistory);
        assertEquals(2, lvHistory.getCount());
        assertEquals("无人二", lvHistory.getItemAtPosition(0));
        assertEquals("无人一", lvHistory.getItemAtPosition(1));
    }

    @Test
    public void aFailedSearchStaysOnTheScreen() throws Exception {
        TestServer.get();
        int closedPort;
        // Opens a socket on a free port and closes it at once, so nothing listens there and the
        // request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        AppBaseRestUsageV2.setBaseUrl("http://127.0.0.1:" + closedPort);
        try {
            SearchActivity activity = search("无人五");
            // the refused connection answers at once: the screen takes its reply on the main looper
            long end = System.currentTimeMillis() + 500;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(activity.isFinishing());
        } finally {
            // Runs even when an assertion fails, restoring the TestServer setup for the tests that
            // follow.
            TestServer.get();
        }
    }

    @Test
    public void cleanEmptiesTheHistory() {
        TestServer.get();
        search("无人三");
        SearchActivity activity = search("无人四");
        // Clearing swaps the list for the no-history text on the same screen.
        activity.findViewById(R.id.tvCleanHistory).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoHistory).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lvHistory).getVisibility());

        SearchActivity reopened = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.tvNoHistory).getVisibility());
        // A reopened screen also shows no history, because the stored string itself is now empty.
        assertEquals("", SpUtils.get(reopened, "search_history", ""));

        // A query searched before the clean is stored again.
        EditText edtSearch = activity.findViewById(R.id.edtSearch);
        edtSearch.setText("无人三");
        edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The cleaned screen stores the query alone, with no separator and no older entries.
        assertEquals("无人三", SpUtils.get(activity, "search_history", ""));
    }
}

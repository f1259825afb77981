/*
 * Robolectric tests of MainActivity's talent tab, run as a business against the test server.
 * performer creates each talent through a fixed chain of profile calls under a nanoTime key, and
 * open searches until only those talents show. Rows are counted through rvTalent's adapter and
 * read from the fragment's newUsers list, and pop-ups are driven with the notice test's popup and
 * tap helpers. The last test points the REST base URL at a closed port to check that a failed
 * search leaves the list and the dialog as they should be.
 */
package com.cydafen.stagebao.activity.home.fragment;

import static com.cydafen.stagebao.activity.home.fragment.NoticeFragmentTest.popup;
import static com.cydafen.stagebao.activity.home.fragment.NoticeFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.artist.ArtistActivity;
import com.cydafen.stagebao.activity.home.MainActivity;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.pinyin.CitySortModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.time.Duration;

/** A business's talent tab: the list, its four filter pop-ups, refresh and load more. */
@RunWith(RobolectricTestRunner.class)
public class TalentFragmentTest {

    /**
     * Set by open and used to read the activity that an avatar tap starts.
     */
    private MainActivity main;

    /** A performer in the talent pool, with one offer. */
    public static User performer(String nickname, String sex, String city, String job, String price) {
        // The performer's token is used for the three calls that follow. UpdateUserInfo sets sex
        // and city, saveData fills the pool fields with fixed values, and professio/add adds the
        // single offer priced per hour. Sex, city, job and price are exactly the fields the
        // filters test.
        User user = TestServer.signIn(0, nickname);
        TestServer.get().call("/user/UpdateUserInfo.do", user.getToken(), "sex", sex, "address", city);
        TestServer.get().call("/alent/saveData.do", user.getToken(), "userHeight", "170", "userWeight", "55",
                "shoeSize", "22", "tag1", "甜美", "experience", "演出经历", "alent", "1");
        TestServer.get().call("/professio/add.do", user.getToken(), "name", job, "price", price, "unit", "小时");
        return user;
    }

    @Test
    public void listsTalentsRefreshesAndLoadsMore() {
        String key = "人才" + System.nanoTime();
        // the pool lists the oldest first: another talent before these, so the unfiltered first page can't pass
        // for the search's
        performer("其他艺人", "1", "北京市", "流行歌手", "500");
        // Eleven is one more than a page of ten, so load more adds exactly one row.
        for (int i = 0; i < 11; i++) {
            performer(key + "-" + i, "1", "北京市", "流行歌手", "500");
        }
        TalentFragment f = open(key, 10);
        // The loading dialog shown for the search must be closed once the result arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The oldest comes first, so talent 0 heads the list.
        assertEquals(key + "-0", f.newUsers.get(0).getNickname());

        f.refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestServer.await(() -> count(f) == 11);
        f.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A refresh reloads only the first page of ten.
        TestServer.await(() -> count(f) == 10);

        // getChildAt(0) is the first laid-out row, which matches newUsers index 0 only while the
        // list is at its top.
        f.rvTalent.getChildAt(0).findViewById(R.id.ivArtists).performClick();
        Intent artist = shadowOf(main).getNextStartedActivity();
        assertEquals(ArtistActivity.class.getName(), artist.getComponent().getClassName());
        // The artist page receives the talent's id as otherId.
        assertEquals(f.newUsers.get(0).getId(), artist.getStringExtra("otherId"));
    }

    @Test
    public void popUpFiltersReachTheRequest() {
        String key = "筛选" + System.nanoTime();
        // B to E each differ from A in one field: sex 0, city 上海市, price 3000 and job 平面模特.
        performer(key + "A", "1", "北京市", "流行歌手", "500");
        performer(key + "B", "0", "北京市", "流行歌手", "500");
        performer(key + "C", "1", "上海市", "流行歌手", "500");
        performer(key + "D", "1", "北京市", "流行歌手", "3000");
        performer(key + "E", "1", "北京市", "平面模特", "500");
        TalentFragment f = open(key, 5);

        // Male only drops B, the one woman.
        search(f, true);
        TestServer.await(() -> count(f) == 4);
        // a search pop-up confirmed untouched asks for both sexes again
        search(f, false);
        TestServer.await(() -> count(f) == 5);

        f.boxCity.performClick();
        ListView cities = popup().findViewById(R.id.lvCity);
        // a tap on the header row, outside its location and history, picks nothing
        cities.performItemClick(null, 0, 0);
        // Choosing 北京市 drops C, leaving four.
        for (int i = 1; i < cities.getCount(); i++) {
            if ("北京市".equals(((CitySortModel) cities.getItemAtPosition(i)).getName())) {
                cities.performItemClick(null, i, 0);
            }
        }
        TestServer.await(() -> count(f) == 4);

        shadowOf(Looper.getMainLooper()).idle();
        f.boxMoney.performClick();
        // The range 200-1000 drops D, priced 3000, leaving A, B and E, since the sex filter was
        // cleared above.
        tap(popup(), "200-1000");
        TestServer.await(() -> count(f) == 3);

        // Male again drops B, leaving A and E, so the city and money filters survive a new search
        // pop-up.
        search(f, true);
        TestServer.await(() -> count(f) == 2);

        shadowOf(Looper.getMainLooper()).idle();
        f.boxStyle.performClick();
        tap(popup(), "歌手");
        // The lookup is limited to rightRecyclerview so that a 不限 elsewhere in the pop-up is not
        // hit first. Choosing it under 歌手 drops E, the model.
        tap(popup().findViewById(R.id.rightRecyclerview), "不限");
        TestServer.await(() -> count(f) == 1);
        assertEquals(key + "A", f.newUsers.get(0).getNickname());
    }

    @Test
    public void aFailedSearchKeepsTheListAndClosesTheDialog() throws Exception {
        String key = "断网" + System.nanoTime();
        performer(key, "1", "北京市", "流行歌手", "500");
        TalentFragment f = open(key, 1);

        int closedPort;
        // Binding port 0 takes a free port, and closing it at once leaves one that most likely
        // refuses connections, so the search fails quickly.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Every later REST call goes to that port until the finally block runs.
        AppBaseRestUsageV2.setBaseUrl("http://127.0.0.1:" + closedPort);
        try {
            f.edtSearch.setText(key + "x");
            f.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Only the dialog's closing is awaited: a failed request must still dismiss it.
            TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // It sits in finally so it runs whether or not the wait passes.
            TestServer.get();
        }
        // The key+"x" search failed, so the earlier single result must stay in place.
        assertEquals(1, count(f));
        assertEquals(key, f.newUsers.get(0).getNickname());
    }

    /**
     * rbBoy selects male. With male false nothing is touched before btnSure.
     */
    private static void search(TalentFragment f, boolean male) {
        shadowOf(Looper.getMainLooper()).idle();
        f.boxSearch.performClick();
        View search = popup();
        if (male) {
            search.findViewById(R.id.rbBoy).performClick();
        }
        search.findViewById(R.id.btnSure).performClick();
    }

    /** Opens the talent tab as a business and searches for the key until the list shows that many. */
    private TalentFragment open(String key, int expected) {
        // Type 1 is a business, the account that sees the talent tab.
        TestServer.signIn(1, "商家");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rbtnTalent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TalentFragment f = null;
        for (Fragment each : main.getSupportFragmentManager().getFragments()) {
            if (each instanceof TalentFragment) {
                f = (TalentFragment) each;
            }
        }
        final TalentFragment talents = f;
        // Searching starts only after the first unfiltered load and allJobList are both in.
        TestServer.await(() -> count(talents) > 0 && talents.allJobList != null);
        f.edtSearch.setText(key);
        f.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The key prefix is read from newUsers rather than from views, because RecyclerView rows
        // may not be bound yet.
        TestServer.await(() -> count(talents) == expected && talents.newUsers.get(0).getNickname().startsWith(key));
        return f;
    }

    /**
     * getItemCount counts every row, whether bound or not.
     */
    private static int count(TalentFragment f) {
        return f.rvTalent.getAdapter().getItemCount();
    }
}

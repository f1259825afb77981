/*
 * Robolectric tests that drive MainActivity's notice tab against the test server. Each test
 * publishes notices under a key made unique with System.nanoTime, opens the tab as a performer and
 * searches for that key, so notices left by other tests never count. Rows are read through
 * lvNotice's adapter. Filter pop-ups are reached as the latest PopupWindow and tapped by the text
 * they show. The main looper is idled between steps so that posted work and pop-ups exist before
 * the next click. The static popup, tap and find helpers are also used by the talent tab's test.
 */
package com.cydafen.stagebao.activity.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.business.NoticeDetailActivity;
import com.cydafen.stagebao.activity.home.MainActivity;
import com.cydafen.stagebao.bean.NoticeList;
import com.cydafen.stagebao.pinyin.CitySortModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A performer's notice tab: the list, its three filter pop-ups, refresh and load more. */
@RunWith(RobolectricTestRunner.class)
public class NoticeFragmentTest {

    /**
     * Set by open and read afterwards to catch the activity that a row tap starts.
     */
    private MainActivity main;

    /**
     * Saves one notice as the account whose token is given. tag is sent both as workNote and as
     * tag, and job goes in indust, so city, sex, tag and job can each be filtered on. Dates, head
     * count, pay and content are fixed because no filter here looks at them.
     */
    public static void publish(String token, String title, String city, String sex, String tag, String job) {
        TestServer.get().call("/work/saveAnnouncement.do", token, "workName", title, "jobContent", "内容",
                "workarea", city, "workSex", sex, "workNote", tag, "tag", tag, "indust", job, "stratTime", "2030-1-1",
                "endTime", "2030-1-9", "worknumber", "2", "workmoney", "300", "priceType", "天");
    }

    @Test
    public void listsNoticesRefreshesAndLoadsMore() {
        // The nanoTime suffix keeps this key apart from every other test and run, so the search
        // matches only the notices published below.
        String key = "通告" + System.nanoTime();
        // The notices are published by a business account (type 1); open later switches to a
        // performer to view them.
        String token = TestServer.signIn(1, "商家").getToken();
        // Eleven is one more than a first page of ten, so a load more has exactly one row to add.
        for (int i = 0; i < 11; i++) {
            publish(token, key + "-" + i, "北京市", "1", "时尚人像", "平面模特");
        }
        // the newest notice is another, so the unfiltered first page can't pass for the search's
        publish(token, "其他通告", "北京市", "1", "时尚人像", "平面模特");
        NoticeFragment f = open(key, 10);
        // Results run newest first, so notice 10, the last of the key's notices to be published,
        // heads the page.
        assertEquals(key + "-10", shown(f, 0));

        // Idling the looper for two seconds lets the refresh layout's posted callbacks run before
        // the reply is awaited.
        f.refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestServer.await(() -> count(f) == 11);
        // The one added row is the oldest, notice 0, at index 10 below the first page.
        assertEquals(key + "-0", shown(f, 10));
        // A refresh reloads only the first page, so the count drops back from eleven to ten.
        f.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestServer.await(() -> count(f) == 10);

        // Row 1 is notice 9, because rows run newest first.
        f.lvNotice.performItemClick(null, 1, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(key + "-9", ((NoticeList) detail.getSerializableExtra("notice")).getTitle());
    }

    @Test
    public void popUpFiltersReachTheRequest() {
        String key = "筛选" + System.nanoTime();
        String token = TestServer.signIn(1, "商家").getToken();
        // B to E each differ from A in exactly one field: sex 0, city 上海市, tag 汽车广告 and job 流行歌手.
        // Each filter step should therefore remove one of them.
        publish(token, key + "A", "北京市", "1", "时尚人像", "平面模特");
        publish(token, key + "B", "北京市", "0", "时尚人像", "平面模特");
        publish(token, key + "C", "上海市", "1", "时尚人像", "平面模特");
        publish(token, key + "D", "北京市", "1", "汽车广告", "平面模特");
        publish(token, key + "E", "北京市", "1", "时尚人像", "流行歌手");
        NoticeFragment f = open(key, 5);

        // Choosing 北京市 drops C, leaving four.
        f.boxCity.performClick();
        ListView cities = popup().findViewById(R.id.lvCity);
        // Row 0 is the list's header, so the search by name starts at 1.
        for (int i = 1; i < cities.getCount(); i++) {
            if ("北京市".equals(((CitySortModel) cities.getItemAtPosition(i)).getName())) {
                cities.performItemClick(null, i, 0);
            }
        }
        TestServer.await(() -> count(f) == 4);

        // popup returns only the latest window, so the looper is idled first to let the city step
        // settle before the style pop-up opens.
        shadowOf(Looper.getMainLooper()).idle();
        f.boxStyle.performClick();
        // The category 模特 comes first, then its job 平面模特; this drops E, the singer, leaving three.
        tap(popup(), "模特");
        tap(popup(), "平面模特");
        TestServer.await(() -> count(f) == 3);

        shadowOf(Looper.getMainLooper()).idle();
        // Male drops B and the tag 时尚人像 drops D, both confirmed together by btnSure, so only A
        // remains.
        f.boxSearch.performClick();
        View search = popup();
        search.findViewById(R.id.rbtnSexMale).performClick();
        tap(search, "时尚人像");
        search.findViewById(R.id.btnSure).performClick();
        TestServer.await(() -> count(f) == 1);
        assertEquals(key + "A", shown(f, 0));
    }

    /** Opens the notice tab as a performer and searches for the key until the list shows that many. */
    private NoticeFragment open(String key, int expected) {
        // The sign-in comes before the activity is built, so MainActivity starts with the
        // performer's account.
        TestServer.signIn(0, "艺人");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the tab and idling lets the fragment manager attach NoticeFragment.
        main.findViewById(R.id.rbtnNotice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NoticeFragment f = null;
        // The fragment is found by type among those attached. If none matches, f stays null and
        // the next steps throw.
        for (Fragment each : main.getSupportFragmentManager().getFragments()) {
            if (each instanceof NoticeFragment) {
                f = (NoticeFragment) each;
            }
        }
        // The lambdas need a final copy because f is reassigned in the loop.
        final NoticeFragment notices = f;
        // Searching starts only after the first unfiltered load and allJobList have both arrived.
        TestServer.await(() -> count(notices) > 0 && notices.allJobList != null);
        f.edtSearch.setText(key);
        f.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Checking the key prefix of row 0 as well as the count keeps the unfiltered first page,
        // which also holds ten rows, from passing as the search result.
        TestServer.await(() -> count(notices) == expected && shown(notices, 0).startsWith(key));
        return f;
    }

    /**
     * The adapter's count includes rows that are not laid out on screen.
     */
    private static int count(NoticeFragment f) {
        return f.lvNotice.getAdapter().getCount();
    }

    private static String shown(NoticeFragment f, int row) {
        // getView with a null convertView builds a fresh row for any position, so off-screen rows
        // can be read too.
        View item = f.lvNotice.getAdapter().getView(row, null, f.lvNotice);
        return ((TextView) item.findViewById(R.id.tvJobTitle)).getText().toString();
    }

    /**
     * Idles first so that a pop-up shown by posted work exists. Only the most recent PopupWindow's
     * content is returned.
     */
    static View popup() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the row or check box that shows the text. */
    static void tap(View root, String text) {
        // find returns null when no view shows the text, and the click then throws. When the
        // matching label is not clickable, its parent row or box is clicked instead.
        View view = find(root, text);
        (view.isClickable() ? view : (View) view.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order. The first TextView, including subclasses such as Button,
     * whose whole text equals text wins, and later duplicates are never reached. Returns null when
     * nothing matches.
     */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Covers MainActivity after sign-in: which tab shows which fragment per identity, where publish
 * leads, the back key and the IM connection. The click helper taps a tab and reports the visible
 * fragment in the tab container, and publish builds a fresh activity for each route check. Tests
 * sign in through TestServer and adjust the static fields on Util (Rid, user, ALENT) directly to
 * choose what MainActivity sees.
 */
package com.cydafen.stagebao.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.artist.AddTalentActivity;
import com.cydafen.stagebao.activity.artist.PublishWorksActivity;
import com.cydafen.stagebao.activity.business.PublishNoticeActivity;
import com.cydafen.stagebao.activity.home.fragment.HomeFragment;
import com.cydafen.stagebao.activity.home.fragment.MyFragment;
import com.cydafen.stagebao.activity.home.fragment.NoticeFragment;
import com.cydafen.stagebao.activity.home.fragment.TalentFragment;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.fragment.ConversationListFragment;

/** The main screen after login: tabs by identity, the publish route, back, and the IM connect. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Clicks a tab and answers the class of the fragment on show in the tab container. */
    private static Class<?> click(MainActivity activity, int id) {
        // Fragments in fl_container may be hidden rather than removed, so only the one not hidden
        // counts; null means no fragment is on show.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_container && !f.isHidden()) {
                return f.getClass();
            }
        }
        return null;
    }

    @Test
    public void performerGetsTabsAndImConnection() {
        TestServer.get();
        User me = TestServer.signIn(0, "小红");
        // Clearing Rid first means the later wait proves this activity's IM connection set it, not
        // an earlier test.
        Util.Rid = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(NoticeFragment.class, click(activity, R.id.rbtnNotice));
        assertEquals(ConversationListFragment.class, click(activity, R.id.rbtnOrder));
        assertEquals(MyFragment.class, click(activity, R.id.rbtnMy));
        assertEquals(HomeFragment.class, click(activity, R.id.rbtnHome));

        TestServer.await(() -> me.getUserId().equals(Util.Rid));

        // Back is consumed: it starts the home screen intent and leaves the activity running
        // rather than finishing it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tabsFollowIdentity() {
        TestServer.get();
        // Identity 1 hides the notice tab and shows the talent tab instead.
        TestServer.signIn(1, "星光传媒");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.rbtnNotice).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rbtnTalent).getVisibility());
        assertEquals(TalentFragment.class, click(activity, R.id.rbtnTalent));
    }

    @Test
    public void publishRoutesByIdentityAndTalentPool() {
        TestServer.get();
        TestServer.signIn(1, "星光传媒");
        assertEquals(PublishNoticeActivity.class.getName(), publish());
        TestServer.signIn(0, "小蓝");
        // Clears the user cached from the identity-1 sign-in, so the next route follows the
        // performer just signed in.
        Util.user = null;
        assertEquals(AddTalentActivity.class.getName(), publish());
        // Setting the flag directly is enough, because publish reads Util.ALENT when it routes.
        Util.ALENT = "1";
        assertEquals(PublishWorksActivity.class.getName(), publish());
    }

    private static String publish() {
        // Each route check builds a new activity, so it sees the sign-in and the Util fields as
        // they stand at that call.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ibtnPublish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}

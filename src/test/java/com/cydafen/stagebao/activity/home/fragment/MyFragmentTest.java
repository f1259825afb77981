/*
 * Tests the mine tab of MainActivity: the signed-in user's name, account and identity loaded from
 * the server, and every entry starting its screen. mineTab builds the activity into the shared
 * field and switches to the tab; click, open and text all use that field, so mineTab must run
 * first in each test. Performer and business entries are checked separately, because the same
 * views lead to different screens by identity.
 */
package com.cydafen.stagebao.activity.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.artist.MyArtistActivity;
import com.cydafen.stagebao.activity.authentication.BusinessAuthenticationActivity;
import com.cydafen.stagebao.activity.authentication.PersonalAuthenticationActivity;
import com.cydafen.stagebao.activity.business.BusinessHomepagerActivity;
import com.cydafen.stagebao.activity.home.MainActivity;
import com.cydafen.stagebao.activity.message.SystemMessageActivity;
import com.cydafen.stagebao.activity.mine.MyNoticeActivity;
import com.cydafen.stagebao.activity.mine.MyResumeActivity;
import com.cydafen.stagebao.activity.personal.MyBagActivity;
import com.cydafen.stagebao.activity.personal.MyFansActivity;
import com.cydafen.stagebao.activity.personal.MyFocusActivity;
import com.cydafen.stagebao.activity.personal.PersonalInfoActivity;
import com.cydafen.stagebao.activity.personal.QuestionActivity;
import com.cydafen.stagebao.activity.personal.SettingActivity;
import com.cydafen.stagebao.activity.personal.SuggestionActivity;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab: the user's own info from the server, and every entry opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * Set by mineTab; the other helpers read it, so it is null until mineTab runs.
     */
    private MainActivity activity;

    private void mineTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.rbtnMy);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling after each click lets the fragment's handlers and any posted starts finish before
        // the result is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String open(int id) {
        click(id);
        // Pops the next started intent, so each entry's check sees only the screen its own click
        // started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void performerSeesOwnInfoAndEveryEntryOpensItsScreen() {
        TestServer.get();
        User me = TestServer.signIn(0, "小红");
        // Without a cached user the tab loads the info from the server, so the name is awaited
        // before the other fields are read.
        Util.user = null;
        mineTab();
        TestServer.await(() -> text(R.id.tvUserName).equals("小红"));
        assertEquals("账号:" + me.getTelephone(), text(R.id.tvAccount));
        assertEquals("身份: 艺人", text(R.id.tvJob));

        // Pairs of view id and expected screen; the icon and the text of focus and fans both lead
        // to the same screen.
        Object[][] entries = {
                {R.id.ll_title, PersonalInfoActivity.class}, {R.id.ibtnFocus, MyFocusActivity.class},
                {R.id.tvFocus, MyFocusActivity.class}, {R.id.ibtnFans, MyFansActivity.class},
                {R.id.tvFans, MyFansActivity.class}, {R.id.ibtnBag, MyBagActivity.class},
                {R.id.tvAuthenticaiton, PersonalAuthenticationActivity.class},
                {R.id.tvCircular, MyNoticeActivity.class}, {R.id.tvSuggestion, SuggestionActivity.class},
                {R.id.tvQuestion, QuestionActivity.class}, {R.id.tvSetting, SettingActivity.class},
                {R.id.ibtnSystemNews, SystemMessageActivity.class}};
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), open((Integer) entry[0]));
        }

        click(R.id.tvMyHome);
        // Before joining the talent pool, "my home" only shows a toast and starts nothing.
        assertEquals("请先加入人才库", ShadowToast.getTextOfLatestToast());
        Util.ALENT = "1";
        // With the pool flag set, the same entry opens the performer's own page.
        assertEquals(MyArtistActivity.class.getName(), open(R.id.tvMyHome));

        click(R.id.tvShare);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.tvWechat).performClick();
        // Choosing the wechat share closes the dialog before the result toast appears.
        assertFalse(share.isShowing());
        // String.valueOf turns a null toast text into "null", so polling before any toast exists
        // does not throw.
        TestServer.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Wechat"));
    }

    @Test
    public void businessEntriesLeadToBusinessScreens() {
        TestServer.get();
        TestServer.signIn(1, "星光传媒");
        mineTab();
        // Waits for the business identity to load, since the routes below depend on it.
        TestServer.await(() -> text(R.id.tvJob).equals("身份: 商家"));
        assertEquals(MyResumeActivity.class.getName(), open(R.id.tvResume));
        // For a business, "my home" opens the business home page without any talent pool check.
        assertEquals(BusinessHomepagerActivity.class.getName(), open(R.id.tvMyHome));
        assertEquals(BusinessAuthenticationActivity.class.getName(), open(R.id.tvAuthenticaiton));
    }
}

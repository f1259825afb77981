/*
 * Opens ArtistActivity for a freshly made performer, as a signed-in business sees it, and checks
 * the page and its actions. open builds the performer with one photo work and one video work. It
 * then signs in a business, so the viewer's token is the one in Util, and waits until the page's
 * bean is loaded. isAttention asks the server directly whether that business follows the artist,
 * so the follow button is checked against stored state, not its look.
 */
package com.cydafen.stagebao.activity.artist;

import static com.cydafen.stagebao.activity.home.fragment.NoticeFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.home.fragment.TalentFragmentTest;
import com.cydafen.stagebao.activity.message.ChatWindowActivity;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Another artist's page: the three tabs, follow and unfollow, chat. */
@RunWith(RobolectricTestRunner.class)
public class ArtistActivityTest {

    /**
     * Set by open and read by the tests and isAttention, so open must run first.
     */
    private User artist;

    private ArtistActivity open() {
        // nanoTime makes the nickname unique, since both tests add artists to the same shared
        // server.
        artist = TalentFragmentTest.performer("艺人" + System.nanoTime(), "1", "北京市", "流行歌手", "500");
        TestServer.get().call("/works/addRepresentativeWork.do", artist.getToken(), "title", "海边写真",
                "title1", "一组照片", "photoImgFile0", "AAAA");
        TestServer.get().call("/works/addVideoWork.do", artist.getToken(), "title", "舞台视频", "title1", "一段视频",
                "videoFile", "AAAA", "num", "AAAA");
        // Signing in last makes the business the session user. The artist's token stays in its
        // User object, which the work uploads above used.
        TestServer.signIn(1, "商家");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtistActivity.class);
        ArtistActivity activity = Robolectric.buildActivity(ArtistActivity.class,
                intent.putExtra("otherId", artist.getId())).setup().get();
        TestServer.await(() -> activity.bean != null);
        return activity;
    }

    private String isAttention() {
        return TestServer.get().call("/user/otherInfo.do", Util.Token, "otherId", artist.getId())
                .getAsJsonObject("data").get("isAttention").getAsString();
    }

    @Test
    public void showsTheArtistInThreeTabs() {
        ArtistActivity activity = open();
        assertEquals(artist.getNickname(), ((TextView) activity.findViewById(R.id.tvArtistName)).getText().toString());
        assertEquals("北京市|男", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("资料", tabs.getTabAt(0).getText());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Idling lets the pager create its pages before their texts are searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(pager, "身高:170cm"));
        assertNotNull(find(pager, "海边写真"));
        // Selecting the third tab and idling ensures its page exists before the video title is
        // looked for.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("视频", tabs.getTabAt(2).getText());
        assertNotNull(find(pager, "舞台视频"));
    }

    @Test
    public void followsUnfollowsAndOpensTheChat() {
        ArtistActivity activity = open();
        // The first click follows, which the toast and the server confirm. The second unfollows
        // and no toast is awaited, so the test waits on the stored flag instead.
        activity.checkAttention.performClick();
        TestServer.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", isAttention());
        activity.checkAttention.performClick();
        TestServer.await(() -> "0".equals(isAttention()));

        activity.btnSure.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        Uri uri = chat.getData();
        // Dropping the query leaves the fixed private-conversation URI; the target is then checked
        // from its targetId parameter.
        assertEquals("rong://com.cydafen.stagebao/conversation/private", uri.buildUpon().clearQuery().build().toString());
        assertEquals(artist.getId(), uri.getQueryParameter("targetId"));
        // Building the chat screen from that same intent checks that it is titled with the
        // artist's nickname.
        ChatWindowActivity screen = Robolectric.buildActivity(ChatWindowActivity.class, chat).setup().get();
        assertEquals(artist.getNickname(), ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
    }
}

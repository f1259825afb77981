/*
 * Stores a small clip as a performer's video work through WorksKit and opens it from two places: a
 * card in MainActivity's home list and row 0 of page 2 of MyArtistActivity's ViewPager.
 * assertPlays takes the Intent the screen started, builds PlayerActivity from it, and checks that
 * the VideoView URI is PICTURE_URL plus the stored path. It also checks that the server returns
 * the clip's bytes unchanged. The tab test then starts VideoPlayerActivity on its own and checks
 * that its VideoView goes from START to STOP as the activity is paused, stopped and destroyed.
 */
package com.cydafen.stagebao.video;

import static com.cydafen.stagebao.activity.video.WorksKit.host;
import static com.cydafen.stagebao.activity.video.WorksKit.performer;
import static com.cydafen.stagebao.activity.video.WorksKit.served;
import static com.cydafen.stagebao.activity.video.WorksKit.tab;
import static com.cydafen.stagebao.activity.video.WorksKit.videoWork;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.artist.MyArtistActivity;
import com.cydafen.stagebao.activity.artist.fragment.MyArtistVideoFragment;
import com.cydafen.stagebao.activity.home.MainActivity;
import com.cydafen.stagebao.activity.video.VideoPlayerActivity;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVideoView;

/** A stored video plays from the home list (an ImageBean) and from the video tab (its URL), as the server serves it; the stream stops when its screen goes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerActivityTest {

    /**
     * The bytes stored as the video; assertPlays compares them with what the server serves back.
     */
    private static final byte[] CLIP = "\0\0\0\u0018ftypmp42 clip".getBytes();

    @Test
    public void playsFromTheHomeList() throws Exception {
        String path = videoWork(performer(), CLIP);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup cards = main.findViewById(R.id.videoLayout);
        // The home list fills its cards asynchronously, so the test waits until at least one card
        // exists before clicking.
        TestServer.await(() -> cards.getChildCount() > 0);
        cards.getChildAt(0).findViewById(R.id.ivPlay).performClick();
        assertPlays(main, path);
    }

    @Test
    public void playsFromTheVideoTab() throws Exception {
        String path = videoWork(performer(), CLIP);
        MyArtistActivity host = host();
        ((ViewPager) host.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The first row's ivVideo is clicked; the row must already be laid out, or
        // findViewHolderForAdapterPosition gives null.
        tab(host, MyArtistVideoFragment.class).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.ivVideo).performClick();
        assertPlays(host, path);

        // Started with no Intent, so the VideoView holds the activity's own fixed stream URL
        // checked below.
        ActivityController<VideoPlayerActivity> stream = Robolectric.buildActivity(VideoPlayerActivity.class).setup();
        ShadowVideoView view = shadowOf((VideoView) stream.get().findViewById(R.id.ijkVideoPlayer));
        assertEquals("http://zv.3gv.ifeng.com/live/zhongwen800k.m3u8", view.getVideoURIString());
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
        // Goes through pause, stop and destroy in lifecycle order; the stream must be stopped by
        // the end.
        stream.pause().stop().destroy();
        assertEquals(ShadowVideoView.STOP, view.getCurrentVideoState());
    }

    private static void assertPlays(Activity from, String path) throws Exception {
        // Takes the Intent that the click started, which carries what PlayerActivity needs to find
        // the video.
        Intent play = shadowOf(from).getNextStartedActivity();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        String url = shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString();
        // The player plays the server copy, a URL built from PICTURE_URL and the stored path.
        assertEquals(AppBaseRestUsageV2.PICTURE_URL + path, url);
        assertArrayEquals(CLIP, served(path));
    }
}

/*
 * Tests the publish screen SendSmallVideoActivity in its picture and clip modes. The publishing
 * tests reach it the way a user does, through PublishWorksActivity and then the real picker and
 * tag screen, or through the recorder. After saving, they check the server's myInfo copy and the
 * served bytes. The other tests build the screen from a hand-made intent (isVideo false, or
 * video_uri) to check validation and which cell does what.
 */
package com.cydafen.stagebao.activity.video;

import static com.cydafen.stagebao.activity.video.WorksKit.cell;
import static com.cydafen.stagebao.activity.video.WorksKit.cells;
import static com.cydafen.stagebao.activity.video.WorksKit.chooseTags;
import static com.cydafen.stagebao.activity.video.WorksKit.myInfo;
import static com.cydafen.stagebao.activity.video.WorksKit.performer;
import static com.cydafen.stagebao.activity.video.WorksKit.pickAll;
import static com.cydafen.stagebao.activity.video.WorksKit.pictures;
import static com.cydafen.stagebao.activity.video.WorksKit.save;
import static com.cydafen.stagebao.activity.video.WorksKit.served;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.artist.PublishWorksActivity;
import com.cydafen.stagebao.bean.User;
import com.google.gson.JsonObject;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** Publishing a work: two pictures with tags, or a recorded clip, compressed, with its frame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendSmallVideoActivityTest {

    @Test
    public void publishesPictures() throws Exception {
        User me = performer();
        pictures();
        // The publish screen's picture entry starts the send screen, which is built from that
        // intent.
        PublishWorksActivity publish = Robolectric.buildActivity(PublishWorksActivity.class).setup().get();
        publish.findViewById(R.id.tvPicture).performClick();
        SendSmallVideoActivity send = Robolectric.buildActivity(SendSmallVideoActivity.class,
                shadowOf(publish).getNextStartedActivity()).setup().get();
        // At first the only cell is the add cell, and it allows 9 pictures.
        cell(send, 0).findViewById(R.id.iv_works).performClick();
        pickAll(send, 9);
        chooseTags(send, 0, 2);
        ViewGroup chosen = send.findViewById(R.id.layoutCharmTag);
        // The second chip carries the label of the tag picked at place 2.
        assertEquals("502", ((TextView) chosen.getChildAt(1).findViewById(R.id.boxWorkTag)).getText().toString());

        save(send, "海边写真", "夏天的海");
        TestServer.await(send::isFinishing);
        JsonObject work = myInfo(me).getAsJsonArray("listp").get(0).getAsJsonObject();
        assertEquals("海边写真", work.get("title").getAsString());
        assertEquals("夏天的海", work.get("title1").getAsString());
        // Drops the path's first character and splits the rest on commas, giving one entry per
        // stored picture.
        String[] paths = work.get("path").getAsString().substring(1).split(",");
        assertEquals(2, paths.length);
        for (String path : paths) {
            // Each stored picture only has to decode as an image; its bytes are not compared.
            byte[] jpg = served(path);
            assertNotNull(BitmapFactory.decodeByteArray(jpg, 0, jpg.length));
        }
    }

    @Test
    public void publishesTheCompressedClip() throws Exception {
        User me = performer();
        byte[] clip = "\0\0\0\u0018ftypmp42 a clip".getBytes();
        // The stored video is later compared with these bytes, so the clip this flow sends must be
        // this file in the Movies folder.
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        WorksKit.write(new File(movies, "clip.mp4"), clip);
        PublishWorksActivity publish = Robolectric.buildActivity(PublishWorksActivity.class).setup().get();
        publish.findViewById(R.id.tvShortVideo).performClick();
        // The dialog shown by the short-video entry offers the take option, which starts the
        // recorder.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTake).performClick();
        MediaRecorderActivity recorder = Robolectric.buildActivity(MediaRecorderActivity.class,
                shadowOf(publish).getNextStartedActivity()).setup().get();
        ((ViewGroup) recorder.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // This intent's video_uri is the original recording, which is deleted below.
        Intent recorded = shadowOf(recorder).getNextStartedActivity();
        SendSmallVideoActivity send = Robolectric.buildActivity(SendSmallVideoActivity.class, recorded).setup().get();

        // Once compressed, only the compressed copy is left, and only it has a frame to show.
        TestServer.await(() -> send.compressed);
        // Registers a 20×20 frame at time 1 for the compressed path only, so a frame can only come
        // from that copy.
        ShadowMediaMetadataRetriever.addFrame(send.onlyCompressOverBean.getVideoPath(), 1,
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        new File(recorded.getStringExtra("video_uri")).delete();
        save(send, "舞蹈", "一段独舞");
        TestServer.await(send::isFinishing);
        JsonObject video = myInfo(me).getAsJsonArray("listv").get(0).getAsJsonObject();
        assertEquals("舞蹈", video.get("title").getAsString());
        // The stored clip is byte-identical to the bytes written above.
        assertArrayEquals(clip, served(video.get("path").getAsString()));
        // indexPath holds the frame, which must decode as an image.
        byte[] frame = served(video.get("indexPath").getAsString());
        assertNotNull(BitmapFactory.decodeByteArray(frame, 0, frame.length));
    }

    /** The title, then the description, must hold more than blanks, and a picture work needs a picture. */
    @Test
    public void refusesAnEmptyTitleOrDescription() {
        User me = performer();
        // isVideo false puts the screen in picture mode with no pictures picked.
        SendSmallVideoActivity send = Robolectric.buildActivity(SendSmallVideoActivity.class,
                new Intent().putExtra("isVideo", false)).setup().get();
        save(send, " ", "夏天的海");
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        save(send, "海边写真", "  ");
        assertEquals("作品描述不能为空", ShadowToast.getTextOfLatestToast());
        save(send, "海边写真", "夏天的海");
        assertEquals("请添加图片作品", ShadowToast.getTextOfLatestToast());
        // None of the three refused saves stored a work.
        assertEquals(0, myInfo(me).getAsJsonArray("listp").size());
    }

    /** Only the cell after the pictures opens the picker; a clip's one cell plays the clip. */
    @Test
    public void onlyTheAddCellPicks() throws Exception {
        performer();
        pictures();
        SendSmallVideoActivity send = Robolectric.buildActivity(SendSmallVideoActivity.class,
                new Intent().putExtra("isVideo", false)).setup().get();
        // Before picking, the grid holds only the add cell.
        assertEquals(1, cells(send));
        cell(send, 0).findViewById(R.id.iv_works).performClick();
        pickAll(send, 9);
        // Two picked pictures plus the add cell; the add cell has no delete mark.
        assertEquals(3, cells(send));
        assertEquals(View.GONE, cell(send, 2).findViewById(R.id.ivClose).getVisibility());
        cell(send, 0).findViewById(R.id.iv_works).performClick();
        // Tapping a picture cell starts nothing.
        assertNull(shadowOf(send).getNextStartedActivity());
        cell(send, 2).findViewById(R.id.iv_works).performClick();
        // Here the add cell still passes 9 with two pictures present, unlike the edit screen,
        // which subtracts them.
        assertEquals(9, shadowOf(send).getNextStartedActivity().getIntExtra("max_select_count", -1));

        // An intent carrying only video_uri opens clip mode: one cell, which starts the player
        // with that same path.
        SendSmallVideoActivity clip = Robolectric.buildActivity(SendSmallVideoActivity.class,
                new Intent().putExtra("video_uri", "/sdcard/clip.mp4")).setup().get();
        assertEquals(1, cells(clip));
        cell(clip, 0).findViewById(R.id.iv_works).performClick();
        Intent play = shadowOf(clip).getNextStartedActivity();
        assertEquals(JianXiVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("/sdcard/clip.mp4", play.getStringExtra("path"));
    }
}

/*
 * Static steps shared by the works tests. performer signs a user in and adds them to the talent
 * pool; pictureWork and videoWork seed works through server calls with base64 payloads; pictures
 * fills the device folder that the picker lists. pickAll and chooseTags each take the intent the
 * screen has just started, drive the real picker or tag screen, and return its result through
 * receiveResult, so they must follow the click that started it with nothing started in between.
 * cell and tab idle the main looper first so pending layout runs, and myInfo and served read back
 * what the server stored.
 */
package com.cydafen.stagebao.activity.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.artist.HotTagActivity;
import com.cydafen.stagebao.activity.artist.MyArtistActivity;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.util.Util;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.robolectric.Robolectric;

/** Shared steps of the works tests: a performer and its works, pictures on the device, the picker, the server's copy. */
public final class WorksKit {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private WorksKit() {
    }

    /** A performer already in the talent pool, signed in. */
    public static User performer() {
        User me = TestServer.signIn(0, "小舞");
        // saveData with alent set to "1" records the user in the talent pool on the server.
        TestServer.get().call("/alent/saveData.do", me.getToken(), "userHeight", "168", "alent", "1");
        // The app's static Util.ALENT is set to match the server record.
        Util.ALENT = "1";
        return me;
    }

    public static byte[] jpeg(int i) {
        // A 40×30 picture in a single colour whose red channel is 40 × i, so each index gives
        // different bytes: i = 1 gives rgb(40, 200, 90). It is encoded as JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40 * i, 200, 90));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    public static String base64(byte[] bytes) {
        // Base64.DEFAULT output, which breaks long lines, is what the server calls below receive.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /** Pictures 0 and 1, and only they, in the Pictures folder the picker lists. */
    public static void pictures() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Old files are removed first, so the picker lists exactly p0 and p1.
        if (dir.exists()) {
            for (File old : dir.listFiles()) {
                old.delete();
            }
        }
        dir.mkdirs();
        write(new File(dir, "p0.jpg"), jpeg(0));
        write(new File(dir, "p1.jpg"), jpeg(1));
    }

    public static void write(File file, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /** A work "海边写真" of pictures 0 and 1. */
    public static void pictureWork(User me) {
        TestServer.get().call("/works/addRepresentativeWork.do", me.getToken(), "title", "海边写真", "title1", "夏天的海",
                "photoImgFile0", base64(jpeg(0)), "photoImgFile1", base64(jpeg(1)));
    }

    /** A video work "舞蹈" of the clip and a frame; answers the clip's stored path. */
    public static String videoWork(User me, byte[] clip) {
        TestServer.get().call("/works/addVideoWork.do", me.getToken(), "title", "舞蹈", "title1", "独舞",
                "videoFile", base64(clip), "num", base64(jpeg(2)));
        // Reads entry 0 of listv, which is this work only if the user had no other video.
        return myInfo(me).getAsJsonArray("listv").get(0).getAsJsonObject().get("path").getAsString();
    }

    /** In the picker the host just started (allowing max pictures), ticks every picture and hands them back. */
    public static void pickAll(Activity host, int max) {
        Intent started = shadowOf(host).getNextStartedActivity();
        // Fails the test unless the host asked the picker for exactly max pictures.
        assertEquals(max, started.getIntExtra("max_select_count", -1));
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, started)
                .setup().get();
        // Depends on the picker's layout: the content's first child is the root, its child 1 is
        // the list, and its child 0 is the confirm control.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        for (int i = 0; i < list.getCount(); i++) {
            // Clicks each position in turn, passing the position as the id, which ticks every
            // listed picture.
            list.performItemClick(null, i, i);
        }
        root.getChildAt(0).performClick();
        // Feeds the picker's result code and data back to the host as the result of the intent it
        // started.
        shadowOf(host).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Ticks the offered tags at these places in the tag screen a work screen opens, and hands them back. */
    public static void chooseTags(Activity screen, int... places) {
        // The tags entry starts HotTagActivity, which the next line takes.
        screen.findViewById(R.id.tvCharmTag).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        HotTagActivity tags = Robolectric.buildActivity(HotTagActivity.class, pick).setup().get();
        // places are child indexes in the tag screen's tagItems layout.
        for (int i : places) {
            ((ViewGroup) tags.findViewById(R.id.tagItems)).getChildAt(i).findViewById(R.id.boxWorkTag).performClick();
        }
        tags.findViewById(R.id.btnSure).performClick();
        shadowOf(screen).receiveResult(pick, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
    }

    /** Types the title and description of a work screen and taps its save button. */
    public static void save(Activity screen, String title, String describe) {
        ((EditText) screen.findViewById(R.id.et_title)).setText(title);
        ((EditText) screen.findViewById(R.id.et_describe)).setText(describe);
        // Runs the work posted by the text changes before the save click.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btnSave).performClick();
    }

    /** Cell i of a work screen's upload grid. */
    public static View cell(Activity screen, int i) {
        // Idles first so the grid is laid out; a position that is not shown gives a null holder
        // and this throws.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = screen.findViewById(R.id.my_recyclerview);
        return grid.findViewHolderForAdapterPosition(i).itemView;
    }

    public static int cells(Activity screen) {
        // Counts adapter items, including the add cell, without needing layout.
        return ((RecyclerView) screen.findViewById(R.id.my_recyclerview)).getAdapter().getItemCount();
    }

    /** The performer's own page, once its tabs are there. */
    public static MyArtistActivity host() {
        MyArtistActivity host = Robolectric.buildActivity(MyArtistActivity.class).setup().get();
        // The tabs are added after setup, so this waits until at least one fragment exists.
        TestServer.await(() -> host.getSupportFragmentManager().getFragments().size() > 0);
        return host;
    }

    /** The list (rvArtist) of the host's tab of this class, laid out. */
    public static RecyclerView tab(MyArtistActivity host, Class<? extends Fragment> type) {
        // Returns the first fragment of the given type and fails with an AssertionError if none is
        // attached yet.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.rvArtist);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** What the server now answers to myInfo for this user (ArtistsDetailedBean). */
    public static JsonObject myInfo(User me) {
        // Returns only the data object of the server's myInfo answer for this user.
        return TestServer.get().call("/user/myInfo.do", me.getToken(), "userId", me.getUserId()).getAsJsonObject("data");
    }

    /** The bytes the server serves under the picture URL for a stored path. */
    public static byte[] served(String path) throws IOException {
        // Appends the stored path to PICTURE_URL and reads the whole response; the loop stops when
        // read returns −1 at the end of the stream.
        try (InputStream in = new URL(AppBaseRestUsageV2.PICTURE_URL + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}

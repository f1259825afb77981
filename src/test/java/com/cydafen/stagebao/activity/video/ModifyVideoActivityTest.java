/*
 * Tests the performer's own page and the edit screen opened from its tabs. Each test seeds works
 * through server calls in WorksKit and opens the host. edit then taps 编辑 on a tab's first row and
 * builds ModifyVideoActivity from the intent the host started. After each change, the tests check
 * both the server's stored copy (myInfo) and the host's lists, which must refresh while the edit
 * screen is open. paths, shown and title read the stored path string and a tab's first row.
 */
package com.cydafen.stagebao.activity.video;

import static com.cydafen.stagebao.activity.video.WorksKit.cell;
import static com.cydafen.stagebao.activity.video.WorksKit.cells;
import static com.cydafen.stagebao.activity.video.WorksKit.chooseTags;
import static com.cydafen.stagebao.activity.video.WorksKit.host;
import static com.cydafen.stagebao.activity.video.WorksKit.jpeg;
import static com.cydafen.stagebao.activity.video.WorksKit.myInfo;
import static com.cydafen.stagebao.activity.video.WorksKit.performer;
import static com.cydafen.stagebao.activity.video.WorksKit.pickAll;
import static com.cydafen.stagebao.activity.video.WorksKit.pictureWork;
import static com.cydafen.stagebao.activity.video.WorksKit.pictures;
import static com.cydafen.stagebao.activity.video.WorksKit.save;
import static com.cydafen.stagebao.activity.video.WorksKit.served;
import static com.cydafen.stagebao.activity.video.WorksKit.tab;
import static com.cydafen.stagebao.activity.video.WorksKit.videoWork;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.artist.MyArtistActivity;
import com.cydafen.stagebao.activity.artist.fragment.MyArtistPhotoFragment;
import com.cydafen.stagebao.activity.artist.fragment.MyArtistVideoFragment;
import com.cydafen.stagebao.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The performer's own page shows the works as stored; from there a work is edited: pictures out and in,
 * texts and tags, the whole work.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModifyVideoActivityTest {

    @Test
    public void tabsShowTheStoredWorks() throws Exception {
        User me = performer();
        pictureWork(me);
        // The byte array stands as the clip of the seeded video work.
        videoWork(me, "\0\0\0\u0018ftypmp42".getBytes());
        MyArtistActivity host = host();
        View work = tab(host, MyArtistPhotoFragment.class).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("夏天的海", ((TextView) work.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(View.VISIBLE, work.findViewById(R.id.tvToEditPhoto).getVisibility());
        GridView grid = work.findViewById(R.id.gvPhoto);
        assertEquals(2, grid.getAdapter().getCount());
        // The pictures are served byte for byte as uploaded, in upload order.
        assertArrayEquals(jpeg(0), served((String) grid.getAdapter().getItem(0)));
        assertArrayEquals(jpeg(1), served((String) grid.getAdapter().getItem(1)));
        ((ViewPager) host.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertEquals("舞蹈", title(tab(host, MyArtistVideoFragment.class)));
    }

    @Test
    public void editsAPictureWork() throws Exception {
        User me = performer();
        pictureWork(me);
        MyArtistActivity host = host();
        ModifyVideoActivity modify = edit(host, MyArtistPhotoFragment.class, R.id.tvToEditPhoto);
        // Two stored pictures plus the add cell make three cells.
        assertEquals(3, cells(modify));

        // Deleting cell 0 removes the picture on the server and from the grid, with a toast.
        cell(modify, 0).findViewById(R.id.ivClose).performClick();
        TestServer.await(() -> cells(modify) == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Fills the device folder with exactly two pictures for the picker to offer.
        pictures();
        // With one picture left, cell 1 is the add cell, and the picker allows 9 − 1 = 8.
        cell(modify, 1).findViewById(R.id.iv_works).performClick();
        pickAll(modify, 8);
        // 1 remaining + 2 picked = 3 stored, and the host's grid must show 3 without being
        // reopened.
        TestServer.await(() -> paths(me).length == 3 && shown(host) == 3);

        // Picking the tag at place 1 adds exactly one chip to the chosen-tags layout.
        chooseTags(modify, 1);
        assertEquals(1, ((ViewGroup) modify.findViewById(R.id.layoutCharmTag)).getChildCount());
        save(modify, "秋天写真", "秋天的海");
        TestServer.await(modify::isFinishing);
        // The edited work is still the first entry of listp on the server.
        assertEquals("秋天写真", myInfo(me).getAsJsonArray("listp").get(0).getAsJsonObject().get("title").getAsString());
        TestServer.await(() -> "秋天写真".equals(title(tab(host, MyArtistPhotoFragment.class))));
    }

    @Test
    public void editsThenDeletesAVideoWork() {
        User me = performer();
        videoWork(me, "\0\0\0\u0018ftypmp42".getBytes());
        MyArtistActivity host = host();
        ((ViewPager) host.findViewById(R.id.viewPager)).setCurrentItem(2);
        ModifyVideoActivity modify = edit(host, MyArtistVideoFragment.class, R.id.tvToEditVideo);
        // The title is checked before the description; either one empty blocks the save and shows
        // its own toast.
        save(modify, "", "群舞");
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        save(modify, "群舞", "");
        assertEquals("作品描述不能为空", ShadowToast.getTextOfLatestToast());
        save(modify, "群舞", "六人群舞");
        TestServer.await(modify::isFinishing);
        TestServer.await(() -> "群舞".equals(title(tab(host, MyArtistVideoFragment.class))));

        // The refreshed host row opens the edit screen again, this time for deletion.
        ModifyVideoActivity again = edit(host, MyArtistVideoFragment.class, R.id.tvToEditVideo);
        again.findViewById(R.id.ibtnDelete).performClick();
        TestServer.await(again::isFinishing);
        // Deleting removes the work from the server's listv and then from the host's video list.
        assertEquals(0, myInfo(me).getAsJsonArray("listv").size());
        TestServer.await(() -> tab(host, MyArtistVideoFragment.class).getAdapter().getItemCount() == 0);
    }

    /**
     * The cell after the pictures adds (up to nine in all) and has no delete mark; the last picture can go too.
     */
    @Test
    public void deletesTheLastPicture() {
        User me = performer();
        pictureWork(me);
        MyArtistActivity host = host();
        ModifyVideoActivity modify = edit(host, MyArtistPhotoFragment.class, R.id.tvToEditPhoto);
        // Cell 1 is still a picture and has the delete mark; cell 2 is the add cell.
        assertEquals(View.VISIBLE, cell(modify, 1).findViewById(R.id.ivClose).getVisibility());
        assertEquals(View.GONE, cell(modify, 2).findViewById(R.id.ivClose).getVisibility());
        cell(modify, 0).findViewById(R.id.iv_works).performClick();
        // Tapping a picture cell starts nothing.
        assertNull(shadowOf(modify).getNextStartedActivity());
        cell(modify, 2).findViewById(R.id.iv_works).performClick();
        // With two pictures present, the add cell passes 9 − 2 = 7 to the picker.
        assertEquals(7, shadowOf(modify).getNextStartedActivity().getIntExtra("max_select_count", -1));

        cell(modify, 0).findViewById(R.id.ivClose).performClick();
        TestServer.await(() -> cells(modify) == 2);
        // After the first delete, the remaining picture moves into cell 0.
        cell(modify, 0).findViewById(R.id.ivClose).performClick();
        TestServer.await(() -> cells(modify) == 1);
        assertEquals(View.GONE, cell(modify, 0).findViewById(R.id.ivClose).getVisibility());
        // With both pictures gone, the stored path yields no entries.
        assertEquals(0, paths(me).length);
        TestServer.await(() -> shown(host) == 0);
        cell(modify, 0).findViewById(R.id.iv_works).performClick();
        // With no pictures left, the add cell offers the full 9.
        assertEquals(9, shadowOf(modify).getNextStartedActivity().getIntExtra("max_select_count", -1));
    }

    /** The stored picture paths of the user's newest picture work. */
    private static String[] paths(User me) {
        // The first character of the stored path is dropped and the rest is split on commas: one
        // leading character followed by "a,b" gives {"a","b"}, and a path of length 0 or 1 gives
        // an empty array.
        String path = myInfo(me).getAsJsonArray("listp").get(0).getAsJsonObject().get("path").getAsString();
        return path.length() <= 1 ? new String[0] : path.substring(1).split(",");
    }

    /** Taps 编辑 on the first row of the host's tab and opens the edit screen it asks for. */
    private static ModifyVideoActivity edit(MyArtistActivity host, Class<? extends Fragment> tab, int editId) {
        // The host must have started an activity from this click; otherwise the intent is null and
        // building the screen fails.
        tab(host, tab).findViewHolderForAdapterPosition(0).itemView.findViewById(editId).performClick();
        return Robolectric.buildActivity(ModifyVideoActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
    }

    /** How many pictures the photo tab's first work shows. */
    private static int shown(MyArtistActivity host) {
        // Returns −1 while the row is not laid out, so an await keeps polling instead of throwing.
        RecyclerView.ViewHolder row = tab(host, MyArtistPhotoFragment.class).findViewHolderForAdapterPosition(0);
        return row == null ? -1 : ((GridView) row.itemView.findViewById(R.id.gvPhoto)).getAdapter().getCount();
    }

    private static String title(RecyclerView list) {
        // Gives null while the list has no first row, so awaits that compare it keep polling.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.tvTitle)).getText().toString();
    }
}

/*
 * Drives the performer's own page under Robolectric against TestServer. open() seeds a signed-in
 * account through direct server calls with pool data, two prices, one photo work and one video
 * work, then builds MyArtistActivity and waits for its content. Each test acts through the views
 * and checks the outcome twice: on screen, and by reading the account back through myInfo(). The
 * field me is set by open() or by the test itself, and it must be set before myInfo() is called.
 */
package com.cydafen.stagebao.activity.artist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.artist.fragment.MyArtistPhotoFragment;
import com.cydafen.stagebao.activity.artist.fragment.MyArtistVideoFragment;
import com.cydafen.stagebao.bean.User;
import com.google.gson.JsonObject;

import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The performer's own page: the data tab edits and deletes a price; the works tabs list their works. */
@RunWith(RobolectricTestRunner.class)
public class MyArtistActivityTest {

    /**
     * Account of the current test. open() or the test writes it before any myInfo() call, which
     * needs both its token and its user id.
     */
    private User me;

    /** A performer already in the pool, with two prices, a photo work and a video work; their page open. */
    private MyArtistActivity open() {
        me = TestServer.signIn(0, "小艺");
        String token = me.getToken();
        // The works calls take file content as base64. Any bytes do here, because the tests only
        // count the works that come back.
        String file = Base64.getEncoder().encodeToString(new byte[]{1, 2, 3});
        TestServer.get().call("/alent/saveData.do", token, "userHeight", "170", "tag1", "甜美", "alent", "1");
        TestServer.get().call("/professio/add.do", token, "name", "流行歌手", "price", "500", "unit", "小时");
        TestServer.get().call("/professio/add.do", token, "name", "婚礼主持", "price", "800", "unit", "场");
        TestServer.get().call("/works/addRepresentativeWork.do", token, "title", "写真", "title1", "棚拍", "photoImgFile0", file);
        TestServer.get().call("/works/addVideoWork.do", token, "title", "舞台", "title1", "现场", "videoFile", file);
        MyArtistActivity page = Robolectric.buildActivity(MyArtistActivity.class).setup().get();
        // The wait ends once btnSure can be found. The page is treated as loaded from then on.
        TestServer.await(() -> page.findViewById(R.id.btnSure) != null);
        return page;
    }

    private JsonObject myInfo() {
        return TestServer.get().call("/user/myInfo.do", me.getToken(), "userId", me.getUserId()).getAsJsonObject("data");
    }

    @Test
    public void dataTabEditsAndSavesAndDeletesAPrice() {
        MyArtistActivity page = open();
        assertEquals("身高:170cm", ((TextView) page.findViewById(R.id.tvHeight)).getText().toString());
        RecyclerView prices = page.findViewById(R.id.myRecyclerview);
        assertEquals(2, prices.getAdapter().getItemCount());

        // Idling lets the RecyclerView lay out its rows, so getChildAt(0) is not null when the
        // long click is made.
        shadowOf(Looper.getMainLooper()).idle();
        // Long-pressing the first price (the 500 one) brings up a dialog. The positive button
        // confirms the delete, leaving one row.
        prices.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> prices.getAdapter().getItemCount() == 1);
        // Reading back from the server shows that the delete was sent and not only applied to the
        // adapter. The entry left is the second price added in open().
        assertEquals("婚礼主持", myInfo().getAsJsonArray("priceList").get(0).getAsJsonObject().get("name").getAsString());

        page.findViewById(R.id.tvClickData).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The edit screen is started for a result. It is built from that same intent, and after
        // saving and idling, the page's height label must show the new value.
        Intent request = shadowOf(page).getNextStartedActivityForResult().intent;
        ArtistEditDataActivity body = Robolectric.buildActivity(ArtistEditDataActivity.class, request).setup().get();
        ((TextView) body.findViewById(R.id.tvHeight)).setText("180");
        ((TextView) body.findViewById(R.id.tvWeight)).setText("60");
        ((TextView) body.findViewById(R.id.tvShoeSize)).setText("25");
        body.findViewById(R.id.tvRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("身高:180cm", ((TextView) page.findViewById(R.id.tvHeight)).getText().toString());

        // btnSure submits the page. Waiting on isFinishing means the save has returned before the
        // pool entry is read back.
        page.findViewById(R.id.btnSure).performClick();
        TestServer.await(page::isFinishing);
        JsonObject pool = myInfo().getAsJsonArray("dataList").get(0).getAsJsonObject();
        assertEquals("180", pool.get("userHeight").getAsString());
        // tag1 was only set in open(), so finding it still stored shows that the save kept the
        // fields the edit screen never touched.
        assertEquals("甜美", pool.get("tag1").getAsString());
    }

    @Test
    public void pageWithoutADataEntryOpens() {
        // There is no saveData call here, so the account has one price but no pool data. The page
        // must still load and list that price.
        me = TestServer.signIn(0, "小艺");
        TestServer.get().call("/professio/add.do", me.getToken(), "name", "流行歌手", "price", "500", "unit", "小时");
        MyArtistActivity page = Robolectric.buildActivity(MyArtistActivity.class).setup().get();
        TestServer.await(() -> page.findViewById(R.id.btnSure) != null);
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.myRecyclerview)).getAdapter().getItemCount());
    }

    /**
     * Returns the row count of the rvArtist list in the first attached fragment of the given
     * class. If the pager has not created that fragment, it fails with the class name.
     */
    private static int rows(MyArtistActivity page, Class<?> tab) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return ((RecyclerView) f.getView().findViewById(R.id.rvArtist)).getAdapter().getItemCount();
            }
        }
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    @Test
    public void worksTabsListTheOwnWorks() {
        MyArtistActivity page = open();
        ((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Idling after moving the pager to item 2 must leave both works fragments attached, or
        // rows() throws.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(page, MyArtistPhotoFragment.class));
        assertEquals(1, rows(page, MyArtistVideoFragment.class));
    }
}

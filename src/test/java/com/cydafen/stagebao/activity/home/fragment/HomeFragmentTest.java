/*
 * Tests MainActivity's home tab: the photo and video works of the chosen city, taps on a work, an
 * artist and a shortcut, and the city picked on SelectCityActivity. The artist helper signs in a
 * performer, sets their address to a city and adds one photo work and one video work through
 * TestServer. names joins the artist names on the video cards so city filtering can be checked in
 * order. pickCity follows the started intent into a SelectCityActivity it builds and taps the city
 * row; pause then resume makes the home load the new city's works.
 */
package com.cydafen.stagebao.activity.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.StyleSelectActivity;
import com.cydafen.stagebao.activity.artist.ArtistActivity;
import com.cydafen.stagebao.activity.home.MainActivity;
import com.cydafen.stagebao.activity.home.SelectCityActivity;
import com.cydafen.stagebao.bean.ImageBean;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.bean.WorkTag;
import com.cydafen.stagebao.pinyin.CitySortModel;
import com.cydafen.stagebao.video.PlayerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Base64;

/** The home tab: works of the chosen city, the shortcuts, and the city picked on SelectCityActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Small Base64 payloads sent in the file fields of the work uploads.
     */
    private static final String PNG = Base64.getEncoder().encodeToString(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1});
    private static final String MP4 = Base64.getEncoder().encodeToString(new byte[]{0, 0, 0, 0, 'f', 't', 'y', 'p'});

    /** An artist of the city with one photo work and one video work. */
    private static String artist(String nickname, String city) {
        // Signing in makes this performer the current user, so the following calls add works under
        // their token.
        User u = TestServer.signIn(0, nickname);
        TestServer.get().call("/user/UpdateUserInfo.do", u.getToken(), "address", city);
        TestServer.get().call("/works/addRepresentativeWork.do", u.getToken(), "title", "写真", "photoImgFile0", PNG);
        // The video upload sends PNG again in the "num" field next to the video file.
        TestServer.get().call("/works/addVideoWork.do", u.getToken(), "title", "舞蹈", "videoFile", MP4, "num", PNG);
        return u.getUserId();
    }

    /** The artists' names on the video cards, newest first. */
    private static String names(ViewGroup videoLayout) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < videoLayout.getChildCount(); i++) {
            sb.append(((TextView) videoLayout.getChildAt(i).findViewById(R.id.tvArtists)).getText()).append(',');
        }
        return sb.toString();
    }

    @Test
    public void homeShowsTheCitysWorksAndOpensWhatIsTapped() {
        // Other tests' performers have no city and so show in every city: only a fresh server has a city without works.
        TestServer.fresh();
        String hangzhou = artist("杭州艺人", "杭州市");
        artist("北京艺人", "北京市");
        TestServer.signIn(0, "观众");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewGroup videoLayout = activity.findViewById(R.id.videoLayout);
        RecyclerView rvBestPush = activity.findViewById(R.id.rvBestPush);
        // Both sections fill asynchronously; the best-push list has no adapter until its data
        // arrives.
        TestServer.await(() -> videoLayout.getChildCount() > 0 && rvBestPush.getAdapter() != null);
        // The assertions need the home to start on 杭州市: the Hangzhou artist comes first and the
        // Beijing artist is absent.
        assertTrue(names(videoLayout).startsWith("杭州艺人,"));
        assertFalse(names(videoLayout).contains("北京艺人"));

        // The first play button belongs to the Hangzhou video, so the player receives an ImageBean
        // with that artist's id.
        videoLayout.findViewById(R.id.ivPlay).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(hangzhou, ((ImageBean) play.getSerializableExtra("path")).getUserId());
        rvBestPush.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivArtists).performClick();
        Intent artist = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtistActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals(hangzhou, artist.getStringExtra("otherId"));

        activity.findViewById(R.id.tvModel).performClick();
        Intent style = shadowOf(activity).getNextStartedActivity();
        assertEquals(StyleSelectActivity.class.getName(), style.getComponent().getClassName());
        assertEquals("模特", style.getStringExtra("style"));

        // The city: picked on SelectCityActivity, kept when a WorkTag without a name goes by.
        pickCity(activity, "北京市");
        // A WorkTag with no name must leave the picked city in place.
        EventBus.getDefault().post(new WorkTag());
        TextView tvLocation = activity.findViewById(R.id.tvLocation);
        assertEquals("北京市", tvLocation.getText().toString());
        // The location text changes at once, but the works reload only when the activity resumes.
        controller.pause().resume();
        TestServer.await(() -> names(videoLayout).startsWith("北京艺人,"));

        // The picker names the home's city; a city with no works empties both sections.
        SelectCityActivity cities = pickCity(activity, "拉萨市");
        // The picker's title shows 北京市, proving the home passes its current city to the picker.
        assertEquals("当前城市 - 北京市", ((TextView) cities.findViewById(R.id.tvTitle)).getText().toString());
        controller.pause().resume();
        // 拉萨市 has no works on the fresh server, so both sections end up empty rather than keeping
        // Beijing's works.
        TestServer.await(() -> videoLayout.getChildCount() == 0 && rvBestPush.getAdapter().getItemCount() == 0);
    }

    /** Taps the home's city, picks the city on the SelectCityActivity that opens, and returns that screen. */
    private static SelectCityActivity pickCity(MainActivity activity, String city) {
        // Lets pending home work finish before the location is tapped and its intent popped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tvLocation).performClick();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), ask.getComponent().getClassName());
        // Robolectric does not launch the started activity, so the picker is built from the home's
        // intent so that it receives the current city.
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, ask).setup().get();
        ListView lvCity = cities.findViewById(R.id.lvCity);
        // Starts at row 1 like rowOf; an unlisted city clicks nothing and raises no error.
        for (int i = 1; i < lvCity.getCount(); i++) {
            if (city.equals(((CitySortModel) lvCity.getItemAtPosition(i)).getName())) {
                lvCity.performItemClick(null, i, i);
            }
        }
        return cities;
    }
}

/*
 * Builds a category of performers on the shared server and drives StyleSelectActivity over them.
 * singer registers and fills in each performer. A business signs in last, so it is the session the
 * screen uses. names reads the adapter's rows so TestServer.await can wait for each reply. The
 * test checks the category filter, nickname search, the sex popup, and that a row opens
 * ArtistActivity for the right user.
 */
package com.cydafen.stagebao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.artist.ArtistActivity;
import com.cydafen.stagebao.activity.home.adapter.TypeDetailAdapter;
import com.cydafen.stagebao.bean.TypeDetailListBean;
import com.cydafen.stagebao.bean.User;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The artist list of a home category, its sex filter and its nickname search. */
@RunWith(RobolectricTestRunner.class)
public class StyleSelectActivityTest {

    /**
     * Signs in a new performer, sets its sex and adds one job priced 800. It returns the user id
     * that ArtistActivity later receives as otherId.
     */
    private static String singer(String nickname, String sex, String job) {
        User u = TestServer.signIn(0, nickname);
        TestServer.get().call("/user/UpdateUserInfo.do", u.getToken(), "sex", sex);
        TestServer.get().call("/professio/add.do", u.getToken(), "name", job, "price", "800", "unit", "小时");
        return u.getUserId();
    }

    /** The nicknames listed, joined by commas. */
    private static String names(RecyclerView rv) {
        // For rows A and B the result is ',A,B,', so contains(',A,') matches only a whole nickname
        // and equals(',B,') means B is the sole row.
        StringBuilder sb = new StringBuilder(",");
        for (TypeDetailListBean.TypeDetailBean row : ((TypeDetailAdapter) rv.getAdapter()).getData()) {
            sb.append(row.getNickname()).append(',');
        }
        return sb.toString();
    }

    @Test
    public void categoryListsItsArtistsFiltersAndSearches() {
        TestServer.get();
        String man = singer("类别歌手甲", "1", "流行歌手");
        singer("类别歌手乙", "0", "民谣歌手");
        singer("类别模特丙", "1", "平面模特");
        singer("类别歌手丁", "", "流行歌手");
        TestServer.signIn(1, "找人商家");
        StyleSelectActivity activity = Robolectric.buildActivity(StyleSelectActivity.class,
                new Intent().putExtra("style", "歌手")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.mRecyclerview);
        TestServer.await(() -> names(rv).contains(",类别歌手甲,") && names(rv).contains(",类别歌手乙,"));
        // The third performer's job, 平面模特, is outside this category, so that performer must be
        // absent.
        assertFalse(names(rv).contains("类别模特丙"));

        EditText edtSearch = activity.findViewById(R.id.edtSearch);
        edtSearch.setText("歌手乙");
        edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> names(rv).equals(",类别歌手乙,"));
        // By the time the search results are listed, no dialog from the screen may still be
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // a performer who never set a sex is listed too
        edtSearch.setText("歌手丁");
        edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> names(rv).equals(",类别歌手丁,"));
        // Idling lets the RecyclerView lay out its rows, so a holder exists at position 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("类别歌手丁", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_name)).getText().toString());
        edtSearch.setText("");
        // An empty search goes back to the whole category before the sex filter is tried.
        edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        activity.findViewById(R.id.boxSex).performClick();
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.myRecyclerview);
        // No window lays out the popup's list here, so it is measured at an exact 480 px width and
        // unbounded height and laid out by hand; only then does it have child rows to click.
        options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        options.layout(0, 0, 480, options.getMeasuredHeight());
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = options.getChildAt(i).findViewById(R.id.tvName);
            if ("男".equals(option.getText().toString())) {
                options.getChildAt(i).performClick();
            }
        }
        assertEquals("男", ((TextView) activity.findViewById(R.id.boxSex)).getText().toString());
        // Filtering on 男 keeps 甲, whose sex is "1", and drops 乙, whose sex is "0".
        TestServer.await(() -> names(rv).contains(",类别歌手甲,") && !names(rv).contains("类别歌手乙"));

        shadowOf(Looper.getMainLooper()).idle();
        // names starts with a comma, so split gives an empty first element and the index is one
        // past the adapter position. For example, ',A,B,' splits into ['', 'A', 'B']: A is at
        // index 1, which is position 0.
        int row = Arrays.asList(names(rv).split(",")).indexOf("类别歌手甲") - 1;
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent artist = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtistActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals(man, artist.getStringExtra("otherId"));
    }
}

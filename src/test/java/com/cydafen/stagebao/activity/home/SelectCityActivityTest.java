/*
 * Tests SelectCityActivity: the cities sorted by pinyin letter, the side bar jumping to a letter,
 * the history grid, and a pick returned as the activity result. rowOf searches the list from row 1
 * because row 0 is not a CitySortModel row, and fails the test when a city is missing. The
 * caller's current city arrives in the "CITY" extra and the pick goes back in the same extra.
 */
package com.cydafen.stagebao.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.pinyin.CitySortModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The city list: pinyin index, history grid, and the pick going back to the screen that asked. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {

    private static int rowOf(ListView lvCity, String name) {
        for (int i = 1; i < lvCity.getCount(); i++) {
            if (name.equals(((CitySortModel) lvCity.getItemAtPosition(i)).getName())) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void pickedCityGoesBackToTheCaller() {
        // The "CITY" extra becomes the title's current city; "noEventBus" is set so the pick is
        // checked through the activity result.
        Intent ask = new Intent().putExtra("CITY", "上海市").putExtra("noEventBus", true);
        SelectCityActivity activity = Robolectric.buildActivity(SelectCityActivity.class, ask).setup().get();
        assertEquals("当前城市 - 上海市", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        ListView lvCity = activity.findViewById(R.id.lvCity);
        // A fresh install has no picked cities, so the history grid starts empty.
        assertEquals(0, ((GridView) activity.findViewById(R.id.gvHistory)).getAdapter().getCount());

        int row = rowOf(lvCity, "北京市");
        lvCity.performItemClick(lvCity.getChildAt(row), row, row);
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        // Picking a city finishes the screen with this result code and the chosen name in the
        // "CITY" extra.
        assertEquals(104, shadow.getResultCode());
        assertEquals("北京市", shadow.getResultIntent().getStringExtra("CITY"));
    }

    @Test
    public void citiesFollowPinyinAndSideBarJumpsToTheLetter() {
        SelectCityActivity activity = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        ListView lvCity = activity.findViewById(R.id.lvCity);
        String last = "";
        for (int i = 1; i < lvCity.getCount(); i++) {
            CitySortModel city = (CitySortModel) lvCity.getItemAtPosition(i);
            // Sort letters must never decrease down the list; the city name is the failure
            // message.
            assertTrue(city.getName(), city.getSortLetters().compareTo(last) >= 0);
            last = city.getSortLetters();
        }
        // The first characters of these two names have more than one reading, and both cities must
        // still sort under C.
        assertEquals("C", ((CitySortModel) lvCity.getItemAtPosition(rowOf(lvCity, "重庆市"))).getSortLetters());
        assertEquals("C", ((CitySortModel) lvCity.getItemAtPosition(rowOf(lvCity, "长春市"))).getSortLetters());

        // Touch the side bar at the letter C (index 3 of # A..Z).
        View sideBar = activity.findViewById(R.id.sideBar);
        // The side bar splits its height evenly into 27 slots (# then A to Z); 3.5 / 27 of the
        // height is the middle of slot 3, which is C.
        float y = sideBar.getHeight() * 3.5f / 27;
        sideBar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The touch shows the letter in the hint and scrolls the list so that the first visible
        // row is the first C city, with a B city just above it.
        assertEquals("C", ((TextView) activity.findViewById(R.id.tvHint)).getText().toString());
        CitySortModel top = (CitySortModel) lvCity.getItemAtPosition(lvCity.getFirstVisiblePosition());
        assertEquals("C", top.getSortLetters());
        assertEquals("B", ((CitySortModel) lvCity.getItemAtPosition(lvCity.getFirstVisiblePosition() - 1)).getSortLetters());
    }
}

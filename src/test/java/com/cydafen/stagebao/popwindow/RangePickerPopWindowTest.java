/*
 * Builds a RangePickerPopWindow on a Robolectric activity with the values 0, 150, 160, 170 and
 * 180. A test turns the wheels by id, clicks showValue, and reads the string that the listener
 * stored in picked. In single mode with no wheel turned the result is 不限. In range mode it is
 * min-max, and the max wheel offers only values above the chosen min.
 */
package com.cydafen.stagebao.popwindow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cydafen.stagebao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The range picker reports what its wheels show when confirmed. */
@RunWith(RobolectricTestRunner.class)
public class RangePickerPopWindowTest {

    private String picked;

    private RangePickerPopWindow open(boolean range) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RangePickerPopWindow window = new RangePickerPopWindow(activity, new int[]{0, 150, 160, 170, 180}, range);
        window.setRangePickListener(value -> picked = value);
        return window;
    }

    private static WheelView wheel(RangePickerPopWindow window, int id) {
        return window.getContentView().findViewById(id);
    }

    private String confirm(RangePickerPopWindow window) {
        window.getContentView().findViewById(R.id.showValue).performClick();
        // Returns whatever the listener last stored; JUnit makes a new test instance per test, so
        // picked starts out null.
        return picked;
    }

    @Test
    public void singleValueDefaultsToNoLimit() {
        assertEquals("不限", confirm(open(false)));
    }

    @Test
    public void rangeEndsAtTheMaxWheelsValue() {
        RangePickerPopWindow window = open(true);
        wheel(window, R.id.wvMin).setCurrentItem(2);
        // With min at index 2 (160) the max wheel defaults to the next value, 170.
        assertEquals("160-170", confirm(window));
        wheel(window, R.id.wvMax).setCurrentItem(1);
        // The max wheel's items start above the min, so its index 1 here is 180, not 160.
        assertEquals("160-180", confirm(window));
        // nothing is above the last value
        wheel(window, R.id.wvMin).setCurrentItem(4);
        // With min at 180 no value is above it, so the max also reads 180.
        assertEquals("180-180", confirm(window));
    }
}

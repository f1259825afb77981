/*
 * Drives HotTagActivity directly from a hand-built intent. Tag holds the offered tags and checkTag
 * the ones chosen before, both as lists of named WorkTags. box finds an offered tag's check box by
 * its place in the flow layout. submit presses the confirm button and reads back the checkTag list
 * the screen returns. The tests check which boxes start checked, how unchecking and checking
 * change the returned list, and the five-tag limit.
 */
package com.cydafen.stagebao.activity.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.bean.WorkTag;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The tag picker: tags chosen before come in checked, and no more than five can be chosen in all. */
@RunWith(RobolectricTestRunner.class)
public class HotTagActivityTest {

    /** An earlier test's last click may have left ButterKnife's debouncing shut, with no looper left to open it. */
    @Before
    public void openClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Only names are set, and these objects are all distinct, so a chosen tag can match an offered
     * one only by name.
     */
    private static ArrayList<WorkTag> tags(String... names) {
        ArrayList<WorkTag> list = new ArrayList<>();
        for (String name : names) {
            WorkTag tag = new WorkTag();
            tag.setName(name);
            list.add(tag);
        }
        return list;
    }

    private static CheckBox box(HotTagActivity activity, int i) {
        // Children of the flow layout follow the offered list's order, so i is the index into Tag.
        return ((TagFlowLayout) activity.findViewById(R.id.tagItems)).getChildAt(i).findViewById(R.id.boxWorkTag);
    }

    @SuppressWarnings("unchecked")
    private static List<WorkTag> submit(HotTagActivity activity) {
        activity.findViewById(R.id.btnSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The screen must already have finished with its result set; the list comes back under the
        // same checkTag key it was given.
        return (List<WorkTag>) shadowOf(activity).getResultIntent().getSerializableExtra("checkTag");
    }

    @Test
    public void chosenTagsComeCheckedAndUncheckingRemovesThem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotTagActivity.class)
                .putExtra("tagType", 0).putExtra("Tag", tags("a", "b", "c")).putExtra("checkTag", tags("b", "own"));
        HotTagActivity activity = Robolectric.buildActivity(HotTagActivity.class, intent).setup().get();

        assertFalse(box(activity, 0).isChecked());
        // b was chosen before, so it starts checked; own was chosen before but is not offered, so
        // it has no box.
        assertTrue(box(activity, 1).isChecked());
        box(activity, 1).performClick();
        box(activity, 2).performClick();

        // Unchecking b drops it and checking c appends it, while own stays first although it was
        // never offered; the screen also returns result code 105.
        List<WorkTag> chosen = submit(activity);
        assertEquals(2, chosen.size());
        assertEquals("own", chosen.get(0).getName());
        assertEquals("c", chosen.get(1).getName());
        assertEquals(105, shadowOf(activity).getResultCode());
    }

    @Test
    public void fiveTagsInAllCountingThoseChosenBefore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotTagActivity.class)
                .putExtra("Tag", tags("a", "b", "c", "d", "e", "f")).putExtra("checkTag", tags("a", "b", "c"));
        HotTagActivity activity = Robolectric.buildActivity(HotTagActivity.class, intent).setup().get();

        // With a, b and c already chosen, d and e make five, so f is refused with a toast and
        // stays unchecked.
        box(activity, 3).performClick();
        box(activity, 4).performClick();
        box(activity, 5).performClick();
        assertEquals("标签只能选择五个", ShadowToast.getTextOfLatestToast());
        assertFalse(box(activity, 5).isChecked());

        // after a refusal the count still matches: one off, then another on
        box(activity, 0).performClick();
        // Unchecking a brings the count from five to four, so f is accepted and comes last of the
        // five returned.
        box(activity, 5).performClick();
        assertTrue(box(activity, 5).isChecked());
        List<WorkTag> chosen = submit(activity);
        assertEquals(5, chosen.size());
        assertEquals("f", chosen.get(4).getName());
    }
}

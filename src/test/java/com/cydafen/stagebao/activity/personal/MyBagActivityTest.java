/*
 * Walks the wallet screen: tvRight opens PutForwardRecordActivity, whose record list is empty, and
 * btnPutForward opens PutForwardActivity, whose submit only shows a toast. Each follow-on screen
 * is built from the intent the wallet started, so it gets the same extras.
 */
package com.cydafen.stagebao.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cydafen.stagebao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/** The wallet's withdrawal: its records screen and the withdrawal screen, which no endpoint serves. */
@RunWith(RobolectricTestRunner.class)
public class MyBagActivityTest {

    @Test
    public void withdrawalRecordsAndWithdrawal() {
        // Sets ButterKnife's static debounce flag back to enabled, so a click left from earlier
        // work cannot cause the first click here to be ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        MyBagActivity bag = Robolectric.buildActivity(MyBagActivity.class).setup().get();
        TextView records = bag.findViewById(R.id.tvRight);
        assertEquals("提现记录", records.getText().toString());
        records.performClick();
        Intent next = shadowOf(bag).getNextStartedActivity();
        assertEquals(PutForwardRecordActivity.class.getName(), next.getComponent().getClassName());
        PutForwardRecordActivity list = Robolectric.buildActivity(PutForwardRecordActivity.class, next).setup().get();
        // The records list has an adapter but no rows.
        assertEquals(0, ((ListView) list.findViewById(R.id.lvRecord)).getAdapter().getCount());

        // Draining the looper runs the debouncer's posted re-enable, so the second click on the
        // wallet is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        bag.findViewById(R.id.btnPutForward).performClick();
        next = shadowOf(bag).getNextStartedActivity();
        assertEquals(PutForwardActivity.class.getName(), next.getComponent().getClassName());
        PutForwardActivity withdraw = Robolectric.buildActivity(PutForwardActivity.class, next).setup().get();
        ((EditText) withdraw.findViewById(R.id.edtMoney)).setText("100");
        // Even with an amount of 100 entered, submitting only shows the toast below.
        withdraw.findViewById(R.id.btnPutForward).performClick();
        assertEquals("提现功能暂未开通", ShadowToast.getTextOfLatestToast());
    }
}

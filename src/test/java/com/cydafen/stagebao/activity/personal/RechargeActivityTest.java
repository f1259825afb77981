/*
 * Robolectric tests that reach the recharge screen the way a user does: through the wallet's
 * recharge button, then an amount cell, optionally the WeChat radio, then the confirm button. Each
 * test counts the shared TestServer's orders just before confirming, so awaitOrder can wait for
 * one more and check the newest order's user, channel and amount. setUp signs the user in first,
 * because open waits for that user's name to appear on the screen.
 */
package com.cydafen.stagebao.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.server.StageServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Recharge from the wallet: an amount picked from the grid is ordered through Alipay or WeChat, and nothing is paid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    /**
     * Shared server from TestServer; me holds the signed-in user id that every new order's userId
     * must match.
     */
    private StageServer server;
    private String me;

    @Before
    public void setUp() {
        server = TestServer.get();
        me = TestServer.signIn(0, "充值人").getUserId();
    }

    /**
     * First asserts that the wallet's button really starts RechargeActivity, then builds the
     * screen from that same intent so its extras arrive. Returns only once the signed-in name
     * shows, meaning the user data has loaded.
     */
    private RechargeActivity open() {
        MyBagActivity bag = Robolectric.buildActivity(MyBagActivity.class).setup().get();
        bag.findViewById(R.id.btnRecharge).performClick();
        Intent next = shadowOf(bag).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, next).setup().get();
        TestServer.await(() -> "充值人".equals(((TextView) activity.findViewById(R.id.tvUserName)).getText().toString()));
        return activity;
    }

    /**
     * Each cell's CheckBox is found by an id equal to its row, so row 2 looks up id 2; the row
     * must already be laid out, or the view holder is null and this throws.
     */
    private static CheckBox amount(RechargeActivity activity, int row) {
        RecyclerView grid = activity.findViewById(R.id.mRecyclerview);
        return grid.findViewHolderForAdapterPosition(row).itemView.findViewById(row);
    }

    /** The newest order of this user, once the server has it. */
    private JsonObject awaitOrder(int before) {
        // Polls until the count passes the one taken before the click, then treats the last entry
        // as the new order.
        TestServer.await(() -> server.orders().size() > before);
        JsonArray orders = server.orders();
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(me, order.get("userId").getAsString());
        return order;
    }

    @Test
    public void alipayOrdersThePickedAmountAndReportsUnpaid() {
        RechargeActivity activity = open();
        // Row 2 is the 200 yuan amount, and the payable text updates as soon as it is picked.
        amount(activity, 2).performClick();
        assertEquals("应付金额: 200元", ((TextView) activity.findViewById(R.id.tvMoney)).getText().toString());
        int before = server.orders().size();
        activity.findViewById(R.id.btnSure).performClick();

        JsonObject order = awaitOrder(before);
        assertEquals("alipay", order.get("channel").getAsString());
        assertEquals("200", order.get("amount").getAsString());
        // The payment result arrives later, so the test waits for any toast first; with nothing
        // paid, it must be the failure text.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatOrdersThePickedAmountAndPaysNothing() {
        RechargeActivity activity = open();
        amount(activity, 3).performClick();
        activity.findViewById(R.id.check_wei).performClick();
        // Lets posted work from the radio switch run before the order count is taken.
        shadowOf(Looper.getMainLooper()).idle();
        int before = server.orders().size();
        activity.findViewById(R.id.btnSure).performClick();

        JsonObject order = awaitOrder(before);
        assertEquals("wechat", order.get("channel").getAsString());
        assertEquals("500", order.get("amount").getAsString());
        // Choosing WeChat must clear the Alipay radio.
        assertFalse(((android.widget.RadioButton) activity.findViewById(R.id.check_ali)).isChecked());
        // assertNotEquals also passes when no toast was shown at all.
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLastAmountPickedIsTheOneOrdered() {
        RechargeActivity activity = open();
        CheckBox fifty = amount(activity, 0);
        fifty.performClick();
        // Picking row 4 after row 0 unchecks row 0, so only one amount is ever ticked and 1000 is
        // ordered.
        amount(activity, 4).performClick();
        assertFalse(fifty.isChecked());
        int before = server.orders().size();
        activity.findViewById(R.id.btnSure).performClick();

        assertEquals("1000", awaitOrder(before).get("amount").getAsString());
    }
}

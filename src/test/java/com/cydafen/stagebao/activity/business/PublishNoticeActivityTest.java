/*
 * Walks the two-page notice publishing flow and holds helpers that other business tests reuse.
 * click() taps a view, idles the main looper and returns the next started intent, or null when
 * nothing started. Pickers are driven by building the screen from that intent or by feeding
 * receiveResult by hand. fillPageOne() fills every first-page field and pageTwo() moves on; the
 * published notice is then checked as a performer through the job search. Other tests cover
 * refusals of empty or out-of-range input, the trust mode that hides the personal fields, and the
 * four-tag limit of WorkTagActivity.
 */
package com.cydafen.stagebao.activity.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.home.SelectCityActivity;
import com.cydafen.stagebao.activity.personal.SelectJobActivity;
import com.cydafen.stagebao.bean.User;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** A business publishes a notice through the two publish screens and the pickers they open; a count must be a whole number. */
@RunWith(RobolectricTestRunner.class)
public class PublishNoticeActivityTest {

    @Test
    public void publishedNoticeReachesThePerformersList() {
        TestServer.signIn(1, "星光传媒");
        PublishNoticeActivity one = Robolectric.buildActivity(PublishNoticeActivity.class).setup().get();
        fillPageOne(one, "春装拍摄");
        PublishNoticeTwoActivity two = pageTwo(one);
        ((EditText) two.findViewById(R.id.edtContent)).setText("拍一组春装平面");
        ((CheckBox) two.findViewById(R.id.boxTravel)).setChecked(true);
        // The tag picker is started for a result. After two tags are ticked, the same intent is
        // answered, and two chips must appear in layoutStyleTag.
        Intent pick = click(two, R.id.tvStyleTag);
        WorkTagActivity tags = Robolectric.buildActivity(WorkTagActivity.class, pick).setup().get();
        tickTags(tags, 2);
        click(tags, R.id.btnSure);
        // Robolectric does not route the picker's result back, so it is delivered to page two by
        // hand.
        shadowOf(two).receiveResult(pick, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertEquals(2, ((ViewGroup) two.findViewById(R.id.layoutStyleTag)).getChildCount());
        click(two, R.id.btnPublish);
        TestServer.await(two::isFinishing);

        // Searching as a performer shows the notice as others see it. The test expects it as the
        // first row of page 1.
        User performer = TestServer.signIn(0, "小雨");
        JsonObject row = TestServer.get().call("/search/job.do", performer.getToken(), "page", "1", "pageSize", "10")
                .getAsJsonObject("data").getAsJsonArray("myResult").get(0).getAsJsonObject();
        assertEquals("春装拍摄", row.get("title").getAsString());
        assertEquals("平面模特", row.get("workType").getAsString());
        // The ticked tags are the first two in the tag list, stored joined by a comma.
        assertEquals("时尚人像,时装拍摄", row.get("tag").getAsString());
        // Choosing tvUnlimited in the sex dialog is stored as "2".
        assertEquals("2", row.get("sex").getAsString());
        // istravel is "1" because boxTravel was checked on page two.
        assertEquals("1", row.get("istravel").getAsString());
        // priceType comes from tvDay in the price unit dialog.
        assertEquals("天", row.get("priceType").getAsString());
        assertEquals("杭州市", row.get("address").getAsString());
    }

    @Test
    public void requiredFieldsAreRefusedWhenEmpty() {
        TestServer.signIn(1, "星光传媒");
        PublishNoticeActivity one = Robolectric.buildActivity(PublishNoticeActivity.class).setup().get();
        // With every field empty, the topic is the first field refused.
        click(one, R.id.btnNextStep);
        assertEquals("工作主题不能为空!", ShadowToast.getTextOfLatestToast());
        fillPageOne(one, "春装拍摄");
        ((EditText) one.findViewById(R.id.edtWorkHeight)).setText("");
        // A refused step starts nothing, so click() returns null.
        assertNull(click(one, R.id.btnNextStep));
        assertEquals("请输入身高!", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.edtWorkHeight)).setText("170");
        ((EditText) one.findViewById(R.id.edtWorkPeopleBudget)).setText("3000000000");
        // 3000000000 is beyond the int range (maximum 2147483647). The screen must refuse it with
        // the budget toast instead of moving to page two.
        assertNull(click(one, R.id.btnNextStep));
        assertEquals("请输入正确的人均预算!", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.edtWorkPeopleBudget)).setText("500");

        PublishNoticeTwoActivity two = pageTwo(one);
        click(two, R.id.btnPublish);
        assertEquals("请填写工作内容!", ShadowToast.getTextOfLatestToast());
        // A refused publish leaves page two open.
        assertFalse(two.isFinishing());
    }

    @Test
    public void trustPublishSendsOnlyTheContent() {
        TestServer.signIn(1, "星光传媒");
        PublishNoticeActivity one = Robolectric.buildActivity(PublishNoticeActivity.class).setup().get();
        // tvRight on page one opens page two in trust mode. layoutOneself is hidden there, and
        // only the content is needed.
        PublishNoticeTwoActivity two = Robolectric.buildActivity(PublishNoticeTwoActivity.class,
                click(one, R.id.tvRight)).setup().get();
        assertEquals(android.view.View.GONE, two.findViewById(R.id.layoutOneself).getVisibility());
        ((EditText) two.findViewById(R.id.edtContent)).setText("请平台代招两名模特");
        click(two, R.id.btnPublish);
        TestServer.await(two::isFinishing);
        // The trust toast differs from a normal publish and confirms this path was taken.
        assertEquals("委托成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noMoreThanFourTags() {
        WorkTagActivity tags = Robolectric.buildActivity(WorkTagActivity.class).setup().get();
        // Five taps are made, but the fifth box must not stay checked.
        tickTags(tags, 5);
        assertFalse(((CheckBox) tag(tags, 4)).isChecked());
        click(tags, R.id.btnSure);
        ArrayList<String> picked = shadowOf(tags).getResultIntent().getStringArrayListExtra("checkTag");
        // Only the four checked tags come back under checkTag.
        assertEquals(4, picked.size());
        // Unticking the first tag frees a slot, so the fifth can now be checked.
        tag(tags, 0).performClick();
        tag(tags, 4).performClick();
        assertTrue(((CheckBox) tag(tags, 4)).isChecked());
    }

    /** Fills every field of the first page as a user would, the pickers included. */
    static void fillPageOne(PublishNoticeActivity one, String topic) {
        ((EditText) one.findViewById(R.id.edtWorkTopic)).setText(topic);
        Intent job = click(one, R.id.layoutWorkType);
        // Each picker is first checked to be the expected screen, then its result is faked with
        // the code and extra shown.
        assertEquals(SelectJobActivity.class.getName(), job.getComponent().getClassName());
        shadowOf(one).receiveResult(job, 101, new Intent().putExtra("JOB", "平面模特"));
        Intent city = click(one, R.id.layoutWorkAddress);
        assertEquals(SelectCityActivity.class.getName(), city.getComponent().getClassName());
        shadowOf(one).receiveResult(city, 104, new Intent().putExtra("CITY", "杭州市"));
        // The start and end times accept whatever showValue the dialog offers. The price unit
        // picks tvDay and sex picks tvUnlimited.
        pickInDialog(one, R.id.layoutWorkStartTime, R.id.showValue);
        pickInDialog(one, R.id.layoutWorkEndTime, R.id.showValue);
        pickInDialog(one, R.id.layoutWorkPriceUnit, R.id.tvDay);
        pickInDialog(one, R.id.layoutWorkSex, R.id.tvUnlimited);
        ((EditText) one.findViewById(R.id.edtWorkPeopleNum)).setText("2");
        ((EditText) one.findViewById(R.id.edtWorkPeopleBudget)).setText("500");
        ((EditText) one.findViewById(R.id.edtWorkHeight)).setText("170");
        // Confirms that the sex dialog wrote its choice back to the page.
        assertEquals("不限", ((TextView) one.findViewById(R.id.tvWorkSex)).getText().toString());
    }

    static PublishNoticeTwoActivity pageTwo(PublishNoticeActivity one) {
        // If any field of page one is missing, no intent starts and the class-name check fails on
        // null.
        Intent next = click(one, R.id.btnNextStep);
        assertEquals(PublishNoticeTwoActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PublishNoticeTwoActivity.class, next).setup().get();
    }

    static void pickInDialog(Activity activity, int row, int choice) {
        click(activity, row);
        // The dialog for the row is the latest one shown, and the choice is found inside it by id.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    /** Clicks as a user would; idles after it, so ButterKnife takes the next click. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        // getNextStartedActivity consumes the intent, so each call sees only what this click
        // started, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void tickTags(WorkTagActivity tags, int count) {
        // Ticks the first count tags in list order.
        for (int i = 0; i < count; i++) {
            tag(tags, i).performClick();
        }
    }

    private static android.view.View tag(WorkTagActivity tags, int i) {
        // i indexes the rows of tagItems in order, and each row holds its CheckBox under
        // boxWorkTag.
        return ((ViewGroup) tags.findViewById(R.id.tagItems)).getChildAt(i).findViewById(R.id.boxWorkTag);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

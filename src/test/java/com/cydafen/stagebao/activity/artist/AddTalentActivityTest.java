/*
 * Walks a performer through joining the talent pool, screen by screen, without a real activity
 * stack. Each picker or editor is built by hand from the intent its caller started for a result,
 * then driven. Its result goes back through answer, innermost screen first. click idles the main
 * looper after every tap, so ButterKnife's guard reopens and posted work runs. After each flow the
 * test reads back what the server stored; the last test checks the order in which empty fields are
 * refused.
 */
package com.cydafen.stagebao.activity.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.home.MainActivity;
import com.cydafen.stagebao.activity.personal.SelectJobActivity;
import com.cydafen.stagebao.activity.personal.SelectJobTwoActivity;
import com.cydafen.stagebao.bean.User;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Joining the talent pool: AddTalentActivity (name, sex, job), then AddTalentDataActivity (data, tags, prices, experience). */
@RunWith(RobolectricTestRunner.class)
public class AddTalentActivityTest {

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns and removes the latest startActivityForResult intent, so each call sees the next
     * request.
     */
    private static Intent nextForResult(Activity activity) {
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Hands the finished screen's result back to the one that started it for a result. */
    private static void answer(Activity from, Intent request, Activity done) {
        // The result is read only from a finished screen, whose result code and data are then
        // final.
        assertTrue(done.isFinishing());
        // receiveResult delivers the code and data to the caller's onActivityResult for that
        // request.
        shadowOf(from).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private static void pick(ListView list, int position) {
        // The row view comes from the adapter itself, and the position doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** SelectJobActivity (the industries), then SelectJobTwoActivity: the first job of the first industry. */
    private static SelectJobTwoActivity chooseJob(Activity from) {
        Intent request = nextForResult(from);
        SelectJobActivity first = Robolectric.buildActivity(SelectJobActivity.class, request).setup().get();
        ListView industries = first.findViewById(R.id.lvJob);
        // The industries arrive from the server, so the list has no adapter until the reply is
        // handled.
        TestServer.await(() -> industries.getAdapter() != null);
        pick(industries, 0);
        Intent second = nextForResult(first);
        SelectJobTwoActivity two = Robolectric.buildActivity(SelectJobTwoActivity.class, second).setup().get();
        pick((ListView) two.findViewById(R.id.lvJob), 0);
        // Results go back innermost first: the job list answers the industry list, which then
        // answers the caller.
        answer(first, second, two);
        answer(from, request, first);
        // The second screen is returned so a caller can read what it started next, as the price
        // step does.
        return two;
    }

    @Test
    public void nameSexAndJobAreSavedBeforeTheDataStep() {
        User me = TestServer.signIn(0, "小艺");
        // signIn put this same object into Util.user, so changing it here gives the screen a user
        // whose sex is "0", shown below as 女.
        me.setSex("0");
        ActivityController<AddTalentActivity> controller = Robolectric.buildActivity(AddTalentActivity.class).setup();
        AddTalentActivity add = controller.get();
        assertEquals("女", ((TextView) add.findViewById(R.id.tvSex)).getText().toString());
        click(add, R.id.layoutRealName);
        // The real-name editor is not built; its reply, result code 102 with a NICKNAME extra, is
        // handed to the screen directly.
        shadowOf(add).receiveResult(nextForResult(add), 102, new Intent().putExtra("NICKNAME", "张三"));
        click(add, R.id.layoutSex);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvMale).performClick();
        click(add, R.id.layoutJob);
        // Pausing first means the job result arrives between onPause and onResume, as when the
        // pickers cover the screen.
        controller.pause();
        chooseJob(add);
        controller.resume();
        // 流行歌手 is the first job of the first industry the server offers.
        assertEquals("流行歌手", ((TextView) add.findViewById(R.id.tvJob)).getText().toString());
        ((CheckBox) add.findViewById(R.id.check)).setChecked(true);
        click(add, R.id.btnNextStep);

        assertEquals(AddTalentDataActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        // The profile is saved by a background request, so the test waits for the stored name
        // before reading the other fields.
        TestServer.await(() -> "张三".equals(TestServer.get().storedUser(me.getTelephone()).get("name").getAsString()));
        JsonObject stored = TestServer.get().storedUser(me.getTelephone());
        // tvMale was chosen, so the stored sex is "1", not the "0" set on the user above.
        assertEquals("1", stored.get("sex").getAsString());
        assertEquals("流行歌手", stored.get("industry").getAsString());
    }

    @Test
    public void dataTagsPricesAndExperienceJoinThePool() {
        User me = TestServer.signIn(0, "小艺");
        AddTalentDataActivity data = Robolectric.buildActivity(AddTalentDataActivity.class).setup().get();

        click(data, R.id.tvEditArtistData);
        Intent request = nextForResult(data);
        ArtistEditDataActivity body = Robolectric.buildActivity(ArtistEditDataActivity.class, request).setup().get();
        ((TextView) body.findViewById(R.id.tvHeight)).setText("175");
        ((TextView) body.findViewById(R.id.tvWeight)).setText("55");
        ((TextView) body.findViewById(R.id.tvShoeSize)).setText("22");
        click(body, R.id.tvRight);
        answer(data, request, body);
        // The data screen shows the height with a label and unit, so 175 comes back as 身高:175cm.
        assertEquals("身高:175cm", ((TextView) data.findViewById(R.id.tvHeight)).getText().toString());

        click(data, R.id.tvEditPersonTag);
        request = nextForResult(data);
        ArtistEditTagActivity tags = Robolectric.buildActivity(ArtistEditTagActivity.class, request).setup().get();
        // styleNote is set only once the server's reply is handled, and the test taps only after
        // that.
        TestServer.await(() -> tags.styleNote != null);
        click(tags, R.id.tvStyleTag);
        Intent hotRequest = nextForResult(tags);
        HotTagActivity hot = Robolectric.buildActivity(HotTagActivity.class, hotRequest).setup().get();
        TagFlowLayout offered = hot.findViewById(R.id.tagItems);
        // The first two offered tags are checked; after saving they show on the data screen joined
        // by a comma.
        offered.getChildAt(0).findViewById(R.id.boxWorkTag).performClick();
        offered.getChildAt(1).findViewById(R.id.boxWorkTag).performClick();
        click(hot, R.id.btnSure);
        answer(tags, hotRequest, hot);
        click(tags, R.id.btnSave);
        answer(data, request, tags);
        assertEquals("甜美,清新", ((TextView) data.findViewById(R.id.tv_style)).getText().toString());

        click(data, R.id.tvEditPrice);
        SelectJobTwoActivity two = chooseJob(data);
        // Once a job is chosen, the job list starts the price editor with a plain startActivity,
        // so that intent is read here instead of being answered.
        ArtistEditPriceActivity price = Robolectric.buildActivity(ArtistEditPriceActivity.class,
                shadowOf(two).getNextStartedActivity()).setup().get();
        ((TextView) price.findViewById(R.id.etMin)).setText("500");
        click(price, R.id.tvDanwei);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvHour).performClick();
        // Clearing the queue first lets the assertNull below show that saving started no new
        // screen.
        shadowOf(price).clearNextStartedActivities();
        click(price, R.id.tvRight);
        // The price screen finishes only after the save reply, so the test waits for it.
        TestServer.await(price::isFinishing);
        assertNull(shadowOf(price).getNextStartedActivity());
        RecyclerView prices = data.findViewById(R.id.myRecyclerview);
        // One price row on the data screen matches the one price saved.
        assertEquals(1, prices.getAdapter().getItemCount());

        click(data, R.id.tvEditWorkExperience);
        request = nextForResult(data);
        ExperienceActivity experience = Robolectric.buildActivity(ExperienceActivity.class, request).setup().get();
        ((TextView) experience.findViewById(R.id.et_experience)).setText("三年驻唱");
        click(experience, R.id.tvRight);
        answer(data, request, experience);

        click(data, R.id.btnSave);
        TestServer.await(data::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());
        // Everything the flow saved is read back through myInfo.do with the user's own token. The
        // test expects alent to be "1" once the user has joined. The first dataList and priceList
        // entries hold the body data, tags, experience and price.
        JsonObject info = TestServer.get().call("/user/myInfo.do", me.getToken(), "userId", me.getUserId()).getAsJsonObject("data");
        assertEquals("1", info.getAsJsonObject("user").get("alent").getAsString());
        JsonObject pool = info.getAsJsonArray("dataList").get(0).getAsJsonObject();
        assertEquals("175", pool.get("userHeight").getAsString());
        assertEquals("甜美,清新", pool.get("tag1").getAsString());
        assertEquals("三年驻唱", pool.get("experience").getAsString());
        assertEquals("500", info.getAsJsonArray("priceList").get(0).getAsJsonObject().get("price").getAsString());
    }

    @Test
    public void requiredFieldsAreRefusedWhenEmpty() {
        TestServer.signIn(0, "小艺");
        AddTalentActivity add = Robolectric.buildActivity(AddTalentActivity.class).setup().get();
        // Each tap comes after one more field is filled, so the toasts show the check order: real
        // name, sex, job, then the agreement box.
        click(add, R.id.btnNextStep);
        assertEquals("请输入您的真实姓名!", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.tvRealName)).setText("张三");
        click(add, R.id.btnNextStep);
        assertEquals("请选择性别!", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.tvSex)).setText("女");
        click(add, R.id.btnNextStep);
        assertEquals("请选择职业!", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.tvJob)).setText("流行歌手");
        click(add, R.id.btnNextStep);
        assertEquals("请阅读并同意舞台宝协议！", ShadowToast.getTextOfLatestToast());
        // With the agreement still unchecked, no screen was started.
        assertNull(shadowOf(add).getNextStartedActivity());

        ArtistEditDataActivity body = Robolectric.buildActivity(ArtistEditDataActivity.class,
                new Intent().putExtra("user", new User())).setup().get();
        ((TextView) body.findViewById(R.id.tvHeight)).setText("175");
        click(body, R.id.tvRight);
        assertEquals("体重不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(body.isFinishing());

        ArtistEditPriceActivity price = Robolectric.buildActivity(ArtistEditPriceActivity.class,
                new Intent().putExtra("job", "流行歌手").putExtra("isAdd", true)).setup().get();
        ((TextView) price.findViewById(R.id.etMin)).setText("500");
        click(price, R.id.tvRight);
        assertEquals("请选择单位", ShadowToast.getTextOfLatestToast());
        // Without a unit the price screen refuses to save and stays open.
        assertFalse(price.isFinishing());
    }
}

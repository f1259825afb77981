/*
 * Checks that a performer's publish button on MainActivity opens AddTalentActivity until the
 * server records them in the talent pool, and PublishWorksActivity after that. The publish helper
 * idles the main looper before and after the click, so pending work and the click's handling both
 * finish, then pops the started intent. The test joins the pool with a direct server call,
 * delivers a new intent to the same activity so it refreshes Util.ALENT, and waits for "1" before
 * publishing again.
 */
package com.cydafen.stagebao.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.artist.AddTalentActivity;
import com.cydafen.stagebao.activity.artist.PublishWorksActivity;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A performer's publish button leads to joining the talent pool until the server says they have joined. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTalentPoolTest {

    private static String publish(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ibtnPublish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void talentPoolStateChangesWhatPublishOpens() {
        User me = TestServer.signIn(0, "小艺");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Setup may already have started activities; clearing them makes publish pop the intent
        // that the click started.
        shadowOf(main).clearNextStartedActivities();
        assertEquals(AddTalentActivity.class.getName(), publish(main));

        // Marks this performer as joined through the server; the "alent" field set to "1" is what
        // Util.ALENT is later awaited to equal.
        TestServer.get().call("/alent/saveData.do", me.getToken(), "userHeight", "170", "alent", "1");
        // A new intent to the running activity, rather than a fresh activity, makes it refresh the
        // pool state that publish reads.
        controller.newIntent(new Intent(main, MainActivity.class));
        TestServer.await(() -> "1".equals(Util.ALENT));
        assertEquals(PublishWorksActivity.class.getName(), publish(main));
    }
}

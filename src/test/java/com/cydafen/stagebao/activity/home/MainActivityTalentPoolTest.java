package com.cydafen.stagebao.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;
import com.cydafen.stagebao.activity.artist.AddTalentActivity;
import com.cydafen.stagebao.activity.artist.PublishWorksActivity;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** A performer's publish button leads to joining the talent pool until the server says they have joined. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTalentPoolTest {

    /** An earlier test's last click may have left ButterKnife's debouncing shut, with no looper left to open it. */
    @Before
    public void openClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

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
        shadowOf(main).clearNextStartedActivities();
        assertEquals(AddTalentActivity.class.getName(), publish(main));

        TestServer.get().call("/alent/saveData.do", me.getToken(), "userHeight", "170", "alent", "1");
        controller.newIntent(new Intent(main, MainActivity.class));
        TestServer.await(() -> "1".equals(Util.ALENT));
        assertEquals(PublishWorksActivity.class.getName(), publish(main));
    }
}

/*
 * Tests the feedback screen with a signed-in user: text is typed and send is tapped. Non-blank
 * text is sent, and the screen finishes with a thank-you toast; blank text gets a prompt and the
 * screen stays open.
 */
package com.cydafen.stagebao.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 意见反馈. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionActivityTest {

    private SuggestionActivity activity;

    @Before
    public void setUp() {
        // The user signs in before the screen is built, so the screen starts with that user.
        TestServer.signIn(0, "小何");
        activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
    }

    private void send(String text) {
        ((EditText) activity.findViewById(R.id.edtSuggestion)).setText(text);
        activity.findViewById(R.id.btnSuggestion).performClick();
        // Runs the click's posted work before the caller checks toasts or finishing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackIsSent() {
        send("希望增加更多城市");
        // Sending finishes later, so the test waits for the screen to close before reading the
        // toast.
        TestServer.await(activity::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        // Three spaces count as empty, so the input must be checked after trimming.
        send("   ");
        assertEquals("请输入您的反馈意见", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}

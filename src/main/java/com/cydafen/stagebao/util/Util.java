/*
 * Holds the signed-in user's session in static fields that every screen shares, plus small
 * helpers: request parameter cleanup that adds Token, a phone number check, a shared click
 * throttle, keyboard hiding, header dimming and tab indicator sizing. The fields are plain
 * statics, so they start empty again in a new process.
 */
package com.cydafen.stagebao.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydafen.stagebao.bean.User;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Session state of the signed-in user and small helpers shared by the screens.
 */
public class Util {

    public static String UserId;
    /**
     * returnRealParam adds this value as "token" whenever it is non-empty.
     */
    public static String Token;
    public static String Uid;
    public static String Rid;
    /** "1" once the user has joined the talent pool. */
    public static String ALENT;
    /** "1", "2" 待审核, "3" 已认证, "4" 审核未通过 */
    public static String AuthenticationStatus;
    /** Same prefix as AppBaseRestUsageV2.PICTURE_URL; set together with it by setBaseUrl. */
    public static String IMAGE_URL;
    /** 0 艺人, 1 商家 */
    public static int JOB;
    public static User user;

    /**
     * Matches exactly eleven digits starting with 1. A leading +, spaces or a twelfth digit make
     * the check fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private static final long MIN_CLICK_INTERVAL = 800;
    /**
     * Shared by every caller, so an accepted click on one button also blocks a click on another
     * for 800 ms.
     */
    private static long lastClickTime;

    /**
     * A copy of the params without null values, plus the session token when there is one.
     */
    public static Map<String, String> returnRealParam(Map<String, String> params) {
        Map<String, String> real = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with a null key or value are dropped. The caller's map is only read.
            if (entry.getKey() != null && entry.getValue() != null) {
                real.put(entry.getKey(), entry.getValue());
            }
        }
        // A "token" entry supplied by the caller wins. For example, {"a": "1", "b": null} with
        // Token "xyz" gives {"a": "1", "token": "xyz"}.
        if (Token != null && Token.length() > 0 && !real.containsKey("token")) {
            real.put("token", Token);
        }
        return real;
    }

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * True when the click may go ahead, false for a repeat within MIN_CLICK_INTERVAL ms.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Only accepted clicks move lastClickTime. Taps 500 and 900 ms after an accepted click
        // give false, then true, because 900 is not under 800.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static void closeKeyboard(Activity activity) {
        // peekDecorView gives null when the window has no decor view yet, and then nothing is
        // done.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Dims the header image so the text on it stays readable (a cheap stand-in for a blur).
     */
    public static void doBlur(ImageView view) {
        // Lays black at alpha 96 of 255 over the image. SRC_ATOP tints only where the image has
        // pixels.
        view.setColorFilter(Color.argb(96, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Side margins (dp) of each tab, so the indicator is narrower than the tab. Runs once the
     * tabs exist (callers set up the pager right after this call).
     */
    public static void setIndicator(final TabLayout tabs, final int leftDip, final int rightDip) {
        // post runs the change on a later pass of the main thread's queue, after the caller's
        // current code has finished.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                // The first child of the TabLayout is the strip that holds one view per tab.
                LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
                int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                        tabs.getResources().getDisplayMetrics());
                int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                        tabs.getResources().getDisplayMetrics());
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View child = strip.getChildAt(i);
                    child.setPadding(0, 0, 0, 0);
                    // Width 0 with weight 1 gives every tab an equal share, and the margins then
                    // narrow each tab view. For example, leftDip 10 at density 3 becomes 30 px.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    params.leftMargin = left;
                    params.rightMargin = right;
                    child.setLayoutParams(params);
                    child.invalidate();
                }
            }
        });
    }
}

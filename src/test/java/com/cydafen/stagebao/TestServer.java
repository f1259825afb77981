/*
 * Keeps one StageServer on a port the system picks, and makes the app talk to it. get starts the
 * server lazily and re-applies the base URL and the click guard on every call. fresh swaps in an
 * empty server. signIn registers a new user there and copies the reply into the app's static
 * session fields. await idles the main looper so that background replies get through to the main
 * thread.
 */
package com.cydafen.stagebao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.server.StageServer;
import com.cydafen.stagebao.util.Util;
import com.google.gson.Gson;

import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The server stand-in, started once on a free port of this machine, with the app pointed at it. Every test that
 * drives a screen starts here.
 */
public final class TestServer {

    private static StageServer server;
    /**
     * Counts signIn calls so each new user gets a distinct phone number.
     */
    private static int phones;

    private TestServer() {
    }

    public static synchronized StageServer get() {
        if (server == null) {
            try {
                // Port 0 asks the system for any free port, so runs never collide on a fixed one.
                server = StageServer.start("127.0.0.1", 0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Set on every call, not only at start, so after fresh() the app reaches the new server's
        // port.
        AppBaseRestUsageV2.setBaseUrl(server.baseUrl());
        // ButterKnife's click guard is static and reopens through the main looper: a test that ends on a click
        // leaves it shut for the next, whose looper never runs the reopening.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return server;
    }

    /** A new, empty server stand-in in place of the shared one, for a test that needs no other test's data. */
    public static synchronized StageServer fresh() {
        if (server != null) {
            server.stop();
            server = null;
        }
        return get();
    }

    /**
     * A new user of the given type (0 performer, 1 business) on the server, signed in as LoginActivity does it
     * with a login reply.
     */
    public static User signIn(int userType, String nickname) {
        // The first call yields 13900000001, the next 13900000002, and so on.
        String phone = String.valueOf(13900000000L + (++phones));
        User user = new Gson().fromJson(get().addUser(phone, "pw", userType, nickname), User.class);
        // The session lives in Util's static fields, so the signed-in user is always the one from
        // the latest signIn call.
        Util.user = user;
        Util.Uid = user.getUid();
        Util.UserId = user.getUserId();
        Util.Token = user.getToken();
        Util.JOB = user.getUserType();
        Util.ALENT = user.getAlent();
        Util.AuthenticationStatus = user.getStatus();
        return user;
    }

    /** Runs the main looper until the condition holds; replies arrive from background threads. */
    public static void await(BooleanSupplier condition) {
        // The condition is checked after each idle, so callbacks a reply posted to the main looper
        // have already run. It polls every 10 ms and fails with an AssertionError after 10
        // seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for a reply");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

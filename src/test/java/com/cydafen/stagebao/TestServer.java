package com.cydafen.stagebao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.server.StageServer;

import java.util.function.BooleanSupplier;

/**
 * The server stand-in, started once on a free port of this machine, with the app pointed at it.
 */
public final class TestServer {

    private static StageServer server;

    private TestServer() {
    }

    public static synchronized StageServer get() {
        if (server == null) {
            try {
                server = StageServer.start("127.0.0.1", 0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        AppBaseRestUsageV2.setBaseUrl(server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds; replies arrive from background threads. */
    public static void await(BooleanSupplier condition) {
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

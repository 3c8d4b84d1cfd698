package com.android.papershiftstempeluhr;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.standin.StandInServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: the company-server stand-in on the loopback address, the app's settings
 * pointed at it, and waiting for background work under Robolectric's paused looper.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static ClockApp app() {
        return (ClockApp) RuntimeEnvironment.getApplication();
    }

    public static SharedPreferencesManager prefs() {
        return app().getAppComponent().sharedPreferencesManager();
    }

    /** Starts a stand-in on a free port with the seed data and points the app's server-URL setting at it. */
    public static StandInServer startServer() throws IOException {
        StandInServer server = new StandInServer(0, Paths.get(StandInServer.DEFAULT_SEED));
        server.start();
        prefs().savePapershiftUrl("http://localhost:" + server.getPort() + "/");
        return server;
    }

    /**
     * Runs the main looper until the condition holds, for at most a minute: the calendar preloads a
     * year of pages on the app's one background thread, which slow machines take long to clear.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

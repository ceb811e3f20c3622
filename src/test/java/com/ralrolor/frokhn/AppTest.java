/*
 * Base class for Robolectric app tests. Before each test it starts a StubServer on one port that
 * is fixed for the whole JVM. After each test it tears down every activity the test launched,
 * clears sticky EventBus events and stops the server. Subclasses launch screens through start,
 * which records the controller for teardown and drains the main looper. They then use await, which
 * keeps draining the looper while polling for results that other threads deliver.
 */
package com.ralrolor.frokhn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Runs the app's screens under Robolectric against the server stand-in, started fresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Computed once when the class loads, so every test in the JVM reuses this port and each
     * test's server binds it anew.
     */
    private static final int PORT = port();
    protected StubServer server;
    /**
     * JUnit makes a new instance for each test, so this holds only the current test's controllers,
     * in launch order.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    private static int port() {
        String url = System.getProperty("frokhn.server");
        if (url == null) {
            // try-with-resources closes the probe socket before returning, so the port is unbound
            // again when StubServer.start binds it.
            try (ServerSocket socket = new ServerSocket(0)) {
                url = "http://127.0.0.1:" + socket.getLocalPort();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("frokhn.server", url);
        }
        // parseInt throws if the text after the last colon is not a number.
        return Integer.parseInt(url.substring(url.lastIndexOf(':') + 1));
    }

    @Before
    public void startServer() {
        server = StubServer.start(PORT);
    }

    @After
    public void stopAll() {
        for (ActivityController<?> controller : started) {
            // Drives each launched activity to the end of its lifecycle so nothing survives into
            // the next test.
            controller.pause().stop().destroy();
        }
        // The default bus outlives a single test, so sticky events such as the loginBean that tile
        // taps leave behind must not leak into the next test.
        EventBus.getDefault().removeAllStickyEvents();
        server.stop();
    }

    /**
     * setup() runs create, start and resume and makes the activity visible. A null intent lets
     * Robolectric build a default one.
     */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        // Runs main-looper tasks posted during setup before the caller inspects the screen.
        idle();
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** Runs the main looper until the condition holds (the app's requests answer on io threads). */
    protected static void await(BooleanSupplier condition) {
        // 10-second deadline. The condition is checked right after each idle, so a condition that
        // is already true returns without sleeping; the 20 ms sleeps give background threads time
        // to post their answers.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which is the only way out of the loop besides
                // success.
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void awaitToast(String text) {
        // A null latest toast never equals the expected text, so waiting continues until a
        // matching toast appears.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Consumes at most one started intent per poll and drops any whose target class differs, so
     * earlier unrelated starts are discarded. It expects explicit intents, because getComponent()
     * is dereferenced.
     */
    protected static Intent awaitStarted(Activity activity, Class<?> type) {
        // One-element array because the lambda may only capture effectively final locals.
        Intent[] found = new Intent[1];
        await(() -> {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent().getClassName().equals(type.getName())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }
}

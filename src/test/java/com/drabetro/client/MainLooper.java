/*
 * Advances Robolectric's paused main looper for tests whose server answers are delivered on it.
 * await alternates looper idling with short real sleeps until its condition holds or ten seconds
 * of wall time pass, then asserts the condition.
 */
package com.drabetro.client;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The main looper of a test against the backend stand-in, where its answers arrive. */
public final class MainLooper {

    private MainLooper() {
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper, where the answers arrive, until done or 10 s have passed. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(10);
            try {
                // The real sleep gives the server's threads time to answer; idling alone only
                // advances the looper's clock.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is read once more after the loop, so one met at the last moment passes and
        // a timeout fails with "not in time".
        assertTrue("not in time", done.getAsBoolean());
    }
}

package com.selnolia.testing;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * For the tests: runs the main looper until a condition holds, as the app's replies from the stand-ins arrive on
 * other threads; fails with "timed out" when it does not hold in time.
 */
public final class MainLooperWait {

    private MainLooperWait() {
    }

    /** Waits up to 20 seconds: a loaded machine runs the stand-ins slowly. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 20000);
    }

    public static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the stand-in has the app's question, then lets its answer reach the main thread (for a page that
     * the user has left before it came).
     */
    public static void answerComes(BooleanSupplier asked) throws InterruptedException {
        waitFor(asked);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }
}

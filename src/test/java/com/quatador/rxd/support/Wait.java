/*
 * Test support: waits for the app's asynchronous server answers, running the main looper's
 * tasks (where Retrofit delivers its callbacks) until the condition holds or 10 s pass.
 */
package com.quatador.rxd.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

public final class Wait {
    private Wait() {
    }

    /** Runs the main looper for a second, long enough for the local server's replies to arrive. */
    public static void aSecond() {
        long end = System.currentTimeMillis() + 1000;
        until(() -> System.currentTimeMillis() > end);
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

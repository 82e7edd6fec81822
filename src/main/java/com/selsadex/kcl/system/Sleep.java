package com.selsadex.kcl.system;

import com.selsadex.kcl.StaticClass;

/**
 * Sleeping that is not cut short by interruption.
 */
public final class Sleep extends StaticClass {

    /**
     * Sleeps for the full time even when the thread is interrupted. An interruption met on the way
     * is set on the thread again before returning.
     */
    public static void quietSleep(long milliseconds) {
        long end = System.currentTimeMillis() + milliseconds;
        boolean interrupted = false;
        long remaining = milliseconds;
        while (remaining > 0) {
            try {
                Thread.sleep(remaining);
            } catch (InterruptedException e) {
                interrupted = true;
            }
            remaining = end - System.currentTimeMillis();
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}

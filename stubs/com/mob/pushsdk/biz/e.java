// Stand-in for the MobPush internal logger.
package com.mob.pushsdk.biz;

import android.util.Log;

/** Shared logger for push errors. */
public class e {

    private static final e INSTANCE = new e();

    public static e b() {
        return INSTANCE;
    }

    /** Logs t as a warning. */
    public void d(Throwable t) {
        Log.w("MobPush", "push callback failed", t);
    }
}

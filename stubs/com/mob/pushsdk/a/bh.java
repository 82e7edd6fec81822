// Stand-in for the MobPush internal holder of the callback interface used by CallbackHandler.
package com.mob.pushsdk.a;

/** Holds the callback interface. */
public class bh {

    /** A callback run when its message says so. */
    public interface a {
        void a();
    }
}

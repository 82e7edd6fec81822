// Stand-in for the MobPush internal owner of callbacks: takes back callbacks that were not run.
package com.mob.pushsdk.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Owner of callbacks; keeps the ones handed back to it. */
public class u {

    final List<bh.a> returnedCallbacks = Collections.synchronizedList(new ArrayList<bh.a>());

    /** Hands callback back to owner (ignored without an owner). */
    static void access$2900(u owner, bh.a callback) {
        if (owner != null) {
            owner.returnedCallbacks.add(callback);
        }
    }
}

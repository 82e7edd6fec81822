// Stand-in for the MobSDK entry point: keeps the app's context and MobTech credentials.
package com.mob;

import android.content.Context;

/** Holds what the app initialised MobTech SDKs with. */
public final class MobSDK {

    private static volatile Context context;
    private static volatile String appKey;
    private static volatile String appSecret;

    private MobSDK() {
    }

    public static void init(Context context, String appKey, String appSecret) {
        MobSDK.context = context;
        MobSDK.appKey = appKey;
        MobSDK.appSecret = appSecret;
    }

    /** The context given to init, or null before it. */
    public static Context getContext() {
        return context;
    }
}

// Stand-in for the WeChat SDK API factory.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

/** Creates the app's link to WeChat. */
public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI();
    }
}

// Stand-in for the WeChat SDK share request holder.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** Sending a message to WeChat. */
public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    /** Sends message to the chosen scene. */
    public static class Req extends BaseReq {

        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;
        public static final int WXSceneFavorite = 2;

        public WXMediaMessage message;
        public int scene;
    }
}

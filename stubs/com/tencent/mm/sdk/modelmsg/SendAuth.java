// Stand-in for the WeChat SDK login request holder.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** WeChat login. */
public final class SendAuth {

    private SendAuth() {
    }

    /** Asks WeChat to log the user in for scope; state comes back with the answer. */
    public static class Req extends BaseReq {

        public String scope;
        public String state;
    }
}

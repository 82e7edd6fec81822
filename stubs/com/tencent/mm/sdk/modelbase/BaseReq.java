// Stand-in for the WeChat SDK base request.
package com.tencent.mm.sdk.modelbase;

/** A request sent to WeChat. */
public abstract class BaseReq {

    public String transaction;
}

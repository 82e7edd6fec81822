// Stand-in for the WeChat app as host: keeps the registered app and the requests it receives.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

/** WeChat as seen by the app; accepts requests only from a registered app. */
public class StandInWXAPI implements IWXAPI {

    private final List<BaseReq> sentRequests = new ArrayList<BaseReq>();
    private String registeredAppId;

    @Override
    public synchronized boolean registerApp(String appId) {
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        registeredAppId = appId;
        return true;
    }

    @Override
    public synchronized void unregisterApp() {
        registeredAppId = null;
    }

    @Override
    public synchronized boolean sendReq(BaseReq req) {
        if (registeredAppId == null || req == null) {
            return false;
        }
        sentRequests.add(req);
        return true;
    }

    /** The app id registered, or null. */
    public synchronized String getRegisteredAppId() {
        return registeredAppId;
    }

    /** The requests accepted so far, oldest first. */
    public synchronized List<BaseReq> getSentRequests() {
        return new ArrayList<BaseReq>(sentRequests);
    }
}

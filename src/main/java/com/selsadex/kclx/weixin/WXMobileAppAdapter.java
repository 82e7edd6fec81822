/*
 * Holds one process-wide Weixin IWXAPI handle in a lazily created singleton and uses it to share
 * text, request login authorization and start payments. registerApp creates and registers the
 * handle only when none exists, and unregisterApp releases it and clears the app id. The send
 * methods therefore need a prior registerApp. Every send path builds an SDK request object and
 * returns the boolean from sendReq.
 */
package com.selsadex.kclx.weixin;

import android.app.Activity;
import android.util.Log;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信手机APP SDK适配器 <br />
 */
public class WXMobileAppAdapter {

    /**
     * Scene constants re-exported from the SDK for the share methods.
     */
    public static final int SCENE_SESSION = SendMessageToWX.Req.WXSceneSession;
    public static final int SCENE_TIMELINE = SendMessageToWX.Req.WXSceneTimeline;
    public static final int SCENE_FAVORITE = SendMessageToWX.Req.WXSceneFavorite;

    private static final int THUMB_SIZE = 150;
    private static WXMobileAppAdapter instance;

    private String appId;
    private IWXAPI api;

    private WXMobileAppAdapter() {}

    private boolean sendMessageToWX(WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction identifier.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        return api.sendReq(req);
    }

    private boolean sendTextMessage(int scene, String text, String description) {
        WXTextObject textObj = new WXTextObject(text);
        WXMediaMessage message = new WXMediaMessage(textObj);
        message.description = description;
        return this.sendMessageToWX(message, scene);
    }

    /**
     * Creates the instance on first use, and every later call returns that same object.
     */
    public static final WXMobileAppAdapter getInstance() {
        if (WXMobileAppAdapter.instance == null) {
            WXMobileAppAdapter.instance = new WXMobileAppAdapter();
        }
        return WXMobileAppAdapter.instance;
    }

    /**
     * Convenience overload with signature checking off.
     */
    public void registerApp(String appId, Activity context) {
        this.registerApp(appId, context, false);
    }

    public void registerApp(String appId, Activity context, boolean checkSignature) {
        // While a handle exists, later calls are ignored, even when they pass a different appId.
        if (this.api == null) {
            this.api = WXAPIFactory.createWXAPI(context, appId, checkSignature);
            this.api.registerApp(appId);
            this.appId = appId;
        }
    }

    public void unregisterApp() {
        // Each shell level unregisters when destroyed, but only the first one registered.
        if (this.api != null) this.api.unregisterApp();
        this.appId = null;
        this.api = null;
    }

    public IWXAPI getWXApi() {
        return this.api;
    }

    public String getAppId() {
        return this.appId;
    }

    public boolean shareTextToSession(String text, String description) {
        return this.sendTextMessage(SCENE_SESSION, text, description);
    }

    public boolean shareTextToTimeline(String text, String description) {
        return this.sendTextMessage(SCENE_TIMELINE, text, description);
    }

    public boolean shareTextToFavorite(String text, String description) {
        return this.sendTextMessage(SCENE_FAVORITE, text, description);
    }

    public boolean sendAuthrequest(String state) {
        SendAuth.Req req = new SendAuth.Req();
        // Requests the user-info scope, and the caller's state value is passed through unchanged.
        req.scope = "snsapi_userinfo";
        req.state = state;
        return this.api.sendReq(req);
    }

    public boolean payOrder(String partnerId, String prepayId, String nonceStr, String timeStamp, String signature) {
        PayReq request = new PayReq();
        // The app id comes from registerApp and is null if no registration has happened.
        request.appId = this.appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.packageValue = "Sign=WXPay";
        request.sign = signature;
        // checkArgs validates the request locally first. On failure nothing is sent, and false is
        // returned after a debug log.
        boolean ret = request.checkArgs();
        if (!ret) {
            Log.d("KCLX_WEIXIN", "Weixinpay request arguments error.");
        }
        else {
            ret = this.api.sendReq(request);
            if (!ret) {
                Log.d("KCLX_WEIXIN", "Weixinpay request sending error.");
            }
        }
        return ret;
    }
}

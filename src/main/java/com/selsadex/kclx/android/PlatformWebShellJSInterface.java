/*
 * Connects page requests to ShareSDK for sign-in and sharing. auth and share turn the page's
 * integer code into a platform name through AuthPlatform or SharePlatform, register this object as
 * the platform's listener, and start the action. ShareSDK reports back through onComplete,
 * onCancel or onError. Each callback builds a JavaScript call string and posts it to this object,
 * which is itself a Handler, so handleMessage hands the string to the wrapper on the Handler's
 * looper thread. Every callback ends by removing the stored account, so the next request starts
 * from a fresh login.
 */
package com.selsadex.kclx.android;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.selsadex.kcl.mvc.IModel;
import com.selsadex.kcl.serialization.SerializerFactory;
import com.selsadex.kcl.util.NameValue;

import java.util.HashMap;

class PlatformWebShellJSInterface extends Handler implements PlatformActionListener {

    private final IWebViewWrapper wrapper;

    /**
     * The implicit super() call binds this Handler to the constructing thread's looper, so the
     * object must be created on a thread that has one.
     */
    public PlatformWebShellJSInterface(IWebViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Posting the call rather than calling the wrapper directly moves it from whatever thread
     * ShareSDK calls back on onto this Handler's thread.
     */
    private void sendJSInvokingMessage(String jsCode) {
        Message message = new Message();
        message.obj = jsCode;
        this.sendMessage(message);
    }

    public void auth(IModel model) throws WebViewJSBridgeException {
        int type = model.getInteger("platform");
        String name = AuthPlatform.convertAuthType(type);
        Platform platform = ShareSDK.getPlatform(name);
        // Clears an authorization that is still valid, so the user is always asked to sign in
        // again.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.setPlatformActionListener(this);
        platform.authorize();
        // Fetching user info is what ends the sign-in: its ACTION_USER_INFOR completion is the
        // only path that sends a success reply to the page.
        platform.showUser(null);
    }

    public void share(IModel model) throws WebViewJSBridgeException {
        int type = model.getInteger("platform");
        // "params" must hold a NameValue with title, content, image and url keys, or the cast here
        // fails.
        NameValue params = (NameValue) model.getObject("params");
        String title = params.getString("title");
        String content = params.getString("content");
        String image = params.getString("image");
        String url = params.getString("url");
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        // One url fills the title link, the page link and, for QQ_ZONE, the site fields as well.
        sp.setTitleUrl(url);
        sp.setText(content);
        sp.setImageUrl(image);
        sp.setUrl(url);
        if (type == SharePlatform.QQ_ZONE) {
            sp.setSite(url);
            sp.setSiteUrl(url);
            sp.setTitleUrl(url);
        }
        // QQ friend and the three WeChat targets are sent as a web page share; every other target
        // keeps the SDK's default share type.
        if (type == SharePlatform.QQ_FRIEND ||
                type == SharePlatform.WEIXIN_SESSION ||
                type == SharePlatform.WEIXIN_TIMELINE ||
                type == SharePlatform.WEIXIN_FAVORITES ) {
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        String name = SharePlatform.convertShareType(type);
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> params) {
        // A completed ACTION_AUTHORIZING falls through both branches and sends nothing, and the
        // page gets its auth reply from the user-info step that follows.
        if (action == Platform.ACTION_USER_INFOR) {
            PlatformDb platDB = platform.getDb();
            NameValue userInfo = new NameValue();
            userInfo.set("identifier", platDB.getUserId());
            userInfo.set("name", platDB.getUserName());
            userInfo.set("photo", platDB.getUserIcon());
            userInfo.set("gender", platDB.getUserGender());
            Log.i("KCLX_ANDROID", "Platform login ok! " + userInfo);
            String jsonResult = SerializerFactory.create("JSON").serialize(userInfo);
            // Escape for embedding in a single-quoted JavaScript string literal.
            jsonResult = jsonResult.replace("\\", "\\\\").replace("'", "\\'");
            this.sendJSInvokingMessage("KIBridgePlatform_AuthResponse(1, '" + jsonResult + "')");
        } else if (action == Platform.ACTION_SHARE) {
            NameValue result = new NameValue();
            Log.i("KCLX_ANDROID", "Platform share ok!");
            // A successful share sends an empty object serialized as JSON rather than any data
            // from the platform.
            String jsonResult = SerializerFactory.create("JSON").serialize(result);
            this.sendJSInvokingMessage("KIBridgePlatform_ShareResponse(1, '" + jsonResult + "')");
        }
        // The account is removed after each completion, and again in onCancel and onError, so no
        // login outlives one request.
        platform.removeAccount(true);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // A cancel in either sign-in stage, authorizing or fetching user info, gives the page the
        // same failure reply.
        if (action == Platform.ACTION_USER_INFOR || action == Platform.ACTION_AUTHORIZING) {
            Log.w("KCLX_ANDROID", "Platform login error! [user cancel]");
            this.sendJSInvokingMessage("KIBridgePlatform_AuthResponse(0, null)");
        } else if (action == Platform.ACTION_SHARE) {
            Log.w("KCLX_ANDROID", "Platform share error! [user cancel]");
            this.sendJSInvokingMessage("KIBridgePlatform_ShareResponse(0, null)");
        }
        platform.removeAccount(true);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // The failure reply to the page is identical to a cancel; only the log line carries the
        // Throwable's text.
        if (action == Platform.ACTION_USER_INFOR || action == Platform.ACTION_AUTHORIZING) {
            Log.w("KCLX_ANDROID", "Platform login error! " + t.toString());
            this.sendJSInvokingMessage("KIBridgePlatform_AuthResponse(0, null)");
        } else if (action == Platform.ACTION_SHARE) {
            Log.w("KCLX_ANDROID", "Platform share error! " + t.toString());
            this.sendJSInvokingMessage("KIBridgePlatform_ShareResponse(0, null)");
        }
        platform.removeAccount(true);
    }

    @Override
    public void handleMessage(Message msg) {
        // sendJSInvokingMessage always puts the JavaScript text in msg.obj as a String, so the
        // cast holds for messages posted through it.
        String jsCode = (String) msg.obj;
        Log.i("KCLX_ANDROID", "SSDK returned: " + jsCode);
        this.wrapper.invokeJavaScriptInterface(jsCode);
    }

}

package com.selsadex.kclx.android;

import android.app.Activity;

/**
 * The page's "KIBridgeZXing", the bridge for code scanning; the page reaches no method of it yet.
 */
public class ZXingWebShellJSInterface {

    private final Activity activity;
    private final IWebViewWrapper wrapper;

    public ZXingWebShellJSInterface(Activity activity, IWebViewWrapper wrapper) {
        this.activity = activity;
        this.wrapper = wrapper;
    }
}

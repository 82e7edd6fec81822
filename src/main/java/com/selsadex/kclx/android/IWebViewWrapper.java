package com.selsadex.kclx.android;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

/**
 * A web view as the shell uses it: pages, scripts, bridges and the activity's lifecycle.
 */
public interface IWebViewWrapper {

    void initialize(Activity activity, IWebViewEventListener listener);

    WebView getWebView();

    void loadUrl(String url);

    /** Runs the script in the page. */
    void invokeJavaScriptInterface(String script);

    /** Exposes the object to the page under the name, as a {@link WebViewJSBridge}. */
    void addJavaScriptInterface(String name, Object object);

    void onPause();

    void onResume();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}

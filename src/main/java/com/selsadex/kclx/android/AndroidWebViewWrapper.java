/*
 * Implements the web view wrapper over the platform WebView. initialize must run first: it creates
 * the view with JavaScript on and forwards page start, page finish and load errors to the
 * listener. Every other method then works on that same view, passing scripts, bridge objects and
 * the activity's pause, resume and destroy straight to it.
 */
package com.selsadex.kclx.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The wrapper over Android's own WebView.
 */
public class AndroidWebViewWrapper implements IWebViewWrapper {

    /**
     * Null until initialize runs; the wrapper holds one view at a time.
     */
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initialize(Activity activity, final IWebViewEventListener listener) {
        this.webView = new WebView(activity);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onWebShellPageStarted(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onWebShellPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only the failing URL reaches the listener; the error code and description are
                // dropped.
                listener.onWebShellLoadingError(failingUrl);
            }
        });
    }

    @Override
    public WebView getWebView() {
        return this.webView;
    }

    @Override
    public void loadUrl(String url) {
        this.webView.loadUrl(url);
    }

    @Override
    public void invokeJavaScriptInterface(String script) {
        // The script runs in the page, and the null callback discards its result.
        this.webView.evaluateJavascript(script, null);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJavaScriptInterface(String name, Object object) {
        // The page sees the bridge under the name, not the object itself, so it calls
        // name.invoke(method, json) and not the object's own methods.
        this.webView.addJavascriptInterface(new WebViewJSBridge(name, object), name);
    }

    @Override
    public void onPause() {
        this.webView.onPause();
    }

    @Override
    public void onResume() {
        this.webView.onResume();
    }

    @Override
    public void onDestroy() {
        // After destroy the view can't be used again, so this must be the last call on the
        // wrapper.
        this.webView.destroy();
    }

    /** The WebView has no call for a new intent. */
    @Override
    public void onNewIntent(Intent intent) {
    }

    /** The WebView has no call for an activity result. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

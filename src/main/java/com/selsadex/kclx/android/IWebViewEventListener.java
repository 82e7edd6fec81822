package com.selsadex.kclx.android;

/**
 * Receives the page loading events of a web view wrapper.
 */
public interface IWebViewEventListener {

    void onWebShellPageStarted(String url);

    void onWebShellPageFinished(String url);

    void onWebShellLoadingError(String url);
}

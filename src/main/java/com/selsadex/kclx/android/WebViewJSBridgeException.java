package com.selsadex.kclx.android;

/**
 * A page's bridge call that names no such method or fails.
 */
public class WebViewJSBridgeException extends Exception {

    public WebViewJSBridgeException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Runs the KIBridge_Heart() script in the wrapped web view for every message it handles, whatever
 * the message holds; HeartThread sends these messages.
 */
package com.selsadex.shell.android;

import android.os.Handler;
import android.os.Message;

import com.selsadex.kclx.android.IWebViewWrapper;

public class HeartHandler extends Handler {
	private final IWebViewWrapper webWrapper;

	public HeartHandler(IWebViewWrapper webWrapper){
		this.webWrapper = webWrapper;
	}

	@Override
	public void handleMessage(Message msg) {
		webWrapper.invokeJavaScriptInterface("KIBridge_Heart()");
	}
}

/*
 * Bridges data models from a web shell's script calls to the shared mobile-app adapter, reading
 * named string fields and forwarding them.
 */
package com.selsadex.kclx.weixin;

import android.graphics.Bitmap;

import com.selsadex.kcl.mvc.IModel;

public class WXWebShellJSInterface {
	private static final WXMobileAppAdapter adapter = WXMobileAppAdapter.getInstance();
	private final Bitmap icon;

	public WXWebShellJSInterface(Bitmap icon) {
		this.icon = icon;
	}

	public void shareToTimeline(IModel data) {
		adapter.shareTextToTimeline(data.getString("text"), data.getString("description"));
	}

	public void payOrder(IModel data) {
		// Reads the keys partnerId, prepayId, noncestr, timestamp and sign exactly as spelled,
		// matching the fields getAppOrderInfo produces.
		adapter.payOrder(data.getString("partnerId"), data.getString("prepayId"), data.getString("noncestr"), data.getString("timestamp"), data.getString("sign"));
	}

}

package com.selsadex.shell.android.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Receives the splash images that LaunchActivity's loading thread fetched, opens SplashActivity
 * with them as the "images" extra and finishes LaunchActivity.
 */
public class SplashImageLoadingHandler extends Handler {
	private final LaunchActivity activity;

	public SplashImageLoadingHandler(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Intent intent = new Intent(activity, SplashActivity.class);
		intent.putExtra("images", msg.getData());
		activity.startActivity(intent);
		activity.finish();
	}
}

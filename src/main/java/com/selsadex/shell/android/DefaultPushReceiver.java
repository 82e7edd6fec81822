package com.selsadex.shell.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

/**
 * Push receiver that reacts only to a tapped notification: it clears local notifications and opens
 * MainActivity in the package given as className.
 */
public class DefaultPushReceiver implements MobPushReceiver {
	private String className;
	private Activity activity;

	public DefaultPushReceiver(String className, Activity activity) {
		this.className = className;
		this.activity = activity;
	}

	@Override
	public void onCustomMessageReceive(Context context, MobPushCustomMessage message) {
		//透传消息接收到时的回调
	}

	@Override
	public void onNotifyMessageReceive(Context context,
			MobPushNotifyMessage message) {
		// 通知消息接收到时回调
	}

	@Override
	public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message){
		//通知消息被点击时的回调
		MobPush.clearLocalNotifications();
		Intent intent = new Intent();
		// className is used as the package name, and the target activity is always MainActivity.
		intent.setClassName(className, "com.selsadex.shell.android.activity.MainActivity");
		activity.startActivity(intent);
    }

	@Override
	public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
	}

	@Override
	public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {
	}
}

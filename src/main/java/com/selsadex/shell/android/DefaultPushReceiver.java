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
 * MainActivity in the package given as packageName.
 */
public class DefaultPushReceiver implements MobPushReceiver {
	private String packageName;
	private Activity activity;

	public DefaultPushReceiver(String packageName, Activity activity) {
		this.packageName = packageName;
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
		// The target activity is always MainActivity.
		intent.setClassName(packageName, "com.selsadex.shell.android.activity.MainActivity");
		activity.startActivity(intent);
    }

	@Override
	public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
	}

	@Override
	public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {
	}
}

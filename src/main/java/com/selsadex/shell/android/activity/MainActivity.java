/*
 * Main web shell screen that registers the push receiver and starts a heartbeat thread, about once
 * a second, on create, then stops both on destroy.
 */
package com.selsadex.shell.android.activity;

import android.os.Bundle;

import com.selsadex.kclx.android.WebShellActivity;
import com.selsadex.project.sdds.android.R;
import com.selsadex.shell.android.DefaultPushReceiver;
import com.selsadex.shell.android.HeartHandler;
import com.selsadex.shell.android.HeartThread;
import com.mob.pushsdk.MobPush;

public class MainActivity extends WebShellActivity {
	private HeartThread heartThread;
	private DefaultPushReceiver receiver = new DefaultPushReceiver("com.selsadex.project.sdds.android", this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBackgroundImage(R.drawable.launch);
		MobPush.addPushReceiver(receiver);
		// The handler is built here on the main thread, so the heartbeat script calls run on this
		// thread's looper.
		HeartHandler heartHandler = new HeartHandler(getWebViewWrapper());
		heartThread = new HeartThread(heartHandler);
		heartThread.start();
	}

	@Override
	protected void onDestroy(){
		// noticeStop only clears the flag, so the thread can still send one last message.
		heartThread.noticeStop();
		heartThread = null;
		MobPush.removePushReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public void onWebShellLoadingError(String errorUrl) {
	}

	@Override
	protected void preWebViewLoading() {
	}

}

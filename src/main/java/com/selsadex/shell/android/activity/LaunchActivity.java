/*
 * Routes app start using a FirstRun string in the Launch preferences: on the first run it starts
 * splash image loading on a new thread, and otherwise it opens MainActivity and finishes.
 */
package com.selsadex.shell.android.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.selsadex.kclx.android.ManagedActivity;
import com.selsadex.shell.android.SplashImageLoadingThread;

public class LaunchActivity extends ManagedActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideTitleBar();
		hideSystemBar();
		// A missing FirstRun value defaults to "true", so a fresh install counts as a first run.
		if(getSharedPreferences("Launch", MODE_PRIVATE).getString("FirstRun", "true").equals("true")){
			SharedPreferences.Editor editor = getSharedPreferences("Launch", MODE_PRIVATE).edit();
			editor.putString("FirstRun", "false");
			editor.commit();
			SplashImageLoadingThread imagesLoad = new SplashImageLoadingThread();
			imagesLoad.setHandler(new SplashImageLoadingHandler(this));
			Thread imageLoadThread = new Thread(imagesLoad);
			imageLoadThread.start();
		}else{
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	}
}

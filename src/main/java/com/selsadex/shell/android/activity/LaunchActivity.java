package com.selsadex.shell.android.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.selsadex.kclx.android.ManagedActivity;
import com.selsadex.shell.android.SplashImageLoadingThread;

public class LaunchActivity extends ManagedActivity{
	private LaunchActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		instance = this;
		super.onCreate(savedInstanceState);
		hideTitleBar();
		hideSystemBar();
		// Only the first run downloads splash images; later runs go straight to MainActivity.
		if(getSharedPreferences("Launch", MODE_PRIVATE).getString("FirstRun", "true").equals("true")){
			SharedPreferences.Editor localEditor = getSharedPreferences("Launch", MODE_PRIVATE).edit();
			localEditor.putString("FirstRun", "false");
			// The flag is committed before the download starts, so a failed download is not
			// retried on a later launch.
			localEditor.commit();
			SplashImageLoadingThread imagesLoad = new SplashImageLoadingThread();
			imagesLoad.setHandler(new SplashImageLoadingHandler(this));
			Thread imageLoadThread = new Thread(imagesLoad);
			imageLoadThread.start();
		}else{
			Intent intent = new Intent(instance, MainActivity.class);
			instance.startActivity(intent);
			instance.finish();
		}
	}
}

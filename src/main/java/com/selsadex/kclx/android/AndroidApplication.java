package com.selsadex.kclx.android;

import android.app.Application;
import android.content.Context;

/**
 * The application class named in the manifest; keeps the application context for static users
 * such as WebShellActivity's static block.
 */
public class AndroidApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return AndroidApplication.context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidApplication.context = this.getApplicationContext();
    }
}

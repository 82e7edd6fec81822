package com.selsadex.kclx.android;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's activities, with the window helpers they share.
 */
public abstract class ManagedActivity extends Activity {

    /** Drops the title bar; call it before the content is set. */
    protected void hideTitleBar() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Shows the activity full screen, over the status bar. */
    protected void hideSystemBar() {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void setBackgroundImage(int resId) {
        this.getWindow().setBackgroundDrawableResource(resId);
    }
}

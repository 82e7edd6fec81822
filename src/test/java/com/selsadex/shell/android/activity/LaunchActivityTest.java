/*
 * Tests LaunchActivity's start. On a first launch it downloads banner images, opens SplashActivity
 * with them and records FirstRun as false, and a later launch opens MainActivity. When the
 * download fails or the banner list is empty, the images Bundle has no count and SplashActivity
 * shows its three bundled pages. Tests that change StandInServer put it back in finally, so later
 * tests see it running with three banners.
 */
package com.selsadex.shell.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The app's start: run alone, `mvn test -Dtest=LaunchActivityTest` starts LaunchActivity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /** Launches the app and waits until it opens its next activity. */
    private static Intent launch() throws InterruptedException {
        // Polls up to 500 times, 20 ms apart, about ten seconds in all. Each pass idles the main
        // looper so work posted to the main thread runs, until an activity has been started.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        for (int i = 0; i < 500 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        // getNextStartedActivity consumes the intent, so another call would see the next one.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String firstRun(Context context) {
        return context.getSharedPreferences("Launch", Context.MODE_PRIVATE).getString("FirstRun", "true");
    }

    @Test
    public void firstLaunchOpensSplashWithTheDownloadedImagesAndLaterLaunchesOpenMain() throws InterruptedException {
        StandInServer.start();
        Intent splash = launch();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Reads the preference through a new LaunchActivity that is not started; the first launch
        // must already have stored false.
        assertEquals("false", firstRun(Robolectric.buildActivity(LaunchActivity.class).get()));
        // The Bundle holds count and the byte arrays image0 up to image(count-1), each non-empty.
        Bundle images = splash.getBundleExtra("images");
        int count = images.getInt("count");
        assertTrue(count > 0);
        for (int i = 0; i < count; i++) {
            assertTrue(images.getByteArray("image" + i).length > 0);
        }
        assertEquals(count, SplashActivityTest.pageCount(Robolectric.buildActivity(SplashActivity.class, splash).setup().get()));

        // FirstRun is now false, so a second launch skips the splash and opens MainActivity.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void failedDownloadShowsTheThreeBundledPages() throws InterruptedException {
        // Stopping the server makes the download fail; finally starts it again.
        StandInServer.stop();
        try {
            Intent splash = launch();
            assertFalse(splash.getBundleExtra("images").containsKey("count"));
            assertEquals(3, SplashActivityTest.pageCount(Robolectric.buildActivity(SplashActivity.class, splash).setup().get()));
        } finally {
            StandInServer.start();
        }
    }

    @Test
    public void emptyBannerListShowsTheThreeBundledPages() throws InterruptedException {
        StandInServer.start();
        // The server lists no banners; finally restores three.
        StandInServer.setBannerCount(0);
        try {
            Intent splash = launch();
            assertFalse(splash.getBundleExtra("images").containsKey("count"));
            assertEquals(3, SplashActivityTest.pageCount(Robolectric.buildActivity(SplashActivity.class, splash).setup().get()));
        } finally {
            StandInServer.setBannerCount(3);
        }
    }
}

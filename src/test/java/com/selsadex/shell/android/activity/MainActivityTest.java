/*
 * Tests MainActivity as a WebView shell: the URL it loads, its bridges, the heartbeat thread,
 * page-load visibility, the back key, nested shell levels, notifications and push taps. Every
 * activity is built through start, so tearDown can destroy those still alive. That stops their
 * heartbeat threads and push handling before the next test. The static helpers are package-visible
 * so other tests can reach the WebView, call a bridge method by name with JSON, and read the last
 * script run.
 */
package com.selsadex.shell.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.selsadex.kclx.android.WebViewJSBridge;
import com.selsadex.kclx.android.WebViewJSBridgeException;
import com.selsadex.project.sdds.android.R;
import com.selsadex.shell.android.HeartThread;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The shell's own jobs, tried on a running MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static final String HOME = "https://web.app-host.example/";

    private final List<ActivityController<MainActivity>> controllers = new ArrayList<ActivityController<MainActivity>>();

    /**
     * Relies on the layout: the content frame's first child is a ViewGroup, and that ViewGroup's
     * first child is the WebView. Every test here depends on this path.
     */
    static WebView webView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    static void invoke(Activity activity, String bridge, String method, String json) throws WebViewJSBridgeException {
        ((WebViewJSBridge) shadowOf(webView(activity)).getJavascriptInterface(bridge)).invoke(method, json);
        // Work that the bridge posts to the main thread runs only when the looper idles, so
        // results can be checked right after this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String lastScript(Activity activity) {
        return shadowOf(webView(activity)).getLastEvaluatedJavascript();
    }

    private MainActivity start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        this.controllers.add(controller);
        return controller.get();
    }

    /**
     * Skips activities that a test already destroyed itself.
     */
    @After
    public void tearDown() {
        for (ActivityController<MainActivity> controller : this.controllers) {
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
        }
    }

    @Test
    public void loadsRequestUrlWithBackgroundAndBridges() {
        MainActivity activity = start(null);
        // With no url extra the shell loads HOME; a url extra replaces it.
        assertEquals(HOME, shadowOf(webView(activity)).getLastLoadedUrl());
        assertTrue(webView(activity).getSettings().getJavaScriptEnabled());
        // The window background must be created from the launch drawable.
        assertEquals(R.drawable.launch, shadowOf(activity.getWindow().getDecorView().getBackground()).getCreatedFromResId());
        // All five bridges must be registered under these page-side names.
        for (String name : new String[] {"KIBridge", "KIBridgeZXing", "KIBridgePlatform", "KIBridgeWX", "KIBridgeAlipay"}) {
            assertNotNull(name, shadowOf(webView(activity)).getJavascriptInterface(name));
        }
        MainActivity other = start(new Intent().putExtra("url", HOME + "other"));
        assertEquals(HOME + "other", shadowOf(webView(other)).getLastLoadedUrl());
    }

    @Test(expected = WebViewJSBridgeException.class)
    public void bridgeRaisesAnUnknownMethod() throws WebViewJSBridgeException {
        // invoke with an unknown method name must throw WebViewJSBridgeException.
        invoke(start(null), "KIBridge", "noSuchMethod", "{}");
    }

    @Test
    public void heartbeatRunsEverySecondUntilDestroyed() throws InterruptedException {
        MainActivity activity = start(null);
        // Waits up to about three seconds for the first heartbeat script to be evaluated.
        for (int i = 0; i < 150 && lastScript(activity) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("KIBridge_Heart()", lastScript(activity));
        List<Thread> hearts = new ArrayList<Thread>();
        // Collects every live HeartThread, so each can be checked to end after destroy.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HeartThread) {
                hearts.add(thread);
            }
        }
        assertFalse(hearts.isEmpty());
        this.controllers.get(0).destroy();
        for (Thread heart : hearts) {
            // Each heart thread must end within 2.5 seconds of destroy, longer than the one-second
            // beat.
            heart.join(2500);
            assertFalse(heart.isAlive());
        }
    }

    @Test
    public void pageStartedHidesAndFinishedShowsTheWebView() {
        MainActivity activity = start(null);
        WebView webView = webView(activity);
        // Calls the WebViewClient callbacks directly. The WebView must be hidden while a page
        // loads and shown again when it finishes.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, HOME, null);
        assertEquals(View.GONE, webView.getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, HOME);
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void backKeyQuitsOnTopLevelPageOnlyWhenPressedTwiceWithinTwoSeconds() {
        MainActivity activity = start(null);
        WebView webView = webView(activity);
        // A finished load of HOME makes it the current page, where back means quit.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, HOME);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("tap again to quit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Moves the clock forward two seconds, so the next press starts the quit window again
        // instead of quitting.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        // This press comes within two seconds of the previous one, so the activity finishes.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyElsewhereGoesBackInThePage() {
        MainActivity activity = start(null);
        WebView webView = webView(activity);
        // On any page other than HOME, back runs the page's goBack() script and leaves the
        // activity open.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, HOME + "orders");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("goBack()", lastScript(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pageOpensAndClosesShellLevels() throws WebViewJSBridgeException {
        MainActivity activity = start(null);
        // openNewWebShell must start another MainActivity for a result, with the url extra set to
        // the given address.
        invoke(activity, "KIBridge", "openNewWebShell", "{\"url\":\"" + HOME + "level2\"}");
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(HOME + "level2", opened.intent.getStringExtra("url"));

        MainActivity level2 = start(opened.intent);
        // Closing two levels finishes this shell with result code 5 and step 1, which leaves one
        // level to close. The parent, on receiving that result, finishes too.
        invoke(level2, "KIBridge", "closeWebShells", "{\"num\":2}");
        assertTrue(level2.isFinishing());
        assertEquals(5, shadowOf(level2).getResultCode());
        Intent result = shadowOf(level2).getResultIntent();
        assertEquals(1, result.getIntExtra("step", 0));
        shadowOf(activity).receiveResult(opened.intent, 5, result);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationTapReopensTheShellAtItsUrl() throws WebViewJSBridgeException {
        MainActivity activity = start(null);
        // The notification's tap intent must carry the url, so a shell started with that intent
        // loads order/7.
        invoke(activity, "KIBridge", "postNotification", "{\"title\":\"Order\",\"content\":\"Shipped\",\"url\":\"" + HOME + "order/7\"}");
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HOME + "order/7", shadowOf(webView(start(tap))).getLastLoadedUrl());
    }

    @Test
    public void pushNotificationTapOpensMainActivityOnlyWhileRegistered() {
        MainActivity activity = start(null);
        // While the activity is alive, a push notification tap opens MainActivity. After destroy,
        // a tap starts nothing.
        MobPush.openNotification(activity, new MobPushNotifyMessage());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        this.controllers.get(0).destroy();
        MobPush.openNotification(activity, new MobPushNotifyMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Serves as the object pages call through the bridge. register must come before any call, storing
 * the activity, wrapper, shell listener and resource manager the methods use, and unregister
 * clears them again. openNewWebShell and closeWebShells pass the model's "url" and "num" on to the
 * shell listener. postNotification builds an intent back to the same activity class that carries
 * the URL, and posts it as a notification with an id of its own.
 */
package com.selsadex.kclx.android;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.selsadex.kcl.mvc.IModel;

/**
 * The page's "KIBridge": opens and closes shell levels and posts notifications whose tap reopens
 * the shell at the notification's URL.
 */
public class WebShellJSInterface {

    /**
     * Extra key under which a tapped notification's URL reaches the activity; package-visible so
     * the activity can read it.
     */
    static final String NOTIFICATION_CALLBACK = "WebShellJSInterfaceNotificationCallback";
    private static final String CHANNEL_ID = "WebShell";

    private Activity activity;
    private IWebViewWrapper wrapper;
    private IWebShellListener shellListener;
    private WebShellResourceManager resourceManager;
    private int notificationCount;

    public void register(Activity activity, IWebViewWrapper wrapper, IWebShellListener shellListener, WebShellResourceManager resourceManager) {
        this.activity = activity;
        this.wrapper = wrapper;
        this.shellListener = shellListener;
        this.resourceManager = resourceManager;
    }

    public void unregister() {
        this.activity = null;
        this.wrapper = null;
        this.shellListener = null;
        this.resourceManager = null;
    }

    public void openNewWebShell(IModel model) {
        this.shellListener.openNewWebShell(model.getString("url"));
    }

    public void closeWebShells(IModel model) {
        // num may arrive as a JSON number or as numeric text, since getInteger parses text.
        this.shellListener.closeWebShells(model.getInteger("num"));
    }

    /** Takes "title", "content" and "url". */
    public void postNotification(IModel model) {
        Intent intent = new Intent(this.activity, this.activity.getClass());
        intent.putExtra(NOTIFICATION_CALLBACK, model.getString("url"));
        // Ids run 1, 2, 3 and so on per instance, and each serves as both request code and
        // notification id, so a new notification neither replaces an earlier one nor shares its
        // pending intent.
        int id = ++this.notificationCount;
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching pending intent, while
        // FLAG_IMMUTABLE stops the receiver from changing it.
        PendingIntent tap = PendingIntent.getActivity(this.activity, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists makes no second channel, so doing it before
        // every notification is harmless.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(this.activity, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(model.getString("title"))
                .setContentText(model.getString("content"))
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build();
        manager.notify(id, notification);
    }
}

// Stand-in for the MobPush client: registered receivers and the app's notifications.
package com.mob.pushsdk;

import android.app.NotificationManager;
import android.content.Context;

import com.mob.MobSDK;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Delivers push events to the registered receivers. */
public final class MobPush {

    private static final List<MobPushReceiver> RECEIVERS = new CopyOnWriteArrayList<MobPushReceiver>();

    private MobPush() {
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
        if (receiver != null && !RECEIVERS.contains(receiver)) {
            RECEIVERS.add(receiver);
        }
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
        RECEIVERS.remove(receiver);
    }

    /** Removes the app's shown notifications (needs MobSDK.init with a context). */
    public static void clearLocalNotifications() {
        Context context = MobSDK.getContext();
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /** Run/test hook: the user tapped the notification message; tells every receiver. */
    public static void openNotification(Context context, MobPushNotifyMessage message) {
        for (MobPushReceiver receiver : RECEIVERS) {
            receiver.onNotifyMessageOpenedReceive(context, message);
        }
    }
}

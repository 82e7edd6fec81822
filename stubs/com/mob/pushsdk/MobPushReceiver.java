// Stand-in for the MobPush receiver interface: push events delivered to the app.
package com.mob.pushsdk;

import android.content.Context;

/** Receives push messages, notification taps and alias/tag results. */
public interface MobPushReceiver {

    void onCustomMessageReceive(Context context, MobPushCustomMessage message);

    void onNotifyMessageReceive(Context context, MobPushNotifyMessage message);

    void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message);

    void onAliasCallback(Context context, String alias, int operation, int errorCode);

    void onTagsCallback(Context context, String[] tags, int operation, int errorCode);
}

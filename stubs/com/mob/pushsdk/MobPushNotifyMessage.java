// Stand-in for the MobPush notification message.
package com.mob.pushsdk;

/** A notification message; the app reads nothing of it. */
public class MobPushNotifyMessage {
}

// Stand-in for the MobPush custom (pass-through) message.
package com.mob.pushsdk;

/** A pass-through message; the app reads nothing of it. */
public class MobPushCustomMessage {
}

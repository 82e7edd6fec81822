// Stand-in for the MobPush custom (pass-through) message.
package com.mob.pushsdk;

/** A pass-through message with a content. */
public class MobPushCustomMessage {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

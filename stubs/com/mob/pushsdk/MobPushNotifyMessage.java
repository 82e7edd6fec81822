// Stand-in for the MobPush notification message.
package com.mob.pushsdk;

/** A notification with a title and content. */
public class MobPushNotifyMessage {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

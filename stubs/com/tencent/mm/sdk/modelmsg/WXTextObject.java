// Stand-in for the WeChat SDK text media object.
package com.tencent.mm.sdk.modelmsg;

/** Text content. */
public class WXTextObject implements WXMediaMessage.IMediaObject {

    public String text;

    public WXTextObject(String text) {
        this.text = text;
    }
}

// Stand-in for the WeChat SDK media message.
package com.tencent.mm.sdk.modelmsg;

/** A message with a description and media object. */
public class WXMediaMessage {

    /** Content of a message. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String description;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}

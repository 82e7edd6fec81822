// Stand-in for the ShareSDK WhatsApp platform.
package cn.sharesdk.whatsapp;

import cn.sharesdk.framework.Platform;

/** The WhatsApp platform. */
public class WhatsApp extends Platform {

    public static final String NAME = "WhatsApp";
}

// Stand-in for the ShareSDK Dropbox platform.
package cn.sharesdk.dropbox;

import cn.sharesdk.framework.Platform;

/** The Dropbox platform. */
public class Dropbox extends Platform {

    public static final String NAME = "Dropbox";
}

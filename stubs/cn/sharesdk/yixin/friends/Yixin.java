// Stand-in for the ShareSDK Yixin platform.
package cn.sharesdk.yixin.friends;

import cn.sharesdk.framework.Platform;

/** The Yixin platform. */
public class Yixin extends Platform {

    public static final String NAME = "Yixin";
}

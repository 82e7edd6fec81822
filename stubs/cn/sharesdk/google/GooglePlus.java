// Stand-in for the ShareSDK GooglePlus platform.
package cn.sharesdk.google;

import cn.sharesdk.framework.Platform;

/** The GooglePlus platform. */
public class GooglePlus extends Platform {

    public static final String NAME = "GooglePlus";
}

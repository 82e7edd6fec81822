// Stand-in for the ShareSDK Pocket platform.
package cn.sharesdk.pocket;

import cn.sharesdk.framework.Platform;

/** The Pocket platform. */
public class Pocket extends Platform {

    public static final String NAME = "Pocket";
}

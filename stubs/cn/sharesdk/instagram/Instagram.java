// Stand-in for the ShareSDK Instagram platform.
package cn.sharesdk.instagram;

import cn.sharesdk.framework.Platform;

/** The Instagram platform. */
public class Instagram extends Platform {

    public static final String NAME = "Instagram";
}

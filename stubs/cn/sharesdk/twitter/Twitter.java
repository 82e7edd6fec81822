// Stand-in for the ShareSDK Twitter platform.
package cn.sharesdk.twitter;

import cn.sharesdk.framework.Platform;

/** The Twitter platform. */
public class Twitter extends Platform {

    public static final String NAME = "Twitter";
}

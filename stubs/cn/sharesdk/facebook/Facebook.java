// Stand-in for the ShareSDK Facebook platform.
package cn.sharesdk.facebook;

import cn.sharesdk.framework.Platform;

/** The Facebook platform. */
public class Facebook extends Platform {

    public static final String NAME = "Facebook";
}

// Stand-in for the ShareSDK Youtube platform.
package cn.sharesdk.youtube;

import cn.sharesdk.framework.Platform;

/** The Youtube platform. */
public class Youtube extends Platform {

    public static final String NAME = "Youtube";
}

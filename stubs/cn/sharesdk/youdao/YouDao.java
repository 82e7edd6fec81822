// Stand-in for the ShareSDK YouDao platform.
package cn.sharesdk.youdao;

import cn.sharesdk.framework.Platform;

/** The YouDao platform. */
public class YouDao extends Platform {

    public static final String NAME = "YouDao";
}

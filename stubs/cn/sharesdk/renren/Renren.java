// Stand-in for the ShareSDK Renren platform.
package cn.sharesdk.renren;

import cn.sharesdk.framework.Platform;

/** The Renren platform. */
public class Renren extends Platform {

    public static final String NAME = "Renren";
}

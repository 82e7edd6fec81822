// Stand-in for the ShareSDK YixinMoments platform.
package cn.sharesdk.yixin.moments;

import cn.sharesdk.framework.Platform;

/** The YixinMoments platform. */
public class YixinMoments extends Platform {

    public static final String NAME = "YixinMoments";
}

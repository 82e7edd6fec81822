// Stand-in for the ShareSDK KaiXin platform.
package cn.sharesdk.kaixin;

import cn.sharesdk.framework.Platform;

/** The KaiXin platform. */
public class KaiXin extends Platform {

    public static final String NAME = "KaiXin";
}

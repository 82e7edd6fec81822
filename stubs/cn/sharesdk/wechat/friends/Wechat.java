// Stand-in for the ShareSDK Wechat platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/** The Wechat platform. */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";
}

// Stand-in for the ShareSDK Douban platform.
package cn.sharesdk.douban;

import cn.sharesdk.framework.Platform;

/** The Douban platform. */
public class Douban extends Platform {

    public static final String NAME = "Douban";
}

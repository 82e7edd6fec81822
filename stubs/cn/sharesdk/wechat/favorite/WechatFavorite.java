// Stand-in for the ShareSDK WechatFavorite platform.
package cn.sharesdk.wechat.favorite;

import cn.sharesdk.framework.Platform;

/** The WechatFavorite platform. */
public class WechatFavorite extends Platform {

    public static final String NAME = "WechatFavorite";
}

// Stand-in for the ShareSDK VKontakte platform.
package cn.sharesdk.vkontakte;

import cn.sharesdk.framework.Platform;

/** The VKontakte platform. */
public class VKontakte extends Platform {

    public static final String NAME = "VKontakte";
}

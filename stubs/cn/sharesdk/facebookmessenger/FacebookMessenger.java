// Stand-in for the ShareSDK FacebookMessenger platform.
package cn.sharesdk.facebookmessenger;

import cn.sharesdk.framework.Platform;

/** The FacebookMessenger platform. */
public class FacebookMessenger extends Platform {

    public static final String NAME = "FacebookMessenger";
}

// Stand-in for the ShareSDK LinkedIn platform.
package cn.sharesdk.linkedin;

import cn.sharesdk.framework.Platform;

/** The LinkedIn platform. */
public class LinkedIn extends Platform {

    public static final String NAME = "LinkedIn";
}

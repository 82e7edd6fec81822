// Stand-in for the ShareSDK Pinterest platform.
package cn.sharesdk.pinterest;

import cn.sharesdk.framework.Platform;

/** The Pinterest platform. */
public class Pinterest extends Platform {

    public static final String NAME = "Pinterest";
}

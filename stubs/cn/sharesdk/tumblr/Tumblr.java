// Stand-in for the ShareSDK Tumblr platform.
package cn.sharesdk.tumblr;

import cn.sharesdk.framework.Platform;

/** The Tumblr platform. */
public class Tumblr extends Platform {

    public static final String NAME = "Tumblr";
}

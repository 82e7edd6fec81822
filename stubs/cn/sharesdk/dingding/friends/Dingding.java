// Stand-in for the ShareSDK Dingding platform.
package cn.sharesdk.dingding.friends;

import cn.sharesdk.framework.Platform;

/** The Dingding platform. */
public class Dingding extends Platform {

    public static final String NAME = "Dingding";
}

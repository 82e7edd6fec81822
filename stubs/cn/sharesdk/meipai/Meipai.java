// Stand-in for the ShareSDK Meipai platform.
package cn.sharesdk.meipai;

import cn.sharesdk.framework.Platform;

/** The Meipai platform. */
public class Meipai extends Platform {

    public static final String NAME = "Meipai";
}

// Stand-in for the ShareSDK Mingdao platform.
package cn.sharesdk.mingdao;

import cn.sharesdk.framework.Platform;

/** The Mingdao platform. */
public class Mingdao extends Platform {

    public static final String NAME = "Mingdao";
}

// Stand-in for the ShareSDK ShortMessage platform.
package cn.sharesdk.system.text;

import cn.sharesdk.framework.Platform;

/** The ShortMessage platform. */
public class ShortMessage extends Platform {

    public static final String NAME = "ShortMessage";
}

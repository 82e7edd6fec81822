// Stand-in for the ShareSDK Line platform.
package cn.sharesdk.line;

import cn.sharesdk.framework.Platform;

/** The Line platform. */
public class Line extends Platform {

    public static final String NAME = "Line";
}

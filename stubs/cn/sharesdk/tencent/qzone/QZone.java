// Stand-in for the ShareSDK QZone platform.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/** The QZone platform. */
public class QZone extends Platform {

    public static final String NAME = "QZone";
}

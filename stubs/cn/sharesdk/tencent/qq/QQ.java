// Stand-in for the ShareSDK QQ platform.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/** The QQ platform. */
public class QQ extends Platform {

    public static final String NAME = "QQ";
}

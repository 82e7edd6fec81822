// Stand-in for the ShareSDK AlipayMoments platform.
package cn.sharesdk.alipay.moments;

import cn.sharesdk.framework.Platform;

/** The AlipayMoments platform. */
public class AlipayMoments extends Platform {

    public static final String NAME = "AlipayMoments";
}

// Stand-in for the ShareSDK Alipay platform.
package cn.sharesdk.alipay.friends;

import cn.sharesdk.framework.Platform;

/** The Alipay platform. */
public class Alipay extends Platform {

    public static final String NAME = "Alipay";
}

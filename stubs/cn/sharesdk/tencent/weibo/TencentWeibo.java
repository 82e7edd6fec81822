// Stand-in for the ShareSDK TencentWeibo platform.
package cn.sharesdk.tencent.weibo;

import cn.sharesdk.framework.Platform;

/** The TencentWeibo platform. */
public class TencentWeibo extends Platform {

    public static final String NAME = "TencentWeibo";
}

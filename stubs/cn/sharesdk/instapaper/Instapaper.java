// Stand-in for the ShareSDK Instapaper platform.
package cn.sharesdk.instapaper;

import cn.sharesdk.framework.Platform;

/** The Instapaper platform. */
public class Instapaper extends Platform {

    public static final String NAME = "Instapaper";
}

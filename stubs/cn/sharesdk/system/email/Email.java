// Stand-in for the ShareSDK Email platform.
package cn.sharesdk.system.email;

import cn.sharesdk.framework.Platform;

/** The Email platform. */
public class Email extends Platform {

    public static final String NAME = "Email";
}

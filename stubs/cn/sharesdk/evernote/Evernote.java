// Stand-in for the ShareSDK Evernote platform.
package cn.sharesdk.evernote;

import cn.sharesdk.framework.Platform;

/** The Evernote platform. */
public class Evernote extends Platform {

    public static final String NAME = "Evernote";
}

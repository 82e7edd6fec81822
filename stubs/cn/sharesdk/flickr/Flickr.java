// Stand-in for the ShareSDK Flickr platform.
package cn.sharesdk.flickr;

import cn.sharesdk.framework.Platform;

/** The Flickr platform. */
public class Flickr extends Platform {

    public static final String NAME = "Flickr";
}

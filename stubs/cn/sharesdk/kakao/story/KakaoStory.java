// Stand-in for the ShareSDK KakaoStory platform.
package cn.sharesdk.kakao.story;

import cn.sharesdk.framework.Platform;

/** The KakaoStory platform. */
public class KakaoStory extends Platform {

    public static final String NAME = "KakaoStory";
}

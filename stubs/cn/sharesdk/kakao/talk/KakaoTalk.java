// Stand-in for the ShareSDK KakaoTalk platform.
package cn.sharesdk.kakao.talk;

import cn.sharesdk.framework.Platform;

/** The KakaoTalk platform. */
public class KakaoTalk extends Platform {

    public static final String NAME = "KakaoTalk";
}

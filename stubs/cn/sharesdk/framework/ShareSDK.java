// Stand-in for the ShareSDK platform registry: one shared instance per known platform.
package cn.sharesdk.framework;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Looks platforms up by name, creating each on first use and sharing it for the process. */
public final class ShareSDK {

    private static final List<Class<? extends Platform>> PLATFORMS = Arrays.<Class<? extends Platform>>asList(
            cn.sharesdk.alipay.friends.Alipay.class,
            cn.sharesdk.alipay.moments.AlipayMoments.class,
            cn.sharesdk.dingding.friends.Dingding.class,
            cn.sharesdk.douban.Douban.class,
            cn.sharesdk.dropbox.Dropbox.class,
            cn.sharesdk.evernote.Evernote.class,
            cn.sharesdk.facebook.Facebook.class,
            cn.sharesdk.facebookmessenger.FacebookMessenger.class,
            cn.sharesdk.flickr.Flickr.class,
            cn.sharesdk.google.GooglePlus.class,
            cn.sharesdk.instagram.Instagram.class,
            cn.sharesdk.instapaper.Instapaper.class,
            cn.sharesdk.kaixin.KaiXin.class,
            cn.sharesdk.kakao.story.KakaoStory.class,
            cn.sharesdk.kakao.talk.KakaoTalk.class,
            cn.sharesdk.line.Line.class,
            cn.sharesdk.linkedin.LinkedIn.class,
            cn.sharesdk.meipai.Meipai.class,
            cn.sharesdk.mingdao.Mingdao.class,
            cn.sharesdk.pinterest.Pinterest.class,
            cn.sharesdk.pocket.Pocket.class,
            cn.sharesdk.renren.Renren.class,
            cn.sharesdk.sina.weibo.SinaWeibo.class,
            cn.sharesdk.system.email.Email.class,
            cn.sharesdk.system.text.ShortMessage.class,
            cn.sharesdk.tencent.qq.QQ.class,
            cn.sharesdk.tencent.qzone.QZone.class,
            cn.sharesdk.tencent.weibo.TencentWeibo.class,
            cn.sharesdk.tumblr.Tumblr.class,
            cn.sharesdk.twitter.Twitter.class,
            cn.sharesdk.vkontakte.VKontakte.class,
            cn.sharesdk.wechat.favorite.WechatFavorite.class,
            cn.sharesdk.wechat.friends.Wechat.class,
            cn.sharesdk.wechat.moments.WechatMoments.class,
            cn.sharesdk.whatsapp.WhatsApp.class,
            cn.sharesdk.yixin.friends.Yixin.class,
            cn.sharesdk.yixin.moments.YixinMoments.class,
            cn.sharesdk.youdao.YouDao.class,
            cn.sharesdk.youtube.Youtube.class);

    private static final Map<String, Platform> INSTANCES = new HashMap<String, Platform>();

    private ShareSDK() {
    }

    /** The shared platform called name, or null for an unknown name, "" or null. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = INSTANCES.get(name);
        if (platform != null) {
            return platform;
        }
        for (Class<? extends Platform> type : PLATFORMS) {
            if (type.getSimpleName().equals(name)) {
                try {
                    platform = type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create platform " + name, e);
                }
                INSTANCES.put(name, platform);
                return platform;
            }
        }
        return null;
    }
}

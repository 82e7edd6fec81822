/*
 * Maps the integer share-target codes sent from the page to ShareSDK platform names.
 * PlatformWebShellJSInterface.share calls convertShareType and also checks QQ_ZONE, QQ_FRIEND and
 * the WeChat codes directly to adjust the share parameters. Codes come in groups. 1001–1004 are
 * message targets. Each Chinese service gets its own ten-block between 311 and 441, and
 * international ones take blocks between 511 and 681. Targets within one service take consecutive
 * units: WeChat session, timeline and favorites are 321, 322 and 323. The method returns null for
 * any code it does not list, including AUTO, and an empty string for COPY and PRINT.
 */
package com.selsadex.kclx.android;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.alipay.moments.AlipayMoments;
import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.douban.Douban;
import cn.sharesdk.dropbox.Dropbox;
import cn.sharesdk.evernote.Evernote;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.facebookmessenger.FacebookMessenger;
import cn.sharesdk.flickr.Flickr;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.instapaper.Instapaper;
import cn.sharesdk.kaixin.KaiXin;
import cn.sharesdk.kakao.story.KakaoStory;
import cn.sharesdk.kakao.talk.KakaoTalk;
import cn.sharesdk.line.Line;
import cn.sharesdk.linkedin.LinkedIn;
import cn.sharesdk.meipai.Meipai;
import cn.sharesdk.mingdao.Mingdao;
import cn.sharesdk.pinterest.Pinterest;
import cn.sharesdk.pocket.Pocket;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.tumblr.Tumblr;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.vkontakte.VKontakte;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.whatsapp.WhatsApp;
import cn.sharesdk.yixin.friends.Yixin;
import cn.sharesdk.yixin.moments.YixinMoments;
import cn.sharesdk.youdao.YouDao;
import cn.sharesdk.youtube.Youtube;

import com.selsadex.kcl.StaticClass;

final class SharePlatform extends StaticClass {

    /**
     * Message targets live in the 1000s, away from the service ranges.
     */
    public static final int SMS = 1001;
    public static final int MAIL = 1002;
    public static final int COPY = 1003;
    public static final int PRINT = 1004;

    /**
     * QQ uses block 310: 311 sends to a QQ friend and 312 posts to QQ zone.
     */
    public static final int QQ_FRIEND = 311;
    public static final int QQ_ZONE = 312;

    /**
     * WeChat follows the same pattern: unit 1 is a chat, 2 the timeline and 3 favorites.
     */
    public static final int WEIXIN_SESSION = 321;
    public static final int WEIXIN_TIMELINE = 322;
    public static final int WEIXIN_FAVORITES = 323;

    /**
     * Sina Weibo is 331 here but 103 in AuthPlatform, so sign-in and share codes for one service
     * are not interchangeable.
     */
    public static final int SINA_WEIBO = 331;

    public static final int TENCENT_WEIBO = 341;

    /**
     * The Ali social pair uses block 350: 351 for chats and 352 for the timeline.
     */
    public static final int ALI_SOCIAL = 351;
    public static final int ALI_SOCIAL_TIMELINE = 352;

    public static final int DINGTALK = 361;

    public static final int DOUBAN = 371;

    public static final int MEIPAI = 381;

    public static final int YINXIANG = 391;

    public static final int YOUDAONOTE = 401;

    public static final int RENREN = 411;

    public static final int KAIXIN = 421;

    /**
     * Yixin takes three codes in block 430, with the same unit meaning as the WeChat codes.
     */
    public static final int YIXIN_SESSION = 431;
    public static final int YIXIN_TIMELINE = 432;
    public static final int YIXIN_FAVORITES = 433;
    public static final int MINGDAO = 441;

    /**
     * International targets start at 511, and each service steps by ten; the two Kakao codes share
     * block 570 as 571 and 572.
     */
    public static final int FACEBOOK = 511;
    public static final int MESSENGER = 521;
    public static final int TWITTER = 531;
    public static final int WHATS_APP = 541;
    public static final int GOOGLEPLUS = 551;
    public static final int LINE = 561;
    public static final int KAKAO_TALK = 571;
    public static final int KAKAO_STORY = 572;
    public static final int YOUTUBE = 581;
    public static final int INSTAGRAM = 591;
    public static final int FLICKR = 601;
    public static final int DROPBOX = 611;
    public static final int EVERNOTE = 621;
    public static final int LINKEDIN = 631;
    public static final int VKONTAKTE = 641;
    public static final int INSTAPAPER = 651;

    public static final int PINTEREST = 661;

    public static final int POCKET = 671;

    public static final int TUMBLR = 681;

    /**
     * AUTO has no case in convertShareType, so it resolves to null.
     */
    public static final int AUTO = 9999;

    /**
     * Resolves a code with one switch in which each case assigns a name and breaks. The first
     * matching case decides, and unmatched codes leave the initial null.
     */
    static final String convertShareType(int shareType) {
        String platformName = null;
        switch (shareType) {
            // Messages.
            case SMS:
                platformName = ShortMessage.NAME;
                break;
            case MAIL:
                platformName = Email.NAME;
                break;
            // COPY and PRINT map to an empty string rather than a ShareSDK name, so they resolve
            // to no platform here.
            case COPY:
                platformName = "";
                break;
            case PRINT:
                platformName = "";
                break;
            // China.
            case QQ_FRIEND:
                platformName = QQ.NAME;
                break;
            case QQ_ZONE:
                platformName = QZone.NAME;
                break;
            // WEIXIN_SESSION resolves to Wechat.NAME, the same name that AuthPlatform returns for
            // its WEIXIN code 102.
            case WEIXIN_SESSION:
                platformName = Wechat.NAME;
                break;
            case WEIXIN_TIMELINE:
                platformName = WechatMoments.NAME;
                break;
            case WEIXIN_FAVORITES:
                platformName = WechatFavorite.NAME;
                break;
            case SINA_WEIBO:
                platformName = SinaWeibo.NAME;
                break;
            case TENCENT_WEIBO:
                platformName = TencentWeibo.NAME;
                break;
            case ALI_SOCIAL:
                platformName = Alipay.NAME;
                break;
            case ALI_SOCIAL_TIMELINE:
                platformName = AlipayMoments.NAME;
                break;
            case DINGTALK:
                platformName = Dingding.NAME;
                break;
            case DOUBAN:
                platformName = Douban.NAME;
                break;
            case MEIPAI:
                platformName = Meipai.NAME;
                break;
            // YINXIANG (391) and EVERNOTE (621) both resolve to Evernote.NAME, so the two codes
            // reach the same platform.
            case YINXIANG:
                platformName = Evernote.NAME;
                break;
            case YOUDAONOTE:
                platformName = YouDao.NAME;
                break;
            case RENREN:
                platformName = Renren.NAME;
                break;
            case KAIXIN:
                platformName = KaiXin.NAME;
                break;
            case YIXIN_SESSION:
                platformName = Yixin.NAME;
                break;
            case YIXIN_TIMELINE:
                platformName = YixinMoments.NAME;
                break;
            // YIXIN_FAVORITES resolves to YixinMoments.NAME, the same name as YIXIN_TIMELINE, so
            // 432 and 433 select the same platform.
            case YIXIN_FAVORITES:
                platformName = YixinMoments.NAME;
                break;
            case MINGDAO:
                platformName = Mingdao.NAME;
                break;
            // International.
            case FACEBOOK:
                platformName = Facebook.NAME;
                break;
            case MESSENGER:
                platformName = FacebookMessenger.NAME;
                break;
            case TWITTER:
                platformName = Twitter.NAME;
                break;
            case WHATS_APP:
                platformName = WhatsApp.NAME;
                break;
            case GOOGLEPLUS:
                platformName = GooglePlus.NAME;
                break;
            case LINE:
                platformName = Line.NAME;
                break;
            case KAKAO_TALK:
                platformName = KakaoTalk.NAME;
                break;
            case KAKAO_STORY:
                platformName = KakaoStory.NAME;
                break;
            case YOUTUBE:
                platformName = Youtube.NAME;
                break;
            case INSTAGRAM:
                platformName = Instagram.NAME;
                break;
            case FLICKR:
                platformName = Flickr.NAME;
                break;
            case DROPBOX:
                platformName = Dropbox.NAME;
                break;
            case EVERNOTE:
                platformName = Evernote.NAME;
                break;
            case LINKEDIN:
                platformName = LinkedIn.NAME;
                break;
            case VKONTAKTE:
                platformName = VKontakte.NAME;
                break;
            case INSTAPAPER:
                platformName = Instapaper.NAME;
                break;
            case PINTEREST:
                platformName = Pinterest.NAME;
                break;
            case POCKET:
                platformName = Pocket.NAME;
                break;
            case TUMBLR:
                platformName = Tumblr.NAME;
                break;
        }
        // Returns null for unlisted codes such as AUTO or 0, and an empty string for COPY and
        // PRINT; callers get no exception from this method either way.
        return platformName;
    }
}

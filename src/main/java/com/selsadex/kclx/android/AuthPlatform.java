/*
 * Maps the integer sign-in platform codes sent from the page to ShareSDK platform names.
 * PlatformWebShellJSInterface.auth passes the result straight to ShareSDK.getPlatform. Code 0 maps
 * to the literal "KNOTS", codes 101–111 cover Chinese services and 201–216 international ones.
 * These codes differ from the SharePlatform codes for the same service: Sina Weibo is 103 here but
 * 331 there. An unknown code yields null, and KAKAO and YPEQZONE yield an empty string.
 */
package com.selsadex.kclx.android;

import cn.sharesdk.douban.Douban;
import cn.sharesdk.dropbox.Dropbox;
import cn.sharesdk.evernote.Evernote;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.flickr.Flickr;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.instapaper.Instapaper;
import cn.sharesdk.kaixin.KaiXin;
import cn.sharesdk.line.Line;
import cn.sharesdk.linkedin.LinkedIn;
import cn.sharesdk.mingdao.Mingdao;
import cn.sharesdk.pinterest.Pinterest;
import cn.sharesdk.pocket.Pocket;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.tumblr.Tumblr;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.vkontakte.VKontakte;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.yixin.friends.Yixin;
import cn.sharesdk.youdao.YouDao;

import com.selsadex.kcl.StaticClass;

final class AuthPlatform extends StaticClass {

    /**
     * Zero is the only code that maps to a literal name rather than to a ShareSDK platform
     * constant.
     */
    public static final int KNOTS = 0;
    /**
     * Chinese platforms use 101 and up; a caller must send these values and not the SharePlatform
     * codes.
     */
    public static final int TENCENTQQ = 101;
    public static final int WEIXIN = 102;
    public static final int SINA_WEIBO = 103;
    public static final int TENCENT_WEIBO = 104;
    public static final int DOUBAN = 105;
    public static final int YINXIANG = 106;
    public static final int YOUDAONOTE = 107;
    public static final int RENREN = 108;
    public static final int KAIXIN = 109;
    public static final int YIXIN = 110;
    public static final int MINGDAO = 111;
    /**
     * International platforms start at 201 and run without gaps up to TUMBLR at 216.
     */
    public static final int FACEBOOK = 201;
    public static final int TWITTER = 202;
    public static final int GOOGLEPLUS = 203;
    public static final int LINE = 204;
    public static final int KAKAO = 205;
    public static final int INSTAGRAM = 206;
    public static final int FLICKR = 207;
    public static final int DROPBOX = 208;
    public static final int EVERNOTE = 209;
    public static final int LINKEDIN = 210;
    public static final int VKONTAKTE = 211;
    public static final int INSTAPAPER = 212;
    public static final int YPEQZONE = 213;
    public static final int PINTEREST = 214;
    public static final int POCKET = 215;
    public static final int TUMBLR = 216;

    /**
     * Resolves a code with one switch. Each listed case assigns one name and breaks, so the first
     * match decides the result, and a code with no case falls through with platformName still
     * null.
     */
    static final String convertAuthType(int authType) {
        // Null stays as the result for any code not listed, e.g. 150 or a negative value, so the
        // caller gets null instead of an exception.
        String platformName = null;
        switch (authType) {
            // Knots.
            case KNOTS:
                platformName = "KNOTS";
                break;
            // China.
            case TENCENTQQ:
                platformName = QQ.NAME;
                break;
            case WEIXIN:
                platformName = Wechat.NAME;
                break;
            case SINA_WEIBO:
                platformName = SinaWeibo.NAME;
                break;
            case TENCENT_WEIBO:
                platformName = TencentWeibo.NAME;
                break;
            case DOUBAN:
                platformName = Douban.NAME;
                break;
            // YINXIANG (106) and EVERNOTE (209) both resolve to Evernote.NAME, so these two codes
            // select the same ShareSDK platform.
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
            case YIXIN:
                platformName = Yixin.NAME;
                break;
            case MINGDAO:
                platformName = Mingdao.NAME;
                break;
            // International.
            case FACEBOOK:
                platformName = Facebook.NAME;
                break;
            case TWITTER:
                platformName = Twitter.NAME;
                break;
            case GOOGLEPLUS:
                platformName = GooglePlus.NAME;
                break;
            case LINE:
                platformName = Line.NAME;
                break;
            case KAKAO:
                // KAKAO gets an empty string rather than a platform name, so a lookup with it gets
                // no real platform here.
                platformName = "";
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
            // YPEQZONE is the second code, after KAKAO, that resolves to an empty string instead
            // of a platform name.
            case YPEQZONE:
                platformName = "";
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
        return platformName;
    }
}

/*
 * Builds Weixin OAuth authorize URLs and fetches OAuth token and user data through a shared
 * WXHelper, with URL templates looked up by key in WXConst. Each fetch method issues a GET and
 * returns the first parsed JSON object, or null when the request or parsing fails.
 */
package com.selsadex.kclx.weixin;

import com.selsadex.kcl.util.NameValue;

/**
 * 微信服务号OAuth接口适配器 <br />
 */
public class WXOPAuthAdapter {

    private static WXHelper helper = new WXHelper();

    public static String getWebAuthorizeUrl(String appId, String redirectUri) {
        // Uses the login scope and the fixed state "flag".
        return WXConst.getUrl("OPEN_CONNECT_QRCONNECT", appId, redirectUri, "snsapi_login", "flag");
    }

    public static String getMediaPlatformAuthorizeUrl(String appId, String redirectUri, boolean base) {
        // base true selects snsapi_base and otherwise snsapi_userinfo, with the state fixed to
        // "flag". The next overload lets the caller set the state.
        return WXConst.getUrl("OPEN_CONNECT_OATH2", appId, redirectUri, base ? "snsapi_base" : "snsapi_userinfo", "flag");
    }

    public static String getMediaPlatformAuthorizeUrl(String appId, String redirectUri, String state, boolean base) {
        return WXConst.getUrl("OPEN_CONNECT_OATH2", appId, redirectUri, base ? "snsapi_base" : "snsapi_userinfo", state);
    }

    public static NameValue getOAuthAccessToken(String appId, String appSecret, String code) {
        // The argument order must match the placeholders of the keyed template.
        return helper.doGetForJsonScalar(WXConst.getUrl("API_SNS_OAUTH_ACCESS_TOKEN", appId, appSecret, code));
    }

    public static NameValue getNewOAuthAccessToken(String appId, String refreshToken) {
        return helper.doGetForJsonScalar(WXConst.getUrl("API_SNS_OAUTH_REFRESH_TOKEN", appId, refreshToken));
    }

    public static NameValue checkOAuthAccessToken(String oauth2AccessToken, String openId) {
        return helper.doGetForJsonScalar(WXConst.getUrl("API_SNS_CHECK_AUTH", oauth2AccessToken, openId));
    }

    public static NameValue getUserInformation(String oauth2AccessToken, String openId) {
        return helper.doGetForJsonScalar(WXConst.getUrl("API_SNS_USER_INFO", oauth2AccessToken, openId));
    }
}

/*
 * Tests the WeChat sign-in URLs and OAuth token calls of WXOPAuthAdapter, the semantic search of
 * WXOPUtilAdapter and the JSON and XML request helpers of WXHelper, all against StandInServer.
 * Each network test first signs in with a fresh code to get an access token, a refresh token and
 * an openid, then uses them for the call under test. Bad inputs come back as a NameValue carrying
 * errcode. The helper methods give null when a request fails.
 */
package com.selsadex.kclx.weixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.selsadex.kcl.util.NameValue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * WeChat sign-in, semantic search and WXHelper requests against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WXOPAdapterTest {

    private static final String APP_ID = "wxd930ea5d5a258f4f";
    /**
     * Already percent-encoded; the authorize URLs must carry it unchanged.
     */
    private static final String REDIRECT = "https%3A%2F%2Fweb.app-host.example%2Fcallback";
    /**
     * The shared middle of every authorize URL. Each case appends its scope, its state and the
     * #wechat_redirect fragment.
     */
    private static final String QUERY = "?appid=" + APP_ID + "&redirect_uri=" + REDIRECT + "&response_type=code&scope=";
    private static final String CONNECT = "https://open.weixin.qq.com/connect/";

    private final WXHelper helper = new WXHelper();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    private static NameValue signIn() {
        // Appending System.nanoTime gives each sign-in a code not used before in the run.
        NameValue token = WXOPAuthAdapter.getOAuthAccessToken(APP_ID, "secret", "code" + System.nanoTime());
        assertNotNull(token.getString("access_token"));
        return token;
    }

    private static int errcode(NameValue reply) {
        // getInteger returns an Integer, and unboxing it here throws NullPointerException if a
        // reply has no errcode.
        return reply.getInteger("errcode");
    }

    @Test
    public void authorizeUrlsCarryAppIdRedirectScopeAndState() {
        // Without a state argument, both the web form and the media-platform form put state=flag.
        // The web form uses qrconnect with snsapi_login; for the media platform, true picks
        // snsapi_base and false picks snsapi_userinfo.
        assertEquals(CONNECT + "qrconnect" + QUERY + "snsapi_login&state=flag#wechat_redirect",
                WXOPAuthAdapter.getWebAuthorizeUrl(APP_ID, REDIRECT));
        assertEquals(CONNECT + "oauth2/authorize" + QUERY + "snsapi_base&state=flag#wechat_redirect",
                WXOPAuthAdapter.getMediaPlatformAuthorizeUrl(APP_ID, REDIRECT, true));
        assertEquals(CONNECT + "oauth2/authorize" + QUERY + "snsapi_userinfo&state=s1#wechat_redirect",
                WXOPAuthAdapter.getMediaPlatformAuthorizeUrl(APP_ID, REDIRECT, "s1", false));
    }

    @Test
    public void getNewOAuthAccessTokenRenewsForTheSameUser() {
        NameValue token = signIn();
        // Renewing with the refresh token must keep the openid but issue a different access token.
        NameValue renewed = WXOPAuthAdapter.getNewOAuthAccessToken(APP_ID, token.getString("refresh_token"));
        assertEquals(token.getString("openid"), renewed.getString("openid"));
        assertNotEquals(token.getString("access_token"), renewed.getString("access_token"));
    }

    @Test
    public void checkOAuthAccessTokenAcceptsAnIssuedToken() {
        NameValue token = signIn();
        assertEquals(0, errcode(WXOPAuthAdapter.checkOAuthAccessToken(token.getString("access_token"), token.getString("openid"))));
    }

    @Test
    public void getUserInformationGivesTheUsersProfile() {
        NameValue token = signIn();
        NameValue user = WXOPAuthAdapter.getUserInformation(token.getString("access_token"), token.getString("openid"));
        assertEquals(token.getString("openid"), user.getString("openid"));
        assertNotNull(user.getString("nickname"));
    }

    @Test
    public void badCodeAndTokensGiveErrcodes() {
        NameValue reply = WXOPAuthAdapter.getOAuthAccessToken(APP_ID, "secret", "");
        // An empty code gives 40029, and WXConst maps its string form to "invalid code".
        assertEquals(40029, errcode(reply));
        assertEquals("invalid code", WXConst.getErrorMessage(String.valueOf(errcode(reply))));
        assertEquals(40030, errcode(WXOPAuthAdapter.getNewOAuthAccessToken(APP_ID, "unknown")));
        NameValue token = signIn();
        // A valid token checked against another openid gets the same errcode as an unknown token.
        assertEquals(40001, errcode(WXOPAuthAdapter.checkOAuthAccessToken(token.getString("access_token"), "another")));
        assertEquals(40001, errcode(WXOPAuthAdapter.getUserInformation("unknown", token.getString("openid"))));
    }

    @Test
    public void semanticAnalysisPostsTheQueryAsJson() {
        NameValue token = signIn();
        NameValue query = new NameValue();
        query.set("query", "weather in Shenzhen tomorrow");
        query.set("category", "weather");
        // The reply must echo the query text and give the category back as type. An unknown token
        // gets 40001 instead.
        NameValue reply = WXOPUtilAdapter.semanticAnalysis(token.getString("access_token"), query);
        assertEquals(0, errcode(reply));
        assertEquals("weather in Shenzhen tomorrow", reply.getString("query"));
        assertEquals("weather", reply.getString("type"));
        assertEquals(40001, errcode(WXOPUtilAdapter.semanticAnalysis("unknown", query)));
    }

    @Test
    public void doGetForJsonGivesTheReplyObject() {
        // A reply that is a single JSON object comes back as a one-element array.
        NameValue[] replies = helper.doGetForJson("https://web.app-host.example/token?method=create");
        assertEquals(1, replies.length);
        assertNotNull(replies[0].getNameValue("data").getString("token"));
    }

    @Test
    public void failedRequestsGiveNull() {
        // An error status from the JSON endpoint and an unknown pay path both give null rather
        // than an exception.
        assertNull(helper.doGetForJsonScalar("https://web.app-host.example/common/getConfiguration?key=guidePageBanner&token=unknown"));
        assertNull(helper.doGetForXml("https://api.mch.weixin.qq.com/pay/unknown"));
    }
}

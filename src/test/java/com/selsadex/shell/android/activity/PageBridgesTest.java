/*
 * Calls the login, share and pay bridges of MainActivity by name through MainActivityTest.invoke,
 * passing the JSON argument the page would pass. Each test then checks either the script
 * lastScript reports or what reached the SDK objects. ShareSDK.getPlatform and
 * WXMobileAppAdapter.getInstance hand out objects shared across the process, so a user set or a
 * request recorded on them here is the one the bridge sees. The Alipay bridge answers off the
 * calling thread, so those tests poll instead of checking right after invoke.
 */
package com.selsadex.shell.android.activity;

import static com.selsadex.shell.android.activity.MainActivityTest.invoke;
import static com.selsadex.shell.android.activity.MainActivityTest.lastScript;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.app.AuthTask;
import com.selsadex.kclx.weixin.WXMobileAppAdapter;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.StandInWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The login, share and pay bridges, called the way the page calls them. */
@RunWith(RobolectricTestRunner.class)
public class PageBridgesTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its bridges are ready
        // before a test invokes them.
        this.controller = Robolectric.buildActivity(MainActivity.class).setup();
        this.activity = this.controller.get();
    }

    @After
    public void tearDown() {
        this.controller.destroy();
    }

    /** Waits for a bridge that answers from its own thread. */
    private String awaitScript(String prefix) throws InterruptedException {
        // Up to 200 rounds with a 20 ms sleep give a background answer about four seconds; after
        // that null is returned, which fails the caller's assertEquals.
        for (int i = 0; i < 200; i++) {
            // Running the main looper's queued work lets an answer posted back to the main thread
            // arrive before the script is read.
            shadowOf(Looper.getMainLooper()).idle();
            String script = lastScript(this.activity);
            // Matching on a prefix skips an older script, so the caller's prefix must not also
            // match a script left from an earlier call.
            if (script != null && script.startsWith(prefix)) {
                return script;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void platformAuthAnswersTheUserOrAFailure() throws Exception {
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        // setUser on the shared SinaWeibo instance replaces any earlier user and drops its
        // authorization, so the bridge has to authorize afresh.
        weibo.setUser("u42", "Ann O'Neil", "https://img.example/a.png", "f");
        invoke(this.activity, "KIBridgePlatform", "auth", "{\"platform\":103}");
        // The answer wraps the JSON in single quotes, so the apostrophe in the name comes back
        // escaped: the Java literal \\' yields \' in the script.
        assertEquals("KIBridgePlatform_AuthResponse(1, '{\"identifier\":\"u42\",\"name\":\"Ann O\\'Neil\","
                + "\"photo\":\"https://img.example/a.png\",\"gender\":\"f\"}')", lastScript(this.activity));
        // A null id leaves no user at the platform, so authorizing fails and the bridge answers 0
        // with null.
        weibo.setUser(null, null, null, null);
        invoke(this.activity, "KIBridgePlatform", "auth", "{\"platform\":103}");
        assertEquals("KIBridgePlatform_AuthResponse(0, null)", lastScript(this.activity));
    }

    @Test
    public void platformShareSharesAWebPage() throws Exception {
        invoke(this.activity, "KIBridgePlatform", "share", "{\"platform\":321,\"params\":{\"title\":\"T\",\"content\":\"C\","
                + "\"image\":\"https://img.example/i.png\",\"url\":\"https://web.app-host.example/p\"}}");
        // The share lands on the shared Wechat instance. Its last params show how the page's
        // fields were mapped: content becomes the text, and the type is a web page.
        Platform.ShareParams shared = ShareSDK.getPlatform(Wechat.NAME).getLastShareParams();
        assertEquals("T", shared.getTitle());
        assertEquals("C", shared.getText());
        assertEquals("https://img.example/i.png", shared.getImageUrl());
        assertEquals("https://web.app-host.example/p", shared.getUrl());
        assertEquals(Platform.SHARE_WEBPAGE, shared.getShareType());
        assertEquals("KIBridgePlatform_ShareResponse(1, '{}')", lastScript(this.activity));
    }

    @Test
    public void alipayAuthAnswersTheSignedInUserOrAFailure() throws Exception {
        AuthTask.signIn("2088001");
        invoke(this.activity, "KIBridgeAlipay", "auth", "{\"infoString\":\"apiname=com.alipay.account.auth\"}");
        assertEquals("KIBridgeAlipay_AuthResponse(1, '{ \"user_id\" : \"2088001\"}')", awaitScript("KIBridgeAlipay"));
        AuthTask.signOut();
        invoke(this.activity, "KIBridgeAlipay", "auth", "{\"infoString\":\"apiname=com.alipay.account.auth\"}");
        // The longer prefix is needed because the success answer from the first call also starts
        // with KIBridgeAlipay and would be returned at once.
        assertEquals("KIBridgeAlipay_AuthResponse(0, null)", awaitScript("KIBridgeAlipay_AuthResponse(0"));
    }

    @Test
    public void alipayPayOrderLogsTheUnpaidResult() throws Exception {
        invoke(this.activity, "KIBridgeAlipay", "payOrder", "{\"orderString\":\"out_trade_no=7\"}");
        boolean logged = false;
        // Sleeping before idling gives the background call time to post its result; the loop ends
        // on the first round that finds the entry, or after 200 rounds.
        for (int i = 0; i < 200 && !logged; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("KCLX_ANDROID")) {
                // |= keeps logged true once any entry has matched, even when later entries in the
                // list do not.
                logged |= item.msg.startsWith("Alipay 'payOrder' returned. 6001");
            }
        }
        assertTrue(logged);
    }

    @Test
    public void weixinPayOrderSendsAPayRequestUnlessAFieldIsEmpty() throws Exception {
        StandInWXAPI api = (StandInWXAPI) WXMobileAppAdapter.getInstance().getWXApi();
        invoke(this.activity, "KIBridgeWX", "payOrder", "{\"partnerId\":\"1900000109\",\"prepayId\":\"wx201410272009\","
                + "\"noncestr\":\"5K8264ILTKCH16CQ\",\"timestamp\":\"1412000000\",\"sign\":\"C380BEC2BFD727A4\"}");
        List<BaseReq> sent = api.getSentRequests();
        // The last request is taken because the list may already hold others; the page's noncestr
        // and timestamp keys arrive as nonceStr and timeStamp.
        PayReq pay = (PayReq) sent.get(sent.size() - 1);
        assertEquals("1900000109", pay.partnerId);
        assertEquals("wx201410272009", pay.prepayId);
        assertEquals("5K8264ILTKCH16CQ", pay.nonceStr);
        assertEquals("1412000000", pay.timeStamp);
        assertEquals("C380BEC2BFD727A4", pay.sign);
        // Only prepayId is empty here, so the bridge must send nothing and log an argument error
        // instead.
        invoke(this.activity, "KIBridgeWX", "payOrder", "{\"partnerId\":\"1900000109\",\"prepayId\":\"\","
                + "\"noncestr\":\"5K8264ILTKCH16CQ\",\"timestamp\":\"1412000000\",\"sign\":\"C380BEC2BFD727A4\"}");
        assertEquals(sent.size(), api.getSentRequests().size());
        assertEquals("Weixinpay request arguments error.", ShadowLog.getLogsForTag("KCLX_WEIXIN").get(0).msg);
    }

    @Test
    public void weixinShareToTimelineSendsATextMessage() throws Exception {
        StandInWXAPI api = (StandInWXAPI) WXMobileAppAdapter.getInstance().getWXApi();
        invoke(this.activity, "KIBridgeWX", "shareToTimeline", "{\"text\":\"Hello\",\"description\":\"Greeting\"}");
        // get(0) relies on this share being the first request the API recorded in this test.
        SendMessageToWX.Req req = (SendMessageToWX.Req) api.getSentRequests().get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("Hello", ((WXTextObject) req.message.mediaObject).text);
        assertEquals("Greeting", req.message.description);
    }
}

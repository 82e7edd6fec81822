/*
 * Drives the WXMobileAppAdapter singleton through registration, three text shares, an auth
 * request, a pay request and then unregistration. Registering with an Activity gives the adapter a
 * StandInWXAPI, which records each request it is sent. The test reads those requests back by
 * position, in the order they were sent. After unregisterApp the adapter has neither API nor app
 * id, and the API clears its registered id and refuses further requests.
 */
package com.selsadex.kclx.weixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.StandInWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXMobileAppAdapterTest {

    @Test
    public void requestsReachWeixinWithTheirSceneAndFieldsUntilUnregistered() {
        WXMobileAppAdapter adapter = WXMobileAppAdapter.getInstance();
        adapter.registerApp("wx-app", Robolectric.buildActivity(Activity.class).setup().get());
        StandInWXAPI api = (StandInWXAPI) adapter.getWXApi();
        assertEquals("wx-app", api.getRegisteredAppId());
        assertTrue(adapter.shareTextToSession("s", "sd"));
        assertTrue(adapter.shareTextToTimeline("t", "td"));
        assertTrue(adapter.shareTextToFavorite("f", "fd"));
        assertTrue(adapter.sendAuthrequest("state-1"));
        assertTrue(adapter.payOrder("partner", "prepay", "nonce", "1412000000", "SIGN"));

        List<BaseReq> sent = api.getSentRequests();
        // The three shares differ only in scene, so these arrays line up with the first three sent
        // requests. Each description is the text plus "d".
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline, SendMessageToWX.Req.WXSceneFavorite};
        String[] texts = {"s", "t", "f"};
        for (int i = 0; i < 3; i++) {
            SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(i);
            assertEquals(scenes[i], req.scene);
            assertEquals(texts[i], ((WXTextObject) req.message.mediaObject).text);
            assertEquals(texts[i] + "d", req.message.description);
        }
        SendAuth.Req auth = (SendAuth.Req) sent.get(3);
        assertEquals("snsapi_userinfo", auth.scope);
        assertEquals("state-1", auth.state);
        // The pay request's appId comes from the registered app rather than from payOrder's
        // arguments. Its package value is the fixed Sign=WXPay.
        PayReq pay = (PayReq) sent.get(4);
        assertEquals("wx-app", pay.appId);
        assertEquals("Sign=WXPay", pay.packageValue);
        assertEquals("SIGN", pay.sign);

        adapter.unregisterApp();
        assertNull(adapter.getWXApi());
        assertNull(adapter.getAppId());
        assertNull(api.getRegisteredAppId());
        assertFalse(api.sendReq(new SendAuth.Req()));
    }
}

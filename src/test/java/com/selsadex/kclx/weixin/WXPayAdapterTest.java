/*
 * Tests WXPayAdapter's signing, order calls and reply echoes against StandInServer, which holds
 * the same merchant KEY the test signs with. Order builders produce the parameters, and
 * unifiedOrder and the other calls sign and send them. The replies come back as NameValues, which
 * verifyPaySign and isFailedResult inspect. Signing with another key makes the server answer
 * SIGNERROR, and that counts as a failed result.
 */
package com.selsadex.kclx.weixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selsadex.kcl.util.NameValue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import standin.StandInServer;

/**
 * WeChat Pay orders, signs and echoes against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayAdapterTest {

    private static final String KEY = "192006250b4c09247ec02edce69f6a2d";
    private static final String APP_ID = "wxd930ea5d5a258f4f";
    private static final String MCH_ID = "10000100";
    private static final String NOTIFY = "https://web.app-host.example/pay/notify";

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
        // The server checks request signs with this key, so it is set before any test sends a
        // request.
        StandInServer.setMerchantKey(KEY);
    }

    private static String orderId() {
        // System.nanoTime keeps order numbers from repeating across the calls in one run.
        return "order" + System.nanoTime();
    }

    @Test
    public void signMatchesTheWeChatPayExample() {
        NameValue parameters = new NameValue();
        parameters.set("nonce_str", "ibuaiVcKdpRxkhJA");
        parameters.set("mch_id", "10000100");
        parameters.set("body", "test");
        parameters.set("appid", "wxd930ea5d5a258f4f");
        parameters.set("device_info", "1000");
        // The five pairs are set in an order that is not sorted by name. The expected value is 32
        // uppercase hex digits.
        assertEquals("9A0A8659F005D6984697E2CA0A9CF3B7", WXPayAdapter.signPayParameters(parameters, KEY));
    }

    @Test
    public void unifiedOrderGivesAPrepayIdForEveryTradeType() throws Exception {
        // Written as Unicode escapes, so the body stays non-ASCII whatever encoding the source
        // file is read with.
        String body = "\u56fe\u4e66";
        NameValue[] orders = {
            WXPayAdapter.getAppOrderParameters(APP_ID, MCH_ID, "127.0.0.1", NOTIFY, orderId(), body, null, null, "100", null, null, null, null),
            WXPayAdapter.getJsApiOrderParameters("openid1", APP_ID, MCH_ID, "127.0.0.1", NOTIFY, orderId(), body, null, null, "100", null, null, null, null),
            WXPayAdapter.getNativeOrderParameters("product1", APP_ID, MCH_ID, "127.0.0.1", NOTIFY, orderId(), body, null, null, "100", null, null, "20261218120000", null),
        };
        // Only the native order was passed a time_expire, and it is kept. A null optional argument
        // leaves its key out, as the missing goods_tag shows.
        assertEquals("20261218120000", orders[2].getString("time_expire"));
        assertFalse(orders[2].containsKey("goods_tag"));
        for (NameValue order : orders) {
            // Every trade type must succeed, echo its own trade_type and carry a prepay_id.
            NameValue reply = WXPayAdapter.unifiedOrder(order, KEY);
            assertEquals("SUCCESS", reply.getString("result_code"));
            assertEquals(order.getString("trade_type"), reply.getString("trade_type"));
            assertNotNull(reply.getString("prepay_id"));
        }
    }

    @Test
    public void queryOrderAnswersNotPay() throws Exception {
        String orderId = orderId();
        NameValue reply = WXPayAdapter.queryOrder(APP_ID, MCH_ID, orderId, "nonce1", KEY);
        // A freshly made order number has never been paid, so the reply must say NOTPAY and echo
        // that number.
        assertEquals("NOTPAY", reply.getString("trade_state"));
        assertEquals(orderId, reply.getString("out_trade_no"));
    }

    @Test
    public void closeOrderAndRefundAnswerSuccess() throws Exception {
        assertEquals("SUCCESS", WXPayAdapter.closeOrder(APP_ID, MCH_ID, orderId(), "nonce2", KEY).getString("result_code"));
        // The reply must echo the refund number refund1 and the fee 60 that were passed in.
        NameValue refund = WXPayAdapter.refund(APP_ID, MCH_ID, orderId(), "nonce3", "refund1", "100", "60", null, KEY);
        assertEquals("SUCCESS", refund.getString("return_code"));
        assertEquals("refund1", refund.getString("out_refund_no"));
        assertEquals("60", refund.getString("refund_fee"));
    }

    @Test
    public void signedRepliesPassVerifyPaySignUntilAValueChanges() throws Exception {
        NameValue reply = WXPayAdapter.queryOrder(APP_ID, MCH_ID, orderId(), "nonce4", KEY);
        String sign = reply.getString("sign");
        assertTrue(WXPayAdapter.verifyPaySign(reply, KEY));
        // Only trade_state now differs from what the server signed, while sign keeps its old
        // value, so verification must fail.
        reply.set("trade_state", "SUCCESS");
        reply.set("sign", sign);
        assertFalse(WXPayAdapter.verifyPaySign(reply, KEY));
        // getAppOrderInfo's output carries its own sign, and that sign verifies with the same key.
        assertTrue(WXPayAdapter.verifyPaySign(WXPayAdapter.getAppOrderInfo(APP_ID, MCH_ID, "wx0001", KEY), KEY));
    }

    @Test
    public void wrongKeyGetsSignErrorAndCountsAsFailed() throws Exception {
        // The same query signed with a wrong key gets SIGNERROR, which isFailedResult reports as
        // failed. A correctly signed query does not.
        NameValue reply = WXPayAdapter.queryOrder(APP_ID, MCH_ID, orderId(), "nonce5", "wrongkey");
        assertEquals("SIGNERROR", reply.getString("return_msg"));
        assertTrue(WXPayAdapter.isFailedResult(reply));
        assertFalse(WXPayAdapter.isFailedResult(WXPayAdapter.queryOrder(APP_ID, MCH_ID, orderId(), "nonce6", KEY)));
    }

    @Test
    public void jsApiOrderInfoCarriesAValidPaySign() throws Exception {
        NameValue info = WXPayAdapter.getJsApiOrderInfo(APP_ID, "wx0002", KEY);
        // Rebuilds the JS API sign by hand. The fields are joined as name=value with & in ASCII
        // name order, then &key=KEY is appended and MD5 is taken over the UTF-8 bytes.
        String text = "appId=" + APP_ID + "&nonceStr=" + info.getString("nonceStr") + "&package=prepay_id=wx0002&signType=MD5&timeStamp="
                + info.getString("timeStamp") + "&key=" + KEY;
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // %032X turns the unsigned digest into 32 uppercase hex digits, left-padded with zeros.
        // paySign must match that text.
        assertEquals(String.format("%032X", new BigInteger(1, md5)), info.getString("paySign"));
    }

    @Test
    public void echoesReadBackThroughFromXmlString() {
        WXHelper helper = new WXHelper();
        // The success echo reads back as SUCCESS with OK. The error echo reads back as FAIL with
        // the given message in return_msg.
        NameValue success = helper.fromXmlString(WXPayAdapter.makeSuccessEcho());
        assertEquals("SUCCESS", success.getString("return_code"));
        assertEquals("OK", success.getString("return_msg"));
        NameValue error = helper.fromXmlString(WXPayAdapter.makeErrorEcho("unknown order"));
        assertEquals("FAIL", error.getString("return_code"));
        assertEquals("unknown order", error.getString("return_msg"));
    }
}

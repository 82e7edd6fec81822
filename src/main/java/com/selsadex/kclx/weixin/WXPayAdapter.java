/*
 * Builds, signs and sends payment-gateway requests as flat key/value maps, and parses the XML
 * replies back into maps. Order-building methods fill a map, unifiedOrder, queryOrder, closeOrder
 * and refund sign it with the partner API key, serialize it to XML and post it through one shared
 * static helper. getAppOrderInfo and getJsApiOrderInfo sign the values a client needs to start
 * payment, and verifyPaySign checks an incoming signature with the same digest. Fixed XML replies
 * acknowledge gateway callbacks.
 */
package com.selsadex.kclx.weixin;

import com.selsadex.kcl.DateTime;
import com.selsadex.kcl.UnimplementedException;
import com.selsadex.kcl.system.RandomGenerator;
import com.selsadex.kcl.util.NameValue;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

public class WXPayAdapter {
	/**
	 * Static and shared by every call, so all requests go through the same XML and HTTP helper.
	 */
	private static WXHelper helper = new WXHelper();

	/**
	 * Fills the fields every trade type needs and adds each optional field only when its argument
	 * is non-null, so absent fields stay out of the signed string.
	 */
	private static NameValue getCommonOrderParameters(String tradeType, String appId, String partnerId, String clientIP, String paybackUrl, String orderId, String description, String detail, String attach, String price, String feeType, String limitPay, String startTime, String expireTime,
			String deviceInfo) {
		NameValue packageMap = new NameValue();
		packageMap.set("appid", appId);
		packageMap.set("mch_id", partnerId);
		// A fresh random 32-character nonce on each call makes two orders with identical fields
		// sign differently.
		packageMap.set("nonce_str", RandomGenerator.nextAnsiString(32));
		packageMap.set("body", description);
		packageMap.set("out_trade_no", orderId);
		packageMap.set("total_fee", price);
		packageMap.set("spbill_create_ip", clientIP);
		packageMap.set("notify_url", paybackUrl);
		packageMap.set("trade_type", tradeType);
		if (detail != null)
			packageMap.set("detail", detail);
		if (attach != null)
			packageMap.set("attach", attach);
		if (feeType != null)
			packageMap.set("fee_type", feeType);
		if (startTime != null)
			packageMap.set("time_start", startTime);
		if (expireTime != null)
			packageMap.set("time_expire", expireTime);
		if (limitPay != null)
			packageMap.set("limit_pay", limitPay);
		if (deviceInfo != null)
			packageMap.set("device_info", deviceInfo);
		return packageMap;
	}

	public static boolean isFailedResult(NameValue result) {
		// A null reply counts as failure, but a reply without return_code does not, so only an
		// explicit FAIL or a missing reply is rejected.
		return (result == null || (result.containsKey("return_code") && "FAIL".equals(result.get("return_code"))));
	}

	/**
	 * Expects a map holding a sign entry and returns true when recomputing the digest over the
	 * other entries gives the same value.
	 */
	public static boolean verifyPaySign(NameValue result, String partnerApiKey) throws UnsupportedEncodingException {
		String sign = result.getString("sign");
		// The signature never covers itself, so it must be removed before recomputing; the
		// caller's map no longer holds it afterwards.
		result.remove("sign");
		return signPayParameters(result, partnerApiKey).equals(sign);
	}

	/**
	 * Calls sort on the caller's map, joins non-null entries as key=value with '&', appends &key=
	 * and the API key, and returns the MD5 as 32 uppercase hex digits, e.g. a=1 and b=2 with key K
	 * hash "a=1&b=2&key=K".
	 */
	public static String signPayParameters(NameValue parameters, String partnerApiKey) {
		StringBuilder sb = new StringBuilder();
		parameters.sort();
		for (String key : parameters) {
			if (parameters.get(key) != null)
				sb.append(key + "=" + parameters.get(key) + "&");
		}
		// Drops the trailing '&'; if no entry has a value the builder is empty and this throws
		// StringIndexOutOfBoundsException.
		String stringA = sb.deleteCharAt(sb.length() - 1).toString();
		String stringSignTemp = stringA + "&key=" + partnerApiKey;
		try {
			// BigInteger(1, …) reads the digest as positive, and %032X pads leading zeros so the
			// result is always 32 characters.
			return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(stringSignTemp.getBytes("UTF-8"))));
		} catch (GeneralSecurityException | UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static NameValue getAppOrderParameters(String appId, String partnerId, String clientIP, String paybackUrl, String orderId, String description, String detail, String attach, String price, String limitPay, String startTime, String expireTime, String deviceInfo) {
		// Fee type is fixed to CNY for app, JSAPI and native orders alike.
		return getCommonOrderParameters(WXConst.TRADE_TYPE_APP, appId, partnerId, clientIP, paybackUrl, orderId, description, detail, attach, price, "CNY", limitPay, startTime, expireTime, deviceInfo);
	}

	public static NameValue getJsApiOrderParameters(String openId, String appId, String partnerId, String clientIP, String paybackUrl, String orderId, String description, String detail, String attach, String price, String limitPay, String startTime, String expireTime, String deviceInfo) {
		NameValue packageMap = getCommonOrderParameters(WXConst.TRADE_TYPE_JSAPI, appId, partnerId, clientIP, paybackUrl, orderId, description, detail, attach, price, "CNY", limitPay, startTime, expireTime, deviceInfo);
		// The payer's openid is added after the shared fields and, like them, is signed later in
		// unifiedOrder.
		packageMap.set("openid", openId);
		return packageMap;
	}

	public static NameValue getNativeOrderParameters(String productId, String appId, String partnerId, String clientIP, String paybackUrl, String orderId, String description, String detail, String attach, String price, String limitPay, String startTime, String expireTime, String deviceInfo) {
		NameValue packageMap = getCommonOrderParameters(WXConst.TRADE_TYPE_NATIVE, appId, partnerId, clientIP, paybackUrl, orderId, description, detail, attach, price, "CNY", limitPay, startTime, expireTime, deviceInfo);
		packageMap.set("product_id", productId);
		return packageMap;
	}

	public static NameValue unifiedOrder(NameValue orderParameters, String partnerApiKey) throws UnsupportedEncodingException {
		// The signature is computed before sign is added, so it covers every other field but not
		// itself.
		orderParameters.add("sign", signPayParameters(orderParameters, partnerApiKey));
		String xml = helper.toXMLString(orderParameters);
		// Each char of the result holds one UTF-8 byte, so a transport writing chars as Latin-1
		// sends the original UTF-8 bytes.
		String xmlBody = new String(xml.getBytes("UTF-8"), "ISO-8859-1");
		return helper.doPostForXml(WXConst.getUrl("API_MCH_PAY_ORDER"), xmlBody);
	}

	public static NameValue queryOrder(String appId, String partnerId, String orderId, String nonceStr, String partnerApiKey) throws UnsupportedEncodingException {
		NameValue packageMap = new NameValue();
		packageMap.set("appid", appId);
		packageMap.set("mch_id", partnerId);
		// The caller supplies the nonce here, unlike order creation, which generates its own.
		packageMap.set("nonce_str", nonceStr);
		packageMap.set("out_trade_no", orderId);
		packageMap.add("sign", signPayParameters(packageMap, partnerApiKey));
		String xml = helper.toXMLString(packageMap);
		String xmlBody = new String(xml.getBytes("UTF-8"), "ISO-8859-1");
		return helper.doPostForXml(WXConst.getUrl("API_MCH_PAY_QUERY"), xmlBody);
	}

	public static NameValue closeOrder(String appId, String partnerId, String orderId, String nonceStr, String partnerApiKey) throws UnsupportedEncodingException {
		NameValue packageMap = new NameValue();
		packageMap.set("appid", appId);
		packageMap.set("mch_id", partnerId);
		packageMap.set("nonce_str", nonceStr);
		packageMap.set("out_trade_no", orderId);
		packageMap.add("sign", signPayParameters(packageMap, partnerApiKey));
		String xml = helper.toXMLString(packageMap);
		String xmlBody = new String(xml.getBytes("UTF-8"), "ISO-8859-1");
		return helper.doPostForXml(WXConst.getUrl("API_MCH_PAY_CLOSE"), xmlBody);
	}

	public static NameValue refund(String appId, String partnerId, String orderId, String nonceStr, String refundId, String totalFee, String refundFee, String deviceInfo, String partnerApiKey) throws UnsupportedEncodingException {
		NameValue packageMap = new NameValue();
		packageMap.set("appid", appId);
		packageMap.set("mch_id", partnerId);
		packageMap.set("nonce_str", nonceStr);
		packageMap.set("out_trade_no", orderId);
		packageMap.set("out_refund_no", refundId);
		packageMap.set("total_fee", totalFee);
		packageMap.set("refund_fee", refundFee);
		// The partner id doubles as the operator user id.
		packageMap.set("op_user_id", partnerId);
		if (deviceInfo != null)
			packageMap.set("device_info", deviceInfo);
		// Sorted before the sign entry is added; signPayParameters sorts again itself.
		packageMap.sort();
		packageMap.add("sign", signPayParameters(packageMap, partnerApiKey));
		String xml = helper.toXMLString(packageMap);
		String xmlBody = new String(xml.getBytes("UTF-8"), "ISO-8859-1");
		return helper.doPostForXml(WXConst.getUrl("API_MCH_PAY_REFUND"), xmlBody);
	}

	/**
	 * Returns the fields an app client passes to start payment, signed over the lowercase keys
	 * below with a fixed package value.
	 */
	public static NameValue getAppOrderInfo(String appId, String partnerId, String prepayId, String partnerApiKey) throws UnsupportedEncodingException {
		NameValue paySignMap = new NameValue();
		paySignMap.add("appid", appId);
		paySignMap.add("partnerid", partnerId);
		paySignMap.add("prepayid", prepayId);
		paySignMap.add("package", "Sign=WXPay");
		paySignMap.add("noncestr", RandomGenerator.nextAnsiString(32));
		// Unix time taken at call time, so each call yields a new timestamp and signature.
		paySignMap.add("timestamp", DateTime.now().toUnixTime());
		paySignMap.add("sign", signPayParameters(paySignMap, partnerApiKey));
		return paySignMap;
	}

	public static NameValue getNativeOrderInfo(String appId, String prepayId, String partnerApiKey) throws UnsupportedEncodingException {
		throw new UnimplementedException();
	}

	/**
	 * Signs the camelCase fields a JavaScript page passes to start payment; signType is itself one
	 * of the signed fields.
	 */
	public static NameValue getJsApiOrderInfo(String appId, String prepayId, String partnerApiKey) throws UnsupportedEncodingException {
		NameValue paySignMap = new NameValue();
		paySignMap.add("appId", appId);
		paySignMap.add("nonceStr", RandomGenerator.nextAnsiString(32));
		paySignMap.add("package", "prepay_id=" + prepayId);
		paySignMap.add("signType", "MD5");
		paySignMap.add("timeStamp", DateTime.now().toUnixTime());
		// Stored under paySign instead of sign, so it is not fed back into later signing of this
		// map.
		paySignMap.add("paySign", signPayParameters(paySignMap, partnerApiKey));
		return paySignMap;
	}

	public static String makeSuccessEcho() {
		return "<xml><return_code><![CDATA[SUCCESS]]></return_code><return_msg><![CDATA[OK]]></return_msg></xml>";
	}

	public static String makeErrorEcho(String message) {
		// The message is placed verbatim inside the CDATA section of the FAIL reply.
		return "<xml><return_code><![CDATA[FAIL]]></return_code><return_msg><![CDATA[" + message + "]]></return_msg></xml>";
	}
}

/*
 * Holds one constant, the Alipay open API gateway address.
 */
package com.selsadex.kclx.alipay;

public final class AlipayConst {

    // https://openapi.alipay.com/gateway.do
    public static final String GATEWAY_URL = "https://openapi.alipay.com/gateway.do";

}

/*
 * Serializes the given NameValue to JSON, posts it to the semantic-analysis URL built from WXConst
 * with the access token, and returns the first parsed JSON object, or null on failure.
 */
package com.selsadex.kclx.weixin;

import com.selsadex.kcl.util.NameValue;

/**
 * 微信各工具API适配器 <br />
 */
public class WXOPUtilAdapter {

    private static WXHelper helper = new WXHelper();

    public static NameValue semanticAnalysis(String oauth2AccessToken, NameValue semproxy) {
        return helper.doPostForJsonScalar(WXConst.getUrl("API_SEMANTIC_SEMPROXY", oauth2AccessToken), helper.toJSONString(semproxy));
    }
}

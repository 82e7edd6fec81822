// Stand-in for the WeChat SDK payment request.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** Asks WeChat to pay a prepaid order. */
public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    /** True when every field is filled in. */
    public boolean checkArgs() {
        for (String value : new String[] {appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign}) {
            if (value == null || value.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}

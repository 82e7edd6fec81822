// Stand-in for the Alipay pay task: billing, answered unpaid unless payment is switched on.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Asks Alipay to pay an order; blocks until answered. */
public class PayTask {

    private static volatile boolean paid;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: whether the user pays (default false: the user cancels). */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    /** Answers "9000" with the paid order as result, else a cancel ("6001"). */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        HashMap<String, String> answer = new HashMap<String, String>();
        if (paid) {
            answer.put("resultStatus", "9000");
            answer.put("result", orderInfo);
            answer.put("memo", "");
        } else {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "user cancelled the payment");
        }
        return answer;
    }
}

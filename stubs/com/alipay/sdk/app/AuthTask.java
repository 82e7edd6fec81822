// Stand-in for the Alipay auth task: signs the app in with the Alipay account signed in on the device.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Asks Alipay to authorize the app; blocks until answered. */
public class AuthTask {

    private static volatile String signedInUserId;

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Run/test hook: the Alipay account signed in on the device. */
    public static void signIn(String userId) {
        signedInUserId = userId;
    }

    /** Run/test hook: no Alipay account is signed in. */
    public static void signOut() {
        signedInUserId = null;
    }

    /** Answers "9000" with the account's user_id, or a cancel ("6001") when none is signed in. */
    public Map<String, String> authV2(String info, boolean showLoading) {
        String userId = signedInUserId;
        HashMap<String, String> answer = new HashMap<String, String>();
        if (userId == null) {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "user cancelled");
        } else {
            answer.put("resultStatus", "9000");
            answer.put("result", "success=true&result_code=200&user_id=" + userId);
            answer.put("memo", "");
        }
        return answer;
    }
}

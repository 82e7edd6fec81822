/*
 * Connects web-page requests to the Alipay SDK. auth and payOrder each read one string from the
 * model, run the blocking SDK call on a new worker thread, and post the result map to one static
 * Handler shared by every instance. The handler tells the two kinds of message apart by their what
 * flag. For auth, the web view wrapper travels inside the message next to the result, because the
 * static handler has no instance to ask. Pay results are only logged, and no answer is sent back
 * to the page.
 */
package com.selsadex.kclx.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.selsadex.kcl.Convert;
import com.selsadex.kcl.mvc.IModel;
import com.selsadex.kcl.serialization.SerializerFactory;
import com.selsadex.kcl.util.NameValue;
import com.selsadex.kclx.android.IWebViewWrapper;

import java.util.HashMap;
import java.util.Map;

public class AlipayWebShellJSInterface {

    /**
     * The two flags tell handleMessage which payload shape msg.obj holds: a plain map for pay, an
     * Object pair for auth.
     */
    static final int SDK_PAY_FLAG = 2;
    static final int SDK_AUTH_FLAG = 1;

    private final Activity activity;
    private final IWebViewWrapper wrapper;

    public AlipayWebShellJSInterface(Activity activity, IWebViewWrapper wrapper) {
        this.activity = activity;
        this.wrapper = wrapper;
    }

    public void auth(IModel model) {
        final String infoString = model.getString("infoString");
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                /*
                 * 构造AuthTask 对象
                 */
                AuthTask authTask = new AuthTask(activity);
                // The SDK call blocks until the user finishes in the Alipay UI, which is why it
                // runs on its own thread rather than the caller's.
                Map<String, String> result = authTask.authV2(infoString, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                // The wrapper goes along with the result because the handler is static and can
                // only reach the right web view through the message.
                msg.obj = new Object[] { wrapper, result };
                handler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    public void payOrder(IModel model) {
        final String orderString = model.getString("orderString");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class, and
     * that thread then runs every handleMessage.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_AUTH_FLAG) {
                Object[] result = (Object[]) msg.obj;
                final IWebViewWrapper wrapper = (IWebViewWrapper) result[0];
                final HashMap<String, String> obj = (HashMap<String, String>) result[1];
                final String memo = obj.get("memo");
                final Object resultStatus = obj.get("resultStatus");
                Log.d("KCLX_ANDROID", "Alipay 'auth' returned. " + resultStatus + ": " + memo);
                // Only status "9000" counts as success; any other status, including a missing one,
                // answers the page with 0 and null.
                if (!"9000".equals(resultStatus)) {
                    wrapper.invokeJavaScriptInterface("KIBridgeAlipay_AuthResponse(0, null)");
                } else {
                    String resultInfo = Convert.toString(obj.get("result"));
                    // Turns the key=value&key=value result into the inside of a JSON object, e.g.
                    // a=1&b=2 becomes a":"1","b":"2, and the next line wraps it as {
                    // "a":"1","b":"2"}.
                    resultInfo = resultInfo.replace("=", "\":\"").replace("&", "\",\"");
                    NameValue resultObject = SerializerFactory.create("JSON").deserialize("{ \"" + resultInfo + "\"} ")[0];
                    // Only user_id from the parsed result is forwarded to the page.
                    wrapper.invokeJavaScriptInterface("KIBridgeAlipay_AuthResponse(1, '{ \"user_id\" : \"" + resultObject.get("user_id") + "\"}')");
                }
            } else if (msg.what == SDK_PAY_FLAG) {
                HashMap<String, String> obj = (HashMap<String, String>) msg.obj;
                final String memo = obj.get("memo");
                final Object resultStatus = obj.get("resultStatus");
                Log.d("KCLX_ANDROID","Alipay 'payOrder' returned. " + resultStatus + ": " + memo);
            }
        }
    };

}

package com.selsadex.kclx.android;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.selsadex.kcl.mvc.IModel;
import com.selsadex.kcl.serialization.SerializerFactory;

/**
 * What a page sees of a bridge object: name.invoke("method", "json") parses the JSON into the
 * model and calls the object's public method of that name taking an IModel.
 */
public final class WebViewJSBridge {

    private final String name;
    private final Object target;

    WebViewJSBridge(String name, Object target) {
        this.name = name;
        this.target = target;
    }

    @JavascriptInterface
    public void invoke(String method, String json) throws WebViewJSBridgeException {
        try {
            IModel model = SerializerFactory.create("JSON").deserialize(json)[0];
            this.target.getClass().getMethod(method, IModel.class).invoke(this.target, model);
        } catch (Exception e) {
            Log.e("KCLX_ANDROID", "Bridge call " + this.name + "." + method + " failed.", e);
            throw new WebViewJSBridgeException(this.name + "." + method + " failed.", e);
        }
    }
}

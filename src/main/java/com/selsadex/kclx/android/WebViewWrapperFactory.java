package com.selsadex.kclx.android;

import com.selsadex.kcl.StaticClass;

/**
 * Makes the web view wrapper of a named type, or the default one.
 */
public final class WebViewWrapperFactory extends StaticClass {

    public static IWebViewWrapper createWebViewWrapper(String typeName) {
        try {
            return (IWebViewWrapper) Class.forName(typeName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No web view wrapper type " + typeName + ".", e);
        }
    }

    public static IWebViewWrapper createWebViewWrapperIntelligently() {
        return new AndroidWebViewWrapper();
    }
}

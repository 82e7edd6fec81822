// Stand-in for the ShareSDK platform action listener: receives the outcome of authorize, showUser and share.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Outcome of a platform action; the action is one of the Platform.ACTION_ constants. */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> params);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}

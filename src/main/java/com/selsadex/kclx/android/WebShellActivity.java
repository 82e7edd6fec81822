/*
 * Hosts a web page in an activity and bridges it to native features. Loading the class reads the
 * configuration values and initializes the shared resource manager and MobSDK once for all
 * instances. onCreate builds the web view wrapper and a progress bar, registers the Weixin app,
 * injects five JavaScript bridge objects, lets the subclass run preWebViewLoading, and then loads
 * the first page. The page callbacks switch between the spinner and the web view and record the
 * last finished URL, which the Back key compares against the top-level list. Nested shells are
 * opened with request code 5 and closed in chains by passing a step count back with result code 5.
 */
package com.selsadex.kclx.android;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.selsadex.kclx.alipay.AlipayWebShellJSInterface;
import com.selsadex.kclx.weixin.WXMobileAppAdapter;
import com.selsadex.kclx.weixin.WXWebShellJSInterface;
import com.mob.MobSDK;

/**
 * 本类为一个模板类，一般工程应该从继承本类的派生类开始，并进行委托、增强、覆盖等操作 <br />
 * 本类会在类加载的时候对 KNOTS WebShell 资源管理器进行初始化，该管理器用于统一管理WebShell资源<br />
 * 静态区会从 WebShell 属性文档读取一些静态的配置信息，包括各开放平台的应用标识<br />
 * 比较重要而使用频繁的属性，建议在本类中定义统一的只读属性<br />
 * 
 * 建议一些逻辑相同的参数的属性，定义在该参数被使用的场合的共同父类中<br />
 */
public abstract class WebShellActivity extends ManagedActivity implements IWebViewEventListener, IWebShellListener {

    /**
     * An empty value lets the factory pick a wrapper type on its own (see onCreate).
     */
    protected static final String wrapperType = WebShellPropertyDocument.getValue("WebViewWrapperTypeName", "");
    protected static final String quitTip = WebShellPropertyDocument.getValue("QuitTip", "tap again to quit");
    protected static final String errorTip = WebShellPropertyDocument.getValue("ErrorTip", "network error");
    protected static final String requestUrl = WebShellPropertyDocument.getValue("RequestUrl");
    /**
     * Semicolon-separated URLs at which Back asks for a double tap to quit instead of navigating
     * back. An empty property yields an array holding one empty string.
     */
    protected static final String[] topLevelUrl = WebShellPropertyDocument.getValue("TopLevelUrls", "").split(";");
    protected static final String errorPage = WebShellPropertyDocument.getValue("ErrorPage", "file:///android_asset/404.html");
    protected static final String weixinAppId = WebShellPropertyDocument.getValue("WeixinAppId");
    protected static final String ssdkAppId = WebShellPropertyDocument.getValue("SSDKAppId", "");
    protected static final String ssdkAppSecret = WebShellPropertyDocument.getValue("SSDKAppSecret", "");

    /**
     * Shared by every shell instance. The static block runs init once, before any activity is
     * created.
     */
    protected static final WebShellResourceManager resourceManager = new WebShellResourceManager();
    static {
        resourceManager.init();
        // Uses the application context because no activity exists when the class loads.
        MobSDK.init(AndroidApplication.getContext(), ssdkAppId, ssdkAppSecret);
    }

    private WebShellJSInterface generalJSInterface;
    private ZXingWebShellJSInterface zxingJSInterface;
    private PlatformWebShellJSInterface platformJSInterface;
    private WXWebShellJSInterface weixinJSInterface;
    private AlipayWebShellJSInterface alipayJSInterface;

    private IWebViewWrapper webViewWrapper;
    /**
     * URL of the most recently finished page. It stays null until the first page finishes and
     * drives the Back-key decision.
     */
    private String lastUrl;
    /**
     * The first Back press on a top-level page sets this flag, and it is cleared after 2000 ms or
     * when Back is pressed on a page outside the top-level list. A second press while it is set
     * finishes the activity.
     */
    private boolean quitFlag;
    private ProgressBar progressBar;

    /**
     * The "url" extra names the page a new shell opens, and the "step" extra carries how many more
     * shells a close chain must finish.
     */
    private static final String URL_KEY_NAME = "url";
    private static final String STEP_KEY_NAME = "step";

    protected final IWebViewWrapper getWebViewWrapper() {
        return this.webViewWrapper;
    }

    protected abstract void preWebViewLoading();//在内置 jsInterface 注入之后、页面加载之前调用，用于执行一些初始化操作，及外部jsInterface服务的创建和注入操作

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Both branches must yield a wrapper before initialize and getWebView are used below.
        this.webViewWrapper = (wrapperType.isEmpty()) ? WebViewWrapperFactory.createWebViewWrapperIntelligently() : WebViewWrapperFactory.createWebViewWrapper(wrapperType);
        this.webViewWrapper.initialize(this, this);

        this.progressBar = new ProgressBar(this);
        this.progressBar.setVisibility(View.GONE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The web view and the progress bar both get weight 1 in a vertical layout. The page
        // callbacks keep only one of them visible at a time, so the visible one takes the space.
        layout.addView(this.webViewWrapper.getWebView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        groupParams.gravity = Gravity.CENTER;
        layout.addView(this.progressBar, groupParams);
        this.addContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Registers with signature checking off through the shared adapter. onDestroy undoes the
        // registration.
        WXMobileAppAdapter.getInstance().registerApp(weixinAppId, this, false);

        this.generalJSInterface = new WebShellJSInterface();
        this.zxingJSInterface = new ZXingWebShellJSInterface(this, this.webViewWrapper);
        this.platformJSInterface = new PlatformWebShellJSInterface(this.webViewWrapper);
        this.weixinJSInterface = new WXWebShellJSInterface(null);
        this.alipayJSInterface = new AlipayWebShellJSInterface(this, this.webViewWrapper);
        // The general bridge receives this activity as its shell listener together with the shared
        // resource manager. onDestroy unregisters it.
        this.generalJSInterface.register(this, this.webViewWrapper, this, resourceManager);

        // Page scripts reach each bridge under these names, so renaming one breaks every page that
        // calls it.
        this.webViewWrapper.addJavaScriptInterface("KIBridge", this.generalJSInterface);
        this.webViewWrapper.addJavaScriptInterface("KIBridgeZXing", this.zxingJSInterface);
        this.webViewWrapper.addJavaScriptInterface("KIBridgePlatform", this.platformJSInterface);
        this.webViewWrapper.addJavaScriptInterface("KIBridgeWX", this.weixinJSInterface);
        this.webViewWrapper.addJavaScriptInterface("KIBridgeAlipay", this.alipayJSInterface);

        // Runs after the built-in bridges are injected and before any load, so bridges the
        // subclass adds here are present for the first page.
        this.preWebViewLoading();

        // Load priority: an explicit url extra first, then the notification callback extra, then
        // the configured requestUrl.
        String url = this.getIntent().getStringExtra(URL_KEY_NAME);
        String notificationUrl = this.getIntent().getStringExtra(WebShellJSInterface.NOTIFICATION_CALLBACK);

        if (url != null) {
            this.webViewWrapper.loadUrl(url);
        }
        else if (notificationUrl != null) {
            this.webViewWrapper.loadUrl(notificationUrl);
        }
        else {
            this.webViewWrapper.loadUrl(requestUrl);
        }
    }

    @Override
    protected void onDestroy() {
        WXMobileAppAdapter.getInstance().unregisterApp();
        this.generalJSInterface.unregister();
        // The wrapper is torn down before the activity's own destruction runs.
        this.webViewWrapper.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.webViewWrapper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.webViewWrapper.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.webViewWrapper.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 5 comes from a child shell's closeWebShells. For example, closeWebShells(3)
        // in the child finishes it with step 2; this shell then calls closeWebShells(2) and
        // finishes with step 1; its parent calls closeWebShells(1) and finishes without setting a
        // result, which ends the chain.
        if (resultCode == 5) {
            // A missing step yields 0, and closeWebShells(0) just finishes this shell.
            int num = data.getIntExtra(STEP_KEY_NAME, 0);
            this.closeWebShells(num);
        }
        else {
            // All other results are forwarded to the wrapper, for example from bridges that
            // started another activity.
            this.webViewWrapper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean found = false;
            // Exact string match against the list. While lastUrl is null nothing matches, so Back
            // navigates instead of asking to quit.
            for (int i = 0; i < topLevelUrl.length; i++) {
                if (topLevelUrl[i].equals(lastUrl)) {
                    found = true;
                    break;
                }
            }
            if (found) {
                if (this.quitFlag) {
                    finish();
                }
                else {
                    this.quitFlag = true;
                    Toast.makeText(this, quitTip, Toast.LENGTH_SHORT).show();
                    // Clears the flag after 2000 ms, so a second press only counts inside that
                    // window.
                    new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          quitFlag = false;
                      }
                    }, 2000);
                }
                // Consuming the event keeps the system's default Back action (finishing the
                // activity) from running.
                return true;
            }
            else {
                this.quitFlag = false;
                // When the last finished URL contains this marker, the activity finishes, and the
                // page's goBack() is still invoked on the next line.
                if (this.lastUrl != null && this.lastUrl.contains("live800")) finish();
                // Pages outside the top-level list navigate back through their own goBack() script
                // rather than through the web view history.
                this.webViewWrapper.invokeJavaScriptInterface("goBack()");
                return true;
            }
        }
        else return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWebShellPageStarted(String url) {
        // The page is hidden behind the spinner until onWebShellPageFinished shows it again.
        this.webViewWrapper.getWebView().setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWebShellPageFinished(String url) {
        // lastUrl is updated only when a page finishes, so Back during a load is judged by the
        // previous page.
        this.lastUrl = url;
        this.progressBar.setVisibility(View.GONE);
        this.webViewWrapper.getWebView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onWebShellLoadingError(String url) {
        Toast.makeText(this, errorTip, Toast.LENGTH_SHORT).show();
        // Loading the error page fires the started and finished callbacks as well, so lastUrl then
        // becomes errorPage.
        this.webViewWrapper.loadUrl(errorPage);
    }

    @Override
    public void openNewWebShell(String url) {
        // Uses the same concrete subclass, so the nested shell gets the same setup and bridges.
        Intent intent = new Intent(this, this.getClass());
        intent.putExtra(URL_KEY_NAME, url);
        // Started for a result so that a child closing with result code 5 reaches this shell's
        // onActivityResult.
        this.startActivityForResult(intent, 5);
    }

    @Override
    public void closeWebShells(int num) {
        // For num of 1 or less, this shell finishes without setting a result, which stops the
        // chain at its parent.
        if (num > 1) {
            Intent intent = new Intent();
            intent.putExtra(STEP_KEY_NAME, num - 1);
            this.setResult(5, intent);
        }
        this.finish();
    }
}

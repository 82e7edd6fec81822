package com.selsadex.kclx.android;

/**
 * The shell levels a page can open and close through KIBridge.
 */
public interface IWebShellListener {

    void openNewWebShell(String url);

    void closeWebShells(int num);
}

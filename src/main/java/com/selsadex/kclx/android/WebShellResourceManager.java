package com.selsadex.kclx.android;

/**
 * The manager of the WebShell's shared resources, initialised once when WebShellActivity loads
 * and handed to KIBridge.
 */
public class WebShellResourceManager {

    /** The shell has no shared resources to prepare yet. */
    public void init() {
    }
}

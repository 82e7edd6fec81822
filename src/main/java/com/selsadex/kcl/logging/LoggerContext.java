package com.selsadex.kcl.logging;

import com.selsadex.kcl.StaticClass;

/**
 * Gives out the shared default logger.
 */
public final class LoggerContext extends StaticClass {

    private static final ILogger DEFAULT = new ConsoleLogger(1);

    /**
     * Returns the logger that writes lines to System.out for levels of 1 and above.
     */
    public static ILogger getDefault() {
        return DEFAULT;
    }
}

package com.selsadex.kcl.logging;

/**
 * Writes tagged trace lines. A higher level means a more important message.
 */
public interface ILogger {

    /**
     * Tells whether messages of the level are written.
     */
    boolean satisfyLevel(int level);

    void trace(String tag, String text);

    /**
     * Writes String.format(format, args).
     */
    void traceFormat(String tag, String format, Object[] args);
}

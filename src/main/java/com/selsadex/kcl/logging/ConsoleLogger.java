package com.selsadex.kcl.logging;

/**
 * Writes "[tag] text" lines to System.out for messages at or above a minimum level.
 */
final class ConsoleLogger implements ILogger {

    private final int minimumLevel;

    ConsoleLogger(int minimumLevel) {
        this.minimumLevel = minimumLevel;
    }

    @Override
    public boolean satisfyLevel(int level) {
        return level >= this.minimumLevel;
    }

    @Override
    public void trace(String tag, String text) {
        System.out.println("[" + tag + "] " + text);
    }

    @Override
    public void traceFormat(String tag, String format, Object[] args) {
        this.trace(tag, String.format(format, args));
    }
}

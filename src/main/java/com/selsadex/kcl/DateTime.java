package com.selsadex.kcl;

/**
 * A point in time, held as milliseconds since 1970-01-01T00:00:00Z.
 */
public final class DateTime {

    private final long milliseconds;

    private DateTime(long milliseconds) {
        this.milliseconds = milliseconds;
    }

    public static DateTime now() {
        return new DateTime(System.currentTimeMillis());
    }

    /**
     * Returns the whole seconds since 1970-01-01T00:00:00Z.
     */
    public long toUnixTime() {
        return this.milliseconds / 1000;
    }
}

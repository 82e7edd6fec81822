package com.selsadex.kcl;

/**
 * Value conversions.
 */
public final class Convert extends StaticClass {

    /**
     * Returns the text of the value, or null when the value is null.
     */
    public static String toString(Object value) {
        return (value == null) ? null : value.toString();
    }
}

package com.selsadex.kcl;

/**
 * Thrown by members that are declared but not implemented.
 */
public class UnimplementedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public UnimplementedException() {
    }
}

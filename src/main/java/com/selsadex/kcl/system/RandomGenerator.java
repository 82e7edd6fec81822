/*
 * Builds random strings of ASCII letters and digits, drawing each character on its own from one
 * SecureRandom shared by all callers.
 */
package com.selsadex.kcl.system;

import com.selsadex.kcl.StaticClass;

import java.security.SecureRandom;

/**
 * Random values from a shared SecureRandom.
 */
public final class RandomGenerator extends StaticClass {

    private static final String ANSI_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Returns length random ASCII letters and digits.
     */
    public static String nextAnsiString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(62) gives an index from 0 to 61, so each table character is equally likely,
            // and a length of 0 gives an empty string.
            sb.append(ANSI_CHARACTERS.charAt(RANDOM.nextInt(ANSI_CHARACTERS.length())));
        }
        return sb.toString();
    }
}

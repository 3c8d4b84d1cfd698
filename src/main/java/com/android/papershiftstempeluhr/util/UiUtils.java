package com.android.papershiftstempeluhr.util;

import java.security.SecureRandom;

/**
 * Helpers for values shown to the user.
 */
public class UiUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A random four-digit PIN. */
    public static String generatePIN() {
        return String.format(java.util.Locale.ROOT, "%04d", RANDOM.nextInt(10000));
    }
}

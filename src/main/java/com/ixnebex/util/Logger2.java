/*
 * Builds log tags and forwards between logging entry points. logException derives a tag from the
 * class's simple name prefixed with NP.GLOBAL., or UNKNOWN for a null class, then passes it with
 * the exception message to logMessage. logExceptionForTag forwards to logWithDetails with null
 * details. Every int-returning method yields 0.
 */
package com.ixnebex.util;

public abstract class Logger2 {
    public static int logException(Class<?> source, Exception e) {
        return logMessage(tagFor(source), e.getMessage());
    }

    public static int logError(String tag, Exception e) {
        return 0;
    }

    public static int logInfo(String tag, String message) {
        return 0;
    }

    private static String tagFor(Class<?> source) {
        String tag;
        if (source != null) {
            tag = "NP.GLOBAL." + source.getSimpleName();
        } else {
            tag = "UNKNOWN";
        }

        return tag;
    }

    public static void logWithDetails(String tag, Exception e, String details) {
    }

    public static int logMessage(String tag, String message) {
        return 0;
    }

    public static void logExceptionForTag(String tag, Exception e) {
        logWithDetails(tag, e, (String)null);
    }

    public static int logWarning(String tag, String message) {
        return 0;
    }
}

package com.ixnebex.util;

public abstract class IntParser {

    public static Integer parseInteger(String str, Integer fallback) {
        if (str != null) {
            try {
                return Integer.valueOf(str);
            } catch (NumberFormatException ex) {
                return fallback;
            }
        }
        return fallback;
    }

}

package com.ixnebex.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extracts values by key from key=value strings.
 **/
public abstract class KeyValueParser {

    private static final Pattern valuePattern = Pattern.compile("[, }+]|$");

    private static int findEnd(Pattern matcher, String input, int startIndex) {
        Matcher m = matcher.matcher(input);
        return m.find(startIndex) ? m.start() : -1;
    }

    public static Boolean getBoolean(String fieldName, String s) {
        String val = getValue(fieldName, s);
        Boolean result;
        try {
            result = val != null ? Boolean.parseBoolean(val) : null;
        } catch (Exception ex) {
            result = null;
        }
        return result;
    }

    public static String extractValue(String fieldName, String input, int startIndex) {
        try {
            // ensure consistency
            String in = input.replaceAll(" = ", "=");

            int stIx = in.indexOf(fieldName, startIndex);
            if (stIx > -1) {
                int enIx = findEnd(valuePattern, in, stIx);
                if (enIx > -1) {
                    String result = in.substring(stIx + fieldName.length() + 1, enIx).trim();
                    return result;
                }
            }
        } catch (Exception ex) {
        }
        return null;
    }

    public static Integer getInteger(String fieldName, String s) {
        String val = getValue(fieldName, s);
        Integer result;
        try {
            result = val != null ? Integer.parseInt(val) : null;
        } catch (Exception ex) {
            result = null;
        }
        return result;
    }

    public static String getValue(String fieldName, String input) {
        return extractValue(fieldName, input, 0);
    }
}

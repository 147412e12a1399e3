/*
 * Matches URLs against trusted entries and filters the query parameters to add.
 */
package app.webview;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import logging.Logger2;

public abstract class UrlUtils {
    /**
     * Returns a new map of the entries of map whose keys are not in oldQueryParams; a null or
     * empty map gives an empty map.
     */
    public static final Map excludeParams(List oldQueryParams, Map map) {
        HashMap hashMap = new HashMap();
        if (map != null && !map.isEmpty()) {
            for (String str : (Set<String>) map.keySet()) {
                if (!oldQueryParams.contains(str)) {
                    hashMap.put(str, map.get(str));
                }
            }
        }
        return hashMap;
    }

    /**
     * Returns the first entry, scheme kept, whose form without a scheme occurs case-sensitively in
     * str and passes endsAtBoundary; exceptions are logged and give null.
     */
    public static final String findWhiteListedUrl(String str, List list) {
        try {
            if (!TextUtils.isEmpty(str)) {
                for (String next : (List<String>) list) {
                    String stripScheme = stripScheme(next);
                    if (!TextUtils.isEmpty(stripScheme) && StringsKt.contains(str, stripScheme, false)
                            && endsAtBoundary(str, stripScheme)) {
                        return next;
                    }
                }
            }
        } catch (Throwable e11) {
            Logger2.INSTANCE.log(e11.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Entries containing '/' pass at once. For entry shop.test, str shop.test/x passes via the '/'
     * at index 9, while shop.tester fails on 'e'.
     */
    private static boolean endsAtBoundary(String str, String prefix) {
        if (str.length() == prefix.length() || prefix.contains("/")) {
            return true;
        }
        char c = str.charAt(prefix.length());
        return c == '/' || c == ':' || c == '?' || c == '#';
    }

    public static final String stripScheme(String str) {
        if (!TextUtils.isEmpty(str)) {
            // Removes every occurrence, not only a leading one.
            str = new Regex("http://").replace(str, "");
            str = new Regex("https://").replace(str, "");
        }
        return str;
    }
}

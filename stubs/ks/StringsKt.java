// Stand-in for R8-renamed kotlin.text.StringsKt: each call hands on to it; the calls that end in (mask, marker) are
// Kotlin's $default bridges, where a set bit of mask means "use the default for this argument".
package ks;

import java.util.List;

public class StringsKt {
    public static boolean isBlank(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
    public static boolean w(CharSequence text) { return isBlank(text); }
    public static CharSequence X0(CharSequence text) { return kotlin.text.StringsKt.trim(text); }
    public static boolean t(String a, String b, boolean ignoreCase) { return kotlin.text.StringsKt.equals(a, b, ignoreCase); }
    public static boolean H(String text, String prefix, boolean ignoreCase) { return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase); }
    public static String d1(String text, int n) { return kotlin.text.StringsKt.take(text, n); }
    public static boolean O(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
    public static boolean J(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) { return O(text, other, ignoreCase, mask, marker); }
    public static boolean N(CharSequence text, char c, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.contains(text, c, (mask & 2) == 0 && ignoreCase);
    }
    public static String D(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
    public static List<String> B0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return kotlin.text.StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
    public static int b0(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }
    public static CharSequence trim(CharSequence text) { return kotlin.text.StringsKt.trim(text); }
    public static boolean G0(CharSequence text, char c, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.startsWith(text, c, (mask & 2) == 0 && ignoreCase);
    }
    public static boolean startsWith$default(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }
    public static boolean contains$default(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) { return O(text, other, ignoreCase, mask, marker); }
    public static String replace$default(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) { return D(text, oldValue, newValue, ignoreCase, mask, marker); }
    public static List<String> split$default(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) { return B0(text, delimiters, ignoreCase, limit, mask, marker); }
    public static int indexOf$default(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask, Object marker) { return b0(text, other, startIndex, ignoreCase, mask, marker); }
}

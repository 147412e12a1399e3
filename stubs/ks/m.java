// Stand-in for R8-renamed kotlin.text.StringsKt (second name): the same calls as ks.StringsKt.
package ks;

public final class m extends StringsKt {
    public static boolean M(CharSequence text, CharSequence other, boolean ignoreCase) { return kotlin.text.StringsKt.contains(text, other, ignoreCase); }
    /** String -> String; its one caller wraps a formatted figure ("45,6 Mbps"), so the trimmed text. */
    public static String f(String text) { return kotlin.text.StringsKt.trim((CharSequence) text).toString(); }
}

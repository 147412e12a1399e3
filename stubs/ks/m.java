// Stand-in for R8-renamed kotlin.text.StringsKt (second name): the same calls as ks.StringsKt.
package ks;

public final class m extends StringsKt {
    public static boolean M(CharSequence text, CharSequence other, boolean ignoreCase) { return kotlin.text.StringsKt.contains(text, other, ignoreCase); }
}

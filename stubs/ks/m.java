// Stand-in for R8-renamed kotlin.text.StringsKt: hands each called member on to it ($default forms take the mask of defaulted arguments).
package ks;

import java.util.List;

import kotlin.text.StringsKt;

public final class m {
    private m() {}

    public static boolean w(CharSequence text) { return StringsKt.isBlank(text); }

    public static boolean O(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    public static List<String> B0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
}

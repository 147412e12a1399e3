// Stand-in for R8-renamed kotlin.text.Regex (final there): wraps one; e = containsMatchIn, g = replace, c = find$default.
package ks;

public final class j_2 {
    private final kotlin.text.Regex regex;

    public j_2(String pattern) { regex = new kotlin.text.Regex(pattern); }

    public boolean e(CharSequence input) { return regex.containsMatchIn(input); }

    public String g(CharSequence input, String replacement) { return regex.replace(input, replacement); }

    public static h_2 c(j_2 pattern, CharSequence input, int startIndex, int mask, Object marker) {
        kotlin.text.MatchResult match = pattern.regex.find(input, (mask & 2) != 0 ? 0 : startIndex);
        return match == null ? null : new h_2(match);
    }
}

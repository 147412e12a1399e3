// Stand-in for R8-renamed kotlin.text.MatchResult: wraps one; a = destructured, b = groupValues; b_2 is its Destructured.
package ks;

import java.util.List;

public final class h_2 {
    private final kotlin.text.MatchResult match;

    h_2(kotlin.text.MatchResult match) { this.match = match; }

    public b_2 a() { return new b_2(this); }

    public List<String> b() { return match.getGroupValues(); }

    public static final class b_2 {
        private final h_2 match;

        b_2(h_2 match) { this.match = match; }

        public h_2 a() { return match; }
    }
}

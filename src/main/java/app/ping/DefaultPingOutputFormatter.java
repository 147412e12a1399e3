/*
 * Pulls the replying address and the round-trip time out of one ping reply's text. Both methods
 * upper-case the input with Locale.ROOT before matching markers, so matching ignores case. Both
 * also turn any parse failure into a sentinel instead of throwing: null for the source and -1.0
 * for the time.
 */
package app.ping;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultPingOutputFormatter implements PingOutputFormatter {
    // Returns the text between "FROM " and the next ":" (": ICMP" for IPv6, lower-cased).
    @Override
    public String extractSource(String pingOutput, boolean isIpv6) {
        Intrinsics.checkNotNullParameter(pingOutput, "input");
        String source;
        try {
            String upperCase = ((String) pingOutput).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // With no FROM marker the source is null, and an index error from get(1) is caught
            // below and also gives null. IPv6 addresses contain colons, so only the ": ICMP"
            // marker can end them. Example: "from fe80::1: icmp_seq=1" becomes "FE80::1:
            // ICMP_SEQ=1", is cut to "FE80::1" and returned as "fe80::1".
            source = kotlin.text.StringsKt.contains(upperCase, "FROM", false) ? (!isIpv6 ? ((String) kotlin.text.StringsKt.split((CharSequence) kotlin.text.StringsKt.split(pingOutput.toUpperCase(Locale.ROOT), new String[]{"FROM "}, false, 0).get(1), new String[]{":"}, false, 0).get(0)) : ((String) kotlin.text.StringsKt.split((CharSequence) kotlin.text.StringsKt.split(pingOutput.toUpperCase(Locale.ROOT), new String[]{"FROM "}, false, 0).get(1), new String[]{": ICMP"}, false, 0).get(0)).toLowerCase(Locale.ROOT)) : null;
            return source;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public double parseTimeMs(String pingOutput) {
        Intrinsics.checkNotNullParameter(pingOutput, "input");
        // An empty string can hold no time, so it gets the -1.0 sentinel directly.
        if (((String) pingOutput).length() == 0) {
            return -1.0;
        } else {
            try {
                String upperCase = ((String) pingOutput).toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                // Replies reporting an exceeded TTL carry no round-trip time.
                if (!kotlin.text.StringsKt.contains(upperCase, "TIME TO LIVE EXCEEDED", false)) {
                    upperCase = ((String) pingOutput).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    // The shorter "TIME EXCEEDED" wording is checked as well, and either marker
                    // leads to -1.0 below.
                    if (!kotlin.text.StringsKt.contains(upperCase, "TIME EXCEEDED", false)) {
                        upperCase = ((String) pingOutput).toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                        // Takes the text after the first "TIME=" and before " MS" and parses it as
                        // a double. Example: "TTL=57 TIME=12.3 MS" gives 12.3. A missing marker or
                        // non-numeric text throws, and the catch turns that into -1.0.
                        double valueOf = Double.parseDouble((String) kotlin.text.StringsKt.split((CharSequence) kotlin.text.StringsKt.split(upperCase, new String[]{"TIME="}, false, 0).get(1), new String[]{" MS"}, false, 0).get(0));
                        return valueOf;
                    }
                }
                // Reached only when one of the exceeded markers was found.
                return -1.0;
            } catch (Exception e) {
                return -1.0;
            }
        }
    }
}

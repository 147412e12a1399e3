// Stand-in for R8-renamed org.joda.time.format.PeriodFormatterBuilder; hands each step on to the served
// builder: v = printZeroAlways, t = minimumPrintedDigits, e = appendMinutes, g = appendSeconds,
// j and n = appendSuffix, w = toFormatter.
package hw;

import org.joda.time.format.PeriodFormatterBuilder;

public final class p_2 {
    private final PeriodFormatterBuilder builder = new PeriodFormatterBuilder();

    public p_2 v() {
        builder.printZeroAlways();
        return this;
    }

    public p_2 t(int digits) {
        builder.minimumPrintedDigits(digits);
        return this;
    }

    public p_2 e() {
        builder.appendMinutes();
        return this;
    }

    public p_2 g() {
        builder.appendSeconds();
        return this;
    }

    public p_2 j(String suffix) {
        builder.appendSuffix(suffix);
        return this;
    }

    public p_2 n(String suffix) {
        builder.appendSuffix(suffix);
        return this;
    }

    public o_2 w() {
        return new o_2(builder.toFormatter());
    }
}

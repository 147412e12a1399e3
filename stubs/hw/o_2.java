// Stand-in for R8-renamed org.joda.time.format.PeriodFormatter: e = print; hands on to the served one.
package hw;

import org.joda.time.format.PeriodFormatter;

public final class o_2 {
    private final PeriodFormatter formatter;

    o_2(PeriodFormatter formatter) {
        this.formatter = formatter;
    }

    public String e(dw.m period) {
        return formatter.print(period.toPeriod());
    }
}

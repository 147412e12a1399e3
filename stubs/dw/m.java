// Stand-in for R8-renamed org.joda.time.Period (final in Joda-Time): holds the served Period made
// from a duration in milliseconds.
package dw;

import org.joda.time.Period;

public final class m {
    final Period period;

    public m(long duration) {
        period = new Period(duration);
    }

    public Period toPeriod() {
        return period;
    }
}

/*
 * Comparator that GroupedDateMapper.groupByDay uses to sort entries before grouping them by day.
 */
package binding;

import java.util.Comparator;

public final class DateComparator implements Comparator {

    @Override
    public final int compare(Object firstEntry, Object secondEntry) {
        android.support.v4.media.session.b_2.a(secondEntry);
        throw null;
    }
}

/*
 * Sorting goes through DateComparator, and the output is built from a LinkedHashMap from day-key
 * strings to ArrayLists, each key becoming a PickerHeader. Five SimpleDateFormat instances and two
 * localized labels are created lazily on first use, each from a pattern field or a label provider.
 * invoke lets the mapper be passed wherever a Kotlin Function1 over a List is expected.
 */
package binding;

import app.datepicker.PickerHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sorts a list of entries and flattens it into day headers, each followed
 * by the entries of that day.
 */
public final class GroupedDateMapper implements Function1 {

    /**
     * Patterns fixed in the constructor and read by the lazy formatters through the static getters
     * below.
     */
    private final String yearPattern;
    private final String monthYearPattern;
    private final String dayMonthPattern;
    private final String timePattern;
    private final String datePattern;
    /**
     * Built on first access by PrimaryLabelProvider and SecondaryLabelProvider, so the string
     * lookup waits until a label is needed.
     */
    private final Lazy primaryLabel;
    private final Lazy secondaryLabel;
    /**
     * SimpleDateFormat is mutable and not thread-safe, so sharing these lazily built instances
     * across threads needs outside synchronization.
     */
    private final Lazy yearFormat;
    private final Lazy monthYearFormat;
    private final Lazy dayMonthFormat;
    private final Lazy timeFormat;
    private final Lazy dateFormat;

    public GroupedDateMapper() {
        this.yearPattern = "yyyy";
        this.monthYearPattern = "MMMM yyyy";
        this.dayMonthPattern = "d MMMM";
        // Twelve-hour clock with a marker: 17:05 formats as 05:05 PM in an English locale.
        this.timePattern = "hh:mm a";
        // Day unpadded, month always two digits.
        this.datePattern = "d/MM/yyyy";
        this.primaryLabel = LazyKt.lazy(PrimaryLabelProvider.INSTANCE);
        this.secondaryLabel = LazyKt.lazy(SecondaryLabelProvider.INSTANCE);
        // Locale.getDefault() is read when the lazy first runs, not when the mapper is built, so a
        // later locale change affects only formatters not yet created.
        this.yearFormat = LazyKt.lazy(
                () -> new SimpleDateFormat(
                        GroupedDateMapper.getYearPattern(GroupedDateMapper.this),
                        Locale.getDefault()
                )
        );
        this.monthYearFormat = LazyKt.lazy(
                () -> new SimpleDateFormat(
                        GroupedDateMapper.getMonthYearPattern(GroupedDateMapper.this),
                        Locale.getDefault()
                )
        );
        this.dayMonthFormat = LazyKt.lazy(
                () -> new SimpleDateFormat(
                        GroupedDateMapper.getDayMonthPattern(GroupedDateMapper.this),
                        Locale.getDefault()
                )
        );
        this.timeFormat = LazyKt.lazy(
                () -> new SimpleDateFormat(
                        GroupedDateMapper.getTimePattern(GroupedDateMapper.this),
                        Locale.getDefault()
                )
        );
        this.dateFormat = LazyKt.lazy(
                () -> new SimpleDateFormat(
                        GroupedDateMapper.getDatePattern(GroupedDateMapper.this),
                        Locale.getDefault()
                )
        );
    }

    /**
     * Static accessors the lambdas above use to read the pattern fields.
     */
    public static final String getDatePattern(GroupedDateMapper $this) {
        return $this.datePattern;
    }

    public static final String getTimePattern(GroupedDateMapper $this) {
        return $this.timePattern;
    }

    public static final String getMonthYearPattern(GroupedDateMapper $this) {
        return $this.monthYearPattern;
    }

    public static final String getYearPattern(GroupedDateMapper $this) {
        return $this.yearPattern;
    }

    public static final String getDayMonthPattern(GroupedDateMapper $this) {
        return $this.dayMonthPattern;
    }

    private final long now() {
        return System.currentTimeMillis();
    }

    @Override
    public Object invoke(Object obj) {
        // Throws ClassCastException when the argument is not a List.
        return groupByDay((List) obj);
    }

    /**
     * Flatten [list] into a list holding a day header for each group,
     * followed by the entries of that day.
     */
    public List<Object> groupByDay(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // sortedWith returns a new list, leaving the caller's list unchanged.
        List sortedList = CollectionsKt.sortedWith((Iterable) list, new DateComparator());
        ArrayList flattenedList = new ArrayList<>();
        // LinkedHashMap keeps day keys in insertion order, so headers come out in the order days
        // are first added and not in hash order.
        LinkedHashMap groupedByDay = new LinkedHashMap<>();
        now();
        Iterator sortedIterator = sortedList.iterator();
        if (sortedIterator.hasNext()) {
            android.support.v4.media.session.b_2.a(sortedIterator.next());
            throw null;
        }
        // An empty input leaves the map empty, so this loop does nothing and the method returns an
        // empty list.
        for (Map.Entry mapEntry : (Set<Map.Entry>) groupedByDay.entrySet()) {
            Object groupKey = mapEntry.getKey();
            Intrinsics.checkNotNullExpressionValue(
                    groupKey,
                    "entry.key"
            );
            // Keys must be Strings and values ArrayLists; other types fail these casts with
            // ClassCastException.
            String dayKey = (String) groupKey;
            // The header goes in before that day's entries, which keeps each group together in the
            // output.
            flattenedList.add(new PickerHeader(dayKey));
            Object groupValue = mapEntry.getValue();
            Intrinsics.checkNotNullExpressionValue(
                    groupValue,
                    "entry.value"
            );
            Iterator groupIterator = ((ArrayList) groupValue).iterator();
            Intrinsics.checkNotNullExpressionValue(
                    groupIterator,
                    "itemsInDay.iterator()"
            );
            if (groupIterator.hasNext()) {
                android.support.v4.media.session.b_2.a(groupIterator.next());
                throw null;
            }
        }
        return flattenedList;
    }
}

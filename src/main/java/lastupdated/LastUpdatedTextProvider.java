package lastupdated;

import android.text.format.DateFormat;

import app.localization.LocalizedStrings;

import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Generates one of the following :-
 * #Just updated
 * #Updated 1 minute ago
 * #Updated {n} minutes ago
 * #Updated {time} {am/pm} i.e "11 September 8:05 pm" or "10:20 am"
 *
 *  Use [lastUpdatedTextKeys] from clients to provide string keys used for generating
 *  above 4 translated UI text.
 *
 * @property startTime time when something was updated
 * @property endTime defaults to current time
 * @property lastUpdatedTextKeys The keys
 * @property locale defaults to current locale
 * @property localizedStringFetcher defaults to LocalizedStrings.getValue
 * @constructor Creates a text provider
 */

public final class LastUpdatedTextProvider implements Function0 {
    /**
     * Both times are epoch milliseconds, as given to Calendar.setTimeInMillis and compared with
     * System.currentTimeMillis.
     */
    private final long startTime;
    private final long endTime;
    private final LastUpdatedTimeKeys lastUpdatedTextKeys;
    private final Locale locale;
    private final Function2 localizedStringFetcher;

    public LastUpdatedTextProvider(long startTime, long endTime, LastUpdatedTimeKeys lastUpdatedTextKeys,
            Locale locale, Function2 localizedStringFetcher) {
        Intrinsics.checkNotNullParameter(lastUpdatedTextKeys, "lastUpdatedTextKeys");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(localizedStringFetcher, "localizedStringFetcher");
        this.startTime = startTime;
        this.endTime = endTime;
        this.lastUpdatedTextKeys = lastUpdatedTextKeys;
        this.locale = locale;
        this.localizedStringFetcher = localizedStringFetcher;
    }

    /** The Kotlin callers' form: the default locale and the LocalizedStrings fetcher. */
    public LastUpdatedTextProvider(long startTime, long endTime, LastUpdatedTimeKeys lastUpdatedTextKeys) {
        this(startTime, endTime, lastUpdatedTextKeys, null, null, 0x18, null);
    }

    /**
     * Uses the defaults picked by the bit mask: the current time for endTime,
     * the default locale and LocalizedStrings.getValue as fetcher.
     */
    public LastUpdatedTextProvider(long startTime, long endTime, LastUpdatedTimeKeys lastUpdatedTextKeys,
            Locale locale, Function2 localizedStringFetcher, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 swaps in the current time, bit 8 the default locale, and 0x10 the LocalizedStrings
        // fetcher. For example, mask 0x1A applies all three, while startTime and keys are always
        // used as passed.
        this(startTime,
                (defaultsMask & 2) != 0 ? System.currentTimeMillis() : endTime,
                lastUpdatedTextKeys,
                (defaultsMask & 8) != 0 ? Locale.getDefault() : locale,
                (defaultsMask & 0x10) != 0 ? new LocalizedStringFunction(LocalizedStrings.INSTANCE) : localizedStringFetcher);
    }

    @Override
    public String invoke() {
        long lastUpdatedInMilliseconds = (endTime - startTime);
        String text;

        // Under 60_000 ms gives just-updated, under 120_000 the minute key with "1", and under
        // 960_000 the minutes key with the floored count (959_999 gives "15"). Anything else gives
        // a timestamp.
        if (isInvalidRange()) {
            text = null;
        } else if (lastUpdatedInMilliseconds < 60_000L) {
            // < than a minute = just updated
            text = (String) localizedStringFetcher.invoke(lastUpdatedTextKeys.getJustUpdatedKey(), new String[0]);
        } else if (lastUpdatedInMilliseconds < 120_000L) {
            // >= 1 mins to < 2 mins = updated 1 minute ago
            text = (String) localizedStringFetcher.invoke(lastUpdatedTextKeys.getLastUpdatedMinuteKey(),
                    new String[]{String.valueOf(lastUpdatedInMilliseconds / 60_000L)});
        } else if (lastUpdatedInMilliseconds < 960_000L) {
            // >= 2 mins to < 16 mins = updated 'n' minutes ago
            text = (String) localizedStringFetcher.invoke(lastUpdatedTextKeys.getLastUpdatedMultipleMinutesKey(),
                    new String[]{String.valueOf(lastUpdatedInMilliseconds / 60_000L)});
        } else {
            // Same day means matching year and day-of-year in the default time zone. Only the date
            // part is dropped when both match.
            Calendar lastUpdateCal = Calendar.getInstance();
            lastUpdateCal.setTimeInMillis(startTime);

            Calendar endDateCal = Calendar.getInstance();
            endDateCal.setTimeInMillis(endTime);

            if (endDateCal.get(Calendar.YEAR) == lastUpdateCal.get(Calendar.YEAR)
                    && endDateCal.get(Calendar.DAY_OF_YEAR) == lastUpdateCal.get(Calendar.DAY_OF_YEAR)) {
                // >= 16 minutes = Updated 5:23 pm
                text = (String) localizedStringFetcher.invoke(lastUpdatedTextKeys.getLastUpdatedTimeStampKey(),
                        new String[]{DateFormat.format("h:mm a", lastUpdateCal).toString().toLowerCase(locale)});
            } else {
                // >= 16 minutes = Updated 11 September 5:23 pm
                text = (String) localizedStringFetcher.invoke(lastUpdatedTextKeys.getLastUpdatedTimeStampKey(),
                        new String[]{formatTimestamp(lastUpdateCal)});
            }
        }
        // Null when the range is invalid.
        return text;
    }

    /**
     * Only the am/pm marker is lowercased, so the month keeps its capital, for example "11
     * September 5:23 pm".
     */
    private final String formatTimestamp(Calendar timestamp) {
        return DateFormat.format("d MMMM h:mm", timestamp).toString() + " "
                + DateFormat.format("a", timestamp).toString().toLowerCase(locale);
    }

    /**
     * Any negative time, or an end before the start, counts as invalid.
     */
    private final boolean isInvalidRange() {
        return endTime < 0 || startTime < 0 || (endTime - startTime) < 0;
    }
}

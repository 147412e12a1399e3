/*
 * Produces today's date as ISO text or as long Italian text, parses ISO-like timestamps by trying
 * several patterns, adds hours and reformats dates. formatDate chains parseDate, addHours and a
 * SimpleDateFormat with the caller's pattern, and turns any failure into an empty string. Parsing
 * and formatting use the device's default locale and time zone.
 */
package app.extensions;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;

public abstract class DateKt {
    public static final String currentDateIso() {
        LocalDate now = LocalDate.now();
        // Today in the device's default time zone, with month and day zero-padded to two digits.
        String format = now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        Intrinsics.checkNotNullExpressionValue(format, "currentDate.format(formatter)");
        return format;
    }

    public static final String currentDateItalian() {
        LocalDate now = LocalDate.now();
        // MMMM with the Italian locale prints the full month name in Italian; the day is
        // zero-padded to two digits.
        String format = now.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", new Locale("it", "IT")));
        Intrinsics.checkNotNullExpressionValue(format, "date.format(formatter)");
        return format;
    }

    public static final Date parseDate(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Patterns run from most to least specific. SimpleDateFormat.parse may stop before the end
        // of the text, so a shorter pattern tried first would accept the date part and drop the
        // time. The second pattern treats Z as literal text, so those values are read in the
        // device's default time zone, not UTC.
        Iterator it = CollectionsKt.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd"}).iterator();
        while (it.hasNext()) {
            // Each pattern gets its own formatter; a parse failure moves on to the next pattern,
            // and null means none matched.
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat((String) it.next(), Locale.getDefault());
                return simpleDateFormat.parse(str);
            } catch (Exception unused) {
            }
        }
        return null;
    }

    public static final Date addHours(Date date, int i) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Field 11 is Calendar.HOUR_OF_DAY. A negative i moves the time back, and day, month and
        // year roll over as needed.
        calendar.add(11, i);
        return calendar.getTime();
    }

    public static final String formatDate(String str, String str2, int i) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(str2, "pattern");
        try {
            Logger2.logChannel.log("PrintDate() with date [" + str + "] and pattern [" + str2 + "]");
            Date parseDate = parseDate(str);
            // i shifts the parsed time by whole hours before formatting; for example, 2 turns
            // 22:30 into 00:30 of the next day.
            Date addHours = addHours(parseDate, i);
            String format = new SimpleDateFormat(str2, Locale.getDefault()).format(addHours);
            Logger2.logChannel.log("PrintDate() with formattedDate [" + format + "]");
            Intrinsics.checkNotNullExpressionValue(format, "{\n        Timber.d(\"Prin\u2026      formattedDate\n    }");
            return format;
        } catch (Exception e) {
            Logger2.logChannel.log(e.getLocalizedMessage());
            return "";
        }
    }
}

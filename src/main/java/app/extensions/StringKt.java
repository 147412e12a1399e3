/*
 * Capitalizes words, counts a character, removes the text between the first pair of single quotes,
 * converts between null and empty strings, and shortens text for logs.
 */
package app.extensions;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class StringKt {
    public static final String titleCaseWords(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Splits on every single whitespace character, so runs of spaces give empty words and tabs
        // or newlines come back as spaces: "ciao  MONDO" becomes "Ciao  Mondo". A limit of -1
        // keeps every word, so the "..." marker is never added.
        return CollectionsKt.joinToString(new Regex("\\s").split(str, 0), " ", "", "", -1, "...", ItalianCapitalizer.INSTANCE);
    }

    public static final int countChar(String str, char c) {
        if (str == null) {
            return 0;
        }
        // A null string counts 0, and comparison is exact with no case folding.
        int i = 0;
        for (int i2 = 0; i2 < str.length(); i2++) {
            if (str.charAt(i2) == c) {
                i++;
            }
        }
        return i;
    }

    public static final String removeQuotedSection(String str) {
        if (str == null) {
            return null;
        }
        int indexOf$default = StringsKt.indexOf(str, "'", 0, false);
        int i = indexOf$default + 1;
        int indexOf$default2 = StringsKt.indexOf(str, "'", i, false);
        // Text with no quote, or with only one, is returned unchanged.
        if (indexOf$default < 0 || indexOf$default >= indexOf$default2) {
            return str;
        }
        // Both quotes stay and only what lies between them is dropped: "a'bc'd" gives "a''d"
        // (first quote at index 1, second at 4).
        String substring = str.substring(0, i);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        String substring2 = str.substring(indexOf$default2);
        Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
        return substring + substring2;
    }

    public static final String nullIfEmpty(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        return str;
    }

    public static final String orEmpty(String str) {
        return str == null ? "" : str;
    }

    public static final String emptyIfSingleChar(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Only a one-character string becomes empty; "" and longer strings pass through unchanged.
        return (str.length() == 0 || str.length() != 1) ? str : "";
    }

    /** Keeps the first 100 characters of a long text for a log line, with "..." after them. Null stays null. */
    public static final String truncate(String str) {
        return str == null || str.length() <= 100 ? str : str.substring(0, 100) + "...";
    }
}

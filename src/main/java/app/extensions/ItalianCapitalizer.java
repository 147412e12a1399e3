/*
 * Lowercases a word with Italian locale rules, then titlecases its first character, so "ROMA"
 * becomes "Roma". The shared INSTANCE serves as the per-word transform in StringKt.titleCaseWords.
 */
package app.extensions;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.CharsKt;

final class ItalianCapitalizer extends Lambda implements Function1 {
    public static final ItalianCapitalizer INSTANCE = new ItalianCapitalizer();

    ItalianCapitalizer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry point; a non-String argument fails the cast with a ClassCastException.
        return invoke((String) obj);
    }

    public final CharSequence invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        Locale locale = Locale.ITALIAN;
        Intrinsics.checkNotNullExpressionValue(locale, "ITALIAN");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        // An empty word is returned as is, which avoids calling charAt(0) on an empty string.
        if (lowerCase.length() <= 0) {
            return lowerCase;
        }
        StringBuilder sb = new StringBuilder();
        char charAt = lowerCase.charAt(0);
        // Only a lowercase first character is titlecased. A leading digit or punctuation mark
        // stays as it is, so "'CIAO" comes out as "'ciao".
        sb.append(Character.isLowerCase(charAt) ? CharsKt.titlecase(charAt, Locale.ITALIAN) : String.valueOf(charAt));
        String substring = lowerCase.substring(1);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        sb.append(substring);
        return sb.toString();
    }
}

/*
 * Adapts LocalizedStrings into the two-argument key-and-arguments function that
 * LastUpdatedTextProvider calls by default.
 */
package lastupdated;

import app.localization.LocalizedStrings;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to LocalizedStrings.getValue, used as the default string fetcher.
 */
final class LocalizedStringFunction extends FunctionReferenceImpl implements Function2 {
    /**
     * Arity 2 and the getValue signature describe the referenced method; the receiver must be a
     * LocalizedStrings, or invoke's cast fails.
     */
    LocalizedStringFunction(Object receiver) {
        super(2, receiver, LocalizedStrings.class, "getValue",
                "getValue(Ljava/lang/String;[Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    public Object invoke(Object key, Object params) {
        // A key that is not a String or arguments that are not a String[] throw
        // ClassCastException.
        return invoke((String) key, (String[]) params);
    }

    public final String invoke(String key, String[] params) {
        return ((LocalizedStrings) receiver).getString(key, params);
    }
}

/*
 * Kotlin one-argument function that turns each buildJsCall argument into a single-quoted JS
 * literal, or the bare word null.
 */
package app.webview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class Quoter extends Lambda implements Function1 {
    public static final Quoter INSTANCE = new Quoter();

    Quoter() {
        super(1);
    }

    public final CharSequence invoke(String str) {
        String str2;
        if (str != null) {
            str2 = "'" + str + "'";
        } else {
            str2 = "null";
        }
        return str2;
    }

    @Override
    public Object invoke(Object o) {
        // Non-String arguments fail this cast.
        return invoke((String) o);
    }
}

package app.localization;

import android.content.Context;
import android.content.res.Resources;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function3;

/**
 * Resolution order: the supplied map first, then a string resource of the app's package. An
 * unresolved key comes back as itself, and a null key as an empty string.
 */
public final class DefaultStringResolver implements Function3 {
    public String resolveString(Context context, Map<String, String> stringsMap, String text) {
        Intrinsics.checkNotNullParameter(stringsMap, "stringsMap");
        String resolved;
        if (text == null) {
            resolved = "";
        } else if (stringsMap.containsKey(text)) {
            // A key that maps to null falls back to the key itself, and resources are not tried.
            resolved = stringsMap.get(text);
        } else {
            Resources resources;
            Integer num = null;
            if (context != null && (resources = context.getResources()) != null) {
                num = Integer.valueOf(resources.getIdentifier(text, "string", context.getPackageName()));
            }
            // 0 means no such resource; a numeric name is returned as its own value and is no real string id
            if ((num != null && num.intValue() == 0) || Intrinsics.areEqual(num, StringsKt.toIntOrNull(text))) {
                num = null;
            }
            if (num != null && context != null) {
                resolved = context.getString(num.intValue());
            } else {
                resolved = null;
            }
        }
        // Unresolved keys fall back to the key itself
        if (resolved != null) {
            text = resolved;
        }
        return text != null ? text : "";
    }

    /**
     * Untyped bridge for Function3. The casts throw ClassCastException on arguments of the wrong type.
     */
    @Override
    public Object invoke(Object context, Object stringsMap, Object text) {
        return resolveString((Context) context, (Map<String, String>) stringsMap, (String) text);
    }
}

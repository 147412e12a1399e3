/*
 * Helpers for the WebView screens: building javascript: URLs, parsing query strings, scaling a
 * progress value and encoding the user agent.
 */
package app.webview;

import android.net.Uri;
import android.text.TextUtils;

import app.core.DeviceInfo;

import kotlin.collections.CollectionsKt;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import kotlin.text.StringsKt;

public abstract class WebUtils {

    /**
     * Example: functionName f with arguments it's and null gives javascript:f('it\'s',null); a
     * null array gives javascript:f(null).
     */
    public static final String buildJsCall(String functionName, String[] arrayArgs) {
        String str;
        ArrayList arrayList;
        if (arrayArgs != null) {
            arrayList = new ArrayList(arrayArgs.length);
            for (String str2 : arrayArgs) {
                // Backslashes are doubled before quotes are escaped; the other order would double
                // the backslash added for each quote.
                if (str2 != null) {
                    // escape backslashes and quotes so the argument stays inside its JS string literal
                    str = StringsKt.replace(StringsKt.replace(str2, "\\", "\\\\", false), "'", "\\'", false);
                } else {
                    str = null;
                }
                arrayList.add(str);
            }
        } else {
            arrayList = null;
        }
        return "javascript:" + functionName + "(" + (arrayList != null ? CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", Quoter.INSTANCE) : null) + ")";
    }

    public static final float computeProgress(float f11, int i11) {
        // Linear, reaching 0 at i11 - 15 and 1 at i11; for example, f11 10 with i11 20 gives 5/15,
        // about 0.33. Only the low end is clamped, so f11 above i11 gives more than 1.
        float f12 = ((f11 - ((float) i11)) + 15.0f) / 15.0f;
        return f12 <= 0.0f ? 0.0f : f12;
    }

    private static final String decodeUrlPart(String str) {
        try {
            String decode = URLDecoder.decode(str, "UTF-8");
            return decode;
        } catch (Throwable th2) {
            // A malformed escape such as %zz makes decode throw, and the raw text is kept.
            return str;
        }
    }

    public static final Map parseQuery(String str) {
        HashMap hashMap = new HashMap();
        if (str != null) {
            StringTokenizer stringTokenizer = new StringTokenizer(str, "&");
            while (stringTokenizer.hasMoreTokens()) {
                // StringTokenizer drops empty tokens, so a=b and a==b both map a to b, while a=,
                // =b and a=b=c are skipped; a repeated key keeps its last value.
                StringTokenizer stringTokenizer2 = new StringTokenizer(stringTokenizer.nextToken(), "=");
                if (stringTokenizer2.countTokens() == 2) {
                    String nextToken = stringTokenizer2.nextToken();
                    String decodeUrlPart = decodeUrlPart(nextToken);
                    String nextToken2 = stringTokenizer2.nextToken();
                    hashMap.put(decodeUrlPart, decodeUrlPart(nextToken2));
                }
            }
        }
        return hashMap;
    }

    public static final String stripSchemeAndAuthority(String str) {
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty("") && !TextUtils.isEmpty("")) {
            try {
                str = Uri.parse(str).buildUpon().scheme("").encodedAuthority("").build().toString();
            } catch (Throwable th2) {
            }
        }
        return str;
    }

    public static final String getEncodedIdentifier() {
        String userAgent = DeviceInfo.getUserAgent();
        String str = "";
        // An empty string comes back when there is no user agent or encoding throws.
        if (userAgent != null && userAgent.length() > 0) {
            try {
                str = Uri.encode(userAgent);
            } catch (Throwable unused) {
            }
        }
        return str;
    }
}

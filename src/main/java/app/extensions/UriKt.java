/*
 * Parses Uris while tolerating null and adds a query parameter only when its key is absent. It
 * also copies another Uri's parameters, reads, strips and removes parameters, and URL-decodes
 * while keeping plus signs. appendQueryParam is the shared building block for addIcmpParam,
 * addQueryParam and mergeQueryParams, so none of them overwrites an existing value. Most String
 * variants catch failures and fall back to the input or null instead of throwing.
 */
package app.extensions;

import android.net.Uri;

import java.net.URLDecoder;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import logging.Logger2;

public abstract class UriKt {
    public static final Uri parseUri(String str) {
        if (str != null) {
            // Null becomes Uri.EMPTY rather than null, and addIcmpParam treats that as nothing to
            // tag.
            Uri parse = Uri.parse(str);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(it)");
            return parse;
        }
        Uri uri2 = Uri.EMPTY;
        Intrinsics.checkNotNullExpressionValue(uri2, "EMPTY");
        return uri2;
    }

    public static final Uri addIcmpParam(Uri uri, String str) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        // Tags only a non-empty Uri, and only with a non-empty value that contains no underscore.
        // Every other case returns the Uri unchanged, as does a key that is already present.
        if (!Intrinsics.areEqual((Object) uri, (Object) Uri.EMPTY) && str != null && str.length() != 0 && !StringsKt.contains(str, "_", false)) {
            return appendQueryParam(uri, "icmp", str);
        }
        return uri;
    }

    public static final Uri appendQueryParam(Uri uri, String str, String str2) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        // An existing key is left as is, even when its value is empty: "p?icmp=a" stays unchanged
        // when adding icmp=b. On an opaque Uri, getQueryParameter throws
        // UnsupportedOperationException.
        if (uri.getQueryParameter(str) == null) {
            uri = uri.buildUpon().appendQueryParameter(str, str2).build();
            Intrinsics.checkNotNullExpressionValue(uri, "uriBuilder.build()");
        }
        return uri;
    }

    public static final String addQueryParam(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str2, "key");
        // Starts as the input, so any failure returns the original string after a warning.
        String str4 = str;
        try {
            Uri parse = Uri.parse(str);
            Intrinsics.checkNotNullExpressionValue(parse, "uri");
            str4 = appendQueryParam(parse, str2, str3).toString();
        } catch (Exception e) {
            Logger2.logChannel.warn("String.addQueryParam() failed with error: " + e.getLocalizedMessage());
        }
        return str4;
    }

    public static final String mergeQueryParams(String str, Uri uri) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(uri, "anotherUri");
        Uri parseUri = parseUri(str);
        Iterable<String> queryParameterNames = uri.getQueryParameterNames();
        Intrinsics.checkNotNullExpressionValue(queryParameterNames, "anotherUri.queryParameterNames");
        // Keys already in this string win, and only the first value of a repeated key is copied:
        // "p?a=1" merged with "?a=2&b=3&b=4" gives "p?a=1&b=3".
        for (String str2 : queryParameterNames) {
            String queryParameter = uri.getQueryParameter(str2);
            if (queryParameter != null) {
                Intrinsics.checkNotNullExpressionValue(str2, "paramName");
                parseUri = appendQueryParam(parseUri, str2, queryParameter);
            }
        }
        String uri2 = parseUri.toString();
        Intrinsics.checkNotNullExpressionValue(uri2, "uri.toString()");
        return uri2;
    }

    public static final String getQueryParam(Uri uri, String str) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        String str2 = null;
        try {
            // An opaque Uri makes getQueryParameter throw; that is logged and null is returned,
            // the same as for a missing key.
            str2 = uri.getQueryParameter(str);
        } catch (Exception e) {
            Logger2.logChannel.warn("Uri.getQueryParam() failed with error: " + e.getLocalizedMessage());
        }
        return str2;
    }

    public static final String getQueryParamFromString(String str, String str2) {
        Intrinsics.checkNotNullParameter(str2, "key");
        try {
            // Any exception from parsing or reading is logged and gives null.
            Uri parse = Uri.parse(str);
            Intrinsics.checkNotNullExpressionValue(parse, "uri");
            return getQueryParam(parse, str2);
        } catch (Exception e) {
            Logger2.logChannel.warn("String.getQueryParam() failed with error: " + e.getLocalizedMessage());
            return null;
        }
    }

    public static final Uri stripQuery(String str) {
        if (str == null) {
            Uri uri = Uri.EMPTY;
            Intrinsics.checkNotNullExpressionValue(uri, "EMPTY");
            return uri;
        }
        Uri.Builder buildUpon = Uri.parse(str).buildUpon();
        // Only the query is removed; scheme, authority, path and fragment stay.
        buildUpon.clearQuery();
        Uri build = buildUpon.build();
        Intrinsics.checkNotNullExpressionValue(build, "builder.build()");
        return build;
    }

    public static final Uri removeQueryParams(Uri uri, String... strArr) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        Intrinsics.checkNotNullParameter(strArr, "keys");
        Uri.Builder buildUpon = uri.buildUpon();
        // The query is rebuilt from scratch with only the kept names. A repeated name keeps only
        // its first value, so "a=1&a=2&b=3" without b becomes "a=1".
        buildUpon.clearQuery();
        Iterable<String> queryParameterNames = uri.getQueryParameterNames();
        Intrinsics.checkNotNullExpressionValue(queryParameterNames, "queryParameterNames");
        for (String str : queryParameterNames) {
            if (!ArraysKt.contains(strArr, str)) {
                buildUpon.appendQueryParameter(str, uri.getQueryParameter(str));
            }
        }
        Uri build = buildUpon.build();
        Intrinsics.checkNotNullExpressionValue(build, "with(this.buildUpon()) {\u2026  }\n        build()\n    }");
        return build;
    }

    public static final String replaceQueryValue(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(str2, "key");
        Intrinsics.checkNotNullParameter(str3, "value");
        try {
            // Plus signs are escaped to %2B first, so decoding keeps them as "+" instead of
            // turning them into spaces. The key is then replaced as plain text anywhere in the
            // decoded string, not only among parameter names, and the decoded form is returned.
            String decode = URLDecoder.decode(StringsKt.replace(str, "+", "%2B", false), "UTF-8");
            Intrinsics.checkNotNullExpressionValue(decode, "decoded");
            return StringsKt.replace(decode, str2, str3, false);
        } catch (Exception e) {
            // A malformed percent sequence makes decoding throw, and the input is returned
            // untouched.
            return str;
        }
    }

    public static final String urlDecode(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            // For example, "a%20b+c" becomes "a%20b%2Bc" and decodes to "a b+c".
            String decode = URLDecoder.decode(StringsKt.replace(str, "+", "%2B", false), "UTF-8");
            Intrinsics.checkNotNullExpressionValue(decode, "{\n        val encodedWit\u2026ricConstants.UTF_8)\n    }");
            return decode;
        } catch (Exception e) {
            return str;
        }
    }
}

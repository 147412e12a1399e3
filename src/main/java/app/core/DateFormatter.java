package app.core;

import android.app.Application;
import android.net.Uri;
import android.webkit.URLUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small parsing helpers for the values that navigation uris carry, and for the dates and amounts
 * of the invoices.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** The name of the process this code runs in. */
    public static String getProcessName() {
        return Application.getProcessName();
    }

    /** A flag given as text: "true" in any case is true, anything else or none is false. */
    public static boolean parseBoolean(String value) {
        return Boolean.parseBoolean(value);
    }

    /** The SHA-256 of a line's number as lowercase hex, the form analytics carries; null for none. */
    public static String toMsisdn256(String msisdn) {
        if (msisdn == null || msisdn.isEmpty()) {
            return null;
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(msisdn.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A link given as text, as a uri. */
    public static Uri toUri(String link) {
        return Uri.parse(link);
    }

    /** As toUri, with the empty uri for none. */
    public static Uri parseUri(String link) {
        return app.extensions.UriKt.parseUri(link);
    }

    /** The uri with its overlay type (the flag, e.g. "forced": opened in a new overlay); the empty uri stays empty. */
    public static Uri withQueryFlag(Uri uri, String flag) {
        return uri.toString().isEmpty() ? uri : app.extensions.UriKt.appendQueryParam(uri, "overlayType", flag);
    }

    public static Uri addParameter(Uri uri, String flag) {
        return withQueryFlag(uri, flag);
    }

    /** A link that a web view can load (http, https, file, javascript...). */
    public static boolean isUrl(String link) {
        return URLUtil.isValidUrl(link);
    }

    /** A link that opens no page of the app (a popup, the browser, a web view) leaves the menu's selection as it is. */
    public static boolean isNonSelectableUrl(String link) {
        Uri uri = toUri(link == null ? "" : link);
        return !"view".equals(uri.getHost()) || uri.getPathSegments().size() < 2;
    }

    /** The web page that a navigation uri opens, from its "pageURL" parameter, or null. */
    public static String toPageUrl(Uri uri) {
        return uri == null || uri.isOpaque() ? null : uri.getQueryParameter("pageURL");
    }

    /** As toPageUrl, with "" for a uri that names no page. */
    public static String toPath(Uri uri) {
        String page = toPageUrl(uri);
        return page == null ? "" : page;
    }

    /**
     * A date the backend sends, as an ISO date with or without time and zone (the invoice and
     * due dates); null when there is none or it can't be read.
     */
    public static java.util.Date parse(String value) {
        if (value == null) return null;
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new java.text.SimpleDateFormat(pattern, java.util.Locale.ITALY).parse(value);
            } catch (java.text.ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    /** As parse. */
    public static Date parseDate(String value) {
        return parse(value);
    }

    /**
     * A date the backend sends, as parse reads it, written again in the given pattern (the
     * notifications' send dates); the value unchanged when it can't be read.
     */
    public static String reformat(String value, String pattern) {
        Date date = parse(value);
        return date != null ? new java.text.SimpleDateFormat(pattern, java.util.Locale.ITALY).format(date) : value;
    }

    /** An amount of money as Italians write it, two decimals ("1.234,50"); "" when missing. */
    public static String formatAmount(Float value) {
        if (value == null) {
            return "";
        }
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.ITALY)).format(value);
    }

    /** A deep link given as text, to be completed before it is opened. */
    public static deeplink.DeepLinkFactory.DeepLink parseDeepLink(String link) {
        return new deeplink.DeepLinkFactory.DeepLink(Uri.parse(link));
    }
}

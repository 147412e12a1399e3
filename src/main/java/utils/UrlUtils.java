package utils;

import android.net.Uri;

/**
 * Uri helpers for configured addresses.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** The address as a Uri; none gives Uri.EMPTY. */
    public static Uri toUri(String url) {
        return url == null ? Uri.EMPTY : Uri.parse(url);
    }

    public static Uri parseUri(String url) {
        return toUri(url);
    }
}

package extensions;

import android.net.Uri;

import app.extensions.UriKt;

/**
 * Uri helpers under the name the activity uses.
 */
public final class UriExtensions {
    private UriExtensions() {
    }

    public static Uri appendParam(Uri uri, String key, String value) {
        return UriKt.appendQueryParam(uri, key, value);
    }
}

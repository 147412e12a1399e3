package app.navigation;

import android.net.Uri;

/**
 * The anchor links of UrlCommandParser's routes: an "anchor" authority whose last path segment
 * names the anchor ("anchor/NAME", or "anchor/external/NAME").
 */
public final class AnchorUri {
    private AnchorUri() {
    }

    public static boolean isAnchor(Uri uri) {
        return uri != null && "anchor".equals(uri.getAuthority()) && uri.getLastPathSegment() != null;
    }

    public static String getAnchorName(Uri uri) {
        return uri.getLastPathSegment();
    }
}

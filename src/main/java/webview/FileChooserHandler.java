package webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * Hands the file that the user picked for a web page's file input back to that page.
 */
public class FileChooserHandler {
    public static final Companion Companion = new Companion();

    private static ValueCallback<Uri[]> pending;

    public static final class Companion {
        /** The page's callback waiting for the choice. */
        public void setPending(ValueCallback<Uri[]> callback) {
            pending = callback;
        }

        public void onFileSelected(Intent data) {
            if (pending != null) {
                Uri picked = data == null ? null : data.getData();
                pending.onReceiveValue(picked == null ? null : new Uri[]{picked});
                pending = null;
            }
        }
    }
}

/*
 * Wraps the Tealium ad identifier library in static helpers. getAdId returns the current
 * identifier, or "" when there is none. persistAdId saves it using a context; if that fails, it
 * logs a warning and does not rethrow.
 */
package analytics;

import android.content.Context;

import com.tealium.adidentifier.AdIdentifier;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class AdIdentifierHelper {

    public static final AdIdentifierHelper INSTANCE = new AdIdentifierHelper();

    private AdIdentifierHelper() {
    }

    public static final String getAdId() {
        String str = AdIdentifier.getAdIdentifier();
        return str == null ? "" : str;
    }

    public static final void persistAdId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            AdIdentifier.setIdPersistent("INSTANCE", context);
        } catch (Exception e) {
            Timber.w("AdIdentifier.saveAdIdToPersistence() failed with error: " + e.getLocalizedMessage());
        }
    }
}

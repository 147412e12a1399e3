/*
 * Reads session settings from the app's manifest meta-data, looked up once in the constructor.
 * Each getter returns null when its key is absent, so callers can tell an unset value from a set
 * one. The restart timeout is read as whole seconds and turned into a Kotlin Duration before being
 * passed to ls.a_2.b. getDefaultsAsync uses the interface default, which returns at once.
 */
package app.session.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ManifestSessionConfig implements SessionConfigProvider {
    private static final Companion COMPANION = new Companion(null);
    private final Bundle metadata;

    private static final class Companion {
        Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public ManifestSessionConfig(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A null metaData is replaced by Bundle.EMPTY so the getters can call containsKey
            // without null checks.
            metadata = applicationInfo.metaData == null ? Bundle.EMPTY : applicationInfo.metaData;
        } catch (Throwable th) {
            // getApplicationInfo throws the checked NameNotFoundException; sneakyThrow rethrows it
            // unchanged, and the leading throw tells the compiler the constructor cannot complete,
            // keeping the final field definitely assigned.
            throw sneakyThrow(th);
        }
    }

    @Override
    public Double getSessionSamplingRate() {
        if (metadata.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(metadata.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    @Override
    public Boolean getSessionEnabled() {
        if (metadata.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(metadata.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public ls.a_2 getSessionRestartTimeout() {
        if (metadata.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // Example: a stored value of 30 becomes a 30-second Duration.
            return ls.a_2.b(kotlin.time.DurationKt.toDuration(metadata.getInt("firebase_sessions_sessions_restart_timeout"), kotlin.time.DurationUnit.SECONDS));
        }
        return null;
    }

    @Override
    public Object getDefaultsAsync(Continuation continuation) {
        return SessionConfigProvider.DefaultImpls.getDefaultsAsync(this, continuation);
    }

    // rethrows the original exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

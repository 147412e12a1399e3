/*
 * Fetches a remote config by id. buildConfigUrl joins the settings' configs URL with "<id>.cfg"
 * through ServerHelper.resolveUrl. fetchConfigBytes passes that URL to DataUtils.decodeBytes and
 * returns the bytes it gets back.
 */
package app.config;

import com.ixnebex.util.DataUtils;

import app.report.ServerHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigRepository implements ConfigRepository {
    public static final Companion companion = new Companion(null);
    private final AppSettings config;

    public RemoteConfigRepository(AppSettings config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    @Override
    public byte[] fetchConfigBytes(long configId) {
        // The bytes are returned unverified; RemoteConfigUpdater checks them with
        // SignedConfigDecoder.
        return DataUtils.decodeBytes(companion.buildConfigUrl(this.config, configId));
    }

    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String buildConfigUrl(AppSettings config, long configId) {
            Intrinsics.checkNotNullParameter(config, "config");
            // For id 42 the file part is "42.cfg": the id is written in decimal with no padding.
            String resolved = ServerHelper.resolveUrl(config.getConfigsUrl(), configId + ".cfg");
            Intrinsics.checkNotNullExpressionValue(resolved, "concatUrlParts(config.co…tionUrl, \"$configId.cfg\")");
            return resolved;
        }
    }
}

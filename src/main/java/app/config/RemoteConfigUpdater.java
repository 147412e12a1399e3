/*
 * Downloads and stores newer remote configs. applyRemoteConfig skips ids that are not above
 * ConfigLoader's last config id, then fetches bytes through the repository and verifies them. When
 * the decoded id beats the current settings, it overwrites "ro_core_rem.cfg" and re-runs
 * ConfigLoader.applyRemoteOverride, which records the new id. onChanged deletes the stored file so
 * later loads use only the local config.
 */
package app.config;

import android.content.Context;

import com.ixnebex.util.LinePackedStore;

import app.monitor.DualIntListener;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigUpdater implements DualIntListener {
    public static final Companion companion = new Companion(null);
    private final ConfigRepository repository;
    private final Context context;
    private final AppSettings tmConfiguration;

    public RemoteConfigUpdater(ConfigRepository repository, Context context, AppSettings tmConfiguration) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tmConfiguration, "tmConfiguration");
        this.repository = repository;
        this.context = context;
        this.tmConfiguration = tmConfiguration;
    }

    public final void applyRemoteConfig(long configId) {
        // Equal ids are skipped too: with lastConfigId 7, a request for 7 fetches nothing.
        if (configId <= ConfigLoader.getLastConfigId()) {
            return;
        }
        byte[] data = this.repository.fetchConfigBytes(configId);
        JSONObject parsed = data != null ? SignedConfigDecoder.parse(data) : null;
        // parse never returns null, but a failed verification yields an empty object whose id
        // reads as -1, so it is not newer.
        if (parsed != null && companion.isNewerThan(parsed, this.tmConfiguration)) {
            LinePackedStore.deleteFile(this.context, "ro_core_rem.cfg");
            // The raw signed bytes are written, not the decoded JSON, so readLocalConfig can
            // verify them again on load.
            LinePackedStore.writeEntryWithMode(data, "ro_core_rem.cfg", 0);
            // Merges the freshly stored file into the settings held here, and lastConfigId
            // advances as a side effect.
            ConfigLoader.INSTANCE.applyRemoteOverride(this.context, this.tmConfiguration);
        }
    }

    @Override
    public void onChanged(int oldValue, int newValue) {
        // Any change, whatever the two values, drops the stored remote config.
        LinePackedStore.deleteFile(this.context, "ro_core_rem.cfg");
    }

    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final long readConfigId(JSONObject config) {
            // "core.config.id" is one literal top-level key; a missing or non-numeric value gives
            // -1.
            return config.optLong("core.config.id", -1L);
        }

        public final boolean isNewerThan(JSONObject remoteConfig, AppSettings tmConfiguration) {
            Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
            Intrinsics.checkNotNullParameter(tmConfiguration, "tmConfiguration");
            // The comparison is strict, so an equal id does not count as newer.
            return readConfigId(remoteConfig) > tmConfiguration.getConfigId();
        }
    }
}

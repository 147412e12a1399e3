/*
 * Builds app settings from the config bundled for the package. loadConfig gets the encoded string
 * from ConfigLookup and SignedConfigDecoder turns it into JSON. parseConfig checks the OS and SDK
 * version and builds AppSettings, and applyRemoteOverride then merges a stored remote config when
 * its id is higher. The static lastConfigId records the id of the settings last produced, and
 * RemoteConfigUpdater reads it to skip downloads that are not newer. A failed check throws, while
 * an empty or missing config string yields null.
 */
package app.config;

import android.content.Context;

import java.nio.charset.Charset;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.monitor.Monitor;

import ixnebex.IxneBexContext;
import ixnebex.IxneBexInitException;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigLoader {
    public static final ConfigLoader INSTANCE = new ConfigLoader();
    private static final ConfigLookup store = new ConfigLookup();
    /**
     * Id of the settings last built by applyLocalConfig or merged by applyRemoteOverride; it stays
     * 0 until a config is loaded.
     */
    private static long lastConfigId;

    private ConfigLoader() {
    }

    public static final long getLastConfigId() {
        return lastConfigId;
    }

    private final AppSettings applyLocalConfig(Context context, JSONObject object) {
        AppSettings config = parseConfig(object);
        // Set before the remote override, so when no newer stored config exists the local id is
        // the one kept.
        lastConfigId = config.getConfigId();
        return ConfigLoader.INSTANCE.applyRemoteOverride(context, config);
    }

    public static final AppSettings loadConfig(Context context, IxneBexContext.Environment env) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(env, "environment");
        // ConfigLookup returns null for unknown packages or on any failure, and parseConfigString
        // turns that into null settings.
        String configData = ConfigLoader.store.getConfigForEnvironment(context, env);
        return INSTANCE.parseConfigString(context, configData);
    }

    public static final AppSettings parseConfig(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // Read configuration version.
        int version = INSTANCE.readConfigVersion(jsonObject);
        // Check if configuration OS is supported.
        if (!isOsSupported(jsonObject, version)) {
            throw new IxneBexInitException("Invalid OS for config.");
        }
        // Build the configuration object from the JSON.
        AppSettings cfg = ConfigParser.parse$default(new ConfigParser(), jsonObject, null, 2, null);
        // Validate config version for SDK compatibility.
        if (!isSdkVersionCompatible(version, cfg)) {
            throw new IxneBexInitException("Invalid config file version for IxneBex SDK");
        }
        return cfg;
    }

    private final int readConfigVersion(JSONObject config) {
        return config.optInt("header.version");
    }

    public static final boolean isSdkVersionCompatible(int configVer, AppSettings cfg) {
        Intrinsics.checkNotNullParameter(cfg, "cfg");
        // Versions below 3 always fail. Otherwise the trimmed matcher must be non-empty and appear
        // case-sensitively inside the trimmed SDK version: matcher "4.2" passes against "4.2.1"
        // and fails against "4.3.0".
        if (configVer >= 3) {
            try {
                String string = cfg.getSdkCompat();
                Intrinsics.checkNotNullExpressionValue(string, "cfg.configSDKMatcher");
                String trim = StringsKt.trim(string).toString();
                String sdkVersion = cfg.getVersion();
                Intrinsics.checkNotNullExpressionValue(sdkVersion, "cfg.sdkVersion");
                String sdkName = StringsKt.trim(sdkVersion).toString();
                int n = trim.length();
                return n > 0 && StringsKt.contains(sdkName, trim, false);
            } catch (Exception exception) {
                // A null matcher or version makes the not-null check throw; the error is logged
                // and false is returned.
                Monitor.logError(exception);
            }
        }
        return false;
    }

    private final AppSettings parseConfigString(Context context, String configData) {
        if (configData == null || configData.length() <= 0) {
            return null;
        }
        String configDataStr = configData;
        Charset charset = Charsets.UTF_8;
        byte[] bytes = configDataStr.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        byte[] configBytes = bytes;
        byte[] configBytes2 = configBytes;
        JSONObject parsedConfig = SignedConfigDecoder.parse(configBytes2);
        JSONObject configObj = parsedConfig;
        return INSTANCE.applyLocalConfig(context, configObj);
    }

    public final AppSettings applyRemoteOverride(Context context, AppSettings initialConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(initialConfig, "initialConfig");
        // Attempt to load remote configuration from local storage
        JSONObject remoteObj = ConfigLoader.store.readLocalConfig(context);
        // If remote config is present and newer than current options, merge it.
        if (remoteObj != null && RemoteConfigUpdater.companion.isNewerThan(remoteObj, initialConfig)) {
            AppSettings merged = new ConfigParser().parse(remoteObj, initialConfig);
            ConfigLoader.lastConfigId = merged.getConfigId();
            return merged;
        }
        return initialConfig;
    }

    public static final boolean isOsSupported(JSONObject cfgLocal, int configVersion) {
        Intrinsics.checkNotNullParameter(cfgLocal, "cfgLocal");
        // Versions below 2 return false. The value is trimmed and compared ignoring case, so "
        // Android " passes, while a missing key reads as "" and fails.
        if (configVersion >= 2) {
            String os = cfgLocal.optString("header.os");
            Intrinsics.checkNotNullExpressionValue(os, "os");
            String operatingSystem = StringsKt.trim(os).toString();
            return StringsKt.equals(operatingSystem, "android", true);
        }
        return false;
    }

}

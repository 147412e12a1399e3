/*
 * Holds the SDK's configuration keys and reads each one through the inherited getString,
 * getBoolean, getInt, getLong, getDouble and getStringArray accessors, passing a fallback of the
 * matching type. The static block fills defaults with each accepted key mapped to a ValueType.
 * ConfigParser uses that map to decide which keys it accepts and how to read each JSON value
 * before put stores it. The literal fallbacks in the getters repeat the samples in the static
 * block, so a changed default must be edited in both places. Several endpoint URLs are built from
 * the config base URL, which the backend.url system property replaces when it is set.
 */
package app.config;

import com.ixnebex.util.SettingsBase;

import app.ixnebex.FeatureConfig;
import app.report.ServerHelper;
import speedtest.SpeedTestConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppSettings extends SettingsBase {
    /**
     * Fixed at 5 and never assigned anywhere else in this class; getCount hands it out, and no
     * setting backs it.
     */
    private static int count = 5;
    /**
     * Shared zero-length arrays serve both as fallbacks for the array getters and as samples for
     * typeOf in the static block.
     */
    private static final String[] emptyFilter;
    private static final String[] emptyKeys;
    private static final String[] emptyValues;
    private static final String[] emptyValueTypes;
    /**
     * Maps each accepted key to its ValueType, not to a default value. The map is raw, so callers
     * cast the result, as ConfigParser.applyValue does. It is filled once in the static block, and
     * the parser rejects any key missing from it.
     */
    protected static final HashMap defaults = new HashMap();
    /**
     * Kept per instance; ConfigParser fills these from the nested core.permissions and
     * core.st.config objects instead of storing those objects as plain values.
     */
    private final FeatureConfig permissions = new FeatureConfig();
    private final SpeedTestConfig stConfig = new SpeedTestConfig();

    /**
     * Tells the parser how to read a key's JSON value: BOOLEAN is read as a nonzero int and
     * STRING_ARRAY as an optional string array.
     */
    protected enum ValueType {
        STRING,
        BOOLEAN,
        INT,
        LONG,
        DOUBLE,
        STRING_ARRAY
    }

    /**
     * Protected, so instances come from this package or subclasses, for example
     * ConfigParser.parse$default when no settings object is passed.
     */
    protected AppSettings() {
    }

    /**
     * Classifies a sample value by its exact runtime class: typeOf(22L) gives LONG and typeOf(30)
     * gives INT. Any class not listed, including subclasses of those checked, falls back to
     * STRING. A null value throws NullPointerException at getClass.
     */
    private static ValueType typeOf(Object value) {
        Class c = value.getClass();
        if (String.class == c) {
            return ValueType.STRING;
        }
        if (Double.class == c) {
            return ValueType.DOUBLE;
        }
        if (Integer.class == c) {
            return ValueType.INT;
        }
        if (Long.class == c) {
            return ValueType.LONG;
        }
        if (Boolean.class == c) {
            return ValueType.BOOLEAN;
        }
        if (String[].class == c) {
            return ValueType.STRING_ARRAY;
        }
        return ValueType.STRING;
    }

    /**
     * A constant build string, not read from settings.
     */
    public static String getFullVersion() {
        return "10.0.4-20240312-103816_720143";
    }

    /**
     * Path suffix that getSignedConfigsUrl appends to the speed-test configs URL; it is empty when
     * unset.
     */
    private String getSpeedTestLocationCfg() {
        return getString("core.location.cfg.speedtest", "");
    }

    static {
        // The arrays must exist before the map is filled, because the STRING_ARRAY entries below
        // pass them to typeOf, and typeOf(null) would throw.
        emptyFilter = new String[0];
        emptyKeys = new String[0];
        emptyValues = new String[0];
        emptyValueTypes = new String[0];
        // Only the sample's class is kept: 0L registers the key as LONG, Boolean.FALSE as BOOLEAN
        // and "" as STRING. The sample value itself is discarded.
        defaults.put("core.config.id", typeOf(0L));
        defaults.put("core.config.isproduction", typeOf(Boolean.FALSE));
        defaults.put("core.config.sdk.compat", typeOf(""));
        defaults.put("core.lz.01", typeOf(""));
        defaults.put("core.lz.debug", typeOf(""));
        defaults.put("core.tx.interval.wifi.hours", typeOf(22L));
        defaults.put("core.tx.interval.mobile.hours", typeOf(30L));
        defaults.put("core.tx.interval.store.hours", typeOf(36L));
        defaults.put("core.url.fbk.QoS", typeOf(""));
        defaults.put("core.url.fbk.App", typeOf(""));
        defaults.put("core.url.fbk.SpeedOthers", typeOf(""));
        defaults.put("core.url.service.store", typeOf("/Services/StoreMessage/"));
        defaults.put("core.url.service.feedback", typeOf("/Services/Feedback/"));
        defaults.put("core.url.cfg", typeOf(""));
        defaults.put("core.url.cfg.speedtest", typeOf(""));
        defaults.put("core.location.cfg.speedtest", typeOf(""));
        defaults.put("core.db.name", typeOf("ro_core.db"));
        defaults.put("core.localprefs.name", typeOf("ro_core_prefs"));
        defaults.put("core.logprefs.name", typeOf("ro_core_logs"));
        defaults.put("core.flag.optin.auto", typeOf(Boolean.FALSE));
        defaults.put("core.flag.key_y1", typeOf(Boolean.FALSE));
        defaults.put("core.conntest.url", typeOf("https://www.google.com/favicon.ico"));
        defaults.put("core.traceroute.icmp.enabled", typeOf(Boolean.TRUE));
        defaults.put("core.traceroute.udp.enabled", typeOf(Boolean.TRUE));
        defaults.put("core.url.traceroute", typeOf(""));
        // A boxed int sample such as 30 registers INT, so the parser stores the value with getInt
        // and getTraceRouteTimeout reads it back as an int.
        defaults.put("core.traceroute.timeout", typeOf(30));
        defaults.put("core.locations.persistent", typeOf(Boolean.TRUE));
        defaults.put("core.locations.max", typeOf(300));
        defaults.put("core.locations.wifi.scan", typeOf(Boolean.TRUE));
        defaults.put("core.locations.crit.acc.min", typeOf(1600));
        defaults.put("core.locations.crit.dur", typeOf(40000L));
        // The only Double sample, so this is the only key registered as DOUBLE; getCritDist reads
        // it.
        defaults.put("core.locations.crit.dist", typeOf(Double.valueOf(10.0d)));
        defaults.put("core.locations.crit.dist.short", typeOf(300000L));
        defaults.put("core.locations.crit.acc", typeOf(2));
        defaults.put("core.locations.crit.force", typeOf(Boolean.FALSE));
        defaults.put("core.reset.apptraces", typeOf(Boolean.TRUE));
        defaults.put("core.reset.voicedata", typeOf(Boolean.TRUE));
        defaults.put("core.reset.qostrace", typeOf(Boolean.TRUE));
        defaults.put("core.reset.connectionsetup", typeOf(Boolean.TRUE));
        defaults.put("core.reset.speedtesthistory", typeOf(Boolean.TRUE));
        defaults.put("core.reset.scheduledtasks", typeOf(Boolean.TRUE));
        defaults.put("core.reset.facetime", typeOf(Boolean.TRUE));
        defaults.put("core.reset.signalstrength", typeOf(Boolean.TRUE));
        defaults.put("core.reset.battery", typeOf(Boolean.TRUE));
        defaults.put("core.reset.rattrace", typeOf(Boolean.TRUE));
        defaults.put("core.reset.servicestatetrace", typeOf(Boolean.TRUE));
        // Empty String[] samples register these three keys as STRING_ARRAY; getResetPrefsTable
        // combines them row by row.
        defaults.put("core.reset.prefs.keys", typeOf(emptyKeys));
        defaults.put("core.reset.prefs.values", typeOf(emptyValues));
        defaults.put("core.reset.prefs.valuetypes", typeOf(emptyValueTypes));
        defaults.put("core.wifi.ssid.filter", typeOf(emptyFilter));
        defaults.put("core.wifi.ssid.mask", typeOf(""));
        defaults.put("core.wifi.cap", typeOf(Boolean.TRUE));
        defaults.put("core.flag.proc", typeOf(Boolean.FALSE));
        defaults.put("core.config.enabled", typeOf(Boolean.TRUE));
        defaults.put("core.config.operator", typeOf(""));
        defaults.put("core.battery.level.threshold", typeOf(1));
        defaults.put("core.config.scene", typeOf(0));
    }

    public String getWifiSsidMask() {
        return getString("core.wifi.ssid.mask", "");
    }

    public String[] getWifiSsidFilter() {
        // Passes the shared empty array as the fallback rather than null.
        return getStringArray("core.wifi.ssid.filter", emptyFilter);
    }

    public boolean isOptinAuto() {
        return getBoolean("core.flag.optin.auto", false);
    }

    public boolean isKeyY1() {
        return getBoolean("core.flag.key_y1", false);
    }

    public boolean isLocationsPersistent() {
        return getBoolean("core.locations.persistent", true);
    }

    public boolean isFlagProc() {
        return getBoolean("core.flag.proc", false);
    }

    public String getModuleName() {
        return "CoreLib";
    }

    /** False makes the reports carry a zero device id. */
    public boolean isEnabled() {
        return getBoolean("core.config.enabled", true);
    }

    /** The operator this configuration is for, as the reports carry it (hashed). */
    public String getOperatorName() {
        return getString("core.config.operator", "");
    }

    /** The battery level change, in percent, that makes the battery trace record a broadcast. */
    public int getLevelThreshold() {
        return getInt("core.battery.level.threshold", 1);
    }

    /** The scene the reports are sent under, 0 to 0x1000. */
    public int getSceneId() {
        return getInt("core.config.scene", 0);
    }

    public boolean isProduction() {
        return getBoolean("core.config.isproduction", false);
    }

    public boolean isTraceRouteIcmpEnabled() {
        return getBoolean("core.traceroute.icmp.enabled", true);
    }

    public boolean isTraceRouteUdpEnabled() {
        return getBoolean("core.traceroute.udp.enabled", true);
    }

    public boolean isWifiCap() {
        return getBoolean("core.wifi.cap", true);
    }

    public boolean isResetAppTraces() {
        return getBoolean("core.reset.apptraces", true);
    }

    public boolean isResetBattery() {
        return getBoolean("core.reset.battery", true);
    }

    public boolean isLocationsWifiScan() {
        return getBoolean("core.locations.wifi.scan", true);
    }

    public boolean isResetConnectionSetup() {
        return getBoolean("core.reset.connectionsetup", true);
    }

    public boolean isLocationsCritForce() {
        return getBoolean("core.locations.crit.force", false);
    }

    public boolean isResetFacetime() {
        return getBoolean("core.reset.facetime", true);
    }

    /**
     * Returns the static constant, not a stored setting.
     */
    public int getCount() {
        return count;
    }

    public boolean isResetQosTrace() {
        return getBoolean("core.reset.qostrace", true);
    }

    public long getConfigId() {
        return getLong("core.config.id", 0L);
    }

    public boolean isResetRattrace() {
        return getBoolean("core.reset.rattrace", true);
    }

    public String getSdkCompat() {
        return getString("core.config.sdk.compat", "");
    }

    public boolean isResetScheduledTasks() {
        return getBoolean("core.reset.scheduledtasks", true);
    }

    /**
     * Any set backend.url wins, even an empty string, because only null falls through to
     * core.url.cfg.
     */
    public String getCfgUrl() {
        // The backend.url setting (a system property) points the SDK's servers at another host.
        String setting = System.getProperty("backend.url");
        if (setting != null) return setting;
        return getString("core.url.cfg", "");
    }

    public boolean isResetServiceStateTrace() {
        return getBoolean("core.reset.servicestatetrace", true);
    }

    public String getConfigsUrl() {
        // Resolves the fixed configs path against the base from getCfgUrl, so a backend.url
        // override moves this endpoint as well.
        return ServerHelper.resolveUrl(getCfgUrl(), "/mobile_clients/configs/");
    }

    public boolean isResetSignalStrength() {
        return getBoolean("core.reset.signalstrength", true);
    }

    public String getConntestUrl() {
        return getString("core.conntest.url", "https://www.google.com/favicon.ico");
    }

    public boolean isResetSpeedTestHistory() {
        return getBoolean("core.reset.speedtesthistory", true);
    }

    public String getDbName() {
        return getString("core.db.name", "ro_core.db");
    }

    public boolean isResetVoiceData() {
        return getBoolean("core.reset.voicedata", true);
    }

    public String getLz01() {
        return getString("core.lz.01", "");
    }

    public String getLzDebug() {
        return getString("core.lz.debug", "");
    }

    public String getFbkQos() {
        return getString("core.url.fbk.QoS", "");
    }

    public String getFbkApp() {
        return getString("core.url.fbk.App", "");
    }

    public String getFbkSpeedOthers() {
        return getString("core.url.fbk.SpeedOthers", "");
    }

    public int getCritAccMin() {
        return getInt("core.locations.crit.acc.min", 1600);
    }

    /**
     * A constant, independent of the loaded configuration, like getRevision below.
     */
    public String getVersion() {
        return "10.0.4";
    }

    public int getCritAcc() {
        return getInt("core.locations.crit.acc", 2);
    }

    public int getRevision() {
        return 2088;
    }

    public double getCritDist() {
        return getDouble("core.locations.crit.dist", 10.0d);
    }

    public String getFeedbackUrl() {
        return getString("core.url.service.feedback", "/Services/Feedback/");
    }

    public long getCritDur() {
        return getLong("core.locations.crit.dur", 40000L);
    }

    public String getStoreUrl() {
        return getString("core.url.service.store", "/Services/StoreMessage/");
    }

    public long getCritDistShort() {
        return getLong("core.locations.crit.dist.short", 300000L);
    }

    /**
     * Package-private. When core.url.cfg.speedtest is unset, the fallback is the general config
     * URL, including any backend.url override; getCfgUrl is evaluated on every call even when the
     * key is set.
     */
    String getSpeedTestCfgUrl() {
        return getString("core.url.cfg.speedtest", getCfgUrl());
    }

    public int getLocationsMax() {
        return getInt("core.locations.max", 300);
    }

    /**
     * Same configs path as getConfigsUrl, but resolved against the speed-test base.
     */
    public String getSpeedTestConfigsUrl() {
        return ServerHelper.resolveUrl(getSpeedTestCfgUrl(), "/mobile_clients/configs/");
    }

    /**
     * Returns the object owned by these settings, so changes ConfigParser makes through it stay
     * with this instance.
     */
    public FeatureConfig getPermissions() {
        return this.permissions;
    }

    /**
     * Builds {key, value, valueType} rows from three parallel arrays. It returns an empty list
     * unless all three arrays are non-empty and equal in length. For example, 2 keys, 2 values and
     * 1 type give no rows at all, not a partial table.
     */
    public List getResetPrefsTable() {
        String[] keys = getStringArray("core.reset.prefs.keys", emptyKeys);
        String[] values = getStringArray("core.reset.prefs.values", emptyValues);
        String[] valueTypes = getStringArray("core.reset.prefs.valuetypes", emptyValueTypes);
        List ret = new ArrayList();
        if (keys.length > 0 && values.length > 0 && valueTypes.length > 0 && keys.length == values.length
                && keys.length == valueTypes.length) {
            for (int i = 0; i < keys.length; i++) {
                // Each row is a new three-element array; every entry stays a string, and the type
                // string is left for the caller to interpret.
                ret.add(new String[]{keys[i], values[i], valueTypes[i]});
            }
        }
        return ret;
    }

    public String getSignedConfigsUrl() {
        // Concatenates before normalizing, so with an empty location suffix only the speed-test
        // configs URL itself is normalized.
        return ServerHelper.normalizeUrl(getSpeedTestConfigsUrl() + getSpeedTestLocationCfg());
    }

    public String getLocalPrefsName() {
        return getString("core.localprefs.name", "ro_core_prefs");
    }

    public String getTasksUrl() {
        return ServerHelper.resolveUrl(getCfgUrl(), "/mobile_clients/tasks/");
    }

    public int getTraceRouteTimeout() {
        return getInt("core.traceroute.timeout", 30);
    }

    public SpeedTestConfig getStConfig() {
        return this.stConfig;
    }

    public String getTraceRouteUrl() {
        return getString("core.url.traceroute", "");
    }

    /**
     * Returned as stored; no unit conversion happens here or in the other interval getters.
     */
    public long getMobileTxInterval() {
        return getLong("core.tx.interval.mobile.hours", 30L);
    }

    public long getStoreTxInterval() {
        return getLong("core.tx.interval.store.hours", 36L);
    }

    public long getWifiTxInterval() {
        return getLong("core.tx.interval.wifi.hours", 22L);
    }
}

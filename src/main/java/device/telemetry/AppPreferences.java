/*
 * Static, typed accessors over the shared preference file: each getter and setter pairs one fixed
 * key with one value type and passes through to PreferenceStore, whose lazily opened
 * SharedPreferences every call shares. Most setters write and apply a single key on their own.
 * setLastCorelibVersion and restoreFromConfig instead collect several puts in one
 * PreferencesEditor and apply them together. Getter defaults carry meaning: several timestamps
 * fall back to the current time, others to -1 or 0, and two flags return null when their key was
 * never written. Limit strings go through PreferenceStore's Base64 helpers, and the SIM operator
 * is kept as JSON text.
 */
package device.telemetry;

import java.util.List;

import db.OperatorIdentity;

import app.config.AppSettings;

import app.monitor.Monitor;

import telephony.ScreenStateReceiver;

import app.device4.StorageUtils;

public abstract class AppPreferences extends PreferenceStore {

    /**
     * Type codes used by restoreFromConfig. UNKNOWN marks a row whose code is none of the five
     * recognized letters, and such rows are not written.
     */
    public enum ValueType {
        UNKNOWN,
        STRING,
        INTEGER,
        LONG,
        FLOAT,
        BOOLEAN
    }

    /**
     * Writes the numeric code and the name through one editor, so both keys land in the same apply
     * instead of two separate ones.
     */
    public static void setLastCorelibVersion(int i, String str) {
        PreferencesEditor preferencesEditor = new PreferencesEditor();
        preferencesEditor.putInt("KEY_LAST_CORELIB_VERSION_CODE", i);
        preferencesEditor.putString("KEY_LAST_CORELIB_VERSION", str);
        preferencesEditor.apply();
    }

    public static String getLastCorelibVersion() {
        // Empty string when no version has been stored yet; getLastCorelibVersionCode uses 0 for
        // the same case.
        return getStringWithDefault("KEY_LAST_CORELIB_VERSION", "");
    }

    public static int getLastCorelibVersionCode() {
        return readInt("KEY_LAST_CORELIB_VERSION_CODE", 0);
    }

    public static void setLastRat(int i) {
        PreferenceStore.putInt("KEY_LAST_RAT", i);
    }

    public static int getLastRat() {
        return readInt("KEY_LAST_RAT", 0);
    }

    public static long getLastRatSsTs() {
        // When the key has never been written, the current time is returned. An unset timestamp
        // therefore reads as "just now", and time elapsed since it comes out near zero rather than
        // spanning the whole clock range.
        return getLong("KEY_LAST_RAT_SS_TS", StorageUtils.getCurrentTime());
    }

    public static void setLastRatSsTs(long j) {
        PreferenceStore.putLong("KEY_LAST_RAT_SS_TS", j);
    }

    public static void setScreenLastTrigger(long j) {
        PreferenceStore.putLong("screen.lasttrigger", j);
    }

    /**
     * The caller supplies the default, so each caller decides what an unset trigger means;
     * getNotificationLastTrigger works the same way.
     */
    public static long getScreenLastTrigger(long j) {
        return getLong("screen.lasttrigger", j);
    }

    public static void setNotificationLastTrigger(long j) {
        PreferenceStore.putLong("notification.lasttrigger", j);
    }

    public static long getNotificationLastTrigger(long j) {
        return getLong("notification.lasttrigger", j);
    }

    public static void setFacetimeLastTrigger(long j) {
        PreferenceStore.putLong("facetime.lasttrigger", j);
    }

    public static long getFacetimeLastTrigger() {
        // Like getLastRatSsTs, an unset key reads as the current time.
        return getLong("facetime.lasttrigger", StorageUtils.getCurrentTime());
    }

    public static void setAutoTestMsgTrans(long j) {
        PreferenceStore.putLong("KEY_AUTO_TEST_MSG_TRANS", j);
    }

    public static long getAutoTestMsgTrans() {
        return getLong("KEY_AUTO_TEST_MSG_TRANS", 0L);
    }

    public static void setLastVersionCode(int i) {
        PreferenceStore.putInt("KEY_LAST_VERSION_CODE", i);
    }

    public static int getLastVersionCode() {
        return readInt("KEY_LAST_VERSION_CODE", 0);
    }

    public static OperatorIdentity getSimOperatorInfo() {
        // Reads the stored JSON text and hands it to OperatorIdentity.fromJson; when nothing was
        // stored, the empty default is what gets parsed.
        return OperatorIdentity.fromJson(getStringWithDefault("simOperatorInfo", ""));
    }

    public static void setSimOperatorInfo(OperatorIdentity operatorIdentity) {
        // operatorIdentity must be non-null, since toJson is called on it before anything is
        // written.
        PreferenceStore.putString("simOperatorInfo", operatorIdentity.toJson().toString());
    }

    /**
     * Maps a one-letter type code from a reset row to ValueType. Matching is case-sensitive, and
     * any other string, including longer ones, gives UNKNOWN. A null code throws
     * NullPointerException from hashCode.
     */
    private static ValueType toValueType(String str) {
        char match;
        // Each case label is the hashCode of a one-character string, which equals that character's
        // code; for example, "s" hashes to 115. The equals check then rejects other strings that
        // happen to share the hash.
        switch (str.hashCode()) {
            case 98:
                if (str.equals("b")) {
                    match = 5;
                    break;
                }
                // 65535, the largest char, is the no-match marker. It equals none of 1 to 5, so it
                // ends in UNKNOWN below.
                match = 65535;
                break;
            case 102:
                if (str.equals("f")) {
                    match = 4;
                    break;
                }
                match = 65535;
                break;
            case 105:
                if (str.equals("i")) {
                    match = 2;
                    break;
                }
                match = 65535;
                break;
            case 108:
                if (str.equals("l")) {
                    match = 3;
                    break;
                }
                match = 65535;
                break;
            case 115:
                if (str.equals("s")) {
                    match = 1;
                    break;
                }
                match = 65535;
                break;
            default:
                match = 65535;
                break;
        }
        if (match == 1) {
            return ValueType.STRING;
        }
        if (match == 2) {
            return ValueType.INTEGER;
        }
        if (match == 3) {
            return ValueType.LONG;
        }
        if (match == 4) {
            return ValueType.FLOAT;
        }
        // At this point match is either 5 or the 65535 marker, so only 5 reaches BOOLEAN.
        if (match != 5) {
            return ValueType.UNKNOWN;
        }
        return ValueType.BOOLEAN;
    }

    /**
     * Applies the config's reset table. Each row is [key, value, type code]; the value text is
     * parsed to the coded type and written under the key, and all rows share one editor that is
     * applied once at the end. An empty table opens no editor and writes nothing.
     */
    public static void restoreFromConfig(AppSettings appSettings) {
        if (!appSettings.getResetPrefsTable().isEmpty()) {
            PreferencesEditor preferencesEditor = new PreferencesEditor();
            for (String[] strArr : (List<String[]>) appSettings.getResetPrefsTable()) {
                // Each row needs at least three entries. These indexes sit outside the try, so a
                // shorter row throws out of the method before apply, and none of the collected
                // rows is written.
                String str = strArr[0];
                String str2 = strArr[1];
                ValueType valueType = toValueType(strArr[2]);
                try {
                    // UNKNOWN has no case, so a row with an unrecognized code is skipped without a
                    // log entry.
                    switch (valueType) {
                        case STRING:
                            preferencesEditor.putString(str, str2);
                            break;
                        case BOOLEAN:
                            // parseBoolean never throws: only "true" in any letter case gives
                            // true, and any other text, including null, gives false.
                            preferencesEditor.putBoolean(str, Boolean.parseBoolean(str2));
                            break;
                        case INTEGER:
                            preferencesEditor.putInt(str, Integer.parseInt(str2));
                            break;
                        case LONG:
                            preferencesEditor.putLong(str, Long.parseLong(str2));
                            break;
                        case FLOAT:
                            preferencesEditor.putFloat(str, Float.parseFloat(str2));
                            break;
                    }
                } catch (Exception e) {
                    // A value that does not parse, for example "12a" with code "i", throws
                    // NumberFormatException. It is logged here, only that row is dropped, and the
                    // loop goes on with the next row.
                    Monitor.logError(e);
                }
            }
            // One apply covers every row, so the reset lands as a single update.
            preferencesEditor.apply();
        }
    }

    public static void setLastCallTs(long j) {
        PreferenceStore.putLong("KEY_LAST_CALL_TS", j);
    }

    public static long getLastCallTs(long j) {
        // The caller-supplied default is returned when no call timestamp was stored.
        return getLong("KEY_LAST_CALL_TS", j);
    }

    public static void setDurationLastCall(int i) {
        PreferenceStore.putInt("PREFKEY_DURATION_LAST_CALL", i);
    }

    public static int getDurationLastCall() {
        return readInt("PREFKEY_DURATION_LAST_CALL", 0);
    }

    public static void setLastCallLogAppend(Long l) {
        // l is unboxed, so a null argument throws NullPointerException before anything is written;
        // setLastRilLogAppend and setLastNrHashTimestamp behave the same.
        PreferenceStore.putLong("PREFKEY_LAST_CALL_LOG_APPEND", l.longValue());
    }

    public static Long getLastCallLogAppend() {
        // -1 means never stored. The boxed result itself is never null.
        return Long.valueOf(getLong("PREFKEY_LAST_CALL_LOG_APPEND", -1));
    }

    public static void setLastRilLogAppend(Long l) {
        PreferenceStore.putLong("PREFKEY_LAST_RIL_LOG_APPEND", l.longValue());
    }

    public static Long getLastRilLogAppend(long j) {
        return Long.valueOf(getLong("PREFKEY_LAST_RIL_LOG_APPEND", j));
    }

    public static int getDisplayState() {
        // Defaults to the code of ScreenState.STATE_UNKNOWN, so an unset state reads the same as
        // an explicitly unknown one.
        return readInt("PREFKEY_DISPLAY_STATE", ScreenStateReceiver.ScreenState.STATE_UNKNOWN.getCode());
    }

    public static void setDisplayState(int i) {
        PreferenceStore.putInt("PREFKEY_DISPLAY_STATE", i);
    }

    public static void setLastNrHash(String str) {
        PreferenceStore.putString("PREFKEY_LAST_NR_HASH", str);
    }

    public static String getLastNrHash() {
        // Returns null when no hash has been stored, unlike the string getters here that pass an
        // empty default.
        return PreferenceStore.getString("PREFKEY_LAST_NR_HASH");
    }

    public static void setLastNrHashTimestamp(Long l) {
        PreferenceStore.putLong("PREFKEY_LAST_NR_HASH_TIMESTAMP", l.longValue());
    }

    public static Long getLastNrHashTimestamp() {
        return Long.valueOf(getLong("PREFKEY_LAST_NR_HASH_TIMESTAMP", -1));
    }

    public static void setLimitsData(String str) {
        // Stored Base64-encoded via putEncodedString and read back through getDecodedString in
        // getLimitsData, so reads and writes must both go through this pair; the voice limits
        // follow the same pattern.
        PreferenceStore.putEncodedString("KEY_LIMITS_DATA", str);
    }

    public static String getLimitsData() {
        // If the stored text is not valid Base64, the error is logged and the empty default is
        // returned instead of the raw stored text.
        return PreferenceStore.getDecodedString("KEY_LIMITS_DATA", "");
    }

    public static void setLimitsVoice(String str) {
        PreferenceStore.putEncodedString("KEY_LIMITS_VOICE", str);
    }

    public static String getLimitsVoice() {
        return PreferenceStore.getDecodedString("KEY_LIMITS_VOICE", "");
    }

    public static void setRebootNumber(int i) {
        PreferenceStore.putInt("reboot.number", i);
    }

    public static int getRebootNumber() {
        return readInt("reboot.number", 0);
    }

    public static void setBatLastDbStoreTransaction(long j) {
        PreferenceStore.putLong("bat.last_db_store_transaction", j);
    }

    public static long getBatLastDbStoreTransaction() {
        // Like getLastRatSsTs, an unset key reads as the current time.
        return getLong("bat.last_db_store_transaction", StorageUtils.getCurrentTime());
    }

    public static void setLastServiceState(int i) {
        PreferenceStore.putInt("KEY_LAST_SERVICE_STATE", i);
    }

    public static int getLastServiceState() {
        // -1 means never stored, which keeps it apart from a stored state of 0.
        return readInt("KEY_LAST_SERVICE_STATE", -1);
    }

    public static int readInt(String key, int defaultValue) {
        return PreferenceStore.readInt(key, defaultValue);
    }

    public static long getInitTimestamp() {
        // The time stamped when the preference file was first opened without this key; 0 if it is
        // absent.
        return PreferenceStore.getInitTimestamp();
    }

    public static long getLong(String key, long defaultValue) {
        return PreferenceStore.getLong(key, defaultValue);
    }

    public static long getLong2(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    public static String getStringWithDefault(String key, String defaultValue) {
        return PreferenceStore.getStringWithDefault(key, defaultValue);
    }

    public static void setTmServiceOffTimestamp(long j) {
        PreferenceStore.putLong("KEY_TIMESTAMP_TM_SERVICE_OFF", j);
    }

    public static long getTmServiceOffTimestamp() {
        // -1 means no service-off time has been stored.
        return getLong("KEY_TIMESTAMP_TM_SERVICE_OFF", -1);
    }

    public static void setHeartBeatState(boolean z) {
        PreferenceStore.putBoolean("KEY_HEART_BEAT_STATE", z);
    }

    public static boolean isHeartBeatState() {
        return PreferenceStore.getBoolean("KEY_HEART_BEAT_STATE", false);
    }

    public static void setDeviceRootState(boolean z) {
        PreferenceStore.putBoolean("KEY_DEVICE_ROOT_STATE", z);
    }

    public static boolean isDeviceRootState() {
        return PreferenceStore.getBoolean("KEY_DEVICE_ROOT_STATE", false);
    }

    public static void setAppUsageQueryTs(long j) {
        PreferenceStore.putLong("KEY_APP_USAGE_QUERY_TS", j);
    }

    public static long getAppUsageQueryTs(long j) {
        // The caller's default is returned until a query timestamp has been stored; the Wi-Fi and
        // mobile variants below work the same way.
        return getLong("KEY_APP_USAGE_QUERY_TS", j);
    }

    public static void setAppUsageWifiQueryTs(long j) {
        PreferenceStore.putLong("KEY_APP_USAGE_WIFI_QUERY_TS", j);
    }

    public static long getAppUsageWifiQueryTs(long j) {
        return getLong("KEY_APP_USAGE_WIFI_QUERY_TS", j);
    }

    public static void setAppUsageMobileQueryTs(long j) {
        PreferenceStore.putLong("KEY_APP_USAGE_MOBILE_QUERY_TS", j);
    }

    public static long getAppUsageMobileQueryTs(long j) {
        return getLong("KEY_APP_USAGE_MOBILE_QUERY_TS", j);
    }

    public static void setAnonModes(String str) {
        PreferenceStore.putString("KEY_ANON_MODES", str);
    }

    public static String getAnonModes() {
        return getStringWithDefault("KEY_ANON_MODES", "");
    }

    public static void setUnknownTetheringInterface(String str) {
        PreferenceStore.putString("PREFKEY_UNKNOWN_TETHERING_INTERFACE", str);
    }

    public static String getUnknownTetheringInterface() {
        // Null when no interface name has been stored.
        return PreferenceStore.getString("PREFKEY_UNKNOWN_TETHERING_INTERFACE");
    }

    public static void setUsageAccessRequired(boolean z) {
        // Stored as 1 or 0 rather than a boolean, so getUsageAccessRequired can tell "never
        // stored" apart through its int marker.
        PreferenceStore.putInt("KEY_USAGE_ACCESS_REQUIRED", z ? 1 : 0);
    }

    public static Boolean getUsageAccessRequired() {
        // -4711 marks a value that was never stored
        int readInt = readInt("KEY_USAGE_ACCESS_REQUIRED", -4711);
        if (readInt == -4711) {
            return null;
        }
        // Any stored value above zero gives TRUE, and zero gives FALSE.
        return Boolean.valueOf(readInt > 0);
    }

    public static void setSignalLevelSourceRatValidity(String str, String str2) {
        // The suffix makes one key per str value; for example, str "A" writes under
        // KEY_SIGNAL_LEVEL_SOURCE_RAT_VALIDITY_A. The same str must be passed to the getter, which
        // returns null for a suffix never stored.
        PreferenceStore.putString("KEY_SIGNAL_LEVEL_SOURCE_RAT_VALIDITY_" + str, str2);
    }

    public static String getSignalLevelSourceRatValidity(String str) {
        return PreferenceStore.getString("KEY_SIGNAL_LEVEL_SOURCE_RAT_VALIDITY_" + str);
    }

    public static void setOuiFritzbox(String str) {
        PreferenceStore.putString("KEY_OUI_FRITZBOX", str);
    }

    public static String getOuiFritzbox() {
        return getStringWithDefault("KEY_OUI_FRITZBOX", "");
    }

    public static void setOuiEasybox(String str) {
        PreferenceStore.putString("KEY_OUI_EASYBOX", str);
    }

    public static String getOuiEasybox() {
        return getStringWithDefault("KEY_OUI_EASYBOX", "");
    }

    public static void setSceneId(int i) {
        PreferenceStore.putInt("KEY_SCEME_ID", i);
    }

    public static void setOptInOut(int i) {
        // The raw int is kept. getOptInOut reads above zero as TRUE (setOptInOut(1)), zero or
        // below as FALSE (setOptInOut(0)), and -4242 itself as never stored.
        PreferenceStore.putInt("KEY_OPT_INOUT", i);
    }

    public static Boolean getOptInOut() {
        // -4242 marks a value that was never stored
        int readInt = readInt("KEY_OPT_INOUT", -4242);
        if (readInt == -4242) {
            return null;
        }
        return Boolean.valueOf(readInt > 0);
    }

    public static void setOptInTs(long j) {
        PreferenceStore.putLong("KEY_OPT_IN_TS", j);
    }

    public static long getOptInTimestamp() {
        // -1 means no opt-in time has been stored.
        return getLong("KEY_OPT_IN_TS", -1);
    }
}

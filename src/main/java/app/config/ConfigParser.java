/*
 * Copies values from a JSON configuration object into an AppSettings instance, key by key. parse
 * walks every key and sends the two nested objects to the permissions and speed-test sub-configs.
 * Keys registered in AppSettings.defaults go to applyValue, which reads the JSON value according
 * to the registered ValueType and stores it with put. A failure on one key is logged and the loop
 * continues, so a bad value leaves that setting as it was and does not stop the remaining keys.
 */
package app.config;

import com.ixnebex.util.DataUtils;
import com.ixnebex.util.IxneBexSdk;

import app.monitor.Monitor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigParser {
    public static final ParserCompanion Companion = new ParserCompanion(null);

    /**
     * Holds no state and has no methods; it only gives the static Companion field a type.
     */
    public static final class ParserCompanion {
        private ParserCompanion() {
        }

        public ParserCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Bit value 2 in mask marks the settings argument as not supplied, so a fresh AppSettings is
     * created; otherwise the given object is filled. The marker is ignored.
     */
    public static AppSettings parse$default(ConfigParser parser, JSONObject json, AppSettings settings, int mask, Object marker) {
        if ((mask & 2) != 0) {
            settings = new AppSettings();
        }
        return parser.parse(json, settings);
    }

    private final void applyValue(String key, AppSettings settings, JSONObject json) throws JSONException {
        // The registered type decides how the value is read; a key absent from defaults gives null
        // and is skipped after logging.
        AppSettings.ValueType type = (AppSettings.ValueType) AppSettings.defaults.get(key);
        if (type == null) {
            IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.CONFIGURATION, "Found unknown data type in config: " + type + ".");
            return;
        }
        switch (type) {
            case STRING:
                settings.put(key, json.getString(key));
                return;
            case BOOLEAN:
                // Booleans arrive as numbers: 0 stores false, and any other int such as 1 or 2
                // stores true. A value that getInt can't read as a number throws, and parse
                // catches it.
                settings.put(key, json.getInt(key) != 0);
                return;
            case INT:
                settings.put(key, json.getInt(key));
                return;
            case LONG:
                settings.put(key, json.getLong(key));
                return;
            case DOUBLE:
                settings.put(key, json.getDouble(key));
                return;
            case STRING_ARRAY:
                String[] stringArray = DataUtils.optStringArray(json, key, (String[]) null);
                // When optStringArray returns null, the current setting is kept instead of being
                // overwritten.
                if (stringArray == null) {
                    return;
                }
                settings.put(key, stringArray);
                return;
            default:
                IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.CONFIGURATION, "Found unknown data type in config: " + type + ".");
                return;
        }
    }

    public final AppSettings parse(JSONObject json, AppSettings tmConfiguration) {
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String key = it.next();
            try {
                // Nested objects are merged into the existing sub-config objects rather than
                // stored as values.
                if ("core.permissions".equals(key)) {
                    tmConfiguration.getPermissions().updateFromJson(json.getJSONObject(key));
                } else if ("core.st.config".equals(key)) {
                    tmConfiguration.getStConfig().fromJson(json.getJSONObject(key));
                } else if (AppSettings.defaults.containsKey(key)) {
                    applyValue(key, tmConfiguration, json);
                } else {
                    // Keys starting with header. are skipped without logging; any other unknown
                    // key is logged and ignored.
                    if (!key.startsWith("header.")) {
                        IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.CONFIGURATION, "Found unknown key: " + key + ".");
                    }
                }
            } catch (Exception ex) {
                // Catching per key stops one bad entry from aborting the whole parse.
                Monitor.logError(ex);
            }
        }
        return tmConfiguration;
    }
}

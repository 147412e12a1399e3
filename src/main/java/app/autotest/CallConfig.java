/*
 * Holds the settings of a call test task in the key-value store inherited from SettingsBase, under
 * keys starting with core.call. Typed getters and setters each read or write one key with a
 * default. fromJson copies only the keys present in a settings object, and toJson writes every key
 * back in the same shape. writeTo emits a shorter object under callCfg that carries only the
 * duration and number of the configured call type.
 */
package app.autotest;

import android.text.TextUtils;

import com.ixnebex.util.SettingsBase;

import app.json.JsonBuilder;
import app.monitor.Monitor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * Settings of a call task
 */
public class CallConfig extends SettingsBase {

    /**
     * Stored by ordinal under core.call.gen, so reordering the constants changes how saved values
     * are read back.
     */
    public enum CallType {

        MO_CALL,
        MT_CALL;
    }
    /**
     * Ordinal 0, so a task with no stored type is treated as an outgoing call.
     */
    private static final int DEFAULT_TYPE = CallType.MO_CALL.ordinal();
    /**
     * A single empty number, returned when no MT numbers are stored and used when the JSON list
     * cannot be read.
     */
    private static final String[] DEFAULT_NUMBERS = new String[]{""};

    String[] getMtNumbers() {
        return getStringArray("core.call.mt.num", DEFAULT_NUMBERS);
    }

    boolean isMuted() {
        return getBoolean("core.call.mute", false);
    }

    public void setBatteryLimit(int limit) {
        put("core.call.battlimit", limit);
    }

    public void setMoDuration(long duration) {
        put("core.call.mo.dur", duration);
    }

    public void setMoNumber(String moNumber) {
        put("core.call.mo.num", moNumber);
    }

    /**
     * The fields depend on the call type. An MO task writes its duration and single number. An MT
     * task writes its duration and its numbers joined by a pipe, so {"111","222"} becomes
     * "111|222".
     */
    void writeTo(JsonBuilder writer) {
        JsonBuilder json = new JsonBuilder();
        long dur;
        String msisdn;

        json.putInt("ct", this.getType().ordinal()).putBoolean("mute", this.isMuted()).putInt("bl", this.getBatteryLimit());
        if (this.getType() == CallType.MO_CALL) {
            dur = this.getMoDuration();
            msisdn = this.getMoNumber();
        } else {
            dur = this.getMtDuration();
            String[] msisdns = this.getMtNumbers();
            msisdn = TextUtils.join("|", msisdns);
        }
        json.putLong("dur", dur).putString("msisdn", msisdn);
        writer.putObject("callCfg", json);
    }

    /**
     * Only keys that are present are applied, so absent keys keep their stored values; null or
     * empty input changes nothing. Any exception, such as a type ordinal outside the enum, is
     * logged and the keys after it are skipped.
     */
    public void fromJson(JSONObject json) {
        try {
            if (json != null && json.length() > 0) {
                if (json.has("core.call.gen")) {
                    this.setType(CallType.values()[json.optInt("core.call.gen", DEFAULT_TYPE)]);
                }
                if (json.has("core.call.mo.dur")) {
                    this.setMoDuration(json.optLong("core.call.mo.dur", 0));
                }
                if (json.has("core.call.mo.num")) {
                    this.setMoNumber(json.optString("core.call.mo.num", ""));
                }
                if (json.has("core.call.mt.dur")) {
                    this.setMtDuration(json.optLong("core.call.mt.dur", 0));
                }
                if (json.has("core.call.mt.num")) {
                    // A value that is neither a String[] nor a JSONArray fails the cast in
                    // toStringArray and falls back to the single empty number.
                    try {
                        this.setMtNumbers(toStringArray(json.opt("core.call.mt.num")));
                    } catch (Exception e) {
                        this.setMtNumbers(DEFAULT_NUMBERS);
                    }
                }
                if (json.has("core.call.mute")) {
                    // Only the integer 1 sets muted, matching the 1 or 0 written by toJson; any
                    // other value clears it.
                    this.setMuted(json.optInt("core.call.mute") == 1 ? true : false);
                }
                if (json.has("core.call.battlimit")) {
                    this.setBatteryLimit(json.optInt("core.call.battlimit", -1));
                }
            }
        } catch (Exception e) {
            Monitor.logError(e);
        }
    }

    /**
     * Returns a String[] unchanged, or copies a JSONArray element by element with an empty-string
     * fallback; any other type throws ClassCastException.
     */
    private static String[] toStringArray(Object value) {
        if (value instanceof String[]) {
            return (String[]) value;
        }
        JSONArray array = (JSONArray) value;
        String[] result = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            result[i] = array.optString(i, "");
        }
        return result;
    }

    public void setType(CallType type) {
        put("core.call.gen", type.ordinal());
    }

    public void setMuted(boolean muted) {
        put("core.call.mute", muted);
    }

    public void setMtNumbers(String[] msisdns) {
        put("core.call.mt.num", msisdns);
    }

    /**
     * -1 means no battery limit, and CallGenerator then skips the battery check.
     */
    int getBatteryLimit() {
        return getInt("core.call.battlimit", -1);
    }

    public void setMtDuration(long duration) {
        put("core.call.mt.dur", duration);
    }

    public CallType getType() {
        return CallType.values()[getInt("core.call.gen", DEFAULT_TYPE)];
    }

    /**
     * Writes all keys, defaults included, in the format fromJson reads: MT numbers as a JSON array
     * and mute as 1 or 0. A failing put is logged and the partly filled object is returned.
     */
    JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            result.put("core.call.gen", getType().ordinal());
            result.put("core.call.mo.dur", getMoDuration());
            result.put("core.call.mo.num", getMoNumber());
            result.put("core.call.mt.dur", getMtDuration());
            result.put("core.call.mt.num", new JSONArray(Arrays.asList(getMtNumbers())));
            result.put("core.call.mute", isMuted() == true ? 1 : 0);
            result.put("core.call.battlimit", getBatteryLimit());
        } catch (Exception e) {
            Monitor.logError(e);
        }
        return result;
    }

    /**
     * Durations are stored in seconds; CallGenerator multiplies them by 1000, so 30 becomes 30000
     * ms.
     */
    long getMoDuration() {
        return getLong("core.call.mo.dur", 0);
    }

    String getMoNumber() {
        return getString("core.call.mo.num", "");
    }

    long getMtDuration() {
        return getLong("core.call.mt.dur", 0);
    }
}

package app.autotest;

import org.json.JSONException;
import org.json.JSONObject;

import app.json.JsonBuilder;
import app.monitor.Monitor;

import speedtest.SpeedTestConfig;

/**
 * Speed test settings of an automatic task: the speed test config plus the battery level and the
 * display state that the task's run condition needs.
 */
public class AutoSpeedTask extends SpeedTestConfig {

    public enum DisplayState {
        ON,
        OFF,
        ANY
    }

    public AutoSpeedTask() {
    }

    public AutoSpeedTask(JSONObject json) {
        fromJson(json);
    }

    @Override
    public void fromJson(JSONObject json) {
        super.fromJson(json);
        if (json == null) {
            return;
        }
        if (json.has("core.st.battlimit")) {
            put("core.st.battlimit", json.optInt("core.st.battlimit", -1));
        }
        if (json.has("core.st.display")) {
            put("core.st.display", json.optString("core.st.display", DisplayState.ANY.name()));
        }
    }

    /** The speed test config with the task's two conditions, as fromJson reads them back. */
    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("core.st.battlimit", getBatteryThreshold()).put("core.st.display", getDisplayStateRule().name());
        } catch (JSONException e) {
            Monitor.logError(e);
        }
        return json;
    }

    /** Lowest battery level at which the task runs unplugged; -1 runs at any level. */
    int getBatteryThreshold() {
        return getInt("core.st.battlimit", -1);
    }

    /** An unknown name reads as ANY. */
    DisplayState getDisplayStateRule() {
        try {
            return DisplayState.valueOf(getString("core.st.display", DisplayState.ANY.name()));
        } catch (IllegalArgumentException e) {
            return DisplayState.ANY;
        }
    }

    /** The task's own conditions, under "stCfg", for the auto test state report. */
    void writeTo(JsonBuilder builder) {
        builder.putObject("stCfg", new JsonBuilder().putInt("battlimit", getBatteryThreshold()).putString("display", getDisplayStateRule().name()));
    }
}

package app.autotest;

import com.ixnebex.util.SettingsBase;

import app.json.JsonBuilder;

import org.json.JSONObject;

/**
 * Settings of a data transmission task: the URL to fetch and how many bytes to read from it
 * (0: the whole body). Keys follow the core.call.* keys of CallConfig.
 */
public class DataTransmissionTask extends SettingsBase {

    String getUrl() {
        return getString("core.data.url", "");
    }

    long getSize() {
        return getLong("core.data.size", 0);
    }

    void writeTo(JsonBuilder writer) {
        writer.putObject("dataCfg", new JsonBuilder().putString("url", getUrl()).putLong("size", getSize()));
    }

    public void fromJson(JSONObject json) {
        if (json == null) return;
        if (json.has("core.data.url")) put("core.data.url", json.optString("core.data.url", ""));
        if (json.has("core.data.size")) put("core.data.size", json.optLong("core.data.size", 0));
    }

    JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            result.put("core.data.url", getUrl());
            result.put("core.data.size", getSize());
        } catch (Exception e) {
            app.monitor.Monitor.logError(e);
        }
        return result;
    }
}

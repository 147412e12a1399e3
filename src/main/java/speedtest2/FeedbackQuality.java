package speedtest2;

import android.content.Context;
import android.util.Base64;

import com.ixnebex.util.LinePackedStore;
import com.ixnebex.util.Logger2;

import app.monitor.Monitor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each array holds the last parsed [weight, median] for its type. An array stays null until an
 * item of that type has been seen.
 */
public class FeedbackQuality {
    double[] covarianceStats = null;
    double[] dataStats = null;
    double[] voiceStats = null;
    double[] signalStats = null;

    /**
     * This returns false only for a null or empty array. Unknown types are ignored, and a later
     * item of the same type replaces an earlier one.
     */
    private boolean parseQosArray(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null || jsonArray.length() == 0) return false;
        Logger2.logInfo("TMFeedbackQuality", "Parsing JSON::" + jsonArray.toString());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            String type = item.optString("t", "");
            Double median = item.optDouble("m", 0.0);
            Double weight = item.optDouble("w", 0.0);
            // Missing "m" or "w" values read as 0.0. Covariance stores 1 - median, so m = 0.3 is
            // kept as 0.7, and an item with no median stores 1.0.
            if (type.equals("cov")) {
                covarianceStats = new double[2];
                covarianceStats[0] = weight;
                covarianceStats[1] = median;
                covarianceStats[1] = 1.0 - covarianceStats[1];
            }
            if (type.equals("sig")) {
                signalStats = new double[2];
                signalStats[0] = weight;
                signalStats[1] = median;
            }
            if (type.equals("data")) {
                dataStats = new double[2];
                dataStats[0] = weight;
                dataStats[1] = median;
            }
            if (type.equals("voice")) {
                voiceStats = new double[2];
                voiceStats[0] = weight;
                voiceStats[1] = median;
            }
        }
        return true;
    }

    /**
     * The file holds the Base64 form of the "qos" array written by save. If the file is missing,
     * the current stats are kept. Errors are logged and do not propagate.
     */
    public void load(Context context) {
        try {
            byte[] data = LinePackedStore.readFile(context, "ro_fbk_qos.dat");
            if (data == null) return;
            byte[] decoded = Base64.decode(data, Base64.NO_WRAP);
            String jsonStr = new String(decoded);
            parseQosArray(new JSONArray(jsonStr));
        } catch (Exception e) {
            Monitor.logError(e);
        }
    }

    /**
     * Only the "qos" array is stored, not the whole object. If that array is absent, the exception
     * is logged and nothing is written.
     */
    public void save(JSONObject source, Context context) {
        try {
            byte[] encoded =
                    Base64.encodeToString(source.getJSONArray("qos").toString().getBytes(), Base64.NO_WRAP).getBytes();
            LinePackedStore.writeFile(context, encoded, "ro_fbk_qos.dat", 0);

        } catch (Exception e) {
            Monitor.logError(e);
        }
    }

    public boolean parse(JSONObject source) {
        try {
            if (source.has("qos")) {
                return parseQosArray(source.getJSONArray("qos"));
            }
        } catch (Exception e) {
            Monitor.logError(e);
        }
        return false;
    }
}

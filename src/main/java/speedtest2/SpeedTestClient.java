package speedtest2;

import app.config.AppSettings;
import app.device4.LocationUtils;
import app.monitor.Monitor;
import app.report.ServerHelper;

import com.ixnebex.util.DataUtils;

import org.json.JSONObject;

public class SpeedTestClient {
    private static final String PARAM_SEPARATOR = ";";
    private static final String PARAM_LATITUDE = "lat=";
    private static final String PARAM_LONGITUDE = "lon=";
    private static final String PARAM_COUNTRY_CODE = "cc=";

    public interface Callback2 {
        void onResult(JSONObject result);

        void onError();
    }
    public enum TestType {
        SPEEDTEST,
        SPEEDTEST_OTHERS,
        NETWORK_QUALITY
    }

    /**
     * The query is "?" followed by the encoded parameter string. It carries only latitude,
     * longitude and country code.
     */
    private static String buildQuery(double latitude, double longitude) {
        return "?" + new String(encodeParams(latitude, longitude, null, null, null, null));
    }

    private static String buildQueryWithOthers(double latitude, double longitude, String qosVersion, String standard) {
        return "?" + new String(encodeParams(latitude, longitude, null, null, qosVersion, standard));
    }

    /**
     * Only SPEEDTEST and SPEEDTEST_OTHERS build parameters. Every other type gets an empty query,
     * and for NETWORK_QUALITY that empty string is what sendRequest posts.
     */
    private String buildQueryFor(double latitude, double longitude, TestType testType, String qosVersion, String standard) {
        switch (testType) {
            case SPEEDTEST:
                return buildQuery(latitude, longitude);
            case SPEEDTEST_OTHERS:
                return buildQueryWithOthers(latitude, longitude, qosVersion, standard);
            default:
                return "";
        }
    }

    /**
     * Each call starts a new thread, so the callback runs on that worker thread, not on the
     * caller's thread.
     */
    private static void startRequest(String query, TestType testType, Callback2 callback, int priority) {
        new Thread(() -> sendRequest(testType, query, priority, callback)).start();
    }

    /**
     * This ends with no callback at all when settings are missing, no URL was chosen, or the
     * response is null or empty. onError is called only when an exception is thrown, and that
     * includes a response that is not valid JSON.
     */
    private static void sendRequest(TestType testType, String query, int priority, Callback2 callback) {
        try {
            AppSettings settings = Monitor.getConfig();
            if (settings == null) return;
            String url = null;
            switch (testType) {
                case SPEEDTEST:
                    url = settings.getFbkApp() + settings.getFeedbackUrl() + "s2";
                    break;
                case SPEEDTEST_OTHERS:
                    url = settings.getFbkSpeedOthers() + settings.getFeedbackUrl() + "sr2";
                    break;
                case NETWORK_QUALITY:
                    url = settings.getFbkQos() + settings.getFeedbackUrl() + "a";
                    break;
            }
            if (url == null) return;
            byte[] response;
            // NETWORK_QUALITY is sent by POST; the other types go by GET.
            if (testType == TestType.NETWORK_QUALITY) {
                response = ServerHelper.httpPost(url, query, priority);
            } else {
                response = ServerHelper.httpGet(url, query, priority);
            }
            if (response != null && response.length > 0) {
                String json = DataUtils.unescapeJson(new String(response));
                JSONObject jsonObject = new JSONObject(json);
                callback.onResult(jsonObject);
            }
        } catch (Exception e) {
            Monitor.logError(e);
            callback.onError();
        }
    }

    /**
     * The parameters are "key=value;" pairs in a fixed order: lat, lon, cc, then the optional it,
     * pv, ct and ns. A null or empty optional string is left out, and any other is lowercased. For
     * example, lat 52.5 and lon 13.4 give "lat=52.5;lon=13.4;cc=XX;" before encoding.
     */
    private static byte[] encodeParams(double latitude, double longitude, Integer testType, String qosVersion, String qosSubVersion, String standard) {
        StringBuilder builder = new StringBuilder();
        builder.append(PARAM_LATITUDE).append(latitude).append(PARAM_SEPARATOR);
        builder.append(PARAM_LONGITUDE).append(longitude).append(PARAM_SEPARATOR);
        String countryCode = LocationUtils.getCountryCode();
        // A country code that is missing or not exactly two characters becomes two spaces, so the
        // cc field always has width two.
        if (countryCode == null || countryCode.length() != 2) {
            countryCode = "  ";
        }
        builder.append(PARAM_COUNTRY_CODE).append(countryCode).append(PARAM_SEPARATOR);
        if (testType != null) {
            builder.append("it=").append(testType).append(PARAM_SEPARATOR);
        }
        if (qosVersion != null && qosVersion.length() > 0) {
            builder.append("pv=").append(qosVersion.toLowerCase()).append(PARAM_SEPARATOR);
        }
        if (qosSubVersion != null && qosSubVersion.length() > 0) {
            builder.append("ct=").append(qosSubVersion.toLowerCase()).append(PARAM_SEPARATOR);
        }
        if (standard != null && standard.length() > 0) {
            builder.append("ns=").append(standard.toLowerCase()).append(PARAM_SEPARATOR);
        }
        return DataUtils.encodeWithChecksum(builder.toString());
    }

    public void requestSpeedTest(Callback2 callback, double latitude, double longitude, int priority) {
        String query = buildQueryFor(latitude, longitude, TestType.SPEEDTEST, null, null);
        startRequest(query, TestType.SPEEDTEST, callback, priority);
    }
}

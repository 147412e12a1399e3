package co.ralbevio.mobile.push.sdk.util;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * JSON calls to the push server named in the SDK configuration. Without a server, or when a call
 * fails, the result is null.
 */
public class PushServer {

    private static final String TAG = "PushServer";

    public static JSONObject get(Context context, String path) {
        return call(context, "GET", path, null);
    }

    public static JSONObject post(Context context, String path, JSONObject body) {
        return call(context, "POST", path, body);
    }

    private static JSONObject call(Context context, String method, String path, JSONObject body) {
        MceSdkConfiguration configuration = SdkPreferences.getMceConfiguration(context);
        if (configuration == null || configuration.getBaseUrl() == null) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(configuration.getBaseUrl() + path).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("Content-Type", "application/json");
            if (configuration.getAppKey() != null) {
                connection.setRequestProperty("X-App-Key", configuration.getAppKey());
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            if (connection.getResponseCode() / 100 != 2) {
                Logger.w(TAG, method + " " + path + " answered " + connection.getResponseCode());
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            }
            String text = bytes.toString("UTF-8");
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (Exception e) {
            Logger.e(TAG, method + " " + path + " failed", e);
            return null;
        }
    }
}

package app.report;

import android.util.Log;

import app.config.AppSettings;
import app.monitor.Monitor;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixnebex.util.DataUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public abstract class ServerHelper {
    static final List listeners;

    static {
        listeners = new ArrayList();
    }

    public static String normalizeUrl(String textUrl) {
        try {
            URI uri = new URI(textUrl);

            textUrl = uri.normalize().toString();
        }
        catch (URISyntaxException e) {
            Monitor.logError(e);

            Log.e("ServerHelper", String.format("failed to parse given URL: textUrl=%s", textUrl));
            return textUrl;
        }
        return textUrl;
    }

    public static String resolveUrl(String base, String path) {
        String textUrl;

        try {
            URL baseUrl = new URL(base);
            URL resolvedUrl = new URL(baseUrl, path);

            textUrl = resolvedUrl.toString();
        }
        catch (MalformedURLException e) {
            Monitor.logError(e);

            Log.e("ServerHelper", String.format("failed to parse given URL: host=%s, path=%s", base, path));
            return base + path;
        }
        return textUrl;
    }

    static String buildPrefix(UploadConfig.Mode report) {
        AppSettings config = Monitor.getConfig();

        String prefix;
        if (config != null) {
            String pathSuffix = config.getStoreUrl();
            prefix = config.getCfgUrl() + pathSuffix;
            return prefix;
        }

        return "";
    }

    private static HttpURLConnection openConnection(URL url) throws IOException {
        if (url == null) {
            return null;
        }

        URLConnection instrumentedConnection = FirebasePerfUrlConnection.instrument(url.openConnection());

        return (HttpURLConnection) instrumentedConnection;
    }

    public static void startUpload(UploadConfig config) {
        try {
            new Thread(new SyncTask(config)).start();
            return;
        }
        catch (Exception e) {
            Monitor.logError(e);
        }
    }

    public static void addListener(UploadListener listener) {
        List listeners = ServerHelper.listeners;
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static byte[] httpGet(String address, String url, int timeout) throws IOException {
        URL urlObj = new URL(address + url);
        HttpURLConnection connection = openConnection(urlObj);
        ByteArrayOutputStream bos = null;
        if (connection == null) {
            return null;
        }
        InputStream in = null;
        try {
            connection.setDoInput(true);
            connection.setRequestMethod("GET");
            if (timeout > 0) {
                connection.setConnectTimeout(timeout);
            }
            connection.connect();
            in = connection.getInputStream();
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int read = in.read(buffer); read > -1; read = in.read(buffer)) {
                bos.write(buffer, 0, read);
            }
            return bos.toByteArray();
        }
        finally {
            connection.disconnect();
            DataUtils.closeQuietly(in);
            DataUtils.closeQuietly(bos);
        }
    }

    public static void removeListener(UploadListener listener) {
        List listeners = ServerHelper.listeners;
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public static byte[] httpPost(String address, String content, int timeout) throws IOException {
        URL url = new URL(address);
        HttpURLConnection connection = openConnection(url);
        ByteArrayOutputStream bos = null;
        if (connection == null) {
            return null;
        }
        InputStream in = null;
        try {
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Content-Length", String.valueOf(content.length()));
            if (timeout > 0) {
                connection.setConnectTimeout(timeout);
            }
            connection.connect();
            OutputStream out = connection.getOutputStream();
            out.write(content.getBytes());
            out.flush();
            out.close();
            in = connection.getInputStream();
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int read = in.read(buffer); read > -1; read = in.read(buffer)) {
                bos.write(buffer, 0, read);
            }
            return bos.toByteArray();
        }
        finally {
            connection.disconnect();
            DataUtils.closeQuietly(in);
            DataUtils.closeQuietly(bos);
        }
    }
}

/*
 * Downloads one page over HTTP on a worker thread, extracts stream descriptions from it and posts
 * the chosen stream to a Handler. run reads the body in 128-byte chunks and passes it to deliver.
 * deliver calls parseAll, which parses every line holding a JSON-like object and collects streams
 * from a fmt_stream_map array, a url_encoded_fmt_stream_map query list and a formats array inside
 * an embedded player JSON string. deliver then posts message 706. interrupt may run on another
 * thread; it sets flags and closes the stream and connection that run uses, which is why those
 * fields are volatile.
 */
package media.stream;

import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixnebex.util.DataUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.monitor.Monitor;

import speedtest.SpeedTestConfig;
import speedtest.task.StoppableTask;
import video.VideoResolution;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreamFetchTask extends StoppableTask {
    /**
     * Matches from a brace followed by a double quote up to the last closing brace in the text,
     * with at least two colons in between; the greedy wildcards stretch the match to that final
     * brace. It is applied per line, so each line yields at most one candidate object.
     */
    private static Pattern STREAM_MAP_PATTERN = Pattern.compile("\\{\\\".*\\:.*\\:.*\\}");
    
    private final Handler handler;
    private final byte[] buffer;
    private SpeedTestConfig config;

    private volatile boolean running;
    /**
     * Set only by interrupt; it stops the read loop in run and makes deliver return without
     * posting a message.
     */
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;
    private volatile InputStream inputStream;
    private URL url;
    /**
     * Assigned only after the whole body has been read, so a read that fails midway leaves it
     * empty.
     */
    private String response;

    public StreamFetchTask(Handler handler, String url, SpeedTestConfig config) {
        running = true;
        connection = null;
        inputStream = null;
        this.url = null;
        response = "";
        this.handler = handler;
        buffer = new byte[128];
        this.config = config;
        try {
            this.url = new URL(url);
        } catch (MalformedURLException exception) {
            running = false;
        }
    }

    // Looks up the key in the object and, if absent, in its nested objects
    private Object findValue(JSONObject jSONObject, String key, Class cls) {
        boolean found = jSONObject.has(key);
        Object obj = null;
        try {
            if (!found) {
                Iterator keys = jSONObject.keys();
                while (keys.hasNext() && !found) {
                    String next = (String) keys.next();
                    // Only values that are JSON objects are searched, so a key nested inside an
                    // array element is never found; the loop ends at the first nested hit.
                    if (jSONObject.get(next) instanceof JSONObject) {
                        obj = findValue(jSONObject.getJSONObject(next), key, cls);
                        if (obj != null) {
                            found = true;
                        } else {
                            found = false;
                        }
                    }
                }
            } else if (cls == String.class) {
                obj = jSONObject.getString(key);
            } else if (cls == JSONArray.class) {
                obj = jSONObject.getJSONArray(key);
            }
        } catch (JSONException ignored) { }
        return obj;
    }

    /**
     * The loop does not stop at a match, so when several keys hold non-empty strings the last such
     * key's value is returned; null when none does.
     */
    private String firstNonEmpty(JSONObject object, String[] keys) {
        String val = null;
        for(String key : keys) {
            String curr = getString(object, key);
            if(curr != null && curr.length() > 0) {
                val = curr;
            }
        }
        return val;
    }

    /**
     * Each element goes through StreamInfo.fromJson with the configured title; an element that is
     * not a JSON object is logged and skipped, and the rest are kept.
     */
    private List parseFormats(JSONArray formats) {
        List streams = new ArrayList();

        for (int i = 0; i < formats.length(); i++) {
            try {
                streams.add(StreamInfo.fromJson(formats.getJSONObject(i), config.getVideoTitle()));
            } catch (JSONException exception) {
                Monitor.logError(exception);
            }
        }
        return streams;
    }

    private List parseFormatStreams(JSONObject response) {
        JSONArray jSONArray = getJsonArray(response, "fmt_stream_map");
        if (jSONArray != null) { 
            return parseFormats(jSONArray);
        }
        return new ArrayList();
    }

    /**
     * Returns val2 in place of val1 when val2 has a non-null URI and either val1 is null or val2's
     * resolution value is strictly greater; otherwise val1 is kept, possibly null. On equal values
     * val1 stays, so the earliest of equally ranked streams wins.
     */
    private StreamInfo pickBetter(StreamInfo val1, StreamInfo val2) {
        VideoResolution res1 = val2 != null ? val2.getFormatQuality() : VideoResolution.UNKNOWN;
        VideoResolution res2 = val1 != null ? val1.getFormatQuality() : VideoResolution.UNKNOWN;
        if (val1 == null && val2 != null && val2.getUri() != null 
                || val2 != null && val2.getUri() != null && res1.getValue() > res2.getValue()) {
            val1 = val2;
        }
        return val1;
    }

    private JSONArray getJsonArray(JSONObject object, String key) {
        return (JSONArray) findValue(object, key, JSONArray.class);
    }

    private String getString(JSONObject object, String key) {
        return (String) findValue(object, key, String.class);
    }

    /**
     * Lines with no match, or whose match is not valid JSON, are dropped silently; an empty
     * response splits to one empty line and yields an empty list.
     */
    private static List extractJsonObjects(String response) {
        List jsonObjects = new ArrayList();
        String[] STREAM_MAPS = response.split("\n");
        for (String streamMap : STREAM_MAPS) {
            Matcher matcher = STREAM_MAP_PATTERN.matcher(streamMap);
            try {
                if (matcher.find()) {
                    String jsonStr = matcher.group();
                    JSONObject jsonObject = new JSONObject(jsonStr);                    
                    jsonObjects.add(jsonObject);
                }
            } catch (JSONException ignored) { }
        }
        return jsonObjects;
    }

    /**
     * The value found is itself JSON text, so it is parsed again and searched at any depth for a
     * formats array; invalid JSON yields an empty list.
     */
    private List parseStreamingFormats(JSONObject object) {
        String playerState = firstNonEmpty(object, new String[] { "player_response", "streamingData" });
        if (playerState != null && playerState.length() > 0) {
            try {
                JSONArray jSONArray = getJsonArray(new JSONObject(playerState), "formats");
                if (jSONArray != null) {
                    return parseFormats(jSONArray);
                }
            } catch (JSONException ignored) { }
        }
        return new ArrayList();
    }

    private List parseEncodedFormats(JSONObject object) {
        String data = getString(object, "url_encoded_fmt_stream_map");
        if (data != null) {
            return parseEncodedList(data);
        }
        return new ArrayList();
    }

    // Sends the stream matching the configured resolution, else the best one that has a URL
    private void deliver(String data) { 
        if (cancelled) {
            return;
        }
        List parsed = parseAll(data);
        StreamInfo streamInfo = null;
        
        if (parsed != null && parsed.size() > 0) {
            int quality = config.getVideoRes();
            StreamInfo best = null;
            for (Object aParsed : parsed) {
                StreamInfo candidate = (StreamInfo) aParsed;
                best = pickBetter(best, candidate);
                // A stream is taken at once only when its resolution value equals the configured
                // one and it has a URI; until then pickBetter keeps a fallback from every stream
                // seen.
                if (candidate.getFormatQuality().getValue() == quality && candidate.getUri() != null) {
                    streamInfo = candidate;
                    break;
                }
            }
            if (streamInfo == null) {
                streamInfo = best;
            }
        }
        handler.obtainMessage(706, streamInfo).sendToTarget();
    }

    private List parseEncodedList(String data) {
        List list = new ArrayList();
        if (data != null && data.length() > 0) {
            String[] split = data.split(",");
            for (String aSplit : split) {
                list.add(StreamInfo.parseQuery(aSplit, config.getVideoTitle()));
            }
        }
        return list;
    }

    @Override
    public void interrupt() {
        cancelled = true;
        running = false;
        DataUtils.closeQuietly(inputStream);
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * The three parsers run on each extracted object and their results are joined in that order,
     * so the same stream may appear more than once. An exception is logged and skips only the
     * remaining parsers for that object.
     */
    List parseAll(String response) {
        List found = new ArrayList();
        for (Object jsonObject : extractJsonObjects(response)) {
            try {
                found.addAll(parseFormatStreams((JSONObject) jsonObject));
                found.addAll(parseEncodedFormats((JSONObject) jsonObject));
                found.addAll(parseStreamingFormats((JSONObject) jsonObject));
            } catch (Exception exception) {
                Monitor.logError(exception);
            }
        }
        return found;
    }

    @Override
    public void run() {
        // A failing connection step only sets running false and the code goes on; a null or
        // unconnected connection then makes getInputStream throw, which is logged before the empty
        // response is delivered.
        if (!Thread.currentThread().isInterrupted() && running) {
            try {
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            } catch (Exception ignored) {
                running = false;
            }
            try {
                connection.setRequestMethod("GET");
            } catch (Exception ignored) {
                running = false;
            }
            try {
                connection.connect();
            } catch (Exception ignored) {
                running = false;
            }
            ByteArrayOutputStream outputStream = null;
            try {
                outputStream = new ByteArrayOutputStream();
                inputStream = connection.getInputStream();
                int read = inputStream.read(buffer);
                while (read > 0 && !cancelled) {
                    outputStream.write(buffer, 0, read);
                    read = inputStream.read(buffer);
                }
                outputStream.flush();
                response = outputStream.toString();
            } catch (Exception exception) {
                // A failed connection or read is logged. The empty or partial response is still
                // delivered below, unless interrupted.
                Monitor.logError(exception);
            } catch (Throwable th) {
                deliver(response);
                DataUtils.closeQuietly(outputStream);
                DataUtils.closeQuietly(inputStream);
                if (connection != null) {
                    connection.disconnect();
                }
                running = false;
                throw th;
            }
            // Unless interrupted, this delivers the result. If nothing was read, the handler
            // receives 706 with null.
            deliver(response);
            DataUtils.closeQuietly(outputStream);
            DataUtils.closeQuietly(inputStream);
            if (connection != null) {
                connection.disconnect();
            }
            running = false;
        }
    }

}

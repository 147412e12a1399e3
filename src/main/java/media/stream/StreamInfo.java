/*
 * Builds one stream description from either a URL-style query string or a JSON object. It keeps
 * quality text, type, fallback host and itag next to the URL and title held by StreamLink. Both
 * factories look up the itag's profile through ItagProfile.forItag when an itag was read, and
 * getFormatQuality reads the resolution class back from that profile.
 */
package media.stream;

import java.net.URLDecoder;

import app.json.JsonBuilder;
import app.monitor.Monitor;
import video.VideoResolution;

import org.json.JSONObject;

public class StreamInfo extends StreamLink {

    private String quality;
    private String fallbackHost;
    private String type;
    private int itag;

    public StreamInfo() {
        super();
        quality = "";
        fallbackHost = "";
        type = "";
        itag = -1;
    }

    /**
     * A missing or non-numeric itag makes Integer.valueOf throw NumberFormatException; itag then
     * stays -1 and the base profile is kept.
     */
    public static StreamInfo parseQuery(String query, String title) {
        StreamInfo streamInfo = new StreamInfo();
        streamInfo.title = title;
        streamInfo.quality = extractParam("quality", query);
        try {
            streamInfo.itag = Integer.valueOf(extractParam("itag", query));
        } catch (NumberFormatException ignored) { }
        streamInfo.type = extractParam("type", query);
        streamInfo.url = extractParam("url", query);
        streamInfo.fallbackHost = extractParam("fallback_host", query);
        if (streamInfo.itag > -1) {
            streamInfo.format = ItagProfile.forItag(streamInfo.itag);
        }
        return streamInfo;
    }

    /**
     * optString and optInt return empty text or -1 for absent keys, so missing fields become empty
     * strings and no profile lookup happens.
     */
    public static StreamInfo fromJson(JSONObject stream, String title) {
        StreamInfo streamInfo = new StreamInfo();
        streamInfo.title = title;
        streamInfo.quality = decodeValue(stream.optString("quality"));
        streamInfo.itag = stream.optInt("itag", -1);
        streamInfo.type = decodeValue(stream.optString("type")) ;
        streamInfo.url = decodeValue(stream.optString("url"));
        if (streamInfo.itag > -1) {
            streamInfo.format = ItagProfile.forItag(streamInfo.itag);
        }
        return streamInfo;
    }

    // Reads a parameter value that ends at '&', ',' or an escaped quote, whichever comes first
    private static String extractParam(String name, String url) {
        String nameEquals = name + "=";
        // The name is found by plain substring search, so its first occurrence anywhere is used.
        // Example: in itag=22&url=x, for itag the start is 0 and the ampersand at 7 ends the
        // value, giving 22.
        int posStart = url.indexOf(nameEquals);
        int end1 = url.indexOf("&", posStart);
        int end2 = url.indexOf("\\&", posStart);
        if (end2 != -1 && end2 < end1) {
            end1 = end2;
        }
        int end3 = url.indexOf(",", posStart);
        int posEnd = end3;
        int end4 = url.indexOf("\\\"", posStart);
        if (end4 != -1 && (end4 < end3 || end3 == -1)) {
            posEnd = end4;
        }
        if (end1 == -1 && posEnd == -1) {
            posEnd = url.length();
        } else if (end1 < posEnd && end1 != -1 || posEnd == -1) {
            posEnd = end1;
        }
        String content = null;
        // A missing name leaves posStart at -1, and an empty value fails the length test; both
        // return null.
        if (posStart > -1 && posEnd > -1 && posStart + nameEquals.length() < posEnd) {
            content = url.substring(posStart + nameEquals.length(), posEnd);
        }
        return decodeValue(content);
    }

    /**
     * Passes null through unchanged, and returns the undecoded text if decoding throws.
     */
    private static String decodeValue(String value) {
        try {
            if (value != null) {
                value = URLDecoder.decode(value, "UTF-8");
            }
        } catch (Exception exception) {
            Monitor.logError(exception);
        }
        return value;
    }

    @Override
    public void serialize(JsonBuilder jsonBuilder) {
        super.serialize(jsonBuilder);
        jsonBuilder.putInt("itag", itag)
                .putString("qal", quality)
                .putString("fb", fallbackHost)
                .putString("ty", type);
    }

    public String getQuality() {
        return quality;
    }

    VideoResolution getFormatQuality() {
        return ((ItagProfile) format).getQuality();
    }
}

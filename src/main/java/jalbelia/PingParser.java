package jalbelia;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.http.timing.PingResult;
import speedtest.task.PingTask;

/**
 * Reads the output of the system ping command into a PingResult, and takes the host out of a
 * ping target that may be written as a URL.
 */
public final class PingParser {
    public static final PingParser instance = new PingParser();

    /** The summary line of iputils and busybox ping: min/avg/max, and mdev where given. */
    private static final Pattern SUMMARY = Pattern.compile("min/avg/max(?:/m?dev)? = ([\\d.]+)/([\\d.]+)/([\\d.]+)(?:/([\\d.]+))?");

    private PingParser() {
    }

    /** "http://host:8080/x" gives "host"; a bare host or address is returned as it is. */
    public String extractHost(String target) {
        if (target == null) {
            return null;
        }
        try {
            String host = new URI(target).getHost();
            if (host != null) {
                return host;
            }
        } catch (Exception ignored) {
        }
        return target.trim();
    }

    /**
     * Without a summary line the result carries error code 1 and the output as its message;
     * otherwise min, average, max and jitter (mdev, 0 when the output has none) are set.
     */
    public PingResult parse(PingTask.PingType type, String url, String output) {
        Matcher matcher = SUMMARY.matcher(output == null ? "" : output);
        if (!matcher.find()) {
            return new PingResult(type, url, url, 1, output);
        }
        PingResult result = new PingResult(type, url, url, 0, "");
        result.setMin(Double.parseDouble(matcher.group(1)));
        result.setAverage(Double.parseDouble(matcher.group(2)));
        result.setMax(Double.parseDouble(matcher.group(3)));
        result.setJitter(matcher.group(4) != null ? Double.parseDouble(matcher.group(4)) : 0);
        return result;
    }

    public static double averageLatency(PingResult result) {
        return result.getAverage();
    }

    /** The address the URL's host resolves to, or "" when it does not resolve. */
    public static String resolveHostAddress(URL url) {
        try {
            return InetAddress.getByName(url.getHost()).getHostAddress();
        } catch (Exception e) {
            return "";
        }
    }
}

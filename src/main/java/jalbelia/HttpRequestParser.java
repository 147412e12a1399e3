package jalbelia;

/**
 * Reads the head of an HTTP response as the probe received it: the status code from the status
 * line and each "Name: value" line up to the blank line. A head without a status line gives code 0.
 */
public class HttpRequestParser {
    private int code;
    private final HttpHeaders headers = new HttpHeaders();

    public void parse(String response) {
        int end = response.indexOf("\r\n\r\n");
        String[] lines = (end >= 0 ? response.substring(0, end) : response).split("\r\n");
        String[] status = lines[0].split(" ");
        if (status.length > 1 && status[0].startsWith("HTTP/")) {
            try {
                code = Integer.parseInt(status[1].trim());
            } catch (NumberFormatException ignored) {
            }
        }
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim(), lines[i].substring(colon + 1).trim());
            }
        }
    }

    public int getCode() {
        return code;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }
}

/*
 * Holds the outcome of one HTTP connection attempt: status and size counters, error code and text,
 * host, port and raw address, response headers, a header collector and timing data. Callers fill
 * it through setters, then toJson writes a versioned JSON document, taking content length and type
 * from the response headers and adding the output of the timing object and the collector. The
 * constructor and object setters keep the object-typed fields non-null, so equals, hashCode and
 * toJson use them without null tests.
 */
package app.http.timing;

import app.json.JsonBuilder;
import jalbelia.HttpHeaderCollector;
import jalbelia.HttpHeaders;
import java.net.InetAddress;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionResult {

    /**
     * The no-argument constructor starts httpCode, contentLength, headerLength, byteCount and port
     * at -1, and errorCode, addressLength and addressIdx at 0.
     */
    private int httpCode;
    private int contentLength;
    private int headerLength;
    private int byteCount;
    private int errorCode;
    private int addressLength;
    private int addressIdx;

    private String errorMessage;
    private String host;
    private byte[] addressRaw;
    private HttpHeaders responseHeaders;
    private HttpHeaderCollector connectionLogger;
    private HttpTimings durations;

    private int port;


    /**
     * Mask 16383 is bits 0 through 13 all set (1 + 2 + ... + 8192), so each of the fourteen values
     * is replaced by its default and the zeros and nulls given here are never used.
     */
    public ConnectionResult() {
        this(0, 0, 0, 0, 0, 0, 0, null, null, null, null, null, null, 0, 16383, null);
    }

    /**
     * The byte array is stored as passed, not copied, so later changes the caller makes to it show
     * up in this result.
     */
    public ConnectionResult(
            int httpCode,
            int contentLength,
            int headerLength,
            int byteCount,
            int errorCode,
            int addressLength,
            int addressIdx,
            String errorMessage,
            String host,
            byte[] addressRaw,
            HttpHeaders responseHeaders,
            HttpHeaderCollector connectionLogger,
            HttpTimings durations,
            int port
    ) {
        // Each check throws on null before any field is assigned.
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(addressRaw, "addressRaw");
        Intrinsics.checkNotNullParameter(responseHeaders, "responseHeaders");
        Intrinsics.checkNotNullParameter(connectionLogger, "connectionLogger");
        Intrinsics.checkNotNullParameter(durations, "durations");

        this.httpCode = httpCode;
        this.contentLength = contentLength;
        this.headerLength = headerLength;
        this.byteCount = byteCount;
        this.errorCode = errorCode;
        this.addressLength = addressLength;
        this.addressIdx = addressIdx;
        this.errorMessage = errorMessage;
        this.host = host;
        this.addressRaw = addressRaw;
        this.responseHeaders = responseHeaders;
        this.connectionLogger = connectionLogger;
        this.durations = durations;
        this.port = port;
    }

    public final int getByteCount() {
        return this.byteCount;
    }

    public final void setAddressIdx(int idx) {
        this.addressIdx = idx;
    }

    /**
     * Like the other object setters, this rejects null, keeping the non-null rule that hashCode
     * and toJson rely on.
     */
    public final void setDurations(HttpTimings stds) {
        Intrinsics.checkNotNullParameter(stds, "<set-?>");
        this.durations = stds;
    }

    public final void setErrorMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.errorMessage = message;
    }

    public final void setConnectionLogger(HttpHeaderCollector logger) {
        Intrinsics.checkNotNullParameter(logger, "<set-?>");
        this.connectionLogger = logger;
    }

    /**
     * Returns false at the first field that differs; Intrinsics.areEqual compares the objects
     * null-safely, and the address is compared byte by byte, so equal but distinct arrays still
     * match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConnectionResult)) return false;

        ConnectionResult otherResult = (ConnectionResult) other;
        if (this.httpCode != otherResult.httpCode) return false;
        if (this.contentLength != otherResult.contentLength) return false;
        if (this.headerLength != otherResult.headerLength) return false;
        if (this.byteCount != otherResult.byteCount) return false;
        if (this.errorCode != otherResult.errorCode) return false;
        if (this.addressLength != otherResult.addressLength) return false;
        if (this.addressIdx != otherResult.addressIdx) return false;
        if (!Intrinsics.areEqual(this.errorMessage, otherResult.errorMessage)) return false;
        if (!Intrinsics.areEqual(this.host, otherResult.host)) return false;
        if (!Arrays.equals(this.addressRaw, otherResult.addressRaw)) return false;
        if (!Intrinsics.areEqual(this.responseHeaders, otherResult.responseHeaders)) return false;
        if (!Intrinsics.areEqual(this.connectionLogger, otherResult.connectionLogger)) return false;
        if (!Intrinsics.areEqual(this.durations, otherResult.durations)) return false;
        if (this.port != otherResult.port) return false;

        return true;
    }

    public final void setResponseHeaders(HttpHeaders headers) {
        Intrinsics.checkNotNullParameter(headers, "<set-?>");
        this.responseHeaders = headers;
    }

    public final void setAddressRaw(byte[] address) {
        Intrinsics.checkNotNullParameter(address, "<set-?>");
        this.addressRaw = address;
    }

    public final int getContentLength() {
        return this.contentLength;
    }

    /**
     * Combines the fields in the same order as equals with the multiply-by-31 scheme, and hashes
     * the address by content to match Arrays.equals; httpCode 200 then contentLength 0 gives 31 *
     * 200 + 0 = 6200 after two steps.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.httpCode);
        result = 31 * result + Integer.hashCode(this.contentLength);
        result = 31 * result + Integer.hashCode(this.headerLength);
        result = 31 * result + Integer.hashCode(this.byteCount);
        result = 31 * result + Integer.hashCode(this.errorCode);
        result = 31 * result + Integer.hashCode(this.addressLength);
        result = 31 * result + Integer.hashCode(this.addressIdx);
        result = 31 * result + this.errorMessage.hashCode();
        result = 31 * result + this.host.hashCode();
        result = 31 * result + Arrays.hashCode(this.addressRaw);
        result = 31 * result + this.responseHeaders.hashCode();
        result = 31 * result + this.connectionLogger.hashCode();
        result = 31 * result + this.durations.hashCode();
        result = 31 * result + Integer.hashCode(this.port);

        return result;
    }

    public final void setAddressLength(int length) {
        this.addressLength = length;
    }

    public final void setHost(String host) {
        Intrinsics.checkNotNullParameter(host, "<set-?>");
        this.host = host;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final void setByteCount(int byteCount) {
        this.byteCount = byteCount;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final void setContentLength(int length) {
        this.contentLength = length;
    }

    /**
     * Narrows the timing object's TCP handshake duration to int with a cast.
     */
    public final int getTotalTime() {
        return (int) this.durations.getTcpHandshakeDuration();
    }

    public final void setErrorCode(int code) {
        this.errorCode = code;
    }

    public final int getHeaderLength() {
        return this.headerLength;
    }

    public final void setHeaderLength(int length) {
        this.headerLength = length;
    }

    public final int getHttpCode() {
        return this.httpCode;
    }

    public final void setHttpCode(int code) {
        this.httpCode = code;
    }

    public String toString() {
        return "STHttpConnectionResult(httpCode=" + this.httpCode
                + ", contentLength=" + this.contentLength
                + ", headerLength=" + this.headerLength
                + ", byteCount=" + this.byteCount
                + ", errorCode=" + this.errorCode
                + ", addressLength=" + this.addressLength
                + ", addressIdx=" + this.addressIdx
                + ", errorMessage=" + this.errorMessage
                + ", host=" + this.host
                + ", addressRaw=" + Arrays.toString(this.addressRaw)
                + ", responseHeaders=" + this.responseHeaders
                + ", connectionLogger=" + this.connectionLogger
                + ", durations=" + this.durations
                + ", port=" + this.port + ")";
    }

    /**
     * Writes in a fixed order: version key v set to 4, the values object, an optional error
     * object, the timing entries, then the collector's JSON.
     */
    public final String toJson() {
        JsonBuilder newb = new JsonBuilder();
        newb.putInt("v", 4);

        // contentLength and contentType come from the response headers, not the contentLength
        // field, so setContentLength does not change this output.
        JsonBuilder values = new JsonBuilder()
                .putInt("httpStatusCode", httpCode)
                .putInt("contentLength", responseHeaders.getContentLength())
                .putString("contentType", responseHeaders.getContentType())
                .putInt("headerLength", headerLength)
                .putInt("bytCount", byteCount)
                .putInt("addressLength", addressLength)
                .putInt("addressIdx", addressIdx)
                .putString("host", host)
                .putInt("port", port);

        try {
            InetAddress inetAddress = InetAddress.getByAddress(addressRaw);
            values.putString("addressRaw", inetAddress.getHostAddress());
        } catch (Exception ignored) {
        }

        newb.putObject("values", values);

        // Only a positive code adds the error object, so 0 or any negative code adds none; every {
        // and } is removed from the message, so "bad {x}" becomes "bad x".
        if (errorCode > 0) {
            JsonBuilder error = new JsonBuilder()
                    .putInt("code", errorCode)
                    .putString("msg", kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(errorMessage, "{", "", false), "}", "", false));

            newb.putObject("error", error);
        }

        // The timing object writes its keys straight into the top-level builder, before the
        // collector's JSON is merged in.
        durations.writeTo(newb);

        newb.merge(connectionLogger.toJson());

        return newb.toString();
    }

    public final void setPort(int port) {
        this.port = port;
    }

    /**
     * Narrows the timing object's total duration to int with a cast.
     */
    public final int getConnectTime() {
        return (int) durations.getTotalDuration();
    }

    /**
     * Each mask bit, from 1 for httpCode up to 8192 for port, swaps its argument for a default: -1
     * for the code, size, count and port values, 0 for errorCode, addressLength and addressIdx,
     * empty strings, an empty array and new header, collector and timing objects. Mask 8193 (1 +
     * 8192) sets only httpCode and port to -1.
     */
    public ConnectionResult(int httpCode, int contentLength, int headerLength, int byteCount, int errorCode, int addressLength, int addressIdx, String errorMessage, String host, byte[] addressRaw, HttpHeaders responseHeaders, HttpHeaderCollector connectionLogger, HttpTimings durations, int port, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : httpCode, (mask & 2) != 0 ? -1 : contentLength, (mask & 4) != 0 ? -1 : headerLength, (mask & 8) != 0 ? -1 : byteCount, (mask & 16) != 0 ? 0 : errorCode, (mask & 32) != 0 ? 0 : addressLength, (mask & 64) == 0 ? addressIdx : 0, (mask & 128) != 0 ? "" : errorMessage, (mask & 256) == 0 ? host : "", (mask & 512) != 0 ? new byte[0] : addressRaw, (mask & 1024) != 0 ? new HttpHeaders() : responseHeaders, (mask & 2048) != 0 ? new HttpHeaderCollector() : connectionLogger, (mask & 4096) != 0 ? new HttpTimings(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1048575, null) : durations, (mask & 8192) != 0 ? -1 : port);
    }
}

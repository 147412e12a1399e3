/*
 * Performs one timed HTTP/1.1 GET over a plain socket and records how long each phase took. A
 * caller first calls connect, which resolves the host and tries each address in turn. Then execute
 * sends the prebuilt request, reads into a fixed 8 KB buffer until the blank line that ends the
 * head, and parses status and headers. readBody then keeps reading until the declared
 * Content-Length has arrived, and finally getResult or fillResult and close are called. The fields
 * bytesRead, headerEnd and expectedLength carry byte counts between these steps, and every step
 * stamps its start and stop times into timings.
 */
package jalbelia;

import app.device4.StorageUtils;
import app.http.timing.ConnectionResult;
import app.http.timing.HttpTimings;
import com.ixnebex.util.DataUtils;
import com.ixnebex.util.LineSeparators;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class HttpConnection {
    private static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");
    private URL url;
    private Socket socket;
    private InputStream input;
    private OutputStream output;
    /**
     * Total bytes received across readHeaders and readBody; body bytes are counted but not kept.
     */
    private int bytesRead;
    private int headerEnd;
    /**
     * Byte count at which readBody stops: the head plus its separator, later raised by
     * Content-Length.
     */
    private int expectedLength;
    /**
     * Shared read buffer; readHeaders fills it from offset 0 and readBody overwrites it from 0 on
     * every read.
     */
    private byte[] buffer;
    private int addressCount;
    private byte[] remoteAddress;
    private int connectedIndex;
    private int statusCode;
    private HttpHeaders responseHeaders;
    private HttpHeaderCollector responseCache;
    private int connectTimeout;
    private String dateHeader;
    private byte[] requestBytes;
    public final ConnectionResult result;
    final HttpTimings timings;

    /**
     * Defaults to 30000 ms, which connect uses both as the TCP connect timeout and as the socket
     * read timeout.
     */
    public HttpConnection(URL url) {
        this(url, 30000);
    }


    public HttpConnection(URL url, int connectTimeout) {
        this.remoteAddress = new byte[0];
        this.responseCache = new HttpHeaderCollector();
        this.result = new ConnectionResult();
        this.timings = new HttpTimings();
        this.url = url;
        this.connectTimeout = connectTimeout;

        // If formatting fails, dateHeader stays null and buildRequest leaves out the
        // If-Modified-Since line.
        try {
            DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            format.setTimeZone(GMT_ZONE);
            // If-Modified-Since value: two days before now
            dateHeader = format.format(new Date(StorageUtils.getCurrentTime() - 172800000L));
        } catch (Exception e) {
        }

        // The request bytes are built once at construction and written unchanged by sendRequest.
        this.requestBytes = buildRequest(url, dateHeader);
        this.buffer = new byte[8192];
        this.responseHeaders = new HttpHeaders();
    }

    /**
     * Wraps a single read with start and stop timestamps and returns the stream's count, which is
     * -1 at end of stream and 0 when length is 0.
     */
    private int readTimed(InputStream stream, byte[] bytes, int offset, int length, HttpConnection connection) throws IOException {
        timings.setReadStreamStartTs(StorageUtils.getCurrentTime());
        int count = stream.read(bytes, offset, length);
        timings.setReadStreamStopTs(StorageUtils.getCurrentTime());
        return count;
    }

    // Index of the first occurrence of pattern within data[from, to), or -1.
    private static int indexOfBytes(byte[] data, int from, int to, byte[] pattern) {
        int match;
        // Both ends must lie within [0, data.length], otherwise IndexOutOfBoundsException is
        // thrown; a pattern longer than to - from yields -1.
        if (from >= 0 && from <= data.length && to >= 0 && to <= data.length) {
            match = -1;

            // Tries each start position up to to - pattern.length. E.g. data {1,2,3,2,3}, pattern
            // {2,3}, from 0, to 5: start 0 fails, start 1 matches fully, match becomes 1 and the
            // loop stops.
            for(int last = to - pattern.length; from <= last && match < 0; ++from) {
                match = 0;

                while(match < pattern.length && pattern[match] == data[from + match]) {
                    ++match;
                }

                match = match < pattern.length ? -1 : from;
            }

            return match;
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    private static byte[] buildRequest(URL url, String ifModifiedSince) {
        String host = url.getHost();
        String requestUri = url.getPath().isEmpty() ? "/" + url.getFile() : url.getFile();
        StringBuilder builder = new StringBuilder();
        builder.append("GET ");
        builder.append(requestUri);
        builder.append(" HTTP/1.1");
        builder.append("\r\n");
        builder.append("Accept-Encoding");
        builder.append(":");
        builder.append("gzip,deflate");
        builder.append("\r\n");
        builder.append("Connection");
        builder.append(":");
        builder.append("close");
        builder.append("\r\n");
        builder.append("Accept");
        builder.append(":");
        builder.append("*/*");
        builder.append("\r\n");
        builder.append("Host");
        builder.append(":");
        builder.append(host);
        builder.append("\r\n");
        if (ifModifiedSince != null) {
            builder.append("If-Modified-Since");
            builder.append(":");
            builder.append(ifModifiedSince);
            builder.append("\r\n");
        }

        builder.append("\r\n");
        // Encoded with the platform default charset; each line ends in CR LF, and an empty line
        // ends the head.
        return builder.toString().getBytes();
    }

    private void parseHeaders() throws IOException {
        timings.setParseStartTs(StorageUtils.getCurrentTime());
        HttpRequestParser parser = new HttpRequestParser();
        // Parses the whole 8192-byte buffer as text, so it depends on readHeaders having filled it
        // first.
        parser.parse(new String(this.buffer));
        this.statusCode = parser.getCode();
        this.responseHeaders = parser.getHeaders();
        timings.setParseStopTs(StorageUtils.getCurrentTime());
    }

    private int readHeaders() throws IOException {
        timings.setReadHeaderStartTs(StorageUtils.getCurrentTime());
        int total = 0;
        int end = -1;
        int offset = 0;
        int remaining = this.buffer.length;

        // Each read appends at offset, and the buffer is rescanned from 0 for the double
        // separator. Once the buffer is full, remaining is 0, read returns 0 and the loop ends,
        // just as it does at end of stream.
        for(int count = readTimed(this.input, this.buffer, offset, remaining, this); count > 0; count = readTimed(this.input, this.buffer, offset, remaining, this)) {
            this.bytesRead += count;
            total = this.bytesRead;
            end = indexOfBytes(this.buffer, 0, total, LineSeparators.DOUBLE_CRLF);
            if (end >= 0) {
                break;
            }

            offset += count;
            remaining -= count;
        }

        // When no blank line was found, the first single line break is taken as the end of the
        // head; only a response without any line break is rejected.
        if (end < 0) {
            end = indexOfBytes(this.buffer, 0, this.bytesRead, LineSeparators.CRLF);
            if (end < 0) {
                throw new IOException("Invalid response headers");
            }
        }

        this.headerEnd = end;
        // bytesRead counts the head, so readBody reads on to the head, its blank line and the body.
        this.expectedLength = end + LineSeparators.DOUBLE_CRLF.length;
        timings.setReadHeaderStopTs(StorageUtils.getCurrentTime());
        return end;
    }

    private void sendRequest() throws IOException {
        timings.setSendStartTs(StorageUtils.getCurrentTime());
        this.output.write(this.requestBytes);
        this.output.flush();
        timings.setSendStopTs(StorageUtils.getCurrentTime());
    }

    /**
     * Copies the counters and headers gathered so far into the shared result object and returns
     * it; a null message is stored as an empty string.
     */
    public ConnectionResult fillResult(int errorCode, String errorMessage) {
        String message = errorMessage == null ? "" : errorMessage;
        this.result.setContentLength(this.responseHeaders.getContentLength());
        this.result.setHttpCode(this.statusCode);
        // headerEnd is the index where the separator starts, so the reported header length
        // excludes the separator.
        this.result.setHeaderLength(this.headerEnd);
        this.result.setByteCount(this.bytesRead);
        this.result.setErrorCode(errorCode);
        this.result.setErrorMessage(message);
        this.result.setAddressLength(this.addressCount);
        this.result.setAddressIdx(this.connectedIndex);
        this.result.setAddressRaw(this.remoteAddress);
        this.result.setResponseHeaders(this.responseHeaders);
        this.result.setConnectionLogger(this.responseCache);
        this.result.setDurations(this.timings);
        return this.result;
    }

    /**
     * Stamps the test end, then closes the streams and the socket while ignoring errors.
     */
    public void close() {
        timings.setTestStopTs(StorageUtils.getCurrentTime());
        DataUtils.closeQuietly(this.input);
        DataUtils.closeQuietly(this.output);
        if (this.socket != null) {
            try {
                this.socket.close();
            } catch (IOException e) {
            } finally {
                // Clearing socket makes a second close skip the socket.
                this.socket = null;
            }
        }

    }

    /**
     * Package-private hooks that a subclass in this package can override: a post-connect check
     * that may reject the connection, the socket factory, and the port used when the URL has none.
     */
    void onConnected(Socket connectedSocket) throws RequestException {
    }

    /**
     * Must follow connect, because it writes to the output stream that connect opens. The order
     * send, read head, parse, collect matters because each step uses fields set by the previous
     * one.
     */
    public void execute() throws IOException {
        this.sendRequest();
        this.readHeaders();
        this.parseHeaders();
        this.responseCache.collectFromHeaders(this.url, this.responseHeaders);
    }

    Socket createSocket2() throws IOException {
        return new Socket();
    }

    int defaultPort() {
        return 80;
    }

    public ConnectionResult getResult() {
        return this.fillResult(0, "");
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    /**
     * Any IOException from DNS resolution propagates at once; the test, connect and DNS start
     * times share one timestamp.
     */
    public void connect() throws IOException, RequestException {
        String host = this.url.getHost();
        int port = this.url.getPort();
        // URL.getPort returns -1 when the URL names no port, so defaultPort supplies 80.
        if (port <= 0) {
            port = this.defaultPort();
        }

        this.result.setHost(host);
        this.result.setPort(port);
        Socket candidate = null;
        long now = StorageUtils.getCurrentTime();
        timings.setTestStartTs(now);
        timings.setConnectStartTs(now);
        timings.setDnsStartTs(now);
        InetAddress[] addresses = InetAddress.getAllByName(host);
        timings.setDnsStopTs(StorageUtils.getCurrentTime());
        this.addressCount = addresses.length;

        // try each resolved address until one connects; the last failure is rethrown
        for(int index = 0; index < this.addressCount; ++index) {
            candidate = this.createSocket2();
            InetAddress address = addresses[index];
            // Clears the TCP timestamps left by a failed earlier attempt, so only the current
            // attempt is timed.
            this.resetTimers();

            try {
                timings.setTcpStartTs(StorageUtils.getCurrentTime());
                candidate.connect(new InetSocketAddress(address, port), this.connectTimeout);
                timings.setTcpStopTs(StorageUtils.getCurrentTime());
                // The connect timeout also becomes the read timeout, so a stalled read throws
                // SocketTimeoutException.
                candidate.setSoTimeout(this.connectTimeout);
                this.onConnected(candidate);
                this.connectedIndex = index;
                this.remoteAddress = address.getAddress() != null ? address.getAddress() : new byte[0];
                break;
            } catch (IOException e) {
                // Failures on earlier addresses are swallowed so that the next address is tried;
                // only the last address's failure reaches the caller. E.g. with two addresses
                // where the first refuses, connectedIndex ends as 1.
                if (index == this.addressCount - 1) {
                    throw e;
                }
            }
        }

        // candidate is null only when the loop never ran because no address was resolved; after a
        // break it holds the connected socket.
        if (candidate == null) {
            throw new IOException("Can't establish connection");
        } else {
            this.socket = candidate;
            this.socket.setReceiveBufferSize(8192);
            this.socket.setKeepAlive(false);
            this.input = this.socket.getInputStream();
            this.output = this.socket.getOutputStream();
            timings.setConnectStopTs(StorageUtils.getCurrentTime());
        }
    }

    /**
     * Reads until bytesRead reaches expectedLength or the stream ends; a missing or unparsable
     * Content-Length adds 0.
     */
    public void readBody() throws IOException {
        timings.setReadContentStartTs(StorageUtils.getCurrentTime());
        // E.g. headerEnd 200 with a 4-byte separator gives 204, and Content-Length 1000 raises it
        // to 1204. If readHeaders already received 1204 or more bytes, the loop does not run.
        this.expectedLength += this.responseHeaders.getContentLength();

        while(this.bytesRead < this.expectedLength) {
            // Each read overwrites the buffer from 0, because only the count matters here.
            int count = readTimed(this.input, this.buffer, 0, this.buffer.length, this);
            if (count <= 0) {
                break;
            }

            this.bytesRead += count;
        }

        timings.setReadContentStopTs(StorageUtils.getCurrentTime());
    }

    void resetTimers() {
        timings.setTcpStartTs(0L);
        timings.setTcpStopTs(0L);
    }


}

package speedtest.task;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Random;

import app.device4.StorageUtils;
import jalbelia.DnsRequestResult;
import jalbelia.DnsResultList;

/**
 * The DNS step of a speed test: count queries for the A record of the lookup domain, sent over
 * UDP to the DNS server, one after another. Each query's phases are timed into one
 * DnsRequestResult; a query that times out or fails keeps error code 1 and the exception's
 * message. Message 802 ends the series.
 */
public class DnsTask extends StoppableTask {
    private final Handler handler;
    private final DnsResultList results;
    private final String dnsIp;
    private final int count;
    private final int timeoutMs;
    private final int port;
    private final String lookupDomain;
    private final Random random = new Random();
    private volatile boolean running = true;

    public DnsTask(Handler handler, DnsResultList results, String dnsIp, int count, int timeoutMs, int port, String lookupDomain) {
        this.handler = handler;
        this.results = results;
        this.dnsIp = dnsIp;
        this.count = count;
        this.timeoutMs = timeoutMs;
        this.port = port;
        this.lookupDomain = lookupDomain;
    }

    @Override
    public void interrupt() {
        running = false;
    }

    @Override
    public void run() {
        for (int i = 0; i < count && running; i++) {
            results.addResult(query());
        }
        handler.sendEmptyMessage(802);
    }

    private DnsRequestResult query() {
        DnsRequestResult result = new DnsRequestResult(dnsIp, lookupDomain, port, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, (short) 0, (short) 0, "");
        result.setStartTs(StorageUtils.getCurrentTime());
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            result.setBuildSendRequestStartTs(StorageUtils.getCurrentTime());
            short id = (short) random.nextInt(65536);
            byte[] request = buildQuery(id, lookupDomain);
            result.setTransactionIdSend(id);
            result.setDnsLookUpStartTs(StorageUtils.getCurrentTime());
            InetAddress server = InetAddress.getByName(dnsIp);
            result.setDnsLookUpStopTs(StorageUtils.getCurrentTime());
            result.setBuildSendRequestStopTs(StorageUtils.getCurrentTime());
            result.setSendRequestStartTs(StorageUtils.getCurrentTime());
            socket.send(new DatagramPacket(request, request.length, server, port));
            result.setSendRequestStopTs(StorageUtils.getCurrentTime());
            byte[] buffer = new byte[512];
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            result.setReceiveResponseStartTs(StorageUtils.getCurrentTime());
            socket.receive(response);
            result.setReceiveResponseStopTs(StorageUtils.getCurrentTime());
            result.setParseResponseStartTs(StorageUtils.getCurrentTime());
            result.setTransactionIdResponse((short) (((buffer[0] & 0xff) << 8) | (buffer[1] & 0xff)));
            result.setServerResponse(answer(buffer, response.getLength()));
            result.setParseResponseStopTs(StorageUtils.getCurrentTime());
        } catch (Exception e) {
            result.setErrorCode(1);
            result.setErrorMessage(String.valueOf(e.getMessage()));
        }
        result.setFinishTs(StorageUtils.getCurrentTime());
        return result;
    }

    /** A standard query with recursion desired and one question: the domain's A record. */
    static byte[] buildQuery(short id, String domain) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(id >> 8);
        out.write(id);
        out.write(0x01);
        out.write(0x00);
        out.write(0);
        out.write(1);
        for (int i = 0; i < 6; i++) {
            out.write(0);
        }
        for (String label : domain.split("\\.")) {
            byte[] bytes = label.getBytes();
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        out.write(0);
        out.write(0);
        out.write(1);
        out.write(0);
        out.write(1);
        return out.toByteArray();
    }

    /** The first A record of the answer as dotted text, or "" when the answer holds none. */
    static String answer(byte[] data, int length) {
        int answers = ((data[6] & 0xff) << 8) | (data[7] & 0xff);
        int pos = 12;
        while (pos < length && data[pos] != 0) {
            pos += (data[pos] & 0xff) + 1;
        }
        pos += 5;
        for (int i = 0; i < answers && pos + 12 <= length; i++) {
            pos += (data[pos] & 0xc0) == 0xc0 ? 2 : skipName(data, pos, length);
            int type = ((data[pos] & 0xff) << 8) | (data[pos + 1] & 0xff);
            int size = ((data[pos + 8] & 0xff) << 8) | (data[pos + 9] & 0xff);
            pos += 10;
            if (type == 1 && size == 4 && pos + 4 <= length) {
                return (data[pos] & 0xff) + "." + (data[pos + 1] & 0xff) + "." + (data[pos + 2] & 0xff) + "." + (data[pos + 3] & 0xff);
            }
            pos += size;
        }
        return "";
    }

    private static int skipName(byte[] data, int pos, int length) {
        int start = pos;
        while (pos < length && data[pos] != 0 && (data[pos] & 0xc0) != 0xc0) {
            pos += (data[pos] & 0xff) + 1;
        }
        return (pos < length && data[pos] != 0 ? pos + 2 : pos + 1) - start;
    }
}

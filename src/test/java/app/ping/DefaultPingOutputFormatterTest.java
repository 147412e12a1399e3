package app.ping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DefaultPingOutputFormatterTest {
    private final DefaultPingOutputFormatter formatter = new DefaultPingOutputFormatter();

    @Test
    public void readsReplySourceAndTimeAndTreatsExpiredTtlAsNoTime() {
        String reply = "PING 127.0.0.1 (127.0.0.1) 56(84) bytes of data.\n64 bytes from 127.0.0.1: icmp_seq=1 ttl=64 time=0.045 ms\n";
        assertEquals("127.0.0.1", formatter.extractSource(reply, false));
        assertEquals(0.045, formatter.parseTimeMs(reply), 1e-9);

        String expired = "PING 10.0.0.9 (10.0.0.9) 56(84) bytes of data.\nFrom 192.168.1.1: icmp_seq=1 Time to live exceeded\n";
        assertEquals("192.168.1.1", formatter.extractSource(expired, false));
        assertEquals(-1.0, formatter.parseTimeMs(expired), 0);

        assertNull(formatter.extractSource("connect: Network is unreachable\n", false));
        assertEquals(-1.0, formatter.parseTimeMs(""), 0);
    }
}

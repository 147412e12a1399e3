package app.ping;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DefaultPingOutputFormatterTest {
    private final DefaultPingOutputFormatter formatter = new DefaultPingOutputFormatter();

    @Test
    public void readsTheSourceOfAnExpiredTtlAndNoTime() {
        String expired = "PING 10.0.0.9 (10.0.0.9) 56(84) bytes of data.\nFrom 192.168.1.1: icmp_seq=1 Time to live exceeded\n";
        assertEquals("192.168.1.1", formatter.extractSource(expired, false));
        assertEquals(-1.0, formatter.parseTimeMs(expired), 0);

        assertEquals(-1.0, formatter.parseTimeMs(""), 0);
    }
}

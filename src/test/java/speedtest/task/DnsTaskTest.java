package speedtest.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import jalbelia.DnsRequestResult;
import jalbelia.DnsResultList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DnsTaskTest {

    @Test
    public void timesQueriesAgainstALocalServerAndKeepsTheErrorOfAnUnansweredOne() throws Exception {
        DatagramSocket server = new DatagramSocket(0);
        Thread responder = answer(server, 2);
        DnsResultList results = new DnsResultList();
        new DnsTask(new Handler(Looper.getMainLooper()), results, "127.0.0.1", 2, 2000, server.getLocalPort(), "speed.example").run();
        responder.join(2000);
        server.close();

        List<?> answered = results.getResults();
        assertEquals(2, answered.size());
        for (Object result : answered) {
            assertTrue(((DnsRequestResult) result).isSuccessful());
            assertTrue(result.toString().contains("errorCode=0,"));
            assertTrue(result.toString().contains("serverResponse=10.1.2.3)"));
            assertFalse(result.toString(), result.toString().contains("Ts=0,")); // each step of the query is timed
        }

        DnsResultList unanswered = new DnsResultList();
        DatagramSocket silent = new DatagramSocket(0);
        new DnsTask(new Handler(Looper.getMainLooper()), unanswered, "127.0.0.1", 1, 200, silent.getLocalPort(), "speed.example").run();
        silent.close();
        DnsRequestResult failed = (DnsRequestResult) unanswered.getResults().get(0);
        assertTrue(failed.toString().contains("errorCode=1,"));
    }

    /** A local DNS server's answers (10.1.2.3) to its next count queries. */
    public static Thread answer(DatagramSocket server, int count) {
        Thread responder = new Thread(() -> {
            try {
                for (int i = 0; i < count; i++) {
                    byte[] buffer = new byte[512];
                    DatagramPacket query = new DatagramPacket(buffer, buffer.length);
                    server.receive(query);
                    byte[] answer = Arrays.copyOf(buffer, query.getLength() + 16);
                    answer[2] = (byte) 0x81;
                    answer[3] = (byte) 0x80;
                    answer[7] = 1;
                    byte[] record = {(byte) 0xc0, 12, 0, 1, 0, 1, 0, 0, 0, 60, 0, 4, 10, 1, 2, 3};
                    System.arraycopy(record, 0, answer, query.getLength(), record.length);
                    server.send(new DatagramPacket(answer, answer.length, query.getSocketAddress()));
                }
            } catch (Exception ignored) {
            }
        });
        responder.start();
        return responder;
    }
}

package speedtest.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.http.timing.ConnectionResult;
import jalbelia.HttpResultList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PingHttpTaskTest {

    @Test
    public void pingsALocalServerAndGivesConnectErrorForAClosedPort() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ping", exchange -> {
            byte[] body = "pong".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        HttpResultList results = new HttpResultList();
        try {
            new PingHttpTask(new Handler(Looper.getMainLooper()), results, "http://127.0.0.1:" + server.getAddress().getPort() + "/ping", 3, 2000).run();
        } finally {
            server.stop(0);
        }
        List<?> pings = results.getResults();
        assertEquals(3, pings.size());
        for (Object ping : pings) {
            assertEquals(0, ((ConnectionResult) ping).getErrorCode());
            assertEquals(200, ((ConnectionResult) ping).getHttpCode());
            assertFalse(ping.toString(), ping.toString().contains("tcpHandshakeStartTs=0,")); // its time is the timed handshake's
        }

        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        HttpResultList refused = new HttpResultList();
        new PingHttpTask(new Handler(Looper.getMainLooper()), refused, "http://127.0.0.1:" + closedPort + "/ping", 1, 500).run();
        assertEquals(502, ((ConnectionResult) refused.getResults().get(0)).getErrorCode());
    }

    @Test
    public void asksForTheRootWithItsQueryWhenTheUrlHasNoPath() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> asked = new ArrayList<>();
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        HttpResultList results = new HttpResultList();
        try {
            new PingHttpTask(new Handler(Looper.getMainLooper()), results, "http://127.0.0.1:" + server.getAddress().getPort() + "?id=7", 1, 2000).run();
        } finally {
            server.stop(0);
        }
        assertEquals(200, ((ConnectionResult) results.getResults().get(0)).getHttpCode());
        assertEquals(List.of("/?id=7"), asked);
    }

    @Test
    public void givesUpOnAServerThatNeverAnswers() throws Exception {
        // the connection is taken (backlog) but no answer ever comes
        try (ServerSocket silent = new ServerSocket(0)) {
            HttpResultList results = new HttpResultList();
            Thread probe = new Thread(new PingHttpTask(new Handler(Looper.getMainLooper()), results, "http://127.0.0.1:" + silent.getLocalPort() + "/ping", 1, 500));
            probe.start();
            probe.join(10000);
            assertFalse("the probe still waits for an answer", probe.isAlive());
            assertEquals(503, ((ConnectionResult) results.getResults().get(0)).getErrorCode());
        }
    }
}

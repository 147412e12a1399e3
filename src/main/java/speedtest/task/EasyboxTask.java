package speedtest.task;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Asks the Wi-Fi gateway for its status page over plain HTTP and hands the raw reply (or null when
 * the router does not answer) to the controller in message 98, which reads the EasyBox fields
 * from it.
 */
public class EasyboxTask extends StoppableTask {
    private final Handler handler;
    private final String gatewayIp;
    private volatile Socket socket;

    public EasyboxTask(Handler handler, String gatewayIp) {
        this.handler = handler;
        this.gatewayIp = gatewayIp;
    }

    @Override
    public void interrupt() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void run() {
        handler.obtainMessage(98, fetch(80, "/")).sendToTarget();
    }

    /** One HTTP/1.0 GET to the gateway; the whole reply, headers included, or null on failure. */
    String fetch(int port, String path) {
        try (Socket s = new Socket()) {
            socket = s;
            s.connect(new InetSocketAddress(gatewayIp, port), 5000);
            s.setSoTimeout(5000);
            OutputStream out = s.getOutputStream();
            out.write(("GET " + path + " HTTP/1.0\r\nHost: " + gatewayIp + "\r\n\r\n").getBytes());
            out.flush();
            InputStream in = s.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                reply.write(buffer, 0, n);
            }
            return reply.toString();
        } catch (Exception e) {
            return null;
        }
    }
}

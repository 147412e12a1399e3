package speedtest.task;

import android.os.Handler;

/**
 * Asks the Wi-Fi gateway for its UPnP device description (port 49000) and hands the raw reply, or
 * null, to the controller in message 99, which reads the FRITZ!Box fields from it.
 */
public class FritzboxTask extends EasyboxTask {
    private final Handler handler;

    public FritzboxTask(Handler handler, String gatewayIp) {
        super(handler, gatewayIp);
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.obtainMessage(99, fetch(49000, "/igddesc.xml")).sendToTarget();
    }
}

package app.diagnostics;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Running byte counters of the tethering interface, read from /proc/net/dev (the source on
 * Android before 7.0, the only versions that ask). The state tells which kind of tethering the
 * interface belongs to: 1 Wi-Fi hotspot, 2 USB, 3 Bluetooth, 4 another tether interface, 0 none.
 */
public class TetheringTraffic {
    private int state;
    private long rxBytes;
    private long txBytes;

    public void refresh() {
        refresh("/proc/net/dev");
    }

    void refresh(String path) {
        state = 0;
        rxBytes = 0;
        txBytes = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                int kind = kindOf(line.substring(0, colon).trim());
                String[] fields = line.substring(colon + 1).trim().split("\\s+");
                if (kind > 0 && fields.length > 8) {
                    state = kind;
                    rxBytes = Long.parseLong(fields[0]);
                    txBytes = Long.parseLong(fields[8]);
                    return;
                }
            }
        } catch (Exception ignored) {
            state = 0;
        }
    }

    static int kindOf(String iface) {
        if (iface.startsWith("ap") || iface.startsWith("softap") || iface.startsWith("swlan")) {
            return 1;
        } else if (iface.startsWith("rndis") || iface.startsWith("usb")) {
            return 2;
        } else if (iface.startsWith("bt-pan")) {
            return 3;
        } else if (iface.startsWith("tether")) {
            return 4;
        }
        return 0;
    }

    public int getState() {
        return state;
    }

    public long getRxBytes() {
        return rxBytes;
    }

    public long getTxBytes() {
        return txBytes;
    }

    /** State and counters for the report, as "state;rx;tx". */
    public String describe() {
        return state + ";" + rxBytes + ";" + txBytes;
    }
}

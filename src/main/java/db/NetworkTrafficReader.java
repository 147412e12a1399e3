/*
 * Reads network byte counts from the Linux proc and sysfs files. updateCounters resets the given
 * TrafficCounters and adds each interface's receive and transmit bytes from /proc/net/dev to the
 * Wi-Fi or mobile totals, chosen by interface name. The getInterface methods read one interface's
 * rx_bytes or tx_bytes file through readLongFromFile and readFileText. Errors are logged;
 * single-file reads then give 0, and updateCounters keeps whatever it had summed so far.
 */
package db;

import app.monitor.Monitor;
import com.ixnebex.util.DataUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public abstract class NetworkTrafficReader {
    /**
     * Gives 0 for a missing, empty or non-numeric file, so a failed read looks the same as a real
     * count of zero. A file with more than one line is joined with the line separator and fails to
     * parse, which also gives 0.
     */
    private static long readLongFromFile(File file) {
        try {
            if (file.exists()) {
                String value = readFileText(file);
                if (value != null && value.length() > 0) {
                    return Long.parseLong(value);
                }
            }
        } catch (Exception ex) {
            Monitor.logError(ex);
        }
        return 0;
    }

    private static long readRxBytes(String ifName) {
        // "wlan0" reads /sys/class/net/wlan0/statistics/rx_bytes.
        return readLongFromFile(new File("/sys/class/net/" + ifName + "/statistics/rx_bytes"));
    }

    public static void updateCounters(TrafficCounters counters) {
        BufferedReader reader = null;
        try {
            // Reset first so no totals carry over from an earlier call; if the file cannot be
            // opened the fields stay at -1 and the getters report 0.
            counters.reset();
            reader = new BufferedReader(new FileReader("/proc/net/dev"));
            int lineIndex = 0;
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // the first two lines of /proc/net/dev are headers
                if (lineIndex >= 2) {
                    int colonPosition = line.indexOf(":");
                    // A position of 0 or no colon at all means there is no interface name, so the
                    // line is skipped.
                    if (colonPosition > 0) {
                        String interfaceName = line.substring(0, colonPosition).trim();
                        // 10 = Wi-Fi or ethernet, 20 = mobile, -1 = ignored
                        int interfaceType;
                        // "rmnet_data0" counts as mobile, "eth0" and any name ending in "wlan0"
                        // count as Wi-Fi, and names such as "lo" or "wlan1" are ignored.
                        if (interfaceName.startsWith("rmnet")) {
                            interfaceType = 20;
                        } else if (interfaceName.contentEquals("eth0") || interfaceName.endsWith("wlan0")) {
                            interfaceType = 10;
                        } else if (interfaceName.contentEquals("pdp0")) {
                            interfaceType = 20;
                        } else {
                            interfaceType = -1;
                        }
                        if (interfaceType >= 0) {
                            // Fields after the colon are the receive counters followed by the
                            // transmit counters, so index 0 is received bytes and index 8 is
                            // transmitted bytes. With a limit of 10 the tenth element holds the
                            // rest of the line, and a line with fewer than 10 fields is skipped.
                            // For "wlan0: 1000 10 0 0 0 0 0 0 2000 20 ...", 1000 and 2000 are
                            // added to Wi-Fi.
                            String[] values = line.substring(colonPosition + 1).trim().split("\\s+", 10);
                            if (values.length >= 10) {
                                // A non-numeric value throws into the outer catch, which ends the
                                // whole scan and keeps only the interfaces already added.
                                long rxBytes = Long.parseLong(values[0]);
                                long txBytes = Long.parseLong(values[8]);
                                if (interfaceType == 10) {
                                    counters.addWifiBytes(rxBytes, txBytes);
                                } else if (interfaceType == 20) {
                                    counters.addMobileBytes(rxBytes, txBytes);
                                }
                            }
                        }
                    }
                }
                lineIndex++;
            }
        } catch (Exception ex) {
            Monitor.logError(ex);
        } finally {
            DataUtils.closeQuietly(reader);
        }
    }

    public static long getInterfaceRxBytes(String ifName) {
        return readRxBytes(ifName);
    }

    private static String readFileText(File file) {
        // A null file gives the empty string, which readLongFromFile turns into 0.
        if (file == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        if (file.exists() && file.canRead()) {
            FileReader fileReader = null;
            BufferedReader reader = null;
            try {
                fileReader = new FileReader(file);
                reader = new BufferedReader(fileReader);
                boolean isFirst = true;
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // The separator goes only between lines, so a file holding "123" plus a final
                    // newline comes back as "123".
                    if (!isFirst) {
                        result.append(System.getProperty("line.separator"));
                    } else {
                        isFirst = false;
                    }
                    result.append(line);
                }
            } catch (Exception e) {
                Monitor.logError(e);
            } finally {
                DataUtils.closeQuietly(fileReader);
                DataUtils.closeQuietly(reader);
            }
            return result.toString();
        }
        // A missing or unreadable file also gives the empty string.
        return "";
    }

    private static long readTxBytes(String ifName) {
        // Same as readRxBytes, but reads the interface's tx_bytes file.
        return readLongFromFile(new File("/sys/class/net/" + ifName + "/statistics/tx_bytes"));
    }

    public static long getInterfaceTxBytes(String ifName) {
        return readTxBytes(ifName);
    }
}

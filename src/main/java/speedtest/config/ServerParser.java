/*
 * Turns strings of the form mccRange;url;serverCount;countryCode into ServerEntry objects keyed by
 * MCC range, keeping input order. Strings with fewer than four fields, or ones that throw while
 * parsing, are dropped.
 */
package speedtest.config;

import java.util.LinkedHashMap;

import app.monitor.Monitor;

abstract class ServerParser {

    static LinkedHashMap parseServers(String[] urls) {
        LinkedHashMap serverMap = new LinkedHashMap();
        if (urls != null && urls.length > 0) {
            for (String serverUrl : urls) {
                ServerEntry entry = parseServer(serverUrl);
                // Unparsable or negative ranges (unparsable ones become -1) are skipped. A later
                // string with the same range replaces the earlier value but keeps the
                // LinkedHashMap position of the first.
                if (entry != null && entry.getMccRange() >= 0) {
                    serverMap.put(entry.getMccRange(), entry);
                }
            }
        }
        return serverMap;
    }

    // Format: mccRange;url;serverCount;countryCode
    static ServerEntry parseServer(String serverUrl) {
        try {
            // Limit -1 keeps trailing empty fields, so "0;url;;" still has four parts; its count
            // parses to -1, which the constructor clamps to 0.
            String[] parts = serverUrl.split(";", -1);
            if (parts.length > 3) {
                int mccRange = parseIntOrDefault(parts[0]);
                String name = parts[1];
                int serverCount = parseIntOrDefault(parts[2]);
                String countryCode = parts[3];
                return new ServerEntry(mccRange, name, serverCount, countryCode);
            }
        } catch (Exception e) {
            // A null string also ends up here and yields null.
            Monitor.logError(e);
        }
        return null;
    }

    private static int parseIntOrDefault(String str) {
        int result = -1;
        if (str != null && str.length() > 0) {
            try {
                result = Integer.parseInt(str);
            } catch (Exception ignored) {
                // ignored
            }
        }
        return result;
    }

}

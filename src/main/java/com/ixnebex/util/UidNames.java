/*
 * Maps numeric uids to display names. It looks first in a fixed table of special and system uids,
 * then asks UidResolver, and falls back to "Unknown".
 */
package com.ixnebex.util;

import java.util.HashMap;
import java.util.Map;

public abstract class UidNames {
    public static Map names = new HashMap();

    static {
        names.put(-5, "Tethering Traffic");
        names.put(-4, "uninstalled");
        names.put(1, "Total Traffic");
        names.put(2, "Debug Mobile Traffic");
        names.put(3, "Debug AppSum Traffic");
        names.put(4, "Debug Diff Traffic");
        names.put(5, "Tethering WiFi");
        names.put(6, "System Traffic");
        names.put(7, "Tethering USB");
        names.put(10, "Tethering Bluetooth");
        names.put(11, "Tethering");
        names.put(1013, "system.android.media");
        names.put(1019, "system.android.drm");
    }

    public static String nameForUid(int uid) {
        if (names.containsKey(uid)) {
            return (String)names.get(uid);
        } else {
            String result = UidResolver.resolveName(uid);
            return result == null ? "Unknown" : result;
        }
    }

    /**
     * Any uid above 10000 is reported unknown before either lookup, so isKnownUid(10001) is false
     * even if UidResolver has it. By contrast, 1013 is known from the table.
     */
    public static boolean isKnownUid(int uid) {
        if (uid > 10000) return false;
        if (names.containsKey(uid)) {
            return true;
        }

        return UidResolver.getKnownUids().get(uid) != null;
    }
}

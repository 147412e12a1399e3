package com.ixnebex.util;

import android.util.SparseArray;

/**
 * Names of the platform's fixed system uids (Android's AID list), for traffic that no app package
 * owns.
 */
public final class UidResolver {
    private static final SparseArray<String> knownUids = new SparseArray<>();

    static {
        knownUids.put(0, "root");
        knownUids.put(1000, "system");
        knownUids.put(1001, "radio");
        knownUids.put(1002, "bluetooth");
        knownUids.put(1010, "wifi");
        knownUids.put(1013, "media");
        knownUids.put(1019, "drm");
        knownUids.put(1021, "gps");
        knownUids.put(1027, "nfc");
        knownUids.put(2000, "shell");
    }

    private UidResolver() {
    }

    public static SparseArray<String> getKnownUids() {
        return knownUids;
    }

    /** Null for a uid that is not a known system uid. */
    public static String resolveName(int uid) {
        return knownUids.get(uid);
    }
}

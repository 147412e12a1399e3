package net.telrerix;

import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;

/**
 * A parser for obtaining signal-strength levels from the SignalStrength class.
 */
public abstract class SignalStrengthParser {

    // Cached position of the level field found by the sanity check, or -1 if not yet found
    private static int cachedIndex = -1;

    /**
     * Reads the {@code rsrp} value from the text of a {@code CellSignalStrengthLte}.
     *
     * @param signalStrengthLte the LTE signal strength
     *
     * @return the RSRP made negative, or 99 if it is missing or out of range.
     */
    public static int parseLteRsrp(CellSignalStrengthLte signalStrengthLte) {
        // Takes the first space-separated token containing "rsrp" with exactly one '=' and negates
        // positive values. The value is kept only if its magnitude is strictly between 30 and 200.
        // Example: "rsrp=95" gives -95, and "rsrp=-25" gives 99. A non-numeric value throws
        // NumberFormatException to the caller.
        String ss;
        if (signalStrengthLte == null || (ss = signalStrengthLte.toString()) == null) {
            return 99;
        }
        if (!ss.contains("rsrp")) {
            return 99;
        }
        String[] st = ss.split(" ");
        if (st == null) {
            return 99;
        }
        Integer val = 99;
        for (String s : st) {
            if (s != null && s.contains("rsrp")) {
                String[] m = s.split("=");
                if (m != null && m.length == 2) {
                    String valStr = m[1];
                    val = Integer.parseInt(valStr);
                    if (val > 0) {
                        val *= -1;
                    }
                    break;
                }
            }
        }
        int abs = Math.abs(val);
        return (abs > 30 && abs < 200) ? val : 99;
    }

    /**
     * @return the signal strength parsed from the text of the given object, or 99.
     */
    public static int parseSignalStrength(SignalStrength ss) {
        if (ss != null) {
            String data = ss.toString();
            return parseDbm(data);
        } else {
            return 99;
        }
    }

    /**
     * Parses the RSRP value from the text of a SignalStrength object by locating four
     * consecutive fields that pass the range checks.
     *
     * @param signalStrength the signal strength text
     *
     * @return the parsed value, or 99 if none is found.
     */
    static int parseDbm(String signalStrength) {
        if (signalStrength == null || signalStrength.isEmpty()) {
            return 99;
        }
        // Commas and semicolons become spaces. Repeated separators yield empty tokens, which fail
        // parsing and are skipped.
        String[] t = signalStrength.replace
                (',', ' ').replace(';', ' ').split(" ");

        // Reuses the shared cached index while the value found there is still in the RSRP range.
        if (cachedIndex >= 0) {
            int val = parseAt(t, cachedIndex);
            if (isValidRsrp(val)) {
                return val;
            }
        }
        // When no offset is found, the cache becomes -1 and parseAt returns 99.
        cachedIndex = findValidOffset(t);
        return parseAt(t, cachedIndex);
    }

    /**
     * Returns the first space-separated token within [min, max], inclusive. Note that max comes
     * before min. Text with 13 or fewer tokens gives 99.
     */
    public static int parseBoundedInt(String signalStrength, int max, int min) {
        String t[] = signalStrength.split(" ");
        if (t.length <= 13) {
            return 99;
        }
        for (String value : t) {
            try {
                int intValue = Integer.parseInt(value);
                if (intValue <= max && intValue >= min) {
                    return intValue;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return 99;
    }

    static int findValidOffset(String[] t) {
        if (t == null) return -1;
        // Starting at 3 and stopping before length-3 keeps t[i+3] in bounds. Non-numeric tokens
        // throw and are skipped. Example: "-95 -10 -60 7" passes at its first token.
        for (int i = 3; i < t.length - 3; i++) {
            try {
                boolean rsrp = isValidRsrp(Integer.parseInt(t[i]));
                boolean rssnr = isValidRssnr(Integer.parseInt(t[i + 1]));
                boolean rssi = isValidRssi(Integer.parseInt(t[i + 2]));
                boolean cqi = isValidCqi(Integer.parseInt(t[i + 3]));
                if (!rsrp || !rssnr || !rssi || !cqi) {
                    continue;
                }
                return i;
            } catch (Exception ignored) {
            }
        }
        return -1;
    }

    private static int parseAt(String[] t, int pos) {
        if (t == null || pos < 0 || pos >= t.length) return 99;
        try {
            return Integer.parseInt(t[pos]);
        } catch (Exception ignored) {
        }
        return 99;
    }

    /**
     * Integer.MAX_VALUE is the Android marker for an unavailable value, so it is accepted here as
     * well.
     */
    private static boolean isValidCqi(int val) {
        return ((0 <= val && val <= 15)
                || (val == -1)
                || (val == Integer.MAX_VALUE));
    }

    private static boolean isValidRsrp(int val) {
        return -140 <= val && val <= -40;
    }

    private static boolean isValidRssnr(int val) {
        return ((-20 <= val && val <= -3)
                || (val == Integer.MAX_VALUE));
    }

    private static boolean isValidRssi(int val) {
        return ((-200 <= val && val <= 300)
                || (val == -1)
                || (val == Integer.MAX_VALUE));
    }

}

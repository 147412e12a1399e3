/*
 * Builds a GSM signal record from either a per-cell CellSignalStrengthGsm or an aggregate
 * SignalStrength. It keeps the ASU, the dBm and, where the platform provides it, the timing
 * advance. The per-cell path reads dBm directly. The aggregate path derives dBm from the ASU value
 * and falls back to parsing the strength's string form. The message carries the ASU under the GSM
 * tag, and dBm serves as the level, with 99 meaning unavailable.
 */
package cell.signal;

import android.telephony.CellSignalStrengthGsm;
import android.telephony.SignalStrength;

import app.device4.NetworkUtils;
import app.device.ServiceRegistry;
import app.json.JsonBuilder;
import net.telrerix.SignalStrengthParser;
import network.NetworkInfo2;

class GsmSignal extends SignalInfo {
    private int asuLevel = 99;
    private int dbm = 99;
    /**
     * A value of -1 means no timing advance, and buildMessage then leaves out the "ta" field.
     */
    private int timingAdvance = -1;

    GsmSignal (CellSignalStrengthGsm signalStrength) {
        this (NetworkUtils.getNetworkTechnology (), signalStrength != null ? signalStrength.toString () : "");
        if (signalStrength != null) {
            this.asuLevel = signalStrength.getAsuLevel ();
            this.dbm = signalStrength.getDbm ();
            readTimingAdvance (signalStrength);
        }
    }

    GsmSignal (SignalStrength strength, NetworkInfo2 networkInfo) {
        this (networkInfo, strength != null ? strength.toString () : "");
        if (strength != null) {
            this.asuLevel = strength.getGsmSignalStrength ();
            this.dbm = estimateDbm (strength);
        }
    }

    private GsmSignal (NetworkInfo2 networkInfo2, String str) {
        super (networkInfo2, str);
    }

    private void readTimingAdvance (CellSignalStrengthGsm signalStrength) {
        // getTimingAdvance exists only from API 26, so older devices keep -1.
        if (ServiceRegistry.getSdkVersion () >= 26) {
            this.timingAdvance = signalStrength.getTimingAdvance ();
        }
    }

    // Converts the ASU value to dBm and falls back to parsing the string form when it is out of range
    private int estimateDbm (SignalStrength strength) {
        int gsmSignalStrength = strength.getGsmSignalStrength ();
        int dbm = 99;
        // Example: ASU 20 gives 20*2-113 = -73 dBm, which lies inside the accepted range and is
        // returned. An ASU of -1 or 99 leaves dbm at 99.
        if (!(gsmSignalStrength == -1 || strength.getGsmSignalStrength () == 99)) {
            dbm = (strength.getGsmSignalStrength () * 2) - 113;
        }
        // Only values strictly between -113 and -1 are kept. A dbm of 99, and ASU 0, which maps to
        // exactly -113, go to the parser fallback.
        if (dbm < -1 && dbm > -113) {
            return dbm;
        }
        // The parser gets the whole SignalStrength text together with the bounds -40 and -113.
        return SignalStrengthParser.parseBoundedInt (strength.toString (), -40, -113);
    }

    @Override
    JsonBuilder buildMessage () {
        JsonBuilder jb = super.buildMessage ();
        jb.putInt (SignalInfo.SignalType.GSM.getTag (), asuLevel);
        if (timingAdvance > -1) {
            jb.putInt ("ta", timingAdvance);
        }
        return jb;
    }

    @Override
    public int getLevel () {
        return dbm;
    }

    @Override
    public boolean isUnavailable () {
        return dbm == 99;
    }
}

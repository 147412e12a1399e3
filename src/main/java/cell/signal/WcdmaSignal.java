/*
 * Records a WCDMA signal with its ASU and dBm. A per-cell CellSignalStrengthWcdma supplies both
 * directly. An aggregate SignalStrength supplies the GSM ASU, which is converted to dBm with a
 * string-parsing fallback, the same estimation GsmSignal uses. Only the ASU goes into the message,
 * under the tag shared with GSM. dBm is the level, and 99 marks the reading unavailable.
 */
package cell.signal;

import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;

import app.device4.NetworkUtils;
import app.json.JsonBuilder;
import network.NetworkInfo2;
import net.telrerix.SignalStrengthParser;

class WcdmaSignal extends SignalInfo {
    private int asuLevel = 99;
    private int dbm = 99;

    WcdmaSignal (CellSignalStrengthWcdma cellSignalStrength) {
        this (NetworkUtils.getNetworkTechnology (), cellSignalStrength != null ? cellSignalStrength.toString () : "");
        if (cellSignalStrength != null) {
            this.asuLevel = cellSignalStrength.getAsuLevel ();
            this.dbm = cellSignalStrength.getDbm ();
        }
    }

    WcdmaSignal (SignalStrength strength, NetworkInfo2 networkInfo) {
        this (networkInfo, strength != null ? strength.toString () : "");
        if (strength != null) {
            this.asuLevel = strength.getGsmSignalStrength ();
            this.dbm = estimateDbm (strength);
        }
    }

    private WcdmaSignal (NetworkInfo2 networkInfo2, String str) {
        super (networkInfo2, str);
    }

    // Converts the ASU value to dBm and falls back to parsing the string form when it is out of range
    private int estimateDbm (SignalStrength strength) {
        int gsmSignalStrength = strength.getGsmSignalStrength ();
        int dbm = 99;
        // Example: ASU 10 gives 10*2-113 = -93 dBm and ASU 31 gives -51, both accepted. An ASU of
        // 99 or -1 keeps 99 and drops to the parser.
        if (!(gsmSignalStrength == -1 || strength.getGsmSignalStrength () == 99)) {
            dbm = (strength.getGsmSignalStrength () * 2) - 113;
        }
        // -113 itself, which comes from ASU 0, falls outside the strict bounds and is also sent to
        // the parser.
        if (dbm < -1 && dbm > -113) {
            return dbm;
        }
        // The parser gets the strength's whole string form together with the bounds -40 and -113.
        return SignalStrengthParser.parseBoundedInt (strength.toString (), -40, -113);
    }


    @Override
    JsonBuilder buildMessage () {
        JsonBuilder jb = super.buildMessage ();
        // dBm is kept for getLevel and isUnavailable but is not serialized.
        jb.putInt (SignalInfo.SignalType.WCDMA.getTag (), asuLevel);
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

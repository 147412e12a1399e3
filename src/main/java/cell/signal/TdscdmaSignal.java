/*
 * Records a TD-SCDMA signal. A per-cell CellSignalStrengthTdscdma supplies the ASU, dBm, RSCP and
 * level, while an aggregate SignalStrength supplies only the ASU. The message gets all four
 * readings, plus the description under the TD-SCDMA tag. getLevel returns dBm, so the aggregate
 * path, which leaves dBm at 99, reports unavailable.
 */
package cell.signal;

import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.SignalStrength;

import app.device4.NetworkUtils;
import app.json.JsonBuilder;
import network.NetworkInfo2;

public class TdscdmaSignal extends SignalInfo {
    private int asuLevel = 99;
    private int dbm = 99;
    /**
     * rscp and level default to 0 and keep that value on the aggregate path.
     */
    private int rscp;
    private int level;

    TdscdmaSignal (CellSignalStrengthTdscdma signalStrength) {
        this (NetworkUtils.getNetworkTechnology (), signalStrength != null ? signalStrength.toString () : "");
        if (signalStrength != null) {
            this.asuLevel = signalStrength.getAsuLevel ();
            this.dbm = signalStrength.getDbm ();
            this.rscp = signalStrength.getRscp ();
            this.level = signalStrength.getLevel ();
        }
    }

    TdscdmaSignal (SignalStrength strength, NetworkInfo2 networkInfo) {
        this (networkInfo, strength != null ? strength.toString () : "");
        if (strength != null) {
            // Only the GSM ASU is copied, and dbm stays 99.
            asuLevel = strength.getGsmSignalStrength ();
        }
    }

    private TdscdmaSignal (NetworkInfo2 networkInfo2, String str) {
        super (networkInfo2, str);
    }

    @Override
    JsonBuilder buildMessage () {
        JsonBuilder jb = super.buildMessage ();
        jb.putString (SignalInfo.SignalType.TDSCDMA.getTag (), toString ());
        jb.putInt ("asu", asuLevel)
                .putInt ("dbm", dbm)
                .putInt ("rcsp", rscp)
                .putInt ("level", level);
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

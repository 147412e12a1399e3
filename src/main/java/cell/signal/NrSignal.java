/*
 * Records a 5G NR signal from one of two sources. A per-cell CellSignalStrengthNr supplies the
 * ASU, dBm, CSI and SS RSRP/RSRQ/SINR, the platform level and, on API 31 and later, the CSI CQI
 * table index. An aggregate SignalStrength supplies only one value, which is stored as dBm. The
 * message always writes every reading under fixed keys, with the description under the NR tag, and
 * adds the CQI index only when it is set. getLevel returns dBm, so 99 means unavailable.
 */
package cell.signal;

import android.telephony.CellSignalStrengthNr;
import android.telephony.SignalStrength;

import app.device4.NetworkUtils;
import app.json.JsonBuilder;
import com.ixnebex.util.SafeCallsKt;
import network.NetworkInfo2;

public final class NrSignal extends SignalInfo {
    private int asuLevel;
    private int csiCqiTableIdx;
    private int csiRsrp;
    private int csiRsrq;
    private int csiSinr;
    private int dbm;
    private int level;
    private int ssRsrp;
    private int ssRsrq;
    private int ssSinr;

    private NrSignal(NetworkInfo2 networkInfo2, String str) {
        super(networkInfo2, str);
        // dbm and asuLevel start at 99 and the CQI index at -1. The CSI/SS readings and level stay
        // 0 unless the per-cell path sets them, so the aggregate path writes zeros for those keys.
        dbm = 99;
        asuLevel = 99;
        csiCqiTableIdx = -1;
    }

    public NrSignal(CellSignalStrengthNr signalStrength) {
        this(NetworkUtils.getNetworkTechnology(), signalStrength != null ? signalStrength.toString() : "");
        if (signalStrength != null) {
            asuLevel = signalStrength.getAsuLevel();
            dbm = signalStrength.getDbm();
            csiRsrp = signalStrength.getCsiRsrp();
            csiRsrq = signalStrength.getCsiRsrq();
            csiSinr = signalStrength.getCsiSinr();
            ssRsrp = signalStrength.getSsRsrp();
            ssRsrq = signalStrength.getSsRsrq();
            ssSinr = signalStrength.getSsSinr();
            level = signalStrength.getLevel();
            // The CSI CQI table index is only read on API 31 and later, -1 otherwise
            csiCqiTableIdx = ((Number) SafeCallsKt.safeInvokeIfSdkAtLeast(this, 31, -1, new NrCqiTableIndexGetter(signalStrength))).intValue();
        }
    }

    public NrSignal(SignalStrength signalStrength, NetworkInfo2 networkInfo2) {
        this(networkInfo2, signalStrength != null ? signalStrength.toString() : "");
        if (signalStrength != null) {
            // On the aggregate path, dbm holds whatever getGsmSignalStrength returns, and asuLevel
            // stays 99.
            dbm = signalStrength.getGsmSignalStrength();
        }
    }

    @Override
    public JsonBuilder buildMessage() {
        JsonBuilder buildMessage = super.buildMessage();
        String tag = SignalInfo.SignalType.NR.getTag();
        buildMessage.putString(tag, toString())
                .putInt("asu", asuLevel)
                .putInt("dbm", dbm)
                .putInt("csiRsrp", csiRsrp)
                .putInt("csiRsrq", csiRsrq)
                .putInt("csiSinr", csiSinr)
                .putInt("ssRsrp", ssRsrp)
                .putInt("ssRsrq", ssRsrq)
                .putInt("ssSinr", ssSinr)
                .putInt("level", level);
        // Only indexes of 0 or more are written, so the -1 left by pre-31 devices or by the
        // aggregate path is left out.
        int i = csiCqiTableIdx;
        if (i > -1) {
            buildMessage.putInt("csiCqiTableIdx", i);
        }
        return buildMessage;
    }

    @Override
    public int getLevel() {
        return dbm;
    }

    @Override
    public boolean isUnavailable() {
        return dbm == 99;
    }
}

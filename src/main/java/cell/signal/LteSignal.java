/*
 * Records an LTE signal from either a per-cell CellSignalStrengthLte or an aggregate
 * SignalStrength, and SignalStrengthParser derives the level in both cases. The per-cell path also
 * keeps the timing advance and, on API 31 and later, the CQI table index. The message holds the
 * full description text under the LTE tag, plus those optional fields when they are set. A level
 * of 99 marks the reading unavailable.
 */
package cell.signal;

import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;

import app.device4.NetworkUtils;
import app.json.JsonBuilder;
import com.ixnebex.util.SafeCallsKt;
import net.telrerix.SignalStrengthParser;
import network.NetworkInfo2;

public final class LteSignal extends SignalInfo {
    private int cqiTableIdx;
    private int level;
    private int timingAdvance;

    private LteSignal(NetworkInfo2 networkInfo2, String str) {
        super(networkInfo2, str);
        // Defaults are set after super. A value of -1 makes buildMessage skip "ta" and
        // "cqiTableIdx", and a level of 99 makes isUnavailable true.
        this.timingAdvance = -1;
        this.cqiTableIdx = -1;
        this.level = 99;
    }

    public LteSignal(CellSignalStrengthLte signalStrength) {
        this(NetworkUtils.getNetworkTechnology(), signalStrength != null ? signalStrength.toString() : "");
        if (signalStrength != null) {
            this.level = SignalStrengthParser.parseLteRsrp(signalStrength);
            this.timingAdvance = signalStrength.getTimingAdvance();
            // The CQI table index is only read on API 31 and later, -1 otherwise
            this.cqiTableIdx = ((Number) SafeCallsKt.safeInvokeIfSdkAtLeast(this, 31, -1, new LteCqiTableIndexGetter(signalStrength))).intValue();
        }
    }

    public LteSignal(SignalStrength signalStrength, NetworkInfo2 networkInfo2) {
        this(networkInfo2, signalStrength != null ? signalStrength.toString() : "");
        if (signalStrength != null) {
            // The aggregate path fills only the level, so the timing advance and CQI index stay -1
            // and are left out of the message.
            this.level = SignalStrengthParser.parseSignalStrength(signalStrength);
        }
    }

    @Override
    public JsonBuilder buildMessage() {
        JsonBuilder buildMessage = super.buildMessage();
        String tag = SignalInfo.SignalType.LTE.getTag();
        // The LTE tag carries the raw toString text rather than a numeric reading.
        buildMessage.putString(tag, toString());
        if (timingAdvance > -1) {
            buildMessage.putInt("ta", timingAdvance);
        }
        if (cqiTableIdx > -1) {
            buildMessage.putInt("cqiTableIdx", cqiTableIdx);
        }
        return buildMessage;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public boolean isUnavailable() {
        return level == 99;
    }
}

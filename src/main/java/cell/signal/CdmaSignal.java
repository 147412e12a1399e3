/*
 * Captures CDMA and EV-DO signal readings from one of two sources: a per-cell
 * CellSignalStrengthCdma, or an aggregate SignalStrength paired with network info. Both public
 * constructors first call the private one to set the network info and description. They then copy
 * the five readings only when the source is non-null. buildMessage adds these readings to the base
 * message. getLevel picks the CDMA or EV-DO dBm according to the network subtype, and a level of
 * 99 means the reading is unavailable.
 */
package cell.signal;

import android.telephony.CellSignalStrengthCdma;
import android.telephony.SignalStrength;

import app.device4.NetworkUtils;
import app.json.JsonBuilder;
import java.util.Collections;
import network.NetworkInfo2;
import network.NetworkTypes;

class CdmaSignal extends SignalInfo {
    /**
     * Every reading starts at -1, so a null source leaves -1 in each field and in the message.
     */
    private int cdmaDbm = -1;
    private int cdmaEcio = -1;
    private int evdoDbm = -1;
    private int evdoEcio = -1;
    private int evdoSnr = -1;

    CdmaSignal (CellSignalStrengthCdma cdmaInfo) {
        // The cell-level constructor reads the network technology from NetworkUtils at
        // construction time instead of taking it from the caller.
        this (NetworkUtils.getNetworkTechnology (), cdmaInfo != null ? cdmaInfo.toString () : "");
        if (cdmaInfo != null) {
            this.evdoDbm = cdmaInfo.getEvdoDbm ();
            this.evdoEcio = cdmaInfo.getEvdoEcio ();
            this.evdoSnr = cdmaInfo.getEvdoSnr ();
            this.cdmaDbm = cdmaInfo.getCdmaDbm ();
            this.cdmaEcio = cdmaInfo.getCdmaEcio ();
        }
    }

    CdmaSignal (SignalStrength strength, NetworkInfo2 networkInfo) {
        this (networkInfo, strength != null ? strength.toString () : "");
        if (strength != null) {
            this.cdmaDbm = strength.getCdmaDbm ();
            this.cdmaEcio = strength.getCdmaEcio ();
            this.evdoDbm = strength.getEvdoDbm ();
            this.evdoEcio = strength.getEvdoEcio ();
            this.evdoSnr = strength.getEvdoSnr ();
        }
    }

    private CdmaSignal (NetworkInfo2 networkInfo2, String str) {
        super (networkInfo2, str);
    }

    @Override
    JsonBuilder buildMessage () {
        JsonBuilder jb = super.buildMessage ();
        // Both dBm values go to putJoinedWithHash under the CDMA tag as one two-element array,
        // CDMA first and EV-DO second, inside a single-element list.
        jb.putJoinedWithHash (
                SignalInfo.SignalType.CDMA.getTag (), Collections.singletonList (new int[]{
                        cdmaDbm, evdoDbm
                }));
        jb.putInt ("cdmaecio", cdmaEcio)
                .putInt ("evdocio", evdoEcio)
                .putInt ("evdosnr", evdoSnr);
        return jb;
    }

    @Override
    public int getLevel () {
        NetworkTypes.ExcludedSubtype type = getNetworkType ().getSubtypeName ();
        // RTT and CDMA subtypes report the CDMA dBm, and the three EV-DO revisions report the
        // EV-DO dBm. Any other subtype falls through to 99. Example: EVDO_A with evdoDbm -85
        // returns -85.
        switch (type) {
            case RTT:
            case CDMA:
                return cdmaDbm;
            case EVDO_0:
            case EVDO_A:
            case EVDO_B:
                return evdoDbm;
            default:
                break;
        }
        return 99;
    }

    @Override
    public boolean isUnavailable () {
        // Unavailability comes only from getLevel, so a subtype outside the switch counts as
        // unavailable even when readings were captured.
        return getLevel () == 99;
    }
}

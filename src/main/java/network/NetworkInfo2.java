package network;

import network.NetworkTypes.ConnectionClass;
import network.NetworkTypes.ExcludedSubtype;

/**
 * The mobile network technology in use: the network type code as the telephony service reported
 * it, the known type it maps to, and that type's generation class.
 */
public final class NetworkInfo2 {
    private final int rawNetworkType;
    private final ExcludedSubtype subtype;

    public NetworkInfo2(int rawNetworkType) {
        this.rawNetworkType = rawNetworkType;
        this.subtype = ExcludedSubtype.fromId(rawNetworkType);
    }

    public int getRawNetworkType() {
        return rawNetworkType;
    }

    public int getNetworkTypeId() {
        return subtype.getValue();
    }

    public int getId() {
        return subtype.getValue();
    }

    public int getSubtype() {
        return subtype.getValue();
    }

    public ExcludedSubtype getSubtypeName() {
        return subtype;
    }

    public ExcludedSubtype getRadioType() {
        return subtype;
    }

    public ConnectionClass getConnectionClass() {
        return subtype.getConnectionClass();
    }

    public ConnectionClass getClassName() {
        return subtype.getConnectionClass();
    }

    public ConnectionClass getNetworkClass() {
        return subtype.getConnectionClass();
    }

    /** CDMA2000 family: CDMA, 1xRTT, EV-DO and eHRPD. */
    public boolean isCdma() {
        switch (subtype) {
            case CDMA:
            case RTT:
            case EVDO_0:
            case EVDO_A:
            case EVDO_B:
            case EHRPD:
                return true;
            default:
                return false;
        }
    }
}

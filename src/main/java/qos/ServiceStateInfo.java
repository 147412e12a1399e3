/*
 * Wraps an Android ServiceState and derives extra details for JSON reports: an NR (5G) state, the
 * channel number, whether more than one cell bandwidth is reported, and carrier-aggregation,
 * roaming-type and EARFCN values parsed from the ServiceState text. On Android S and later the NR
 * state comes from the network registration list; earlier it comes from a reflective
 * getNrStatus/getNrState call, with a text-matching fallback. On the registration path, an LTE
 * entry with EN-DC and unrestricted NR is refined by scanning the signal-strength provider's cell
 * lists, which updates a static flag shared by every instance. writeTo writes the state, operator,
 * roaming and parsed values (skipping nulls), then the registration list and the raw ServiceState
 * text.
 */
package qos;

import android.os.Build;
import android.telephony.AccessNetworkConstants;
import android.telephony.CellInfo;
import android.telephony.CellInfoNr;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthNr;
import android.telephony.NetworkRegistrationInfo;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;

import app.device.ServiceRegistry;
import app.device4.StorageUtils;
import app.json.JsonBuilder;
import app.json.JsonSerializable;
import app.monitor.Monitor;
import com.ixnebex.util.KeyValueParser;

public class ServiceStateInfo implements JsonSerializable {

    /**
     * Shared by all instances and never reset in this class. Once any call has seen an NR cell, a
     * later scan with no NR entry reports DISCONNECTED instead of NOT_RESTRICTED.
     */
    private static Boolean connectedSeen = Boolean.FALSE;

    public enum NrState {
        UNKNOWN(-2),
        NONE(-1),
        RESTRICTED(1),
        NOT_RESTRICTED(2),
        CONNECTED(3),
        DISCONNECTED(4);

        private final int value;

        NrState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Every code except -2 is mapped explicitly; -2, 0 and any other unlisted value fall
         * through to UNKNOWN. For example, fromValue(0) returns UNKNOWN.
         */
        public static NrState fromValue(int value) {
            switch (value) {
                case -1:
                    return NONE;
                case 1:
                    return RESTRICTED;
                case 2:
                    return NOT_RESTRICTED;
                case 3:
                    return CONNECTED;
                case 4:
                    return DISCONNECTED;
                default:
                    return UNKNOWN;
            }
        }
    }

    private ServiceState serviceState;

    private Boolean carrierAggregation = Boolean.FALSE;
    private String voiceRoamingType = "";
    private String dataRoamingType = "";
    /**
     * parseDetails overwrites these defaults with whatever the parser returns, and writeTo skips
     * any that end up null.
     */
    private Integer lteEarfcnRsrpBoost = -1;
    private Boolean wideBandwidth;
    private Integer dataRegState;
    private int channel = -1;
    NrState nrState = NrState.UNKNOWN;
    /**
     * Set once, when the wrapper is created, not when it is written.
     */
    long timestamp = StorageUtils.getCurrentTime();

    public ServiceStateInfo(ServiceState serviceState) {
        // The constructor calls methods on the argument right away, so it needs a non-null
        // ServiceState.
        this.serviceState = serviceState;
        this.nrState = resolveNrState(serviceState);
        channel = serviceState.getChannelNumber();
        // The parsed values come from the platform's toString text, not from typed getters.
        parseDetails(serviceState.toString());
        wideBandwidth = hasMultipleBandwidths(serviceState);
    }

    public int getStateOrDefault(int defaultValue) {
        if (this.serviceState == null) {
            return defaultValue;
        }
        return serviceState.getState();
    }

    public boolean isManualSelection() {
        if (this.serviceState == null) {
            return false;
        }
        return serviceState.getIsManualSelection();
    }

    public NrState getNrState() {
        return nrState;
    }

    public String getOperatorName() {
        if (this.serviceState == null) {
            return "";
        }

        return serviceState.getOperatorAlphaLong();
    }

    private static NrState resolveRestriction() {
        // If both lists are empty, the result is NOT_RESTRICTED and the shared flag is left
        // unchanged.
        List<CellInfo> cellInfoCache = ServiceRegistry.getSignalStrengthProvider().getNetworkProvider();
        List<CellSignalStrength> cellSignalStrength = ServiceRegistry.getSignalStrengthProvider().getNeighboringCells();
        if (cellInfoCache.isEmpty() && cellSignalStrength.isEmpty()) {
            return NrState.NOT_RESTRICTED;
        }

        CellInfo nrCellInfo = cellInfoCache.stream().filter(ServiceStateInfo::isNrCellInfo)
                .findFirst()
                .orElse(null);

        CellSignalStrength nrSignalStrength = cellSignalStrength.stream().filter(ServiceStateInfo::isNrSignalStrength)
                .findFirst().orElse(null);

        // Example: a first scan finds a CellInfoNr, returns CONNECTED and sets the flag; a later
        // scan holding only LTE entries then returns DISCONNECTED.
        if (nrCellInfo == null && nrSignalStrength == null) {
            // possible disconnected
            return connectedSeen ? NrState.DISCONNECTED : NrState.NOT_RESTRICTED;
        }

        connectedSeen = Boolean.TRUE;
        return NrState.CONNECTED;
    }

    private NrState resolveNrState(ServiceState serviceState) {
        // The version here comes from ServiceRegistry, while writeNetworkRegistration uses
        // Build.VERSION.SDK_INT directly.
        if (ServiceRegistry.getSdkVersion() >= Build.VERSION_CODES.S) {
            return resolveNrStatusFromRegistration(serviceState);
        }

        int nrState = NrState.UNKNOWN.getValue();
        try {
            // Looks up the runtime class of the ServiceState. getDeclaredMethods lists only
            // methods declared on that exact class, not inherited ones. The first method named
            // getNrStatus or getNrState is made accessible and invoked. Any exception from lookup,
            // invocation or the Integer cast is logged, and the value stays at UNKNOWN (-2).
            Class<?> stateClass = Class.forName(serviceState.getClass().getName());
            for (Method method : stateClass.getDeclaredMethods()) {
                if (method.getName().equals("getNrStatus") ||
                    method.getName().equals("getNrState")) {
                    method.setAccessible(true);
                    nrState = (Integer) method.invoke(serviceState);
                    break;
                }
            }
        } catch (Exception e) {
            Monitor.logError(e);
        }

        // The text is checked only when reflection gave nothing, in the order connected, not
        // restricted, restricted. If none matches, fromValue(-2) below yields UNKNOWN.
        if (nrState == NrState.UNKNOWN.getValue()) {
            String stateString = serviceState.toString();
            if (hasNrConnected(stateString)) {
                return NrState.CONNECTED;
            } else if (hasNrNotRestricted(stateString)) {
                return NrState.NOT_RESTRICTED;
            } else if (hasNrRestricted(stateString)) {
                return NrState.RESTRICTED;
            }
        }

        // A reflected value is mapped directly; for example, 3 becomes CONNECTED and 4 becomes
        // DISCONNECTED.
        return NrState.fromValue(nrState);
    }

    private static void writeNetworkRegistration(ServiceState serviceState, JsonBuilder b) {
        // Only from API level R onward. Each registration entry is converted through the factory,
        // and the array is written only when at least one entry exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List<NetworkRegistrationState> networkRegistrationStates = serviceState.getNetworkRegistrationInfoList()
                    .stream().map(NetworkRegistrationState.FACTORY::create).collect(Collectors.toList());

            if (!networkRegistrationStates.isEmpty()) {
                b.putObjectArray("networkRegistrationInfos", "nwRegInfo", networkRegistrationStates);
            }
        }
    }


    private static boolean isNrCellInfo(CellInfo info) {
        return info instanceof  CellInfoNr;
    }

    private static boolean isNrSignalStrength(CellSignalStrength info) {
        return info instanceof  CellSignalStrengthNr;
    }

    private static boolean isCellularNrDomain(NetworkRegistrationInfo info) {
        // Matches the cellular data registration. Because this is an equality test on the domain
        // value, an entry that carries both the CS and PS bits does not match.
        return info.getDomain() == NetworkRegistrationInfo.DOMAIN_PS
                && info.getTransportType() == AccessNetworkConstants.TRANSPORT_TYPE_WWAN;
    }

    static boolean hasNrConnected(String serviceStateString) {
        // True when any of three markers appears: "nrState=CONNECTED", "nsaState=5", or both
        // "EnDc=true" and "5G Allocated=true".
        return serviceStateString.contains("nrState=CONNECTED")
                || serviceStateString.contains("nsaState=5")
                || (serviceStateString.contains("EnDc=true")
                && serviceStateString.contains("5G Allocated=true"));
    }

    static NrState resolveNrStatusFromRegistration(ServiceState serviceState) {
        // No PS/WWAN entry gives UNKNOWN. The three flags are parsed from the entry's text, and
        // each is compared with Boolean.TRUE.equals or Boolean.FALSE.equals, so a missing value
        // counts as neither true nor false.
        NetworkRegistrationInfo nrNetwork = serviceState.getNetworkRegistrationInfoList()
                .stream().filter(ServiceStateInfo::isCellularNrDomain)
                .findFirst().orElse(null);

        if (nrNetwork != null) {
            String networkString = nrNetwork.toString();
            Boolean nrNetworkAvailable = KeyValueParser.getBoolean( "isNrAvailable", networkString);
            Boolean nrNetworkRestricted = KeyValueParser.getBoolean("isDcNrRestricted", networkString);
            Boolean enDcAvailable = KeyValueParser.getBoolean("isEnDcAvailable", networkString);
            // An entry that is not LTE, or whose EN-DC flag is not true, gives NONE. Example: an
            // LTE entry with isEnDcAvailable=true, isNrAvailable=true and isDcNrRestricted=false
            // goes on to resolveRestriction.
            if (nrNetwork.getAccessNetworkTechnology() == TelephonyManager.NETWORK_TYPE_LTE
                    && Boolean.TRUE.equals(enDcAvailable)
                    ) {
                // isDcNrRestricted must be explicitly false; if the key is missing, the result is
                // RESTRICTED.
                if (Boolean.TRUE.equals(nrNetworkAvailable) && Boolean.FALSE.equals(nrNetworkRestricted)) {
                    return resolveRestriction();
                }
                return NrState.RESTRICTED;
            }
            return NrState.NONE;
        }
        return NrState.UNKNOWN;
    }

    public static ServiceStateInfo empty() {
        // Produces a wrapper with a real, default ServiceState whose state is -1, the same value
        // getStateValue uses when there is no state.
        ServiceState state = new ServiceState();
        state.setState(-1);
        return new ServiceStateInfo(state);
    }

    static boolean hasNrRestricted(String serviceStateString) {
        return serviceStateString.contains("nrState=RESTRICTED");
    }

    static boolean hasMultipleBandwidths(ServiceState serviceState) {
        // True only for two or more entries; for example, two reported bandwidths give true, and
        // one or none give false.
        return serviceState.getCellBandwidths().length > 1;
    }

    static boolean hasNrNotRestricted(String serviceStateString) {
        return serviceStateString.contains("nrState=NOT_RESTRICTED");
    }

    private void parseDetails(String stateString) {
        dataRegState = KeyValueParser.getInteger("mDataRegState", stateString);

        // Below Q the text uses the m-prefixed field names; from Q onward the same values appear
        // under names without the prefix, and EARFCN uses "LteEarfcnRsrpBoost".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            carrierAggregation = KeyValueParser.getBoolean( "mIsUsingCarrierAggregation", stateString);
            voiceRoamingType = KeyValueParser.getValue("mVoiceRoamingType", stateString);
            dataRoamingType = KeyValueParser.getValue("mDataRoamingType", stateString);
            lteEarfcnRsrpBoost = KeyValueParser.getInteger("mLteEarfcnRsrpBoost", stateString);
        } else {
            carrierAggregation = KeyValueParser.getBoolean("isUsingCarrierAggregation", stateString);
            voiceRoamingType = KeyValueParser.getValue("voiceRoamingType", stateString);
            dataRoamingType = KeyValueParser.getValue("dataRoamingType", stateString);
            lteEarfcnRsrpBoost = KeyValueParser.getInteger("LteEarfcnRsrpBoost", stateString);
        }
    }

    public boolean hasService() {
        return serviceState != null;
    }

    @Override
    public void writeTo(JsonBuilder b) {
        // Without a ServiceState, nothing at all is written.
        if (serviceState == null) {
            return;
        }
        // Past the null check above, "val" is always true here.
        b.putInt("sval", getStateValue())
                .putBoolean("val", hasService())
                .putLongAsString("ts", timestamp)
                .putString("on", getOperatorCode())
                .putString("oa", getOperatorName())
                .putBoolean("ms", isManualSelection())
                .putBoolean("roa", isRoaming())
                .putInt("nrstate", nrState.getValue());

        if (carrierAggregation != null) {
            b.putBoolean("ca", carrierAggregation);
        }

        if (wideBandwidth != null) {
            b.putBoolean("caBw", wideBandwidth);
        }

        if (voiceRoamingType != null) {
            b.putString("vroa", voiceRoamingType);
        }

        if (dataRoamingType != null) {
            b.putString("droa", dataRoamingType);
        }

        if (lteEarfcnRsrpBoost != null) {
            b.putInt("arfc", lteEarfcnRsrpBoost);
        }

        // Always written; it holds the channel read at construction.
        b.putInt("chan", channel);

        // Registration entries are added only on API level R or later, and only when the list is
        // not empty.
        writeNetworkRegistration(this.serviceState, b);

        if (this.serviceState != null) {
            // The full raw ServiceState text is written last.
            b.putString("toString", serviceState.toString());
        }

    }

    public String getOperatorCode() {
        if (this.serviceState == null) {
            return "";
        }

        return serviceState.getOperatorNumeric();
    }

    public boolean isRoaming() {
        if (this.serviceState == null) {
            return false;
        }
        return serviceState.getRoaming();
    }

    public ServiceState getServiceState() {
        return serviceState;
    }

    public int getStateValue() {
        return getStateOrDefault(-1);
    }
}

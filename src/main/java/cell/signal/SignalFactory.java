/*
 * Chooses and builds the SignalInfo subclass for a reading. fromCellInfo dispatches on the
 * CellInfo's concrete type and detects NR and TD-SCDMA through CellRecord helpers. On API 29 and
 * later, fromSignalStrength first tries the per-technology CellSignalStrength list that matches
 * the current connection class. When that yields null, it falls back to the aggregate
 * constructors. Unmatched or missing input becomes an anonymous placeholder that reports level 99
 * and unavailable. Network info is read from NetworkUtils.getNetworkTechnology at call time.
 */
package cell.signal;

import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;

import app.cellinfo.CellRecord;
import app.device.ServiceRegistry;
import app.device4.NetworkUtils;
import logging.Logger;
import network.NetworkInfo2;
import network.NetworkTypes;

import java.util.List;

abstract class SignalFactory {
    static SignalInfo createDefault() {
        // The default is a placeholder with an empty description, built against the current
        // network technology.
        return createEmpty(NetworkUtils.getNetworkTechnology());
    }

    static SignalInfo fromCellInfo(CellInfo cellInfo) {
        if (cellInfo != null) {
            // Order matters here. Explicit instanceof checks for GSM, WCDMA, LTE and CDMA come
            // first, then NR and TD-SCDMA through CellRecord checks. Anything else becomes a
            // placeholder that carries the cell's toString text.
            if (cellInfo instanceof CellInfoGsm) {
                return new GsmSignal(((CellInfoGsm) cellInfo).getCellSignalStrength());
            }

            if (cellInfo instanceof CellInfoWcdma) {
                return new WcdmaSignal(((CellInfoWcdma) cellInfo).getCellSignalStrength());
            }

            if (cellInfo instanceof CellInfoLte) {
                return new LteSignal(((CellInfoLte) cellInfo).getCellSignalStrength());
            }

            if (cellInfo instanceof CellInfoCdma) {
                return new CdmaSignal(((CellInfoCdma) cellInfo).getCellSignalStrength());
            }

            if (CellRecord.isNr(cellInfo)) {
                return createNr(cellInfo);
            }

            if (CellRecord.isTdscdma(cellInfo)) {
                return createTdscdma(cellInfo);
            }

            return createFromCellInfo(NetworkUtils.getNetworkTechnology(), cellInfo);
        } else {
            return createEmpty(NetworkUtils.getNetworkTechnology());
        }
    }

    static SignalInfo fromSignalStrength(SignalStrength signalStrength) {
        NetworkInfo2 networkInfo = NetworkUtils.getNetworkTechnology();
        // Example: on API 29 with a 4G connection class, createFromCellStrengths looks up
        // CellSignalStrengthLte entries. If the list is empty, or an exception is caught, null
        // comes back and the aggregate LteSignal constructor is used instead. Below API 29, the
        // aggregate constructor is used directly.
        if (ServiceRegistry.getSdkVersion() >= Build.VERSION_CODES.Q) {
            SignalInfo info = createFromCellStrengths(networkInfo, signalStrength);
            if (info == null) {
                return createFromStrength(networkInfo, signalStrength);
            }
            return info;
        }
        return createFromStrength(networkInfo, signalStrength);
    }

    private static SignalInfo fromCellSignalStrengths(SignalStrength signalStrength, Class type) {
        SignalInfo signalInfo;
        try {
            // Only the first entry of the returned list is used to build the signal.
            List cellSignalStrengths = signalStrength.getCellSignalStrengths(type);
            if (cellSignalStrengths == null || cellSignalStrengths.isEmpty()) {
                signalInfo = null;
            } else {
                CellSignalStrength cellSignalStrength = (CellSignalStrength) cellSignalStrengths.get(0);
                if (cellSignalStrength instanceof CellSignalStrengthCdma) {
                    signalInfo = new CdmaSignal((CellSignalStrengthCdma) cellSignalStrength);
                } else if (cellSignalStrength instanceof CellSignalStrengthGsm) {
                    signalInfo = new GsmSignal((CellSignalStrengthGsm) cellSignalStrength);
                } else if (cellSignalStrength instanceof CellSignalStrengthWcdma) {
                    signalInfo = new WcdmaSignal((CellSignalStrengthWcdma) cellSignalStrength);
                } else if (cellSignalStrength instanceof CellSignalStrengthTdscdma) {
                    signalInfo = new TdscdmaSignal((CellSignalStrengthTdscdma) cellSignalStrength);
                } else if (cellSignalStrength instanceof CellSignalStrengthLte) {
                    signalInfo = new LteSignal((CellSignalStrengthLte) cellSignalStrength);
                } else {
                    // An entry of none of the six known strength types gives null, which makes
                    // fromSignalStrength fall back to the aggregate path.
                    signalInfo = cellSignalStrength instanceof CellSignalStrengthNr ? new NrSignal((CellSignalStrengthNr) cellSignalStrength) : null;
                }
            }
            // The timestamp is applied after construction, and the call does nothing when
            // signalInfo is null.
            applyTimestamp(signalInfo, signalStrength);
            return signalInfo;
        } catch (Exception e2) {
            Logger.logError(e2);
            return null;
        }
    }

    private static SignalInfo createEmpty(final NetworkInfo2 networkInfo) {
        return createGeneric(networkInfo, null, null);
    }

    private static SignalInfo createFromCellInfo(NetworkInfo2 networkInfo, CellInfo cellInfo) {
        return createGeneric(networkInfo, cellInfo, null);
    }

    // Placeholder signal that always reports itself as unavailable
    private static SignalInfo createGeneric(NetworkInfo2 networkInfo, final CellInfo cellInfo, final SignalStrength signalStrength) {
        String str = "";
        // The description prefers the cell info text, then the signal strength text, then an empty
        // string.
        return new SignalInfo(networkInfo, cellInfo != null ? cellInfo.toString() : signalStrength != null ? signalStrength.toString() : str) {
            @Override
            public int getLevel() {
                return 99;
            }

            @Override
            public boolean isUnavailable() {
                return true;
            }
        };
    }

    private static SignalInfo createFromStrength(NetworkInfo2 networkInfo, SignalStrength signalStrength) {
        if (signalStrength == null) {
            return createEmpty(networkInfo);
        }
        // 2G picks CDMA or GSM by isCdma. 3G also checks the TD-SCDMA type id: a non-CDMA network
        // whose id equals TD_SCDMA's value gives TdscdmaSignal, and otherwise WcdmaSignal. Any
        // other class becomes a placeholder that keeps the strength text.
        switch (networkInfo.getConnectionClass()) {
            case CLASS_2G:
                return networkInfo.isCdma() ? new CdmaSignal(signalStrength, networkInfo) : new GsmSignal(signalStrength, networkInfo);
            case CLASS_3G:
                return networkInfo.isCdma() ? new CdmaSignal(signalStrength, networkInfo) : networkInfo.getNetworkTypeId() == NetworkTypes.ExcludedSubtype.TD_SCDMA.getValue() ? new TdscdmaSignal(signalStrength, networkInfo) : new WcdmaSignal(signalStrength, networkInfo);
            case CLASS_4G:
                return new LteSignal(signalStrength, networkInfo);
            case CLASS_5G:
                return new NrSignal(signalStrength, networkInfo);
            default:
                return createUnknown(networkInfo, signalStrength);
        }
    }

    private static void applyTimestamp(SignalInfo signalInfo, SignalStrength signalStrength) {
        // getTimestampMillis exists only from API 30 (R), so older devices keep the -1 default
        // from SignalInfo.
        if (ServiceRegistry.getSdkVersion() >= Build.VERSION_CODES.R && signalInfo != null && signalStrength != null) {
            signalInfo.setTimestamp(signalStrength.getTimestampMillis());
        }
    }

    private static SignalInfo createFromCellStrengths(NetworkInfo2 networkInfo, SignalStrength signalStrength) {
        // This repeats the API 29 check, so the method returns null on older devices, for a null
        // strength, or for an unmatched connection class. The technology choice mirrors
        // createFromStrength but selects a CellSignalStrength class instead of a constructor.
        if (ServiceRegistry.getSdkVersion() >= Build.VERSION_CODES.Q && signalStrength != null) {
            switch (networkInfo.getConnectionClass()) {
                case CLASS_2G:
                    return networkInfo.isCdma() ? fromCellSignalStrengths(signalStrength, CellSignalStrengthCdma.class) : fromCellSignalStrengths(signalStrength, CellSignalStrengthGsm.class);
                case CLASS_3G:
                    return networkInfo.isCdma() ? fromCellSignalStrengths(signalStrength, CellSignalStrengthCdma.class) : networkInfo.getNetworkTypeId() == NetworkTypes.ExcludedSubtype.TD_SCDMA.getValue() ? fromCellSignalStrengths(signalStrength, CellSignalStrengthTdscdma.class) : fromCellSignalStrengths(signalStrength, CellSignalStrengthWcdma.class);
                case CLASS_4G:
                    return fromCellSignalStrengths(signalStrength, CellSignalStrengthLte.class);
                case CLASS_5G:
                    return fromCellSignalStrengths(signalStrength, CellSignalStrengthNr.class);
                default:
                    return null;
            }
        }
        return null;
    }

    private static NrSignal createNr(CellInfo cellInfo) {
        CellInfoNr cellNr = (CellInfoNr) cellInfo;
        // The instanceof check also rejects a null strength.
        if (cellNr.getCellSignalStrength() instanceof CellSignalStrengthNr) {
            return new NrSignal((CellSignalStrengthNr) cellNr.getCellSignalStrength());
        }
        return (NrSignal) createDefault();
    }

    private static SignalInfo createUnknown(NetworkInfo2 networkInfo, SignalStrength signalStrength) {
        return createGeneric(networkInfo, null, signalStrength);
    }

    private static TdscdmaSignal createTdscdma(CellInfo cellInfo) {
        CellInfoTdscdma cellTdscdma = (CellInfoTdscdma) cellInfo;
        if (cellTdscdma.getCellSignalStrength() != null) {
            return new TdscdmaSignal(cellTdscdma.getCellSignalStrength());
        }
        return (TdscdmaSignal) createDefault();
    }
}

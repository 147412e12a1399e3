/*
 * Base cell-location record and the factory for its subclasses: fromCellInfo and fromCellLocation
 * pick the CDMA or multi-RAT subclass from the runtime type, and fall back to a bare instance. The
 * base constructor stamps the current time, the current network info and the radio type from
 * NetworkUtils, and seeds services with UNKNOWN. Subclasses run it first and then overwrite these
 * package-private fields.
 */
package app.cellinfo;

import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellLocation;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import app.device4.NetworkUtils;
import app.device4.StorageUtils;
import db.OperatorIdentity;
import java.util.HashSet;
import network.NetworkTypes;

public class CellLocationInfo {
    HashSet<CellRecord.ServiceType> services = new HashSet<>();
    boolean valid = false;
    OperatorIdentity network;

    NetworkTypes.ExcludedSubtype radioType = NetworkTypes.ExcludedSubtype.UNKNOWN;
    long timeMillis;

    public OperatorIdentity getNetwork() {
        return this.network;
    }

    public boolean supportsService(CellRecord.ServiceType serviceType) {
        return !this.services.isEmpty() && this.services.contains(serviceType);
    }

    public int getRadioTypeCode() {
        return this.radioType.getCode();
    }

    public HashSet<CellRecord.ServiceType> getServices() {
        // Returns the live set, not a copy, so changes made by a caller alter this object's
        // services.
        return this.services;
    }

    public long getTimeMillis() {
        return this.timeMillis;
    }

    public CellLocationInfo() {
        this.services.add(CellRecord.ServiceType.UNKNOWN);
        this.timeMillis = StorageUtils.getCurrentTime();
        this.network = NetworkUtils.getCurrentNetworkInfo();
        this.radioType = NetworkUtils.getNetworkTechnology().getRadioType();
    }

    public static CellLocationInfo fromCellInfo(CellInfo cellInfo) {
        if (cellInfo == null) {
            return new CellLocationInfo();
        }
        if (cellInfo instanceof CellInfoCdma) {
            return new CdmaCellLocationInfo(cellInfo);
        }
         // Every other non-null CellInfo goes to MultiRatCellLocation, which leaves its codes at 0
         // for types it does not recognise.
         return new MultiRatCellLocation(cellInfo);
    }

    public static CellLocationInfo fromCellLocation(CellLocation cellLocation, OperatorIdentity operatorIdentity) {
        if (cellLocation instanceof GsmCellLocation) {
            return new MultiRatCellLocation((GsmCellLocation) cellLocation, operatorIdentity);
        }
        if (cellLocation instanceof CdmaCellLocation) {
            return new CdmaCellLocationInfo((CdmaCellLocation) cellLocation);
        }
        // A null location or any other subtype yields a bare instance whose valid stays false.
        return new CellLocationInfo();
    }

    public String toString() {
        // A bare instance carries no identity, so it prints as the text "null".
        return "null";
    }
}

/*
 * Holds a CDMA cell's identity (system, network and base-station ids, plus base-station latitude
 * and longitude), read either from a legacy CdmaCellLocation or from a CellInfoCdma. Both public
 * constructors chain to the private one first, then copy the five values and set valid from
 * hasIdentity. Equality compares all five values, while the hash mixes only the three ids.
 */
package app.cellinfo;

import android.telephony.CellIdentityCdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.cdma.CdmaCellLocation;

import app.time.DateUtils;
import db.OperatorIdentity;
import network.NetworkTypes;

public class CdmaCellLocationInfo extends CellLocationInfo {
    private int baseStationId;
    private int latitude;
    private int longitude;
    private int networkId;
    private int systemId;

    private CdmaCellLocationInfo() {
        this.radioType = NetworkTypes.ExcludedSubtype.CDMA;
        // The base constructor has already added UNKNOWN, so services ends up holding UNKNOWN,
        // VOICE and DATA; radioType and network set by the base constructor are replaced here.
        this.services.add(CellRecord.ServiceType.VOICE);
        this.services.add(CellRecord.ServiceType.DATA);
        this.network = new OperatorIdentity(OperatorIdentity.OperatorSourceType.NETWORK);
    }

    CdmaCellLocationInfo(CdmaCellLocation cdmaCellLocation) {
        this();
        this.baseStationId = cdmaCellLocation.getBaseStationId();
        this.systemId = cdmaCellLocation.getSystemId();
        this.networkId = cdmaCellLocation.getNetworkId();
        this.latitude = cdmaCellLocation.getBaseStationLatitude();
        this.longitude = cdmaCellLocation.getBaseStationLongitude();
        this.valid = hasIdentity();
    }

    CdmaCellLocationInfo(CellInfo cellInfo) {
        this();
        CellIdentityCdma cellIdentity = ((CellInfoCdma) cellInfo).getCellIdentity();
        // With no identity the object returns early: ids stay 0, valid stays false, and timeMillis
        // keeps the creation time set by the base constructor.
        if (cellIdentity == null) {
            return;
        }
        this.baseStationId = cellIdentity.getBasestationId();
        this.systemId = cellIdentity.getSystemId();
        this.networkId = cellIdentity.getNetworkId();
        this.latitude = cellIdentity.getLatitude();
        this.longitude = cellIdentity.getLongitude();
        this.valid = hasIdentity();
        // Only this constructor replaces timeMillis, with the time elapsed since the CellInfo's
        // own time stamp; the CdmaCellLocation path keeps the creation time.
        this.timeMillis = DateUtils.elapsedSince(cellInfo.getTimeStamp());
    }

    public boolean equals(Object obj) {
        return (obj instanceof CdmaCellLocationInfo) && (obj == this || (this.systemId == ((CdmaCellLocationInfo) obj).systemId && this.networkId == ((CdmaCellLocationInfo) obj).networkId && this.baseStationId == ((CdmaCellLocationInfo) obj).baseStationId && this.latitude == ((CdmaCellLocationInfo) obj).latitude && this.longitude == ((CdmaCellLocationInfo) obj).longitude));
    }

    public int getBaseStationId() {
        return this.baseStationId;
    }

    public int hashCode() {
        // Uses only the ids, which equal objects always share, so it stays consistent with equals;
        // e.g. base 1, system 2, network 3 gives (528*31+2)*31+3 = 507473.
        return ((((this.baseStationId + 527) * 31) + this.systemId) * 31) + this.networkId;
    }

    public int getLatitude() {
        return this.latitude;
    }

    public int getLongitude() {
        return this.longitude;
    }

    public int getNetworkId() {
        return this.networkId;
    }

    public int getSystemId() {
        return this.systemId;
    }

    /**
     * Latitude and longitude play no part: a cell with all three ids at 0 or below is treated as
     * unidentified.
     */
    public boolean hasIdentity() {
        return this.baseStationId > 0 || this.networkId > 0 || this.systemId > 0;
    }

    public String toString() {
        // Longitude comes before latitude in this form.
        return "" + this.systemId + "#" + this.networkId + "#" + this.baseStationId + "#" + this.longitude + "#" + this.latitude;
    }
}

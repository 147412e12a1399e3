/*
 * Cell location for GSM, LTE, WCDMA and NR cells, keyed on area code and cell id, with country and
 * network codes and, for WCDMA, a scrambling code kept alongside. The CellInfo constructor
 * dispatches on the runtime type and copies the identity fields, then passes the codes to the
 * inherited network, recomputes services from it with NetworkTypeResolver, and sets timeMillis and
 * valid. The GsmCellLocation constructor instead takes the codes from a given OperatorIdentity and
 * the radio type from the current network technology. Equality and hash use only area code and
 * cell id.
 */
package app.cellinfo;

import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.gsm.GsmCellLocation;

import app.device4.NetworkUtils;
import app.time.DateUtils;
import com.ixnebex.util.IntParser;
import db.OperatorIdentity;
import subscription.NetworkTypeResolver;
import network.NetworkTypes;

public class MultiRatCellLocation extends CellLocationInfo {

    private int mobileCountryCode;
    private int mobileNetworkCode;
    private int areaCode;
    private long cellId;
    private int scramblingCode;

    private MultiRatCellLocation() {
        // Both public constructors later replace this set with the result from
        // NetworkTypeResolver, unless the CellInfo path returns early on a null identity.
        this.services.add(CellRecord.ServiceType.VOICE);
        this.services.add(CellRecord.ServiceType.DATA);
    }

    MultiRatCellLocation(CellInfo cellInfo) {
        this();
        if (cellInfo instanceof CellInfoGsm) {
            CellIdentityGsm identity = ((CellInfoGsm) cellInfo).getCellIdentity();
            // An early return leaves the codes at 0, radioType and network as the base constructor
            // set them, timeMillis at creation time and valid false.
            if (identity == null) {
                return;
            }
            this.radioType = NetworkTypes.ExcludedSubtype.GSM;
            this.mobileCountryCode = identity.getMcc();
            this.mobileNetworkCode = identity.getMnc();
            this.areaCode = identity.getLac();
            this.cellId = identity.getCid();
        } else if (cellInfo instanceof CellInfoLte) {
            CellIdentityLte identity = ((CellInfoLte) cellInfo).getCellIdentity();
            if (identity == null) {
                return;
            }
            this.radioType = NetworkTypes.ExcludedSubtype.LTE;
            this.mobileCountryCode = identity.getMcc();
            this.mobileNetworkCode = identity.getMnc();
            // LTE gives a tracking area code and a cell identity; they fill the same areaCode and
            // cellId slots that GSM uses.
            this.areaCode = identity.getTac();
            this.cellId = identity.getCi();
        } else if (cellInfo instanceof CellInfoWcdma) {
            CellIdentityWcdma identity = ((CellInfoWcdma) cellInfo).getCellIdentity();
            if (identity == null) {
                return;
            }
            this.radioType = NetworkTypes.ExcludedSubtype.UMTS;
            this.mobileCountryCode = identity.getMcc();
            this.mobileNetworkCode = identity.getMnc();
            this.areaCode = identity.getLac();
            this.cellId = identity.getCid();
            // Among the CellInfo types, only WCDMA supplies a scrambling code.
            this.scramblingCode = identity.getPsc();
        } else if (CellRecord.isNr(cellInfo)) {
            // Any other type, including NR below API level 29, matches no branch; the steps below
            // still run with all codes at 0.
            readNr(cellInfo);
        }
        // Passes the read codes to the network object from the base constructor; the result of the
        // chain is not stored.
        this.network.withMcc(this.mobileCountryCode).withMnc(this.mobileNetworkCode);
        // Replaces the seeded services, so UNKNOWN, VOICE and DATA are dropped in favour of the
        // resolver's set.
        this.services = NetworkTypeResolver.getNetworkTypes(this.network);
        this.timeMillis = DateUtils.elapsedSince(cellInfo.getTimeStamp());
        this.valid = hasIdentity();
    }

    MultiRatCellLocation(GsmCellLocation gsmCellLocation, OperatorIdentity operatorIdentity) {
        this();
        // Replaces the network from the base constructor with the caller's identity, which
        // applyNetwork also accepts as null.
        this.network = operatorIdentity;
        this.radioType = NetworkUtils.getNetworkTechnology().getRadioType();
        this.areaCode = gsmCellLocation.getLac();
        this.cellId = gsmCellLocation.getCid();
        this.scramblingCode = gsmCellLocation.getPsc();
        applyNetwork(operatorIdentity);
        this.services = NetworkTypeResolver.getNetworkTypes(operatorIdentity);
        this.valid = hasIdentity();
    }

    private void applyNetwork(OperatorIdentity operatorIdentity) {
        // With no identity, the country and network codes stay at 0.
        if (operatorIdentity == null) {
            return;
        }
        this.mobileCountryCode = operatorIdentity.getMcc();
        this.mobileNetworkCode = operatorIdentity.getMnc();
    }

    private void readNr(CellInfo cellInfo) {
        // CellInfoNr returns its identity as the general CellIdentity type, hence the cast.
        CellIdentityNr identity = (CellIdentityNr) ((CellInfoNr) cellInfo).getCellIdentity();
        this.radioType = NetworkTypes.ExcludedSubtype.NR;
        // NR reports its codes as strings; -1 is the fallback passed to parseInteger for a value
        // it cannot parse.
        this.mobileCountryCode = IntParser.parseInteger(identity.getMccString(), -1);
        this.mobileNetworkCode = IntParser.parseInteger(identity.getMncString(), -1);
        this.areaCode = identity.getTac();
        // The NR cell identity is a long value, which is why cellId is a long.
        this.cellId = identity.getNci();
    }

    public boolean equals(Object obj) {
        return (obj instanceof MultiRatCellLocation) && (obj == this || (this.areaCode == ((MultiRatCellLocation) obj).areaCode && this.cellId == ((MultiRatCellLocation) obj).cellId));
    }

    public int hashCode() {
        int i = this.areaCode;
        long j = this.cellId;
        // Folds the long cell id into an int; e.g. area 100 and cell id 4294967297 (high and low
        // words both 1) gives 1^1 = 0, so the hash is 627*31 = 19437.
        return ((i + 527) * 31) + ((int) (j ^ (j >>> 32)));
    }

    public long getCellId() {
        return this.cellId;
    }

    public int getAreaCode() {
        return this.areaCode;
    }

    public int getScramblingCode() {
        return this.scramblingCode;
    }

    public boolean hasIdentity() {
        // Country and network codes do not count, so an NR cell with unparsed codes of -1 can
        // still be valid.
        return this.cellId > 0 || this.areaCode > 0;
    }

    public String toString() {
        // Only the area code and cell id are printed.
        return "" + this.areaCode + "#" + this.cellId;
    }
}

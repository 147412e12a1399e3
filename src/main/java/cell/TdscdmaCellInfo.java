/*
 * Records one TD-SCDMA cell built from a CellInfoTdscdma, a CellIdentityTdscdma, or a
 * MultiRatCellLocation with a country and network code supplied by the caller. Every int field
 * starts at -1 and keeps it when the source lacks the value. appendTo writes the fields under
 * short JSON keys after the base Cell fields. equals and hashCode cover the same fields plus the
 * base state, so they stay consistent.
 */
package cell;

import android.os.Build;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellInfoTdscdma;
import android.telephony.ClosedSubscriberGroupInfo;

import app.cellinfo.MultiRatCellLocation;
import app.device.ServiceRegistry;
import app.json.JsonBuilder;
import com.ixnebex.util.IntParser;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class TdscdmaCellInfo extends Cell {


    private int mcc = -1;   // Mobile country code
    private int mnc = -1;   // Mobile network code
    /**
     * Like mcc and mnc, cid, uarfcn, lac and cpid use -1 for unknown.
     */
    private int cid = -1;
    private int uarfcn = -1;
    private int lac = -1;
    private int cpid = -1;
    /**
     * Stays null unless the SDK is at least R and the identity reports a closed subscriber group.
     */
    private ClosedSubscriberGroupInfo closedSubscriberGroup;
    /**
     * Starts as an empty set and is replaced only on SDK R or later. equals, hashCode and appendTo
     * call methods on it, so it must stay non-null.
     */
    private Set additionalPlmns;


    /**
     * Every constructor ends up here, so additionalPlmns is always initialised before any other
     * code reads it.
     */
    private TdscdmaCellInfo(final String originalToString) {

        super(Cell.RadioType.TDSCDMA, originalToString);
        additionalPlmns = new HashSet();

    }

    /**
     * getCellId is a long, and the cast keeps only its low 32 bits; for example, 0x100000005L
     * becomes 5. cpid and uarfcn remain -1.
     */
    TdscdmaCellInfo(final MultiRatCellLocation location, final int mcc, final int mnc) {
        this("");
        this.mcc = mcc;
        this.mnc = mnc;
        cid = (int)location.getCellId();
        lac = location.getAreaCode();
    }

    /**
     * A null identity produces a cell with an empty source string and every int field at -1.
     */
    TdscdmaCellInfo(final CellIdentityTdscdma cid) {
        this(cid!=null ? cid.toString() : "");
        if (cid!=null) {
            this.cid = cid.getCid();
            this.cpid = cid.getCpid();
            this.uarfcn = cid.getUarfcn();
            this.lac = cid.getLac();
            // getMccString and getMncString can return null when unknown; -1 is the fallback
            // passed to IntParser for that case.
            mcc = IntParser.parseInteger(cid.getMccString(), -1);
            mnc = IntParser.parseInteger(cid.getMncString(), -1);
            readClosedSubscriberGroup(cid);
            readAdditionalPlmns(cid);
        }
    }


    /**
     * cellInfo must be non-null, since its identity is read first. The connection status is read
     * only after the identity fields are filled.
     */
    public TdscdmaCellInfo(final CellInfoTdscdma cellInfo) {

        this(cellInfo.getCellIdentity());
        readConnectionStatus(cellInfo);

    }

    private void readAdditionalPlmns(final CellIdentityTdscdma identity) {
        // getAdditionalPlmns and getClosedSubscriberGroupInfo exist only from API 30 (R).
        // isAtLeast reads the SDK level without needing a built ServiceRegistry.
        if (ServiceRegistry.isAtLeast(Build.VERSION_CODES.R)) {
            this.additionalPlmns = identity.getAdditionalPlmns();
        }
    }


    private void readClosedSubscriberGroup(final CellIdentityTdscdma identity) {
        if (ServiceRegistry.isAtLeast(Build.VERSION_CODES.R)) {
            this.closedSubscriberGroup = identity.getClosedSubscriberGroupInfo();
        }
    }


    /**
     * Writes -1 for unknown codes, ids and area codes. "f" appears only when uarfcn is positive,
     * so both 0 and -1 are left out. Additional PLMNs and the closed subscriber group appear only
     * when present.
     */
    @Override
    public  void appendTo(JsonBuilder b) {
        super.appendTo(b);
        b.putInt("t", getRat().getValue())
                .putInt("cc", mcc)
                .putInt("nc", mnc)
                .putInt("ci", cid)
                .putInt("cpid", cpid)
                .putInt("lc", lac);

        final int f = uarfcn;
        if (f>0)
            b.putInt("f", f);

        if (!additionalPlmns.isEmpty())
            b.putJoinedWithHash("additionalPlmns", additionalPlmns);
        if (closedSubscriberGroup!=null)
            LteCell.writeClosedSubscriberGroup(closedSubscriberGroup, b);
    }


    /**
     * The exact getClass comparison means an instance of a subclass never equals a
     * TdscdmaCellInfo.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        if (!super.equals(other)) return false;
        final TdscdmaCellInfo that = (TdscdmaCellInfo) other;
        if (cid != that.cid) return false;
        if (mcc != that.mcc) return false;
        if (mnc != that.mnc) return false;
        if (uarfcn != that.uarfcn) return false;
        if (lac != that.lac) return false;
        if (cpid != that.cpid) return false;
        if (!additionalPlmns.equals(that.additionalPlmns)) return false;
        return Objects.equals(closedSubscriberGroup, that.closedSubscriberGroup);
    }


    /**
     * Folds the same fields as equals, in the same order, with the usual factor of 31. A null
     * closed subscriber group contributes 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + cid;
        result = 31 * result + mcc;
        result = 31 * result + mnc;
        result = 31 * result + uarfcn;
        result = 31 * result + lac;
        result = 31 * result + cpid;
        result = 31 * result + additionalPlmns.hashCode();
        result = 31 * result + (closedSubscriberGroup!= null ? closedSubscriberGroup.hashCode() : 0);
        return result;
    }

    /**
     * Returns -1 when the source had no parsable country code; getMnc behaves the same way.
     */
    @Override
    public int getMcc() {
        return mcc;
    }

    @Override
    public int getMnc() {
        return mnc;
    }
}

/*
 * Holds a WCDMA cell's operator codes, cell id, area code, primary scrambling code, UARFCN, extra
 * PLMNs and closed subscriber group, plus a split of the cell id into low and high parts. The
 * MultiRatCellLocation and CellIdentityWcdma constructors both set cid before calling
 * computeCidParts, which reads it, and the CellInfoWcdma constructor adds the connection status.
 * appendTo writes the fixed keys after the shared Cell fields and reuses LteCell's writer for the
 * subscriber group.
 */
package cell;

import android.os.Build;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfoWcdma;
import android.telephony.ClosedSubscriberGroupInfo;

import app.cellinfo.MultiRatCellLocation;
import app.device.ServiceRegistry;
import app.json.JsonBuilder;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class WcdmaCell extends Cell {

	private int mcc = -1;
	private int mnc = -1;
	private int cidLow = -1;
	private int cidHigh = -1;
	private int lac = -1;
	private int uarfcn = -1;
	private int cid = -1;
	private int psc = -1;
	private Set additionalPlmns = new HashSet();
	private ClosedSubscriberGroupInfo closedSubscriberGroup;

	private WcdmaCell(String toString) {
		super(RadioType.WCDMA, toString);
	}

	WcdmaCell(MultiRatCellLocation multiRatCellLocation, int mcc, int mnc) {
		this("");
		this.mcc = mcc;
		this.mnc = mnc;
		this.cid = (int) multiRatCellLocation.getCellId();
		lac = multiRatCellLocation.getAreaCode();
		psc = multiRatCellLocation.getScramblingCode();
		// Must follow the cid assignment, since it derives cidLow and cidHigh from it.
		computeCidParts();
	}

	WcdmaCell(CellIdentityWcdma cellIdentity) {
		this(cellIdentity.toString());
		this.mcc = cellIdentity.getMcc();
		this.mnc = cellIdentity.getMnc();
		this.cid = cellIdentity.getCid();
		this.lac = cellIdentity.getLac();
		this.psc = cellIdentity.getPsc();
		computeCidParts();
		readClosedSubscriberGroup(cellIdentity);
		readAdditionalPlmns(cellIdentity);
		// UARFCN is read only on Android N and later, while the subscriber group and extra PLMNs
		// need Android R.
		if (ServiceRegistry.getSdkVersion() >= Build.VERSION_CODES.N) {
			this.uarfcn = cellIdentity.getUarfcn();
		}
	}

	public WcdmaCell(CellInfoWcdma cellInfo) {
		this(cellInfo.getCellIdentity());
		readConnectionStatus(cellInfo);
	}

	private void readAdditionalPlmns(CellIdentityWcdma cellIdentity) {
		if (ServiceRegistry.getSdkVersion() >= Build.VERSION_CODES.R) {
			additionalPlmns = cellIdentity.getAdditionalPlmns();
		}
	}

	private void readClosedSubscriberGroup(CellIdentityWcdma cellIdentity) {
		if (ServiceRegistry.getSdkVersion() >= Build.VERSION_CODES.R) {
			closedSubscriberGroup = cellIdentity.getClosedSubscriberGroupInfo();
		}
	}

	// Splits the cell id into its lower 16 bits and the bits above them.
	private void computeCidParts() {
		// For cid 1715004 (0x1A2B3C) the low part is 11068 (0x2B3C) and, since that differs from
		// cid, the high part is 26 (0x1A); for cid 500 the low part equals cid and the high part
		// is -1; a negative cid sets both to -1.
		if (cid >= 0) {
			cidLow = (cid & 65535);
			if (cidLow != cid) {
				// The mask keeps the bits above the lowest 16 and the shift moves them down; cid
				// is non-negative here, so the shift brings in no sign bits.
				cidHigh = (cid & -65536) >> 16;
			} else {
				cidHigh = -1;
			}
		} else {
			cidLow = -1;
			cidHigh = -1;
		}
	}

	@Override
	public void appendTo(JsonBuilder jsonBuilder) {
		super.appendTo(jsonBuilder);
		jsonBuilder.putInt("t", getRat().getValue()).putInt("lc", lac).putInt("ci", cid).putInt("cc", mcc).putInt("nc", mnc).putInt("psc", psc);
		// Written only when above zero, so both the -1 default and 0 are left out.
		if (uarfcn > 0) {
			jsonBuilder.putInt("f", uarfcn);
		}
		if (!additionalPlmns.isEmpty()) {
			jsonBuilder.putJoinedWithHash("additionalPlmns", additionalPlmns);
		}
		if (closedSubscriberGroup != null) {
			LteCell.writeClosedSubscriberGroup(closedSubscriberGroup, jsonBuilder);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		WcdmaCell that = (WcdmaCell) o;

		if (mcc != that.mcc) return false;
		if (mnc != that.mnc) return false;
		if (cidLow != that.cidLow) return false;
		if (lac != that.lac) return false;
		if (uarfcn != that.uarfcn) return false;
		if (cid != that.cid) return false;
		if (cidHigh != that.cidHigh) return false;
		if (psc != that.psc) return false;
		if (!additionalPlmns.equals(that.additionalPlmns)) return false;
		return Objects.equals(closedSubscriberGroup, that.closedSubscriberGroup);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + mcc;
		result = 31 * result + mnc;
		result = 31 * result + cidLow;
		result = 31 * result + lac;
		result = 31 * result + uarfcn;
		result = 31 * result + cid;
		result = 31 * result + cidHigh;
		result = 31 * result + psc;
		result = 31 * result + additionalPlmns.hashCode();
		result = 31 * result + (closedSubscriberGroup != null ? closedSubscriberGroup.hashCode() : 0);
		return result;
	}

	@Override
	public int getMcc() {
		return mcc;
	}

	@Override
	public int getMnc() {
		return mnc;
	}

	@Override
	public String toString() {
		JsonBuilder json = new JsonBuilder();
		appendTo(json);
		return json.toString();
	}
}

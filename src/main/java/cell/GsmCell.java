/*
 * Holds a GSM cell's operator codes, cell id, area code, ARFCN and extra PLMNs, filled from a
 * MultiRatCellLocation with caller-supplied operator codes or from a platform CellIdentityGsm, and
 * the CellInfoGsm constructor adds the connection status. Fields the source cannot supply keep
 * their -1 or empty defaults, and appendTo writes them after the shared Cell fields.
 */
package cell;

import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellInfoGsm;

import app.cellinfo.MultiRatCellLocation;
import app.device.ServiceRegistry;
import app.json.JsonBuilder;

import java.util.HashSet;
import java.util.Set;

public class GsmCell extends Cell {

	private int mcc = -1;
	private int mnc = -1;
	private int cid = -1;
	private int lac = -1;
	private int arfcn = -1;
	/**
	 * Starts empty and is replaced by the platform's set only on Android R and later.
	 */
	private Set additionalPlmns = new HashSet();

	private GsmCell(String toString) {
		super(RadioType.GSM, toString);
	}

	GsmCell(MultiRatCellLocation multiRatCellLocation, int mcc, int mnc) {
		this("");
		this.mcc = mcc;
		this.mnc = mnc;
		// The location's cell id is narrowed to int; ARFCN and extra PLMNs stay at their defaults
		// on this path.
		this.cid = (int) multiRatCellLocation.getCellId();
		lac = multiRatCellLocation.getAreaCode();
	}

	GsmCell(CellIdentityGsm cellIdentity) {
		this(cellIdentity.toString());
		this.mcc = cellIdentity.getMcc();
		this.mnc = cellIdentity.getMnc();
		this.cid = cellIdentity.getCid();
		this.lac = cellIdentity.getLac();
		// ARFCN is read only on Android N and later; older devices keep -1.
		if (ServiceRegistry.isAtLeast(Build.VERSION_CODES.N)) {
			this.arfcn = cellIdentity.getArfcn();
		}
		readAdditionalPlmns(cellIdentity);
	}

	GsmCell(CellInfoGsm cellInfo) {
		this(cellInfo.getCellIdentity());
		readConnectionStatus(cellInfo);
	}

	private void readAdditionalPlmns(CellIdentityGsm cellIdentity) {
		if (ServiceRegistry.isAtLeast(Build.VERSION_CODES.R)) {
			additionalPlmns = cellIdentity.getAdditionalPlmns();
		}
	}

	@Override
	public void appendTo(JsonBuilder jsonBuilder) {
		super.appendTo(jsonBuilder);
		jsonBuilder.putInt("t", getRat().getValue()).putInt("lc", lac).putInt("ci", cid).putInt("cc", mcc).putInt("nc", mnc);
		// Only a non-negative ARFCN is written, so the -1 default never appears as "f".
		if (arfcn >= 0)
			jsonBuilder.putInt("f", arfcn);
		// The extra PLMNs are written through putJoinedWithHash and skipped entirely when the set
		// is empty.
		if (!additionalPlmns.isEmpty()) {
			jsonBuilder.putJoinedWithHash("additionalPlmns", additionalPlmns);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		GsmCell gsmCell = (GsmCell) o;

		if (mcc != gsmCell.mcc) return false;
		if (mnc != gsmCell.mnc) return false;
		if (cid != gsmCell.cid) return false;
		if (lac != gsmCell.lac) return false;
		if (arfcn != gsmCell.arfcn) return false;
		// Every stored field takes part, including the extra PLMN set, so a location-built cell
		// and an identity-built cell differ once ARFCN or PLMNs were filled.
		return additionalPlmns.equals(gsmCell.additionalPlmns);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + mcc;
		result = 31 * result + mnc;
		result = 31 * result + cid;
		result = 31 * result + lac;
		result = 31 * result + arfcn;
		result = 31 * result + additionalPlmns.hashCode();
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

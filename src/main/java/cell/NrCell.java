/*
 * Holds a 5G NR cell's identifiers, built from a MultiRatCellLocation with caller-supplied
 * operator codes or from a platform CellIdentityNr, and the CellInfoNr constructor adds the
 * connection status. The NR cell identity is a long here, unlike the int cell ids of the other
 * types, and it is written with putLong. appendTo writes the fixed keys after the shared Cell
 * fields and leaves out NR-ARFCN, bands and extra PLMNs when they hold no value.
 */
package cell;

import android.os.Build;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfoNr;

import app.cellinfo.MultiRatCellLocation;
import app.device.ServiceRegistry;
import app.json.JsonBuilder;

import com.ixnebex.util.IntParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class NrCell extends Cell {

	private long nci = -1;
	private int nrarfcn = -1;
	private int pci = -1;
	private int tac = -1;
	private int mcc = -1;
	private int mnc = -1;
	private List bands = new ArrayList();
	private Set additionalPlmns = new HashSet();

	private NrCell(String toString) {
		super(RadioType.NR, toString);
	}

	NrCell(MultiRatCellLocation multiRatCellLocation, int mcc, int mnc) {
		this("");
		this.mcc = mcc;
		this.mnc = mnc;
		// The cell id is stored as a full long, without the int narrowing the other location-based
		// constructors apply.
		this.nci = multiRatCellLocation.getCellId();
		tac = multiRatCellLocation.getAreaCode();
	}

	NrCell(CellIdentityNr cellIdentity) {
		// A null identity is tolerated: the description becomes empty and every field keeps its
		// default.
		this(cellIdentity != null ? cellIdentity.toString() : "");
		if (cellIdentity != null) {
			this.nci = cellIdentity.getNci();
			this.nrarfcn = cellIdentity.getNrarfcn();
			this.pci = cellIdentity.getPci();
			this.tac = cellIdentity.getTac();
			// The platform gives MCC and MNC as strings here, parsed with -1 passed as the
			// fallback value.
			this.mcc = IntParser.parseInteger(cellIdentity.getMccString(), -1);
			this.mnc = IntParser.parseInteger(cellIdentity.getMncString(), -1);
			readBands(cellIdentity);
			readAdditionalPlmns(cellIdentity);
		}
	}

	public NrCell(CellInfoNr cellInfo) {
		// getCellIdentity returns the general identity type, so it is cast to reach the NR
		// constructor.
		this((CellIdentityNr) cellInfo.getCellIdentity());
		readConnectionStatus(cellInfo);
	}

	private void readAdditionalPlmns(CellIdentityNr cellIdentity) {
		if (ServiceRegistry.getSdkVersion() >= Build.VERSION_CODES.R) {
			additionalPlmns = cellIdentity.getAdditionalPlmns();
		}
	}

	private void readBands(CellIdentityNr cellIdentity) {
		if (ServiceRegistry.getSdkVersion() >= Build.VERSION_CODES.R) {
			bands = Arrays.stream(cellIdentity.getBands()).boxed().collect(Collectors.toList());
		}
	}

	@Override
	public void appendTo(JsonBuilder jsonBuilder) {
		super.appendTo(jsonBuilder);
		jsonBuilder.putInt("t", getRat().getValue()).putInt("cc", mcc).putInt("nc", mnc).putLong("nci", nci)
				.putInt("pi", pci).putInt("tc", tac);
		// Written only when above zero, so both the -1 default and 0 are left out.
		if (nrarfcn > 0) {
			jsonBuilder.putInt("f", nrarfcn);
		}
		if (!bands.isEmpty()) {
			jsonBuilder.putJoinedWithHash("bands", bands);
		}
		if (!additionalPlmns.isEmpty()) {
			jsonBuilder.putJoinedWithHash("additionalPlmns", additionalPlmns);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		NrCell nrCell = (NrCell) o;

		if (nci != nrCell.nci) return false;
		if (nrarfcn != nrCell.nrarfcn) return false;
		if (pci != nrCell.pci) return false;
		if (tac != nrCell.tac) return false;
		if (mcc != nrCell.mcc) return false;
		if (mnc != nrCell.mnc) return false;
		if (!bands.equals(nrCell.bands)) return false;
		return additionalPlmns.equals(nrCell.additionalPlmns);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Folds the long into an int by XOR of its high and low halves; for nci 0x100000002 that
		// gives 1 ^ 2 = 3.
		result = 31 * result + (int) (nci ^ (nci >>> 32));
		result = 31 * result + nrarfcn;
		result = 31 * result + pci;
		result = 31 * result + tac;
		result = 31 * result + mcc;
		result = 31 * result + mnc;
		result = 31 * result + bands.hashCode();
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
}

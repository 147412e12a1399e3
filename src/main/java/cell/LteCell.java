/*
 * Holds an LTE cell's operator codes, cell id, physical cell id, tracking area code and, where the
 * platform provides them, EARFCN, bandwidth, bands, extra PLMNs and closed subscriber group. The
 * MultiRatCellLocation path fills only the codes, cell id and area code; the CellIdentityLte path
 * calls one reader per optional field, and the CellInfoLte path adds the connection status.
 * appendTo writes the fixed keys after the shared Cell fields and adds optional ones only when
 * they hold a value, and writeClosedSubscriberGroup is shared with WcdmaCell.
 */
package cell;

import android.os.Build;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfoLte;
import android.telephony.ClosedSubscriberGroupInfo;

import app.cellinfo.MultiRatCellLocation;
import app.device.ServiceRegistry;
import app.json.JsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class LteCell extends Cell {

	private int mcc = -1;
	private int mnc = -1;
	private int ci = -1;
	private int pci = -1;
	private int tac = -1;
	private int earfcn = -1;
	private int bandwidth = -1;
	private List bands = new ArrayList();
	private Set additionalPlmns = new HashSet();
	/**
	 * Null until read on Android R and later, and it stays null if the platform returns none.
	 */
	private ClosedSubscriberGroupInfo closedSubscriberGroup;

	private LteCell(String toString) {
		super(RadioType.LTE, toString);
	}

	LteCell(MultiRatCellLocation multiRatCellLocation, int mcc, int mnc) {
		this("");
		this.mcc = mcc;
		this.mnc = mnc;
		this.ci = (int) multiRatCellLocation.getCellId();
		tac = multiRatCellLocation.getAreaCode();
	}

	LteCell(CellIdentityLte cellIdentity) {
		this(cellIdentity.toString());
		mcc = cellIdentity.getMcc();
		mnc = cellIdentity.getMnc();
		ci = cellIdentity.getCi();
		pci = cellIdentity.getPci();
		tac = cellIdentity.getTac();
		// Each reader checks its own minimum Android version: EARFCN from N, bandwidth from P, and
		// bands, closed subscriber group and extra PLMNs from R.
		readEarfcn(cellIdentity);
		readBandwidth(cellIdentity);
		readBands(cellIdentity);
		readClosedSubscriberGroup(cellIdentity);
		readAdditionalPlmns(cellIdentity);
	}

	public LteCell(CellInfoLte cellInfo) {
		this(cellInfo.getCellIdentity());
		readConnectionStatus(cellInfo);
	}

	private void readAdditionalPlmns(CellIdentityLte cellIdentity) {
		if (ServiceRegistry.getSdkVersion() >= Build.VERSION_CODES.R) {
			additionalPlmns = cellIdentity.getAdditionalPlmns();
		}
	}

	/**
	 * Writes the group as a nested object under "closedSubGrp" holding the home NodeB name, CSG
	 * identity and CSG indicator.
	 */
	static void writeClosedSubscriberGroup(ClosedSubscriberGroupInfo cellIdentity, JsonBuilder jsonBuilder) {
		jsonBuilder.putObject("closedSubGrp",
				new JsonBuilder()
						.putString("homeNodeB", cellIdentity.getHomeNodebName())
						.putInt("csgIdentity", cellIdentity.getCsgIdentity())
						.putBoolean("csgIndicator", cellIdentity.getCsgIndicator())
		);
	}

	private void readBands(CellIdentityLte cellIdentity) {
		if (ServiceRegistry.getSdkVersion() >= Build.VERSION_CODES.R) {
			// The int array is boxed into a List so it can be joined for JSON and compared by
			// value in equals.
			bands = Arrays.stream(cellIdentity.getBands()).boxed().collect(Collectors.toList());
		}
	}

	private void readBandwidth(CellIdentityLte cellIdentity) {
		if (ServiceRegistry.getSdkVersion() >= Build.VERSION_CODES.P) {
			bandwidth = cellIdentity.getBandwidth();
		}
	}

	private void readClosedSubscriberGroup(CellIdentityLte cellIdentity) {
		if (ServiceRegistry.getSdkVersion() >= Build.VERSION_CODES.R) {
			closedSubscriberGroup = cellIdentity.getClosedSubscriberGroupInfo();
		}
	}

	private void readEarfcn(CellIdentityLte cellIdentity) {
		if (ServiceRegistry.getSdkVersion() >= Build.VERSION_CODES.N) {
			earfcn = cellIdentity.getEarfcn();
		}
	}

	@Override
	public void appendTo(JsonBuilder jsonBuilder) {
		super.appendTo(jsonBuilder);
		jsonBuilder.putInt("t", getRat().getValue()).putInt("cc", mcc).putInt("nc", mnc).putInt("ci", ci)
				.putInt("pi", pci).putInt("tc", tac);

		// EARFCN is written when zero or above, but bandwidth only when above zero, so a zero
		// bandwidth is left out along with the -1 default.
		if (earfcn >= 0) {
			jsonBuilder.putInt("f", earfcn);
		}
		if (bandwidth > 0) {
			jsonBuilder.putInt("bw", bandwidth);
		}
		if (!bands.isEmpty()) {
			jsonBuilder.putJoinedWithHash("bands", bands);
		}
		if (!additionalPlmns.isEmpty()) {
			jsonBuilder.putJoinedWithHash("additionalPlmns", additionalPlmns);
		}
		if (closedSubscriberGroup != null) {
			writeClosedSubscriberGroup(closedSubscriberGroup, jsonBuilder);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		LteCell lteCell = (LteCell) o;

		if (mcc != lteCell.mcc) return false;
		if (mnc != lteCell.mnc) return false;
		if (ci != lteCell.ci) return false;
		if (pci != lteCell.pci) return false;
		if (tac != lteCell.tac) return false;
		if (earfcn != lteCell.earfcn) return false;
		if (bandwidth != lteCell.bandwidth) return false;
		if (!bands.equals(lteCell.bands)) return false;
		if (!additionalPlmns.equals(lteCell.additionalPlmns)) return false;
		// Objects.equals treats two absent groups as equal.
		return Objects.equals(closedSubscriberGroup, lteCell.closedSubscriberGroup);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + mcc;
		result = 31 * result + mnc;
		result = 31 * result + ci;
		result = 31 * result + pci;
		result = 31 * result + tac;
		result = 31 * result + earfcn;
		result = 31 * result + bandwidth;
		result = 31 * result + bands.hashCode();
		result = 31 * result + additionalPlmns.hashCode();
		// A missing group contributes 0 to the hash.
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

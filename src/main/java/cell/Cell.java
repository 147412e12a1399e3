/*
 * Models one observed mobile cell as a snapshot: the constructor records a timestamp and the
 * current network technology, subtype and connectivity, and subclasses add the identifiers for
 * their radio type. Static factories pick a subclass from a platform CellIdentity, a CellInfo or a
 * CellLocationInfo, and fall back to a NOT_SPECIFIED cell described by the source's toString text.
 * appendTo writes the shared fields, and each subclass calls it before adding its own keys.
 */
package cell;

import android.os.Build;
import android.telephony.CellIdentity;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;

import app.cellinfo.CdmaCellLocationInfo;
import app.cellinfo.CellLocationInfo;
import app.cellinfo.CellRecord;
import app.cellinfo.MultiRatCellLocation;
import app.device.ServiceRegistry;
import app.device4.NetworkUtils;
import app.device4.StorageUtils;
import app.json.JsonBuilder;
import app.json.JsonSerializable;
import db.OperatorIdentity;
import network.NetworkInfo2;
import network.NetworkTypes;

public class Cell implements JsonSerializable {

	/**
	 * Radio types with the int codes that subclasses write under the "t" key; NOT_SPECIFIED (0)
	 * marks a cell whose type could not be determined.
	 */
	public enum RadioType {
		NOT_SPECIFIED(0), CDMA(1), GSM(2), WCDMA(3), LTE(4), NR(5), TDSCDMA(6);

		private final int value;

		RadioType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	enum ConnectionStatus {
		CONNECTION_NONE(0), CONNECTION_PRIMARY_SERVING(1), CONNECTION_SECONDARY_SERVING(2), CONNECTION_UNKNOWN(Integer.MAX_VALUE);

		private final int value;

		ConnectionStatus(int value) {
			this.value = value;
		}

		/**
		 * Scans every constant for a matching code and falls back to CONNECTION_UNKNOWN; for
		 * example 1 maps to CONNECTION_PRIMARY_SERVING and 7 to CONNECTION_UNKNOWN.
		 */
		static ConnectionStatus fromCode(int status) {
			ConnectionStatus result = CONNECTION_UNKNOWN;
			for (ConnectionStatus candidate : values()) {
				if (candidate.value == status)
					result = candidate;
			}
			return result;
		}

		int getValue() {
			return value;
		}
	}

	private final RadioType rat;

	private final NetworkInfo2 networkType;

	private final long timestamp;

	private final int networkTypeCode;

	private final int rawNetworkType;
	private final boolean mcEnabled;

	protected ConnectionStatus connectionStatus = ConnectionStatus.CONNECTION_UNKNOWN;

	private final String description;

	/**
	 * Every cell, whatever its subclass, reads the clock and the device's network state here, so
	 * these values reflect the moment the object is created, not when it is serialized.
	 */
	public Cell(RadioType rat, String description) {
		this.rat = rat;
		this.description = description;
		timestamp = StorageUtils.getCurrentTime();
		rawNetworkType = NetworkUtils.getRadioType();
		networkTypeCode = NetworkUtils.getMobileSubtype();
		networkType = NetworkUtils.getNetworkTechnology();
		mcEnabled = NetworkUtils.isConnectedToNetwork(true);
	}

	public static Cell createEmpty() {
		return createWithDescription(null, null);
	}

	/**
	 * Tests the identity type in a fixed order and builds the matching subclass; NR is accepted
	 * only on Android Q and later, and any other type yields a NOT_SPECIFIED cell with an empty
	 * description.
	 */
	public static Cell fromIdentity(CellIdentity cellIdentity) {
		if (cellIdentity instanceof CellIdentityGsm) {
			return new GsmCell((CellIdentityGsm) cellIdentity);
		}
		if (cellIdentity instanceof CellIdentityCdma) {
			return new CdmaCell((CellIdentityCdma) cellIdentity);
		}
		if (cellIdentity instanceof CellIdentityWcdma) {
			return new WcdmaCell((CellIdentityWcdma) cellIdentity);
		}
		if (cellIdentity instanceof CellIdentityTdscdma) {
			return new TdscdmaCellInfo((CellIdentityTdscdma) cellIdentity);
		}
		if (cellIdentity instanceof CellIdentityLte) {
			return new LteCell((CellIdentityLte) cellIdentity);
		}
		if (isNr(cellIdentity)) {
			return new NrCell((CellIdentityNr) cellIdentity);
		}
		return Cell.createEmpty();
	}

	/**
	 * Same dispatch for CellInfo, which also lets the subclass read the connection status; NR and
	 * TD-SCDMA are detected through CellRecord helpers, and anything else becomes a NOT_SPECIFIED
	 * cell described by the info's toString.
	 */
	public static Cell fromCellInfo(CellInfo cellInfo) {
		if (cellInfo instanceof CellInfoGsm) {
			return new GsmCell((CellInfoGsm) cellInfo);
		}
		if (cellInfo instanceof CellInfoWcdma) {
			return new WcdmaCell((CellInfoWcdma) cellInfo);
		}
		if (cellInfo instanceof CellInfoLte) {
			return new LteCell((CellInfoLte) cellInfo);
		}
		if (cellInfo instanceof CellInfoCdma) {
			return new CdmaCell((CellInfoCdma) cellInfo);
		}
		if (CellRecord.isNr(cellInfo)) {
			return new NrCell((CellInfoNr) cellInfo);
		}
		if (CellRecord.isTdscdma(cellInfo)) {
			return new TdscdmaCellInfo((CellInfoTdscdma) cellInfo);
		}
		return createFromInfo(cellInfo);
	}

	/**
	 * Prefers the info's text over the location's; with both null the description is the empty
	 * string.
	 */
	private static Cell createWithDescription(CellInfo info, CellLocationInfo location) {
		String description = "";
		if (info != null)
			description = info.toString();
		else if (location != null)
			description = location.toString();
		return new Cell(RadioType.NOT_SPECIFIED, description);
	}

	/**
	 * For a MultiRatCellLocation the operator codes and the cell type come from the current
	 * network state at call time, not from the location: 4G yields an LteCell, 3G a WCDMA cell
	 * unless the subtype is TD-SCDMA, and an unrecognized class a NOT_SPECIFIED cell.
	 */
	public static Cell fromLocation(CellLocationInfo location) {
		if (location == null)
			return createEmpty();

		if (location instanceof CdmaCellLocationInfo) {
			return new CdmaCell((CdmaCellLocationInfo) location);
		}

		if (location instanceof MultiRatCellLocation) {
			MultiRatCellLocation multiRatCellLocation = (MultiRatCellLocation) location;
			OperatorIdentity op = NetworkUtils.getCurrentNetworkInfo();
			final int mcc = op.getMcc();
			final int mnc = op.getMnc();
			NetworkInfo2 networkTechnology = NetworkUtils.getNetworkTechnology();
			switch (networkTechnology.getNetworkClass()) {
			case CLASS_2G:
				return new GsmCell(multiRatCellLocation, mcc, mnc);
			case CLASS_3G:
				if (networkTechnology.getSubtype() == NetworkTypes.ExcludedSubtype.TD_SCDMA.getValue()) {
					return new TdscdmaCellInfo(multiRatCellLocation, mcc, mnc);

				}
				return new WcdmaCell(multiRatCellLocation, mcc, mnc);
			case CLASS_4G:
				return new LteCell(multiRatCellLocation, mcc, mnc);
			case CLASS_5G:
				return new NrCell(multiRatCellLocation, mcc, mnc);
			default:
				return createFromLocation(location);
			}
		}

		return createFromLocation(location);
	}

	private static Cell createFromInfo(CellInfo info) {
		return createWithDescription(info, null);
	}

	private static Cell createFromLocation(CellLocationInfo location) {
		return createWithDescription(null, location);
	}

	private static boolean isNr(CellIdentity cellIdentity) {
		return ServiceRegistry.getSdkVersion() >= Build.VERSION_CODES.Q && cellIdentity instanceof CellIdentityNr;
	}

	@Override
	public void writeTo(JsonBuilder jsonBuilder) {
		appendTo(jsonBuilder);
	}

	public void appendTo(JsonBuilder jsonBuilder) {
		jsonBuilder.putLongAsString("ts", timestamp).putInt("ntt", networkType.getSubtype()).putInt("ntraw", rawNetworkType)
				.putInt("ntc", networkTypeCode).putBoolean("mc", mcEnabled).putString("tostring", description);
		// Connection status is written only when known, which excludes cells built without a
		// CellInfo and devices below Android P.
		if (connectionStatus != ConnectionStatus.CONNECTION_UNKNOWN)
			jsonBuilder.putInt("conn", connectionStatus.getValue());
	}

	/**
	 * Compares only the radio type and raw network type; timestamp, description and connection
	 * status are ignored, so two snapshots of one cell taken at different times can compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Cell cell = (Cell) o;

		if (rat != cell.rat) return false;
		return rawNetworkType == cell.rawNetworkType;
	}

	public RadioType getRat() {
		return rat;
	}

	/**
	 * Uses the raw network type alone, which equal cells always share, so it stays consistent with
	 * equals.
	 */
	@Override
	public int hashCode() {
		return rawNetworkType;
	}

	/**
	 * The base cell has no operator codes and returns -1; subclasses that store an MCC override
	 * this.
	 */
	public int getMcc() {
		return -1;
	}

	/**
	 * Called by the CellInfo-based subclass constructors after the identity fields are set; below
	 * Android P it leaves the status unchanged.
	 */
	protected void readConnectionStatus(CellInfo cellInfo) {
		if (ServiceRegistry.isAtLeast(Build.VERSION_CODES.P)) {
			connectionStatus = ConnectionStatus.fromCode(cellInfo.getCellConnectionStatus());
		}
	}

	public int getMnc() {
		return -1;
	}

	public NetworkInfo2 getNetworkType() {
		return networkType;
	}
}

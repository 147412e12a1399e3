/*
 * Holds a CDMA cell's base station, network and system ids with its latitude and longitude, copied
 * from a CdmaCellLocationInfo or a platform CellIdentityCdma, and the CellInfoCdma constructor
 * also reads the connection status. appendTo writes the shared Cell fields first and then these
 * values under short keys, and toString returns that same JSON text. Equality and hashing combine
 * the Cell comparison with the three ids only, so position never affects them.
 */
package cell;

import android.telephony.CellIdentityCdma;
import android.telephony.CellInfoCdma;

import app.cellinfo.CdmaCellLocationInfo;
import app.json.JsonBuilder;

public class CdmaCell extends Cell {

	private int longitude = 0;
	private int latitude = 0;
	private int basestationId = -1;
	private int networkId = -1;
	private int systemId = -1;

	private CdmaCell(String toString) {
		super(RadioType.CDMA, toString);
	}

	CdmaCell(CdmaCellLocationInfo cellIdentity) {
		// Built from location info, the cell carries an empty description, so its "tostring" entry
		// is empty.
		this("");
		basestationId = cellIdentity.getBaseStationId();
		networkId = cellIdentity.getNetworkId();
		systemId = cellIdentity.getSystemId();
		latitude = cellIdentity.getLatitude();
		longitude = cellIdentity.getLongitude();
	}

	CdmaCell(CellIdentityCdma cellIdentity) {
		this(cellIdentity.toString());
		basestationId = cellIdentity.getBasestationId();
		networkId = cellIdentity.getNetworkId();
		systemId = cellIdentity.getSystemId();
		latitude = cellIdentity.getLatitude();
		longitude = cellIdentity.getLongitude();
	}

	public CdmaCell(CellInfoCdma cellInfo) {
		this(cellInfo.getCellIdentity());
		// Runs after the identity copy, and it changes the status only on Android P and later.
		readConnectionStatus(cellInfo);
	}

	@Override
	public void appendTo(JsonBuilder jsonBuilder) {
		super.appendTo(jsonBuilder);
		jsonBuilder.putInt("t", getRat().getValue()).putInt("bi", basestationId).putInt("ni", networkId).putInt("si", systemId).putInt("la", latitude).putInt("lo", longitude);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		CdmaCell cdmaCell = (CdmaCell) o;

		if (basestationId != cdmaCell.basestationId) return false;
		if (networkId != cdmaCell.networkId) return false;
		return systemId == cdmaCell.systemId;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + basestationId;
		result = 31 * result + networkId;
		result = 31 * result + systemId;
		return result;
	}

	@Override
	public String toString() {
		JsonBuilder json = new JsonBuilder();
		appendTo(json);
		return json.toString();
	}
}

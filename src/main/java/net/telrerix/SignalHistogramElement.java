/*
 * Holds one timed signal sample: the SignalInfo, its start and end times, the active network type
 * from the NetworkMonitor, and a cell key from ConnectionState. start() fills all of these, and
 * update() runs it again, which restarts timing for a new location. Equality and hashing use only
 * the cell key and the numeric network type, so the collector's map groups samples per cell and
 * network.
 */
package net.telrerix;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.cellinfo.CellLocationInfo;
import app.device.ServiceRegistry;
import app.device4.StorageUtils;
import cell.signal.SignalInfo;
import com.ixnebex.util.ConnectionState;
import com.ixnebex.util.Logger2;
import platform.bridge.NetworkMonitor;

/**
 * Contains keys for the network type and the (hashed) key of the cell.
 */
public class SignalHistogramElement {

	private final String tag = "RO.SignalStrengthHistogramElement";
	private NetworkMonitor connectivity;
	private SignalInfo     cell;
	private long           startTime;
	private long           endTime;
	/**
	 * -1 for no active network or one that is neither mobile nor Wi-Fi, 0 for mobile, 1 for Wi-Fi.
	 */
	private int            networkType;
	private String         cellKey;
	/**
	 * "off", or "mobile" or "wifi" followed by " LTE" or " GSM". SignalStrengthTrace uses these
	 * names as its state keys.
	 */
	private String         networkTypeName;
	private boolean        changed     = false;

	SignalHistogramElement() {
		this(SignalInfo.getDefault());
	}

	SignalHistogramElement(SignalInfo cell) {
		this.cell = cell;
		start(null);
	}

	/**
	 * The cell must already be set, because updateNetworkType reads it to force "off".
	 */
	private void start(CellLocationInfo cellLocation) {
		this.connectivity = ServiceRegistry.getNetworkMonitor();
		updateNetworkType();

		this.startTime = this.endTime = StorageUtils.getCurrentTime();
		cellKey = computeCellKey(cellLocation);
	}

	private String computeCellKey(CellLocationInfo cellLocation) {
		changed = false;
		String hash;
		if (cellLocation == null) {
			hash = ConnectionState.currentKey();
		} else {
			hash = ConnectionState
					       .buildKey(cellLocation, cellLocation.getNetwork().getPlmn(),
							       cellLocation.getRadioTypeCode());
		}
		Logger2.logInfo(tag, "updateCellNwTypeHash: " + hash);
		// The first computation, while cellKey is still null, never marks a change.
		if (cellKey != null && !hash.equals(cellKey)) {
			changed = true;
		}
		return hash;
	}

	private void updateNetworkType() {
		networkType = -1;
		networkTypeName = "off";
		if (this.connectivity == null) {
			return;
		}
		NetworkInfo activeNetwork = this.connectivity.getActiveNetworkInfo();
		if (activeNetwork == null) {
			return;
		}
		int networkType = activeNetwork.getType();
		if (networkType == ConnectivityManager.TYPE_MOBILE) {
			this.networkType = 0;
			networkTypeName = "mobile";
		} else if (networkType == ConnectivityManager.TYPE_WIFI) {
			this.networkType = 1;
			networkTypeName = "wifi";
		}

		// Any subtype other than LTE gets " GSM". A network that is neither mobile nor Wi-Fi
		// yields "off GSM" or "off LTE", names that SignalStrengthTrace.addElement skips.
		networkTypeName += (activeNetwork.getSubtypeName()
				                   .trim()
				                   .toUpperCase()
				                   .equals("LTE") ? " LTE" : " GSM");

		if (this.cell != null && this.cell.isUnavailable()) {
			networkTypeName = "off";
		}
	}

	String getCellKey() {
		return this.cellKey;
	}

	void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setCell(SignalInfo cell) {
		this.cell = cell;
	}

	public int getDurationSeconds() {
		// Rounds to the nearest second: 1,499 ms gives 1 and 1,500 ms gives 2.
		return (int) (Math.round((endTime - startTime) / 1000.0));
	}

	/**
	 * Elements having the same hash of the cell and network type are considered
	 * equal.
	 */
	@Override public boolean equals(Object otherObject) {
		if (otherObject == null) {
			return false;
		} else if (otherObject == this) {
			return true;
		}
		SignalHistogramElement other = (SignalHistogramElement) otherObject;
		// A null or empty key on either side makes two distinct elements unequal.
		boolean eq = (this.cellKey != null) && !this.cellKey.isEmpty() &&
				             (other.cellKey != null) &&
				             !other.cellKey.isEmpty() &&
				             (this.cellKey.equals(other.cellKey)) &&
				             (this.networkType == other.networkType);
		return eq;
	}

	void update(CellLocationInfo cellLocation) {
		start(cellLocation);
	}

	public int getNetworkType() {
		return networkType;
	}

	@Override public int hashCode() {
		return ((cellKey != null) ? cellKey.hashCode() : 0) + this.networkType;
	}

	String getNetworkTypeName() {
		return networkTypeName;
	}

	public SignalInfo getCell() {
		return this.cell;
	}

	long getStartTime() {
		return startTime;
	}

	long getEndTime() {
		return endTime;
	}

	boolean isChanged() {
		return changed;
	}
}

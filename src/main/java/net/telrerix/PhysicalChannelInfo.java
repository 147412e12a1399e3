/*
 * Captures an immutable snapshot of one Android PhysicalChannelConfig, together with the time it
 * was taken, and serializes it as JSON. Factory.create reads every getter of the platform object
 * and stamps the result with StorageUtils.getCurrentTime(). writeTo then emits each field under a
 * fixed key. Equality and hashing cover all eleven fields, so two snapshots of the same channel
 * taken at different times are distinct.
 */
package net.telrerix;

import android.telephony.PhysicalChannelConfig;

import app.device4.StorageUtils;
import app.json.JsonBuilder;
import app.json.JsonSerializable;

public final class PhysicalChannelInfo implements JsonSerializable {
  /**
   * Shared factory instance. The public constructor never reads the null argument; it only runs
   * the private constructor.
   */
  public static final Factory FACTORY = new Factory(null);
  /**
   * Capture time from StorageUtils.getCurrentTime(), set once by the factory. It takes part in
   * equals and hashCode like every other field.
   */
  private final long timestamp;
  private final int cellBandwidthDownlinkKhz;
  private final int cellBandwidthUplinkKhz;
  private final int downlinkChannelNumber;
  private final int uplinkChannelNumber;
  private final int band;
  private final int downlinkFrequencyKhz;
  private final int uplinkFrequencyKhz;
  private final int physicalCellId;
  private final int networkType;
  private final int connectionStatus;

  public PhysicalChannelInfo(long timestamp, int cellBandwidthDownlinkKhz,
      int cellBandwidthUplinkKhz, int downlinkChannelNumber, int uplinkChannelNumber, int band,
      int downlinkFrequencyKhz, int uplinkFrequencyKhz, int physicalCellId, int networkType,
      int connectionStatus) {
    this.timestamp = timestamp;
    this.cellBandwidthDownlinkKhz = cellBandwidthDownlinkKhz;
    this.cellBandwidthUplinkKhz = cellBandwidthUplinkKhz;
    this.downlinkChannelNumber = downlinkChannelNumber;
    this.uplinkChannelNumber = uplinkChannelNumber;
    this.band = band;
    this.downlinkFrequencyKhz = downlinkFrequencyKhz;
    this.uplinkFrequencyKhz = uplinkFrequencyKhz;
    this.physicalCellId = physicalCellId;
    this.networkType = networkType;
    this.connectionStatus = connectionStatus;
  }

  @Override
  public void writeTo(JsonBuilder message) {
    // Fails immediately with an exception naming the parameter when message is null, before
    // anything is written.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");

    // The timestamp is written as a string while every other field is written as an int. Some
    // keys, such as downlinkCellBandwKhz and uplinkCellBandwKhz, are shortened and differ from the
    // field names, so readers of the JSON must match these exact keys.
    message.putLongAsString("ts", timestamp)
        .putInt("downlinkCellBandwKhz", cellBandwidthDownlinkKhz)
        .putInt("uplinkCellBandwKhz", cellBandwidthUplinkKhz)
        .putInt("downlinkChannelNumber", downlinkChannelNumber)
        .putInt("uplinkChannelNumber", uplinkChannelNumber)
        .putInt("band", band)
        .putInt("downlinkFrequencyKhz", downlinkFrequencyKhz)
        .putInt("uplinkFrequencyKhz", uplinkFrequencyKhz)
        .putInt("physicalCellId", physicalCellId)
        .putInt("networkType", networkType)
        .putInt("connectionStatus", connectionStatus);
  }

  public static final class Factory {

    public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }

    private Factory() {
    }

    /**
     * A null config throws before any getter is called. Values are copied in constructor order
     * exactly as the platform returns them, with no range checks and no substitution for
     * unavailable readings.
     */
    public final PhysicalChannelInfo create(PhysicalChannelConfig config) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "config");
      return new PhysicalChannelInfo(StorageUtils.getCurrentTime(),
          config.getCellBandwidthDownlinkKhz(), config.getCellBandwidthUplinkKhz(),
          config.getDownlinkChannelNumber(), config.getUplinkChannelNumber(),
          config.getBand(), config.getDownlinkFrequencyKhz(), config.getUplinkFrequencyKhz(),
          config.getPhysicalCellId(), config.getNetworkType(), config.getConnectionStatus());
    }
  }

  /**
   * Compares all eleven values one by one and returns at the first mismatch. Only another
   * PhysicalChannelInfo can be equal, and null fails the instanceof test.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PhysicalChannelInfo)) {
      return false;
    }
    PhysicalChannelInfo that = (PhysicalChannelInfo) other;
    if (timestamp != that.timestamp) {
      return false;
    }
    if (cellBandwidthDownlinkKhz != that.cellBandwidthDownlinkKhz) {
      return false;
    }
    if (cellBandwidthUplinkKhz != that.cellBandwidthUplinkKhz) {
      return false;
    }
    if (downlinkChannelNumber != that.downlinkChannelNumber) {
      return false;
    }
    if (uplinkChannelNumber != that.uplinkChannelNumber) {
      return false;
    }
    if (band != that.band) {
      return false;
    }
    if (downlinkFrequencyKhz != that.downlinkFrequencyKhz) {
      return false;
    }
    if (uplinkFrequencyKhz != that.uplinkFrequencyKhz) {
      return false;
    }
    if (physicalCellId != that.physicalCellId) {
      return false;
    }
    if (networkType != that.networkType) {
      return false;
    }
    return connectionStatus == that.connectionStatus;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier fold in declaration order over the same fields equals compares, so
    // equal objects hash alike. Example: if every int field is 0, the result is
    // Long.hashCode(timestamp) times 31 to the tenth power, wrapping in int arithmetic.
    int result = Long.hashCode(timestamp);
    result = (31 * result) + Integer.hashCode(cellBandwidthDownlinkKhz);
    result = (31 * result) + Integer.hashCode(cellBandwidthUplinkKhz);
    result = (31 * result) + Integer.hashCode(downlinkChannelNumber);
    result = (31 * result) + Integer.hashCode(uplinkChannelNumber);
    result = (31 * result) + Integer.hashCode(band);
    result = (31 * result) + Integer.hashCode(downlinkFrequencyKhz);
    result = (31 * result) + Integer.hashCode(uplinkFrequencyKhz);
    result = (31 * result) + Integer.hashCode(physicalCellId);
    result = (31 * result) + Integer.hashCode(networkType);
    result = (31 * result) + Integer.hashCode(connectionStatus);
    return result;
  }

  @Override
  public String toString() {
    // The timestamp is labelled "ts" here, the same key writeTo uses.
    return "NPPhysicalChannelConfig(ts=" + timestamp + ", cellBandwidthDownlinkKhz=" + cellBandwidthDownlinkKhz + ", cellBandwidthUplinkKhz=" + cellBandwidthUplinkKhz + ", downlinkChannelNumber=" + downlinkChannelNumber + ", uplinkChannelNumber=" + uplinkChannelNumber + ", band=" + band + ", downlinkFrequencyKhz=" + downlinkFrequencyKhz + ", uplinkFrequencyKhz=" + uplinkFrequencyKhz + ", physicalCellId=" + physicalCellId + ", networkType=" + networkType + ", connectionStatus=" + connectionStatus + ")";
  }
}

/*
 * Holds Wi-Fi and mobile receive and transmit byte totals. The raw fields use -1 for "no data
 * yet", and the getters report that as 0. reset sets all four fields to -1. The add methods
 * accumulate, replacing -1 with the first value received and ignoring negative inputs.
 */
package db;

public class TrafficCounters {
    /**
     * Public and possibly -1; read through the getters to get a value of 0 or more.
     */
    public long mobileRxBytes;
    public long mobileTxBytes;
    public long wifiRxBytes;
    public long wifiTxBytes;

    public TrafficCounters() {
        reset();
    }

    public void reset() {
        this.mobileRxBytes = -1;
        this.mobileTxBytes = -1;
        this.wifiRxBytes = -1;
        this.wifiTxBytes = -1;
    }

    public long getMobileRxBytes() {
        return this.mobileRxBytes < 0 ? 0 : this.mobileRxBytes;
    }

    public long getMobileTxBytes() {
        return this.mobileTxBytes < 0 ? 0 : this.mobileTxBytes;
    }

    public long getTotalRxBytes() {
        // Sums the clamped getters, so a side with no data counts as 0.
        return getWifiRxBytes() + getMobileRxBytes();
    }

    public long getTotalTxBytes() {
        return getWifiTxBytes() + getMobileTxBytes();
    }

    public long getWifiRxBytes() {
        return this.wifiRxBytes < 0 ? 0 : this.wifiRxBytes;
    }

    public long getWifiTxBytes() {
        return this.wifiTxBytes < 0 ? 0 : this.wifiTxBytes;
    }

    public void addWifiBytes(long rxBytes, long txBytes) {
        // Starting at -1, adding 500 gives 500, then adding 300 gives 800; a negative input leaves
        // the total unchanged.
        if (rxBytes >= 0) {
            if (this.wifiRxBytes >= 0) {
                this.wifiRxBytes += rxBytes;
            } else {
                this.wifiRxBytes = rxBytes;
            }
        }
        if (txBytes >= 0) {
            if (this.wifiTxBytes >= 0) {
                this.wifiTxBytes += txBytes;
            } else {
                this.wifiTxBytes = txBytes;
            }
        }
    }

    public void addMobileBytes(long rxBytes, long txBytes) {
        // Same rule as addWifiBytes, applied to the mobile totals.
        if (rxBytes >= 0) {
            if (this.mobileRxBytes >= 0) {
                this.mobileRxBytes += rxBytes;
            } else {
                this.mobileRxBytes = rxBytes;
            }
        }
        if (txBytes >= 0) {
            if (this.mobileTxBytes >= 0) {
                this.mobileTxBytes += txBytes;
            } else {
                this.mobileTxBytes = txBytes;
            }
        }
    }
}

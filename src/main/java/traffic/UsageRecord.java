package traffic;

import app.device4.StorageUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * This is one traffic sample or aggregated interval. The wifi, outgoing and active flags together
 * form a type code from 0 to 7.
 */
public class UsageRecord {
    long usageTime;
    boolean active;
    boolean closed = false;
    int count;
    long endTime;
    long mobileSample;
    long mobileTotal;
    boolean outgoing;
    boolean partial;
    long originalMobileTotal;
    long originalWifiTotal;
    long startTime;
    boolean synthetic;
    long wifiSample;
    long wifiTotal;
    boolean wifi;

    private UsageRecord() {
    }

    /**
     * The type code is 4 when active, plus 2 for wifi, plus 1 for incoming: 5 is mobile, incoming,
     * active. Any other code is treated as 6 (wifi, outgoing, active), so getTypeCode reads it
     * back as 6.
     */
    public UsageRecord(long startTime, long endTime, long mobileTotal, long mobileSample, long wifiTotal, long wifiSample, int type, long adjust, int count, boolean partial) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.mobileTotal = mobileTotal;
        this.mobileSample = mobileSample;
        this.wifiTotal = wifiTotal;
        this.wifiSample = wifiSample;
        this.originalMobileTotal = 0;
        this.originalWifiTotal = 0;
        this.synthetic = true;
        this.usageTime = adjust;
        this.count = count;
        this.partial = partial;

        switch (type) {
            case 0:
                this.wifi = false;
                this.outgoing = true;
                this.active = false;
                break;
            case 1:
                this.wifi = false;
                this.outgoing = false;
                this.active = false;
                break;
            case 2:
                this.wifi = true;
                this.outgoing = true;
                this.active = false;
                break;
            case 3:
                this.wifi = true;
                this.outgoing = false;
                this.active = false;
                break;
            case 4:
                this.wifi = false;
                this.outgoing = true;
                this.active = true;
                break;
            case 5:
                this.wifi = false;
                this.outgoing = false;
                this.active = true;
                break;
            case 6:
                this.wifi = true;
                this.outgoing = true;
                this.active = true;
                break;
            case 7:
                this.wifi = true;
                this.outgoing = false;
                this.active = true;
                break;
            default:
                this.wifi = true;
                this.outgoing = true;
                this.active = true;
        }

        this.closed = true;
    }

    /**
     * A raw sample is a zero-length interval at ts with zero totals. It is neither synthetic nor
     * active, and complete stays false.
     */
    public UsageRecord(long ts, long mobileSample, long wifiSample, boolean wifi, boolean outgoing) {
        this.endTime = ts;
        this.startTime = ts;
        this.wifiTotal = 0;
        this.mobileTotal = 0;
        this.mobileSample = mobileSample;
        this.wifiSample = wifiSample;
        this.wifi = wifi;
        this.active = false;
        this.outgoing = outgoing;
        this.synthetic = false;
        this.usageTime = 0;
        this.count = 0;
        this.partial = false;
    }

    int compareByTime(UsageRecord other) {
        long myTotal = this.startTime;
        long otherTotal = other.startTime;

        if (myTotal > otherTotal) {
            return 1;
        } else if (myTotal == otherTotal) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * If the day falls before the anchor, only the month moves back; the day of month is kept.
     * With anchor 15, a start on 3 March gives 3 February. The calendar passed in is overwritten
     * and returned.
     */
    GregorianCalendar billingPeriodStart(int anchorDay, GregorianCalendar cal) {
        cal.setTimeInMillis(this.startTime);

        if (cal.get(Calendar.DAY_OF_MONTH) < anchorDay) {
            cal.add(Calendar.MONTH, -1);
        }

        return cal;
    }

    GregorianCalendar startCalendar(GregorianCalendar cal) {
        cal.setTimeInMillis(this.startTime);
        return cal;
    }

    /**
     * A factor of 1 or less, or NaN, leaves the record unchanged. Division truncates: 1000 / 3
     * stores 333 and keeps 1000 as the original. Each call overwrites the original, so scaling
     * twice records the once-scaled value as the original.
     */
    public void scaleMobile(double factor) {
        if (factor > 1) {
            this.originalMobileTotal = this.mobileTotal;
            this.mobileTotal = (long)(this.originalMobileTotal/factor);
        }
    }

    public void setFinalized(boolean value) { this.active = value; }

    boolean hasTraffic() {
        return this.wifiTotal > 0 || this.mobileTotal > 0;
    }

    /**
     * Both calendars are overwritten. Now and the start each move back one month when their day
     * falls before billingDay, and then month and year are compared. With billingDay 15, 10 April
     * and 20 March both map to March and match.
     */
    boolean inBillingPeriod(int billingDay, Calendar cal, Calendar otherCal) {
        long now = StorageUtils.getCurrentTime();

        cal.setTimeInMillis(now);
        otherCal.setTimeInMillis(this.startTime);

        if (cal.get(Calendar.DAY_OF_MONTH) < billingDay) {
            cal.add(Calendar.MONTH, -1);
        }

        if (otherCal.get(Calendar.DAY_OF_MONTH) < billingDay) {
            otherCal.add(Calendar.MONTH, -1);
        }

        return otherCal.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                && otherCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR);
    }

    int compareByMobile(UsageRecord other) {
        long myTotal = getMobileTotal();
        long otherTotal = other.getMobileTotal();

        if (myTotal > otherTotal) {
            return 1;
        } else if (myTotal == otherTotal) {
            return 0;
        } else {
            return -1;
        }
    }

    public UsageRecord copy() {
        UsageRecord copy = new UsageRecord();
        copy.mobileTotal = this.mobileTotal;
        copy.wifiTotal = this.wifiTotal;
        copy.outgoing = this.outgoing;
        copy.active = this.active;
        copy.wifi = this.wifi;
        copy.synthetic = this.synthetic;
        copy.partial = this.partial;
        copy.originalMobileTotal = this.originalMobileTotal;
        copy.startTime = this.startTime;
        copy.endTime = this.endTime;
        copy.mobileSample = this.mobileSample;
        copy.wifiSample = this.wifiSample;
        copy.count = this.count;
        copy.originalWifiTotal = this.originalWifiTotal;
        copy.usageTime = this.usageTime;
        copy.closed = this.closed;
        return copy;
    }

    /**
     * An infinite factor zeroes the total and keeps the previous value as the original.
     */
    public void scaleWifi(double factor) {
        if (factor == Double.POSITIVE_INFINITY) {
            this.originalWifiTotal = this.wifiTotal;
            this.wifiTotal = 0;
        } else if (factor > 1) {
            this.originalWifiTotal = this.wifiTotal;
            this.wifiTotal = (long)(this.originalWifiTotal/factor);
        }
    }

    int compareByWifi(UsageRecord other) {
        long myTotal = getWifiTotal();
        long otherTotal = other.getWifiTotal();

        if (myTotal > otherTotal) {
            return 1;
        } else if (myTotal == otherTotal) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Negative totals read as 0, and the compare methods use these clamped values.
     */
    long getMobileTotal() {
        return this.mobileTotal <= 0 ? 0 : this.mobileTotal;
    }

    long getWifiTotal() {
        return this.wifiTotal <= 0 ? 0 : this.wifiTotal;
    }

    /**
     * This takes the other record's end, samples and partial flag, and sums the totals, originals
     * and adjust.
     */
    public void mergeFrom(UsageRecord other) {
        this.mobileTotal += other.mobileTotal;
        this.wifiTotal += other.wifiTotal;
        this.originalMobileTotal += other.originalMobileTotal;
        this.originalWifiTotal += other.originalWifiTotal;
        this.mobileSample = other.mobileSample;
        this.wifiSample = other.wifiSample;
        this.usageTime += other.usageTime;
        this.partial = other.partial;

        if (this.endTime == other.startTime && other.count > 0) {
            this.count += other.count - 1;
        } else if (this.endTime != other.startTime) {
            this.count += other.count;
        }

        this.endTime = other.endTime;
    }

    public boolean isForeground() { return this.outgoing; }

    /**
     * The active flag is not compared.
     */
    public boolean sameSession(UsageRecord other) {
        return this.outgoing == other.outgoing && this.wifi == other.wifi;
    }

    /**
     * This is non-zero only for an active record with a recorded original: 1000 scaled to 333
     * gives 667.
     */
    long getSecondaryRx() {
        if (this.active && this.originalMobileTotal > 0) {
            return this.originalMobileTotal - this.mobileTotal;
        }

        return 0;
    }

    long getSecondaryTx() {
        if (this.active && this.originalWifiTotal > 0) {
            return this.originalWifiTotal - this.wifiTotal;
        }

        return 0;
    }

    public long getRxBytesUncleansed() { return this.originalMobileTotal; }

    public long getTxBytesUncleansed() { return this.originalWifiTotal; }

    /**
     * This is the inverse of the constructor's type mapping.
     */
    public int getType() {
        if (this.wifi && this.outgoing && !this.active) return 2;
        if (this.wifi && !this.outgoing && !this.active) return 3;
        if (!this.wifi && this.outgoing && !this.active) return 0;
        if (!this.wifi && !this.outgoing && !this.active) return 1;
        if (this.wifi && this.outgoing && this.active) return 6;
        if (this.wifi && !this.outgoing && this.active) return 7;
        if (!this.wifi && this.outgoing && this.active) return 4;
        if (!this.wifi && !this.outgoing && this.active) return 5;
        return 0;
    }

    public boolean isCleaned() { return this.active; }
}

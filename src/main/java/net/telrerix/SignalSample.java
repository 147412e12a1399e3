package net.telrerix;

/**
 * One row of the SignalStrength table: when it was taken, the state code of the histogram (1
 * mobile GSM, 2 mobile LTE, 3 Wi-Fi GSM, 4 Wi-Fi LTE), the signal level and the seconds spent at it.
 */
public class SignalSample {
    private final long date;
    private final int id;
    private final int dbm;
    private final int count;

    public SignalSample(long date, int id, int dbm, int count) {
        this.date = date;
        this.id = id;
        this.dbm = dbm;
        this.count = count;
    }

    public long getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public int getDbm() {
        return dbm;
    }

    public int getCount() {
        return count;
    }
}

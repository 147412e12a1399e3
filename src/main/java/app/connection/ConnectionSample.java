/*
 * Holds one connection-test row that ConnectionMonitor.buildRecord fills field by field before it
 * goes to the stats database; the fields are package-private and read back through getters.
 */
package app.connection;

import app.cellinfo.CellLocationInfo;

public final class ConnectionSample {
    long timestamp;
    int quality;
    int cellType;
    String cellName;
    int connectionType;
    int signalStrength;
    int phase;
    int dataState;
    int rssi;
    long geoHash;
    int accuracy;
    String provider;
    int networkCount;
    String networkName;
    int sampleCount;
    int networkTech;
    /**
     * buildRecord replaces this default and sets null when the cell permission is off, so getCell
     * can return null.
     */
    CellLocationInfo cell = new CellLocationInfo();

    public ConnectionSample() {
    }

    public CellLocationInfo getCell() {
        return this.cell;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public int getRssi() {
        return rssi;
    }

    public long getGeoHash() {
        return geoHash;
    }

    public int getNetworkCount() {
        return networkCount;
    }

    public String getCellName() {
        return cellName;
    }

    public int getCellType() {
        return cellType;
    }

    public int getNetworkTech() {
        return networkTech;
    }

    public int getQuality() {
        return quality;
    }

    public long getTimestamp() {
        return timestamp;
    }
}

/*
 * Holds a snapshot of the current cell connection: location info, operator name, radio type code
 * and a ready flag. It also builds a semicolon-separated key that identifies a cell. currentKey
 * reads the tracking data from Monitor and passes it to buildKey. Instances are filled by update
 * from a CellLocationInfo and copied field by field with copyFrom, and equals, hashCode and
 * toString all use the same four fields.
 */
package com.ixnebex.util;

import app.cellinfo.CdmaCellLocationInfo;
import app.cellinfo.CellLocationInfo;
import app.cellinfo.MultiRatCellLocation;
import app.device.ServiceRegistry;
import app.device4.NetworkUtils;
import app.monitor.Monitor;

public class ConnectionState {
    public int connectionCode;
    private CellLocationInfo connectionInfo;
    private String networkName;
    public boolean ready;

    public ConnectionState() {
        this.connectionCode = 0;
        this.connectionInfo = new CellLocationInfo();
        this.networkName = "0";
        this.connectionCode = 0;
        this.ready = false;
    }

    /**
     * Returns an empty string when Monitor has no tracking data. Otherwise it returns the key
     * built from that data's own operator name and radio type code.
     */
    public static String currentKey() {
        CellLocationInfo info = Monitor.getTrackingData(ServiceRegistry.getTelephonyInfo());
        if(info != null) {
            return buildKey(info, info.getNetwork().getOperatorName(), info.getRadioTypeCode());
        }

        return "";
    }

    /**
     * Example: operator "Op", a MultiRatCellLocation with area 12 and cell 34, the default SIM
     * enabled and code 13 give "Op;12;34;r13". An unknown location type with the SIM flag off
     * gives "Op;;;13".
     */
    public static String buildKey(CellLocationInfo info, String netName, int connectionCode) {
        StringBuilder builder = new StringBuilder();
        builder.append(netName);
        builder.append(";");
        if(info instanceof MultiRatCellLocation) {
            MultiRatCellLocation cellInfo = (MultiRatCellLocation)info;
            builder.append(cellInfo.getAreaCode());
            builder.append(";");
            builder.append(cellInfo.getCellId());
            builder.append(";");
        } else if(info instanceof CdmaCellLocationInfo) {
            CdmaCellLocationInfo cdmaInfo = (CdmaCellLocationInfo)info;
            builder.append(cdmaInfo.getSystemId());
            builder.append(";");
            builder.append(cdmaInfo.getNetworkId());
            builder.append(";");
            builder.append(cdmaInfo.getBaseStationId());
            builder.append(";");
        } else {
            builder.append(";;");
        }

        if(NetworkUtils.isDefaultSimEnabled()) {
            builder.append("r");
        }

        builder.append(connectionCode);
        return builder.toString();
    }

    /**
     * Copies the reference to connectionInfo, so both states share one CellLocationInfo object
     * afterwards.
     */
    public void copyFrom(ConnectionState copy) {
        this.connectionInfo = copy.connectionInfo;
        this.networkName = copy.networkName;
        this.connectionCode = copy.connectionCode;
        this.ready = copy.ready;
    }

    /**
     * networkName and connectionCode are taken from info itself, so they match the location passed
     * in. info must not be null.
     */
    public void update(CellLocationInfo info, boolean ready) {
        this.connectionInfo = info;
        this.networkName = this.connectionInfo.getNetwork().getOperatorName();
        this.connectionCode = info.getRadioTypeCode();
        this.ready = ready;
    }

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof ConnectionState)) {
            return false;
        } else {
            ConnectionState state = (ConnectionState)o;
            return this.connectionInfo.equals(state.connectionInfo) && this.networkName.equals(state.networkName) && this.connectionCode == state.connectionCode && this.ready == state.ready;
        }
    }

    @Override
    public int hashCode() {
        int hash = (this.networkName.hashCode() + 713) * 31;
        return ((hash + (this.connectionInfo == null?0:this.connectionInfo.hashCode())) * 31 + this.connectionCode) * 32 + (this.ready?1:0);
    }

    @Override
    public String toString() {
        return this.networkName + "|" + this.connectionInfo + "|" + this.connectionCode + "|" + (this.ready?"1":"0");
    }
}

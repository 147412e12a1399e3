package app.http.timing;

import app.monitor.Monitor;
import app.wifi.WifiInfoSnapshot;

public class UpnpQueryResult extends QueryResult {

    private String accessType = "";
    private String linkStatus = "";
    private String serverName = "";
    /**
     * -1 means no error code was parsed. errorPresent is set only when a parsed code is >= 0.
     */
    private int errorCode = -1;
    private String errorDescription = "";
    private boolean errorPresent = false;

    public UpnpQueryResult(WifiInfoSnapshot wifiInfo) {
        super(wifiInfo, QueryType.UPNP_QUERY);
    }

    /**
     * Parses key response information like uplink/downlink bitrate and modem name from the provided response.
     *
     * @param val The response to be parsed for information.
     * @return True if any of the expected fields was found in the response.
     */
    @Override
    public boolean parseResponse(String val) {
        boolean parsed = false;
        // The response is stored before the null check, like HttpQueryResult.
        response = val;
        try {
            if (val != null && val.length() > 0) {
                // Server name
                int cs = response.indexOf("SERVER:");
                int ce = response.indexOf("CONNECTION", cs);
                if (ce > cs && cs >= 0) {
                    cs = cs + 7;
                    serverName = response.substring(cs, ce).trim();
                }
                parsed |= cs >= 0;
                // Modem name
                cs = response.indexOf("UPnP/1.0");
                ce = response.indexOf("CONNECTION", cs);
                if (ce > cs && cs >= 0) {
                    cs = cs + 8;
                    deviceModel = response.substring(cs, ce).trim();
                }
                parsed |= cs >= 0;
                // Error code
                cs = response.indexOf("<errorCode>");
                ce = response.indexOf("</errorCode>", cs);
                if (ce > cs && cs >= 0) {
                    cs = cs + 11;
                    // A non-numeric code throws here. The catch then returns whether an earlier
                    // field was found, keeping the serverName and deviceModel already set.
                    errorCode = Integer.parseInt(response.substring(cs, ce).trim());
                    errorPresent = errorCode >= 0;
                }
                parsed |= cs >= 0;
                // Low level error description
                cs = response.indexOf("<errorDescription>");
                ce = response.indexOf("</errorDescription>", cs);
                if (ce > cs && cs >= 0) {
                    cs = cs + 18;
                    errorDescription = response.substring(cs, ce).trim();
                }
                parsed |= cs >= 0;
                // WAN access type
                cs = response.indexOf("<NewWANAccessType>");
                ce = response.indexOf("</NewWANAccessType>", cs);
                if (ce > cs && cs >= 0) {
                    cs = cs + 18;
                    accessType = response.substring(cs, ce).trim();
                }
                parsed |= cs >= 0;
                // Uplink bitrate
                cs = response.indexOf("<NewLayer1UpstreamMaxBitRate>");
                ce = response.indexOf("</NewLayer1UpstreamMaxBitRate>", cs);
                if (ce > cs && cs >= 0) {
                    cs = cs + 29;
                    uplinkBitrate = Long.parseLong(response.substring(cs, ce).trim());
                }
                parsed |= cs >= 0;
                // Downlink bitrate
                cs = response.indexOf("<NewLayer1DownstreamMaxBitRate>");
                ce = response.indexOf("</NewLayer1DownstreamMaxBitRate>", cs);
                if (ce > cs && cs >= 0) {
                    cs = cs + 31;
                    downlinkBitrate = Long.parseLong(response.substring(cs, ce).trim());
                }
                parsed |= cs >= 0;
                // Physical link status
                cs = response.indexOf("<NewPhysicalLinkStatus>");
                ce = response.indexOf("</NewPhysicalLinkStatus>", cs);
                if (ce > cs && cs >= 0) {
                    cs = cs + 23;
                    linkStatus = response.substring(cs, ce).trim();
                }
                parsed |= cs >= 0;
                return parsed;
            }
        } catch (Exception e) {
            // A parse failure still reports the fields found before it.
            Monitor.logError(e);
        }
        return parsed;
    }
}

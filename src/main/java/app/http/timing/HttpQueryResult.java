package app.http.timing;

import app.monitor.Monitor;
import app.wifi.WifiInfoSnapshot;

public class HttpQueryResult extends QueryResult {

    /**
     * wifiInfo may be null; QueryResult.create passes null.
     */
    public HttpQueryResult(WifiInfoSnapshot wifiInfo) {
        super(wifiInfo, QueryType.HTTP_QUERY);
    }

    /**
     * Parses key HTTP response information like uplink/downlink bitrate and modem name from the provided response.
     *
     * @param response The HTTP response to be parsed for information.
     * @return True if any of the expected fields was found in the response.
     */
    @Override
    public boolean parseResponse(String response) {
        // The response is stored before any checks, so a null or empty response is kept as given.
        this.response = response;
        boolean parsed = false;
        try {
            if (response != null && response.length() > 0) {
                // The offsets added below are the label lengths: 32, 30 and 32 characters. A field
                // counts as found when its label is present, even if no closing "</p>" follows it.
                int cs = response.indexOf("IAD.1.EasyBox.1.HardwareVersion:");
                int ce = response.indexOf("</p>", cs);
                parsed |= cs >= 0;
                // When cs is -1, indexOf searches from the start, so the cs >= 0 check stops a
                // match that belongs to a different field.
                if (ce > cs && cs >= 0) {
                    cs += 32;
                    deviceModel = response.substring(cs, ce).trim();
                }
                cs = response.indexOf("IAD.1.DSLBandwidth.1.UpStream:");
                ce = response.indexOf("</p>", cs);
                parsed |= cs >= 0;
                if (ce > cs && cs >= 0) {
                    cs += 30;
                    // The parsed number is scaled by 1000. For example, "16000" gives 16000000.
                    uplinkBitrate = Long.parseLong(response.substring(cs, ce).trim()) * 1000l;
                }
                cs = response.indexOf("IAD.1.DSLBandwidth.1.DownStream:");
                ce = response.indexOf("</p>", cs);
                parsed |= cs >= 0;
                if (ce > cs && cs >= 0) {
                    cs += 32;
                    downlinkBitrate = Long.parseLong(response.substring(cs, ce).trim()) * 1000l;
                }
                return parsed;
            }
        } catch (Exception e) {
            Monitor.logError(e);
        }
        return parsed;
    }

}

/*
 * Base class for the result of querying a network device: model name, raw response, and uplink and
 * downlink bitrates. Subclasses fill the package-visible fields from a response in parseResponse.
 * create instead builds a result of the given type straight from stored values, with no Wi-Fi
 * snapshot.
 */
package app.http.timing;

import app.wifi.WifiInfoSnapshot;

public abstract class QueryResult {

    private WifiInfoSnapshot wifiInfoSnapshot;

    private final QueryType queryType;
    /**
     * These start empty or zero and stay that way until parseResponse or create sets them.
     */
    String deviceModel = "";
    String response = "";
    long uplinkBitrate = 0;
    long downlinkBitrate = 0;

    public enum QueryType {
        UPNP_QUERY(0),
        HTTP_QUERY(1);

        int code;

        QueryType(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }

        /**
         * Unknown codes fall back to UPNP_QUERY, so fromCode(7) returns UPNP_QUERY instead of
         * failing.
         */
        public static QueryType fromCode(int code) {
            for (QueryType queryType : values()) {
                if (queryType.code == code) {
                    return queryType;
                }
            }
            return UPNP_QUERY;
        }
    }

    /**
     * A null queryType makes the switch throw NullPointerException. modelName is assigned as
     * given, so the model name can be null here, though the field otherwise starts as an empty
     * string.
     */
    public static QueryResult create(QueryType queryType, String modelName, long downlinkBitrate, long uplinkBitrate) {
        QueryResult queryResult = null;
        switch (queryType) {
            case UPNP_QUERY:
                queryResult = new UpnpQueryResult(null);
                break;
            case HTTP_QUERY:
                queryResult = new HttpQueryResult(null);
                break;
        }
        queryResult.deviceModel = modelName;
        queryResult.downlinkBitrate = downlinkBitrate;
        queryResult.uplinkBitrate = uplinkBitrate;
        return queryResult;
    }

    QueryResult(WifiInfoSnapshot wifiInfoSnapshot, QueryType queryType) {
        this.wifiInfoSnapshot = wifiInfoSnapshot;
        this.queryType = queryType;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    /**
     * Parses key response information like uplink/downlink bitrate and modem name from the provided response.
     *
     * @param response The response to be parsed for information.
     * @return True if any of the expected fields was found in the response.
     */
    public abstract boolean parseResponse(String response);

    public long getDownlinkBitrate() {
        return this.downlinkBitrate;
    }

    public QueryType getQueryType() {
        return this.queryType;
    }

    public long getUplinkBitrate() {
        return this.uplinkBitrate;
    }

    public String toString() {
        return "STIADQueryResult{deviceModel='" + this.deviceModel + "', response='" + this.response + "', uplinkBitrate=" + this.uplinkBitrate + ", downlinkBitrate=" + this.downlinkBitrate + ", queryType=" + this.queryType + '}';
    }
}

/*
 * Holds the switches and integer location-request modes that decide which measurements and
 * behaviours are enabled, each starting from a hard-coded default. updateFromJson is the only
 * method that changes them: it copies values for whichever known keys the given JSON object
 * contains and leaves every other field as it was, so successive calls layer over one another.
 * Flags are read from integers, where any non-zero number means on, while modes are kept as raw
 * ints. The other methods only read the current values, and the has*Mode methods report whether a
 * mode is non-zero.
 */
package app.ixnebex;

import com.ixnebex.util.Logger2;

import org.json.JSONObject;

public final class FeatureConfig {

    /**
     * Fields initialised to true stay on until a JSON update turns them off, while fields with no
     * initialiser start false and need a non-zero value to turn on.
     */
    private boolean totalWifi = true, totalMobile = true;
    private boolean appsMobile = true, appsWifi = true, appsCleanup;
    private boolean cell = true, appsUsage = true, appsInstalled = true, appsBgTput =true;
    private boolean conntestWifi = true, conntestMobile = true, conntestRoam;
    private boolean calls = true;
    /**
     * These four modes start at 0, which the matching has*Mode methods report as false.
     */
    private int incallMode, postcallMode, conntestMode, fsslossMode;
    private boolean locationCell = true, locationWifi = true, locationGps = true;
    /**
     * Unlike the other modes this one starts at 3 rather than 0, and it keeps that value until the
     * JSON carries mode.location.req.speedtest.
     */
    private int speedtestLocationMode = 3;
    private boolean wifiBssid = true, wifiSsid, wifiSsidStore = true;
    private boolean displayGeneral = true, feedbackApp = true, logServer;
    /**
     * No JSON key writes this field, so isUnmappedFlag keeps returning its initial true.
     */
    private boolean unmappedFlag = true;
    private boolean journey = true, cellularMobility = true, wifiMobility = true;
    private boolean batteryTrace = true, ratTrace = true, tmsTrace = true, messageUploadInRoaming;
    private boolean extData, speedtestAuto, traceroute;
    private boolean storageUser = true, userId = true;

    /**
     * Reads the key as an int with a fallback of 0, so a value of 0, or one that optInt cannot
     * turn into a number, gives false, and any other number gives true; for example {"flag.calls":
     * 2} yields true and {"flag.calls": 0} yields false.
     */
    private boolean readFlag(JSONObject json, String flagName) {
        return json.optInt(flagName, 0) != 0;
    }

    /**
     * Applies keys one after another in the order below; a null or empty object leaves every field
     * untouched.
     */
    public void updateFromJson(JSONObject json) {
        try {
            if ((null != json) && (json.length() > 0)) {
                // Each key is checked with has first, so an absent key keeps the current value
                // instead of falling back to readFlag's 0 and switching the flag off.
                if (json.has("flag.log.server")) logServer = readFlag(json,"flag.log.server");

                if (json.has("flag.data.total.wifi"))
                    totalWifi = readFlag(json,"flag.data.total.wifi");

                if (json.has("flag.data.total.mobile"))
                    totalMobile = readFlag(json,"flag.data.total.mobile");

                if (json.has("flag.data.apps.wifi"))
                    appsWifi = readFlag(json,"flag.data.apps.wifi");

                if (json.has("flag.data.apps.mobile"))
                    appsMobile = readFlag(json,"flag.data.apps.mobile");

                if (json.has("flag.data.apps.cleanup"))
                    appsCleanup = readFlag(json,"flag.data.apps.cleanup");

                if (json.has("flag.data.cell")) cell = readFlag(json,"flag.data.cell");

                if (json.has("flag.apps.usage")) appsUsage = readFlag(json,"flag.apps.usage");

                if (json.has("flag.apps.installed"))
                    appsInstalled = readFlag(json,"flag.apps.installed");
                if (json.has("flag.apps.bgtput"))
                    appsBgTput = readFlag(json,"flag.apps.bgtput");

                if (json.has("flag.conntest.wifi"))
                    conntestWifi = readFlag(json,"flag.conntest.wifi");

                if (json.has("flag.conntest.mobile"))
                    conntestMobile = readFlag(json,"flag.conntest.mobile");

                if (json.has("flag.conntest.roam"))
                    conntestRoam = readFlag(json,"flag.conntest.roam");

                if (json.has("flag.messageupload.inroaming"))
                    messageUploadInRoaming = readFlag(json,"flag.messageupload.inroaming");

                if (json.has("flag.calls")) calls = readFlag(json,"flag.calls");

                if (json.has("flag.location.cell"))
                    locationCell = readFlag(json,"flag.location.cell");

                if (json.has("flag.location.wifi"))
                    locationWifi = readFlag(json,"flag.location.wifi");

                if (json.has("flag.location.gps"))
                    locationGps = readFlag(json,"flag.location.gps");

                // Mode keys use getInt, which throws when the value cannot be read as an int; the
                // catch below then ends the whole update, so keys handled before this one stay
                // applied and keys after it are skipped.
                if (json.has("mode.location.req.speedtest"))
                    speedtestLocationMode = json.getInt("mode.location.req.speedtest");

                if (json.has("mode.location.req.conntest"))
                    conntestMode = json.getInt("mode.location.req.conntest");

                if (json.has("mode.location.req.postcall"))
                    postcallMode = json.getInt("mode.location.req.postcall");

                if (json.has("mode.location.req.incall"))
                    incallMode = json.getInt("mode.location.req.incall");

                if (json.has("mode.location.req.fsloss"))
                    fsslossMode = json.getInt("mode.location.req.fsloss");

                // Each of these three Wi-Fi flags is set on its own, so turning flag.wifi.ssid on
                // or off does not touch the store flag.
                if (json.has("flag.wifi.bssid")) wifiBssid = readFlag(json,"flag.wifi.bssid");

                if (json.has("flag.wifi.ssid")) wifiSsid = readFlag(json,"flag.wifi.ssid");

                if (json.has("flag.wifi.ssid.store"))
                    wifiSsidStore = readFlag(json,"flag.wifi.ssid.store");

                if (json.has("flag.display.general"))
                    displayGeneral = readFlag(json,"flag.display.general");

                if (json.has("flag.feedback.app"))
                    feedbackApp = readFlag(json,"flag.feedback.app");

                if (json.has("flag.journey")) journey = readFlag(json,"flag.journey");

                if (json.has("flag.journey.cellular.mobility"))
                    cellularMobility = readFlag(json,"flag.journey.cellular.mobility");

                if (json.has("flag.wifi.mobility"))
                    wifiMobility = readFlag(json,"flag.wifi.mobility");

                if (json.has("flag.batterytrace"))
                    batteryTrace = readFlag(json,"flag.batterytrace");

                if (json.has("flag.rattrace")) ratTrace = readFlag(json,"flag.rattrace");

                if (json.has("flag.tmstrace")) tmsTrace = readFlag(json,"flag.tmstrace");

                if (json.has("flag.ext.data")) extData = readFlag(json,"flag.ext.data");

                // extData, speedtestAuto and traceroute start false, so their keys must be present
                // with a non-zero value to enable them.
                if (json.has("flag.speedtest.auto")) speedtestAuto = readFlag(json,"flag.speedtest.auto");

                if (json.has("flag.traceroute")) traceroute = readFlag(json,"flag.traceroute");

                if (json.has("flag.storage.user")) storageUser = readFlag(json,"flag.storage.user");

                if (json.has("flag.user.id")) userId = readFlag(json,"flag.user.id");
            }
        } catch (Exception e) {
            // The error is logged and not rethrown, so the object keeps whatever mix of old and
            // new values it had reached when the exception occurred.
            Logger2.logError(FeatureConfig.class.getName(), e);
        }
    }

    /**
     * True for any non-zero conntest mode, negative values included.
     */
    public boolean hasConntestMode() {
        return conntestMode != 0;
    }

    public boolean isLogServer() {
        return logServer;
    }

    public boolean isTotalWifi() {
        return totalWifi;
    }

    public boolean isTotalMobile() {
        return totalMobile;
    }

    public boolean isAppsWifi() {
        return appsWifi;
    }

    public boolean isAppsMobile() {
        return appsMobile;
    }

    public boolean isAppsCleanup() {
        return appsCleanup;
    }

    public boolean isCell() {
        return cell;
    }

    public boolean isAppsUsage() {
        return appsUsage;
    }

    public boolean isAppsBgTput() {
        return appsBgTput;
    }

    public boolean isConntestWifi() {
        return conntestWifi;
    }

    public boolean isConntestMobile() {
        return conntestMobile;
    }

    public boolean isConntestRoam() {
        return conntestRoam;
    }

    public boolean isMessageUploadInRoaming() {
        return messageUploadInRoaming;
    }

    public boolean isCalls() {
        return calls;
    }

    public boolean hasIncallMode() {
        return incallMode != 0;
    }

    public boolean hasPostcallMode() {
        return postcallMode != 0;
    }

    public boolean hasFsslossMode() {
        return fsslossMode != 0;
    }

    public boolean isLocationCell() {
        return locationCell;
    }

    public boolean isLocationWifi() {
        return locationWifi;
    }

    public boolean isLocationGps() {
        return locationGps;
    }

    public boolean isUnmappedFlag() {
        return unmappedFlag;
    }

    public int getIncallMode() {
        return incallMode;
    }

    public int getPostcallMode() {
        return postcallMode;
    }

    public boolean isWifiBssid() {
        return wifiBssid;
    }

    public boolean isWifiSsid() {
        return wifiSsid;
    }

    public boolean isWifiSsidStore() {
        return wifiSsidStore;
    }

    public int getConntestMode() {
        return conntestMode;
    }

    public int getFsslossMode() {
        return fsslossMode;
    }

    public int getSpeedtestLocationMode() {
        return speedtestLocationMode;
    }

    public boolean isJourney() {
        return journey;
    }

    public boolean isCellularMobility() {
        return cellularMobility;
    }

    public boolean isWifiMobility() {
        return wifiMobility;
    }

    public boolean isBatteryTrace() {
        return batteryTrace;
    }

    public boolean isRatTrace() {
        return ratTrace;
    }

    public boolean isTmsTrace() {
        return tmsTrace;
    }

    public boolean isExtData() {
        return extData;
    }

    public boolean isSpeedtestAuto() {
        return speedtestAuto;
    }

    public boolean isTraceroute() {
        return traceroute;
    }

    public boolean isStorageUser() {
        return storageUser;
    }

    /**
     * Reports the value read from the flag.user.id key.
     */
    public boolean isRandomIdEnabled() {
        return userId;
    }

    /**
     * Single shared instance of an empty holder class whose private constructor stops any other
     * instance from being made.
     */
    public static final Companion COMPANION = new Companion();
    public static final class Companion {
        private Companion() {}
    }
}

/*
 * Holds the speed-test settings as keyed values in the SettingsBase store and converts them to and
 * from JSON. fromJson applies only the keys present in the incoming object. It turns 0/1 integers
 * into booleans and id arrays into enum lists. toJson writes every setting back out with booleans
 * as 1 or 0, so its output can be fed straight back into fromJson. Each getter reads the store
 * with a hard-coded fallback, so an instance that was never filled still answers with defaults.
 * Excluded network classes and subtypes are stored as integer ids and mapped to enums on read, and
 * estimateDurationSeconds adds up per-test times from the enabled flags.
 */
package speedtest;

import com.ixnebex.util.DataUtils;
import com.ixnebex.util.SettingsBase;

import java.util.ArrayList;
import java.util.List;

import app.monitor.Monitor;
import network.NetworkTypes;
import app.sync.SyncReason;
import video.VideoResolution;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpeedTestConfig extends SettingsBase {
    /**
     * Fallback page list, used in three places: by getWebpages when nothing is stored, as the
     * default handed to DataUtils.optStringArray, and by the catch in fromJson when the page array
     * cannot be read.
     */
    private static final String[] defaultPages = {
            "testpage_km",
            "testpage",
            "testpage_k"
    };
    /**
     * Evaluated once when the class loads. It serves both as the getVideoRes fallback and as the
     * optInt fallback when the video resolution key holds something that is not a number.
     */
    private static final int defaultVideoRes = VideoResolution.HD.getValue();
    /**
     * Single-entry default for getUrls. fromJson also stores it when reading the urls key throws;
     * the entry is used exactly as written.
     */
    private static final String[] defaultUrls = { "0;;;" };
    /**
     * Empty list passed as the fallback to getList and to DataUtils.optIntList for excluded class
     * ids, so it stands for no exclusions in every instance; anything added to it would reach all
     * of them.
     */
    private static final List defaultExcludedClasses = new ArrayList();
    /**
     * Same role as defaultExcludedClasses, for the excluded subtype ids.
     */
    private static final List defaultExcludedSubtypes = new ArrayList();

    /**
     * Stores nothing itself; every getter answers with its own fallback until a setter or fromJson
     * puts a value.
     */
    public SpeedTestConfig() {
    }

    /**
     * Only casts the copy made by SettingsBase back to this type and adds no work of its own, so
     * what the original and the copy share is decided by the base class.
     */
    @Override
    public SpeedTestConfig clone() {
        return (SpeedTestConfig)super.clone();
    }

    // read config from json object
    public void fromJson(JSONObject rootObj) {
        // The whole body sits in one try, so an exception logs through Monitor and skips every key
        // after the failing one. Keys applied before the failure stay set, which can leave a mix
        // of new and old values.
        try {
            // A null or empty object returns before anything is touched, so fromJson(null) leaves
            // the configuration as it was.
            if (rootObj == null || rootObj.length() <= 0)
                return;

            // Every key is guarded by has(), so a key missing from the object keeps the current
            // value instead of being reset to a fallback. Flags count as true only for exactly 1:
            // a value of 1 gives true, 0 or 2 give false, and a non-numeric value falls back to
            // the given 0 and so gives false.
            if (rootObj.has("tm.core.st.flag.storetodb"))
                setStoreToDb(rootObj.optInt("tm.core.st.flag.storetodb", 0) == 1);

            if (rootObj.has("tm.core.st.flag.forcedweb"))
                setForcedWeb(rootObj.optInt("tm.core.st.flag.forcedweb", 0) == 1);

            if (rootObj.has("tm.core.st.flag.dl"))
                setDlEnabled(rootObj.optInt("tm.core.st.flag.dl", 0) == 1);

            if (rootObj.has("tm.core.st.flag.ul"))
                setUlEnabled(rootObj.optInt("tm.core.st.flag.ul", 0) == 1);

            if (rootObj.has("tm.core.st.flag.httping"))
                setHttpingEnabled(rootObj.optInt("tm.core.st.flag.httping", 0) == 1);

            if (rootObj.has("tm.core.st.flag.ping"))
                setPingEnabled(rootObj.optInt("tm.core.st.flag.ping", 0) == 1);

            if (rootObj.has("tm.core.st.flag.web"))
                setWebEnabled(rootObj.optInt("tm.core.st.flag.web", 0) == 1);

            if (rootObj.has("tm.core.st.flag.video"))
                setVideoEnabled(rootObj.optInt("tm.core.st.flag.video", 0) == 1);

            if (rootObj.has("tm.core.st.flag.pinggetway"))
                setPingGetway(rootObj.optInt("tm.core.st.flag.pinggetway", 0) == 1);

            if (rootObj.has("tm.core.st.flag.exitonerror"))
                setExitOnError(rootObj.optInt("tm.core.st.flag.exitonerror", 0) == 1);

            if (rootObj.has("tm.core.st.flag.feedback"))
                setFeedbackEnabled(rootObj.optInt("tm.core.st.flag.feedback", 0) == 1);

            if (rootObj.has("tm.core.st.flag.guiopt"))
                setGuiOpt(rootObj.optInt("tm.core.st.flag.guiopt", 0) == 1);

            // The type name is stored as the raw string; getType maps it through SyncReason only
            // when it is read.
            if (rootObj.has("tm.core.st.typename"))
                setTypeName(rootObj.optString("tm.core.st.typename", "manual"));

            if (rootObj.has("tm.core.st.cfgver"))
                setConfigVersion(rootObj.optInt("tm.core.st.cfgver", 1));

            // Unlike the other flags, the fallback here is 1, so a present but non-numeric value
            // switches request mapping on. For example, "yes" makes optInt return 1, which
            // compares equal to 1 and gives true.
            if (rootObj.has("tm.core.st.requestmapping"))
                setRequestMapping(rootObj.optInt("tm.core.st.requestmapping", 1) == 1);

            // The fallback is 0 while isStart defaults to true. An absent key therefore keeps
            // true, but a present non-numeric value stores false.
            if (rootObj.has("tm.core.st.start"))
                setStart(rootObj.optInt("tm.core.st.start", 0) == 1);

            // The inner try means a malformed page list only resets the pages to defaultPages; the
            // keys after it are still read.
            if (rootObj.has("core.st.webpages")) {
                try {
                    // The JSON array that toJson writes and a config carries; anything else
                    // leaves the default pages.
                    setWebpages(DataUtils.optStringArray(rootObj, "core.st.webpages", defaultPages));
                }
                catch (Exception e) {
                    setWebpages(defaultPages);
                }
            }

            // A failure reading this value stores false, which is the same as the getter default,
            // and does not end the outer parse.
            if (rootObj.has("core.st.webpages.jsenable")) {
                try {
                    setWebpagesJsEnable(rootObj.optInt("core.st.webpages.jsenable", 0) == 1);
                }
                catch (Exception e) {
                    setWebpagesJsEnable(false);
                }
            }

            if (rootObj.has("core.st.dbsize"))
                setDbSize(rootObj.optInt("core.st.dbsize", 100));

            // The fallback passed here is null rather than defaultUrls. defaultUrls is stored only
            // when reading the array throws.
            if (rootObj.has("core.st.urls")) {
                try {
                    setUrls(DataUtils.optStringArray(rootObj, "core.st.urls", null));
                }
                catch (Exception e) {
                    setUrls(defaultUrls);
                }
            }

            // Throughput method and stream counts are stored without any range check, so zero or
            // negative numbers pass through as given.
            if (rootObj.has("tm.core.st.tput.method"))
                setTputMethod(rootObj.optInt("tm.core.st.tput.method", 1));

            if (rootObj.has("core.st.dl.streams"))
                setDlStreams(rootObj.optInt("core.st.dl.streams", 2));

            if (rootObj.has("core.st.ul.streams"))
                setUlStreams(rootObj.optInt("core.st.ul.streams", 2));

            // Download file paths are kept per network kind, with fallbacks equal to the getter
            // defaults.
            if (rootObj.has("core.st.dl.file.wifi"))
                setDlFileWifi(rootObj.optString("core.st.dl.file.wifi", "/testfolder/testvec_250M.bin"));

            if (rootObj.has("core.st.dl.file.cell.4g5g"))
                setDlFileCell4g5g(rootObj.optString("core.st.dl.file.cell.4g5g", "/testfolder/testvec_050M.bin"));

            if (rootObj.has("core.st.dl.file.cell.2g3g"))
                setDlFileCell2g3g(rootObj.optString("core.st.dl.file.cell.2g3g", "/testfolder/testvec_050M.bin"));

            // The MB caps use the same fallbacks as their getters, so a non-numeric value stores
            // the default number instead of failing.
            if (rootObj.has("core.st.dl.mb.max.wifi"))
                setDlMbMaxWifi(rootObj.optInt("core.st.dl.mb.max.wifi", 1200));

            if (rootObj.has("core.st.dl.mb.max.cell.2g3g"))
                setDlMbMaxCell2g3g(rootObj.optInt("core.st.dl.mb.max.cell.2g3g", 120));

            if (rootObj.has("core.st.dl.mb.max.cell.4g5g"))
                setDlMbMaxCell4g5g(rootObj.optInt("core.st.dl.mb.max.cell.4g5g", 120));

            if (rootObj.has("core.st.ul.mb.max.wifi"))
                setUlMbMaxWifi(rootObj.optInt("core.st.ul.mb.max.wifi", 200));

            if (rootObj.has("core.st.ul.mb.max.cell.2g3g"))
                setUlMbMaxCell2g3g(rootObj.optInt("core.st.ul.mb.max.cell.2g3g", 30));

            if (rootObj.has("core.st.ul.mb.max.cell.4g5g"))
                setUlMbMaxCell4g5g(rootObj.optInt("core.st.ul.mb.max.cell.4g5g", 30));

            // Timeouts are in milliseconds. Their setters are private, so within this class only
            // fromJson can change them.
            if (rootObj.has("core.st.dl.timeout.ms"))
                setDlTimeoutMs(rootObj.optInt("core.st.dl.timeout.ms", 10000));

            if (rootObj.has("core.st.ul.timeout.ms"))
                setUlTimeoutMs(rootObj.optInt("core.st.ul.timeout.ms", 10000));

            if (rootObj.has("core.st.ping.http.url"))
                setPingHttpUrl(rootObj.optString("core.st.ping.http.url", "https://www.google.com/favicon.ico"));

            if (rootObj.has("core.st.ping.http.timeout"))
                setPingHttpTimeout(rootObj.optInt("core.st.ping.http.timeout", 2000));

            if (rootObj.has("core.st.ping.http.count"))
                setPingHttpCount(rootObj.optInt("core.st.ping.http.count", 5));

            if (rootObj.has("core.st.ping.icmp.url"))
                setPingIcmpUrl(rootObj.optString("core.st.ping.icmp.url", "www.google.com"));

            if (rootObj.has("core.st.ping.icmp.params"))
                setPingIcmpParams(rootObj.optString("core.st.ping.icmp.params", "-c 5 -w 10"));

            if (rootObj.has("core.st.video.res"))
                setVideoRes(rootObj.optInt("core.st.video.res", defaultVideoRes));

            // The evaluation values are longs, with -1 as the fallback, matching the getters.
            if (rootObj.has("core.st.auto.uleval")) {
                setAutoUlEval(rootObj.optLong("core.st.auto.uleval", -1L));
            }

            if (rootObj.has("core.st.auto.pingeval"))
                setAutoPingEval(rootObj.optLong("core.st.auto.pingeval", -1L));

            if (rootObj.has("core.st.auto.webeval"))
                setAutoWebEval(rootObj.optLong("core.st.auto.webeval", -1L));

            if (rootObj.has("core.st.auto.videoeval"))
                setAutoVideoEval(rootObj.optLong("core.st.auto.videoeval", -1L));

            // From here on several flags call optInt without a fallback; org.json then yields 0
            // for a non-numeric value, so the flag stores false.
            if (rootObj.has("tm.core.st.run.roaming"))
                setRunRoaming(rootObj.optInt("tm.core.st.run.roaming") == 1);

            if (rootObj.has("core.st.run.wifi"))
                setRunWifi(rootObj.optInt("core.st.run.wifi") == 1);

            if (rootObj.has("core.st.run.mobile"))
                setRunMobile(rootObj.optInt("core.st.run.mobile") == 1);

            if (rootObj.has("core.st.require.bglocation.perm"))
                setBgLocationPermRequired(rootObj.optInt("core.st.require.bglocation.perm") == 1);

            // The id array is mapped to enums by the helper, then setExcludedClasses turns them
            // back into ids, so every stored id has passed through ConnectionClass.fromId.
            if (rootObj.has("core.st.run.excl.nw.classes"))
                setExcludedClasses(readExcludedClasses(rootObj));

            // Same round trip for subtypes: ids go through ExcludedSubtype.fromId and then back
            // through getId before they are stored.
            if (rootObj.has("core.st.run.excl.nw.subtypes"))
                setExcludedSubtypes(readExcludedSubtypes(rootObj));

            if (rootObj.has("tm.core.st.iad.tae"))
                setIadTae(rootObj.optInt("tm.core.st.iad.tae") == 1);

            // Video URL and title fall back to an empty string when the value is not a string.
            if (rootObj.has("core.st.video.url"))
                setVideoUrl(rootObj.optString("core.st.video.url", ""));

            if (rootObj.has("core.st.video.title"))
                setVideoTitle(rootObj.optString("core.st.video.title", ""));

            if (rootObj.has("core.st.video.yt"))
                setVideoYt(rootObj.optInt("core.st.video.yt") == 1);

            // Video duration is in milliseconds with a 30000 fallback; estimateDurationSeconds
            // later adds it directly.
            if (rootObj.has("core.st.video.dur"))
                setVideoDuration(rootObj.optLong("core.st.video.dur", 30000L));

            if (rootObj.has("core.st.web.cust.ea"))
                setWebCustEa(rootObj.optInt("core.st.web.cust.ea") == 1);

            if (rootObj.has("core.st.web.cust"))
                setWebCust(rootObj.optString("core.st.web.cust", ""));

            if (rootObj.has("core.st.web.timeout"))
                setWebTimeout(rootObj.optInt("core.st.web.timeout", 10000));

            if (rootObj.has("tm.core.st.skip"))
                setSkip(rootObj.optInt("tm.core.st.skip") == 1);

            if (rootObj.has("core.st.ping.icmp.cust.enabled"))
                setPingIcmpCustEnabled(rootObj.optInt("core.st.ping.icmp.cust.enabled") == 1);

            if (rootObj.has("core.st.ping.http.cust.enabled"))
                setPingHttpCustEnabled(rootObj.optInt("core.st.ping.http.cust.enabled") == 1);

            if (rootObj.has("core.st.dl.cust.enabled"))
                setDlCustEnabled(rootObj.optInt("core.st.dl.cust.enabled") == 1);

            if (rootObj.has("core.st.ul.cust.enabled"))
                setUlCustEnabled(rootObj.optInt("core.st.ul.cust.enabled") == 1);

            if (rootObj.has("core.st.dl.cust.url"))
                setDlCustUrl(rootObj.optString("core.st.dl.cust.url", ""));

            if (rootObj.has("core.st.ul.cust.url"))
                setUlCustUrl(rootObj.optString("core.st.ul.cust.url", ""));

            // DNS settings follow the same pattern; the fallbacks match the getters below.
            if (rootObj.has("core.st.dns.url"))
                setDnsUrl(rootObj.optString("core.st.dns.url", "8.8.8.8"));

            if (rootObj.has("core.st.dns.cnt"))
                setDnsCount(rootObj.optInt("core.st.dns.cnt", 5));

            if (rootObj.has("core.st.dns.lookup"))
                setDnsLookup(rootObj.optString("core.st.dns.lookup", "google.com"));

            if (rootObj.has("core.st.dns.socket.timeout"))
                setDnsSocketTimeout(rootObj.optInt("core.st.dns.socket.timeout", 2000));

            if (rootObj.has("core.st.dns.port"))
                setDnsPort(rootObj.optInt("core.st.dns.port", 53));

            if (rootObj.has("core.st.dns.cust.ea"))
                setDnsCustEa(rootObj.optInt("core.st.dns.cust.ea") == 1);

            if (rootObj.has("core.st.dns.cust"))
                setDnsCust(rootObj.optString("core.st.dns.cust", "8.8.8.8"));

            if (rootObj.has("tm.core.st.flag.dnsrequest"))
                setDnsRequestEnabled(rootObj.optInt("tm.core.st.flag.dnsrequest") == 1);

        }
        catch (Exception e) {
            // Errors are logged rather than rethrown, so a caller cannot tell a partial parse from
            // a complete one.
            Monitor.logError(e);
        }
    }

    // read excluded classes
    private List readExcludedClasses(JSONObject rootObj) {
        // Reads the int array through DataUtils.optIntList, with the empty shared default when it
        // cannot be read. Each id is mapped with fromId in array order and duplicates are kept, so
        // [3, 3] yields two equal entries.
        List<NetworkTypes.ConnectionClass> result = new ArrayList<NetworkTypes.ConnectionClass>();
        List<Integer> ids = DataUtils.optIntList(rootObj, "core.st.run.excl.nw.classes", defaultExcludedClasses);

        for (Integer id : ids) {
            result.add(NetworkTypes.ConnectionClass.fromId(id));
        }

        return result;
    }

    // read excluded subtypes
    private List readExcludedSubtypes(JSONObject rootObj) {
        // Works like readExcludedClasses but maps ids through ExcludedSubtype.fromId under the
        // subtypes key.
        List<NetworkTypes.ExcludedSubtype> result = new ArrayList<NetworkTypes.ExcludedSubtype>();
        List<Integer> ids = DataUtils.optIntList(rootObj, "core.st.run.excl.nw.subtypes", defaultExcludedSubtypes);

        for (Integer id : ids) {
            result.add(NetworkTypes.ExcludedSubtype.fromId(id));
        }

        return result;
    }

    // write config to json object
    public JSONObject toJson() {
        // Builds a fresh object on each call and writes every key whether or not it was ever set,
        // so getter fallbacks show up in the output.
        JSONObject obj = new JSONObject();

        // If any put throws, the error is logged and the object is returned holding only the keys
        // written before the failure.
        try {
            // Booleans are written as 1 or 0, the form fromJson reads back with its comparison
            // against 1.
            obj.put("tm.core.st.flag.storetodb", isStoreToDb() ? 1 : 0);
            obj.put("tm.core.st.flag.forcedweb", isForcedWeb() ? 1 : 0);
            obj.put("tm.core.st.flag.dl", isDlEnabled() ? 1 : 0);
            obj.put("tm.core.st.flag.ul", isUlEnabled() ? 1 : 0);
            obj.put("tm.core.st.flag.httping", isHttpingEnabled() ? 1 : 0);
            obj.put("tm.core.st.flag.ping", isPingEnabled() ? 1 : 0);
            obj.put("tm.core.st.flag.web", isWebEnabled() ? 1 : 0);
            obj.put("tm.core.st.flag.video", isVideoEnabled() ? 1 : 0);
            obj.put("tm.core.st.flag.pinggetway", isPingGetway() ? 1 : 0);
            obj.put("tm.core.st.flag.exitonerror", isExitOnError() ? 1 : 0);
            obj.put("tm.core.st.flag.feedback", isFeedbackEnabled() ? 1 : 0);
            obj.put("tm.core.st.flag.guiopt", isGuiOpt() ? 1 : 0);
            // Written through getType().getConfigValue(), so the output holds SyncReason's config
            // value for the stored name rather than the raw stored string.
            obj.put("tm.core.st.typename", getType().getConfigValue());
            obj.put("tm.core.st.cfgver", getConfigVersion());
            obj.put("tm.core.st.requestmapping", isRequestMapping() ? 1 : 0);
            obj.put("tm.core.st.start", isStart() ? 1 : 0);
            // String arrays are wrapped with DataUtils.toJsonArray, which is the array form
            // fromJson reads with optStringArray.
            obj.put("core.st.webpages", DataUtils.toJsonArray(getWebpages()));
            obj.put("core.st.web.timeout", getWebTimeout());
            obj.put("core.st.webpages.jsenable", isWebpagesJsEnable() ? 1 : 0);
            obj.put("core.st.dbsize", getDbSize());
            obj.put("core.st.urls", DataUtils.toJsonArray(getUrls()));
            obj.put("core.st.ping.http.timeout", getPingHttpTimeout());
            obj.put("core.st.ping.http.count", getPingHttpCount());
            obj.put("core.st.ping.http.url", getPingHttpUrl());
            obj.put("core.st.ping.icmp.url", getPingIcmpUrl());
            obj.put("core.st.ping.icmp.params", getPingIcmpParams());
            obj.put("core.st.video.res", getVideoRes());
            obj.put("tm.core.st.tput.method", getTputMethod());
            obj.put("core.st.dl.streams", getDlStreams());
            obj.put("core.st.ul.streams", getUlStreams());
            obj.put("core.st.dl.file.wifi", getDlFileWifi());
            obj.put("core.st.dl.file.cell.4g5g", getDlFileCell4g5g());
            obj.put("core.st.dl.file.cell.2g3g", getDlFileCell2g3g());
            obj.put("core.st.dl.mb.max.wifi", getDlMbMaxWifi());
            obj.put("core.st.dl.mb.max.cell.2g3g", getDlMbMaxCell2g3g());
            obj.put("core.st.dl.mb.max.cell.4g5g", getDlMbMaxCell4g5g());
            obj.put("core.st.ul.mb.max.wifi", getUlMbMaxWifi());
            obj.put("core.st.ul.mb.max.cell.2g3g", getUlMbMaxCell2g3g());
            obj.put("core.st.ul.mb.max.cell.4g5g", getUlMbMaxCell4g5g());
            obj.put("core.st.dl.timeout.ms", getDlTimeoutMs());
            obj.put("core.st.ul.timeout.ms", getUlTimeoutMs());
            obj.put("core.st.auto.uleval", getAutoUlEval());
            obj.put("core.st.auto.pingeval", getAutoPingEval());
            obj.put("core.st.auto.webeval", getAutoWebEval());
            obj.put("core.st.auto.videoeval", getAutoVideoEval());
            obj.put("tm.core.st.run.roaming", isRunRoaming() ? 1 : 0);
            obj.put("core.st.run.mobile", isRunMobile() ? 1 : 0);
            obj.put("core.st.run.wifi", isRunWifi() ? 1 : 0);
            obj.put("core.st.require.bglocation.perm", isBgLocationPermRequired() ? 1 : 0);
            obj.put("core.st.video.url", getVideoUrl());
            obj.put("core.st.video.title", getVideoTitle());
            obj.put("core.st.video.yt", isVideoYt() ? 1 : 0);
            obj.put("core.st.video.dur", getVideoDuration());
            obj.put("tm.core.st.iad.tae", isIadTae() ? 1 : 0);
            obj.put("core.st.web.cust.ea", isWebCustEa() ? 1 : 0);
            obj.put("core.st.web.cust", getWebCust());
            obj.put("tm.core.st.skip", isSkip() ? 1 : 0);
            // Excluded classes and subtypes are written as the stored id lists themselves, with no
            // enum mapping on the way out.
            obj.put("core.st.run.excl.nw.classes", new JSONArray(getExcludedClassIds()));
            obj.put("core.st.run.excl.nw.subtypes", new JSONArray(getExcludedSubtypeIds()));
            obj.put("core.st.ping.icmp.cust.enabled", isPingIcmpCustEnabled() ? 1 : 0);
            obj.put("core.st.ping.http.cust.enabled", isPingHttpCustEnabled() ? 1 : 0);
            obj.put("core.st.dl.cust.enabled", isDlCustEnabled() ? 1 : 0);
            obj.put("core.st.ul.cust.enabled", isUlCustEnabled() ? 1 : 0);
            obj.put("core.st.dl.cust.url", getDlCustUrl());
            obj.put("core.st.ul.cust.url", getUlCustUrl());
            obj.put("core.st.dns.url", getDnsUrl());
            obj.put("core.st.dns.cnt", getDnsCount());
            obj.put("core.st.dns.lookup", getDnsLookup());
            obj.put("core.st.dns.socket.timeout", getDnsSocketTimeout());
            obj.put("core.st.dns.port", getDnsPort());
            obj.put("core.st.dns.cust.ea", isDnsCustEa() ? 1 : 0);
            obj.put("core.st.dns.cust", getDnsCust());
            obj.put("tm.core.st.flag.dnsrequest", isDnsRequestEnabled() ? 1 : 0);
        }
        catch (Exception e) {
            Monitor.logError(e);
        }

        return obj;
    }

    // ==== general ========================================================================================

    public SyncReason getType() { return SyncReason.fromConfigValue(getString("tm.core.st.typename", "manual")); }
    /**
     * Stores the raw name; getType maps it with SyncReason.fromConfigValue on every read and uses
     * "manual" when nothing is stored.
     */
    public void setTypeName(String name) { put("tm.core.st.typename", name); }

    public int getConfigVersion(){
        // Config version defaults to 1, the same fallback fromJson uses.
        return getInt("tm.core.st.cfgver", 1);
    }
    public void setConfigVersion(int cfgver) { put("tm.core.st.cfgver", cfgver); }

    public boolean isRequestMapping() {
        // Request mapping is one of the few flags that default to true.
        return getBoolean("tm.core.st.requestmapping", true);
    }
    public void setRequestMapping(boolean value) { put("tm.core.st.requestmapping", value); }

    public boolean isStart() {
        // Defaults to true when unset; see fromJson for how a present key is read.
        return getBoolean("tm.core.st.start", true);
    }
    public void setStart(boolean value) { put("tm.core.st.start", value); }

    public String[] getWebpages() {
        // When nothing is stored, the shared defaultPages array is the answer.
        return getStringArray("core.st.webpages", defaultPages);
    }
    public void setWebpages(String[] webpages) { put("core.st.webpages", webpages); }

    public boolean isWebpagesJsEnable() {
        return getBoolean("core.st.webpages.jsenable", false);
    }
    public void setWebpagesJsEnable(boolean enable)  {
        put("core.st.webpages.jsenable", enable);
    }

    public int getDbSize() {
        // Database size defaults to 100, the same fallback fromJson uses.
        return getInt("core.st.dbsize", 100);
    }
    public void setDbSize(int size) { put("core.st.dbsize", size); }

    public String[] getUrls() {
        // Falls back to defaultUrls when no list is stored.
        return getStringArray("core.st.urls", defaultUrls);
    }
    public void setUrls(String[] urls) { put("core.st.urls", urls); }

    /**
     * Store-to-database defaults to true. The only other getters defaulting to true are
     * isRequestMapping, isStart, isRunRoaming, isRunWifi, isRunMobile and isSkip; every other
     * boolean here defaults to false.
     */
    public boolean isStoreToDb() { return getBoolean("tm.core.st.flag.storetodb", true); }
    public void setStoreToDb(boolean state) { put("tm.core.st.flag.storetodb", state); }

    public boolean isForcedWeb() {
        return getBoolean("tm.core.st.flag.forcedweb", false);
    }
    public void setForcedWeb(boolean enable)  {
        put("tm.core.st.flag.forcedweb", enable);
    }

    /**
     * Defaults to false when nothing is stored.
     */
    public boolean isBgLocationPermRequired() { return getBoolean("core.st.require.bglocation.perm", false); }
    public void setBgLocationPermRequired(boolean require) { put("core.st.require.bglocation.perm", require); }

    public boolean isGuiOpt() { return getBoolean("tm.core.st.flag.guiopt", false); }
    public void setGuiOpt(boolean value) { put("tm.core.st.flag.guiopt", value); }

    public boolean isFeedbackEnabled() { return getBoolean("tm.core.st.flag.feedback", false); }
    public void setFeedbackEnabled(boolean value) { put("tm.core.st.flag.feedback", value); }

    public boolean isExitOnError() { return getBoolean("tm.core.st.flag.exitonerror", false); }
    public void setExitOnError(boolean value) { put("tm.core.st.flag.exitonerror", value); }


    // ==== test flags ======================================================================================

    public boolean isDlEnabled() {
        // Every test flag defaults to false, so a fresh configuration enables no test and
        // estimateDurationSeconds returns 0 for it.
        return getBoolean("tm.core.st.flag.dl", false);
    }
    public void setDlEnabled(boolean state) { put("tm.core.st.flag.dl", state);}

    public boolean isUlEnabled() {
        return getBoolean("tm.core.st.flag.ul", false);
    }
    public void setUlEnabled(boolean state) { put("tm.core.st.flag.ul", state);}

    /**
     * The HTTP ping flag; when on, estimateDurationSeconds adds getPingHttpTimeout once.
     */
    public boolean isHttpingEnabled() { return getBoolean("tm.core.st.flag.httping", false); }
    public void setHttpingEnabled(boolean state) { put("tm.core.st.flag.httping", state);}

    public boolean isPingEnabled() {
        return getBoolean("tm.core.st.flag.ping", false);
    }
    public void setPingEnabled(boolean state) { put("tm.core.st.flag.ping", state);}

    public boolean isWebEnabled() {
        return getBoolean("tm.core.st.flag.web", false);
    }
    public void setWebEnabled(boolean state) { put("tm.core.st.flag.web", state);}

    public boolean isVideoEnabled() {
        return getBoolean("tm.core.st.flag.video", false);
    }
    public void setVideoEnabled(boolean state) { put("tm.core.st.flag.video", state);}

    /**
     * Defaults to false; the method name is kept exactly as it is used by the key and by toJson.
     */
    public boolean isPingGetway() { return getBoolean("tm.core.st.flag.pinggetway", false); }
    public void setPingGetway(boolean state) { put("tm.core.st.flag.pinggetway", state);}


    // ==== test parameters ======================================================================================

    public int getTputMethod() {
        // Throughput method defaults to 1 and is stored as a plain int.
        return getInt("tm.core.st.tput.method", 1);
    }
    public void setTputMethod(int method) { put("tm.core.st.tput.method", method); }

    public int getDlStreams() {
        // Two download streams when unset.
        return getInt("core.st.dl.streams", 2);
    }

    public void setDlStreams(int streams) { put("core.st.dl.streams", streams); }

    public int getUlStreams() {
        // Two upload streams when unset.
        return getInt("core.st.ul.streams", 2);
    }

    public void setUlStreams(int streams) { put("core.st.ul.streams", streams); }

    public String getDlFileWifi() {
        // The Wi-Fi download path defaults to a different file from the two cellular ones, which
        // share a default.
        return getString("core.st.dl.file.wifi", "/testfolder/testvec_250M.bin");
    }
    public void setDlFileWifi(String file) { put("core.st.dl.file.wifi", file); }

    public String getDlFileCell4g5g() {
        return getString("core.st.dl.file.cell.4g5g", "/testfolder/testvec_050M.bin");
    }
    public void setDlFileCell4g5g(String file) { put("core.st.dl.file.cell.4g5g", file); }

    public String getDlFileCell2g3g() {
        return getString("core.st.dl.file.cell.2g3g", "/testfolder/testvec_050M.bin");
    }
    public void setDlFileCell2g3g(String file) { put("core.st.dl.file.cell.2g3g", file); }

    public int getDlMbMaxWifi() {
        // The Wi-Fi download cap defaults to 1200, ten times the 120 used for either cellular
        // class.
        return getInt("core.st.dl.mb.max.wifi", 1200);
    }
    public void setDlMbMaxWifi(int max) { put("core.st.dl.mb.max.wifi", max); }

    public int getDlMbMaxCell2g3g() {
        return getInt("core.st.dl.mb.max.cell.2g3g", 120);
    }
    public void setDlMbMaxCell2g3g(int max) { put("core.st.dl.mb.max.cell.2g3g", max); }

    public int getDlMbMaxCell4g5g() {
        return getInt("core.st.dl.mb.max.cell.4g5g", 120);
    }
    public void setDlMbMaxCell4g5g(int max) { put("core.st.dl.mb.max.cell.4g5g", max); }

    public int getUlMbMaxWifi() {
        // The Wi-Fi upload cap defaults to 200 against 30 for cellular.
        return getInt("core.st.ul.mb.max.wifi", 200);
    }
    public void setUlMbMaxWifi(int max) { put("core.st.ul.mb.max.wifi", max); }

    public int getUlMbMaxCell2g3g() {
        return getInt("core.st.ul.mb.max.cell.2g3g", 30);
    }
    public void setUlMbMaxCell2g3g(int max) { put("core.st.ul.mb.max.cell.2g3g", max); }

    public int getUlMbMaxCell4g5g() {
        return getInt("core.st.ul.mb.max.cell.4g5g", 30);
    }
    public void setUlMbMaxCell4g5g(int max) { put("core.st.ul.mb.max.cell.4g5g", max); }

    // time limits ===============================

    public int getDlTimeoutMs() {
        // Added to estimateDurationSeconds as milliseconds when download is enabled.
        return getInt("core.st.dl.timeout.ms", 10000);
    }
    /**
     * Private setter, so within this class only fromJson sets this value.
     */
    private void setDlTimeoutMs(int timeout) { put("core.st.dl.timeout.ms", timeout); }

    public int getUlTimeoutMs() {
        // Added to estimateDurationSeconds as milliseconds when upload is enabled.
        return getInt("core.st.ul.timeout.ms", 10000);
    }
    /**
     * Private setter, so within this class only fromJson sets this value.
     */
    private void setUlTimeoutMs(int timeout) { put("core.st.ul.timeout.ms", timeout); }

    // ping ======================================

    public String getPingHttpUrl() {
        // The HTTP ping target URL, with a fixed public default when unset.
        return getString("core.st.ping.http.url", "https://www.google.com/favicon.ico");
    }

    public void setPingHttpUrl(String url) {
        put("core.st.ping.http.url", url);
    }

    public int getPingHttpTimeout() {
        // HTTP ping timeout in milliseconds, 2000 by default.
        return getInt("core.st.ping.http.timeout", 2000);
    }
    public void setPingHttpTimeout(int timeout) {
        put("core.st.ping.http.timeout", timeout);
    }

    public int getPingHttpCount() {
        // HTTP ping count, 5 by default. estimateDurationSeconds also uses it as the multiplier
        // for the web timeout.
        return getInt("core.st.ping.http.count", 5);
    }
    public void setPingHttpCount(int count) {
        put("core.st.ping.http.count", count);
    }

    public String getPingIcmpUrl() {
        return getString("core.st.ping.icmp.url", "www.google.com");
    }
    public void setPingIcmpUrl(String url) {
        put("core.st.ping.icmp.url", url);
    }

    public String getPingIcmpParams() {
        // The ICMP options are kept as a single string; nothing here splits or checks them.
        return getString("core.st.ping.icmp.params", "-c 5 -w 10");
    }

    public void setPingIcmpParams(String params) {
        put("core.st.ping.icmp.params", params);
    }

    // video ============================

    public int getVideoRes() {
        // Falls back to the HD resolution value computed when the class loads.
        return getInt("core.st.video.res", defaultVideoRes);
    }

    public void setVideoRes(int res) {
        put("core.st.video.res", res);
    }

    // auto eval ========================

    public long getAutoUlEval() {
        // Returns -1 when nothing is stored, as do the other three evaluation getters.
        return getLong("core.st.auto.uleval", -1);
    }

    public void setAutoUlEval(long size) {
        put("core.st.auto.uleval", size);
    }

    public long getAutoPingEval() {
        return getLong("core.st.auto.pingeval", -1);
    }

    public void setAutoPingEval(long size) {
        put("core.st.auto.pingeval", size);
    }

    public long getAutoWebEval() {
        return getLong("core.st.auto.webeval", -1);
    }

    public void setAutoWebEval(long size) {
        put("core.st.auto.webeval", size);
    }

    public long getAutoVideoEval() { return getLong("core.st.auto.videoeval", -1); }

    public void setAutoVideoEval(long size) {
        put("core.st.auto.videoeval", size);
    }


    // run config ========================================

    public boolean isRunRoaming() { return getBoolean("tm.core.st.run.roaming", true); }
    /**
     * Roaming, Wi-Fi and mobile runs all default to true.
     */
    public void setRunRoaming(boolean run) { put("tm.core.st.run.roaming", run); }

    public boolean isRunWifi() { return getBoolean("core.st.run.wifi", true); }
    public void setRunWifi(boolean run) { put("core.st.run.wifi", run); }

    public boolean isRunMobile() { return getBoolean("core.st.run.mobile", true); }
    public void setRunMobile(boolean run) { put("core.st.run.mobile", run); }

    /**
     * Builds a new enum list from the stored ids on each call, so changing the returned list does
     * not change the configuration; use setExcludedClasses for that.
     */
    public List getExcludedClasses() {
        List<Integer> ids = getExcludedClassIds();
        List classes = new ArrayList(ids.size());

        for (Integer id : ids) {
            classes.add(NetworkTypes.ConnectionClass.fromId(id));
        }

        return classes;
    }

    /**
     * Raw stored id list, used by toJson and by getExcludedClasses.
     */
    private List getExcludedClassIds() {
        return getList("core.st.run.excl.nw.classes", defaultExcludedClasses);
    }

    /**
     * Requires a non-null list holding only ConnectionClass values. toArray into the typed array
     * throws ArrayStoreException for any other element type, and a null element throws
     * NullPointerException at getId. Ids are stored in list order, for example [a, b] becomes
     * [a.getId(), b.getId()].
     */
    public void setExcludedClasses(List classes) {
        List ids = new ArrayList(classes.size());

        NetworkTypes.ConnectionClass[] classesArray = (NetworkTypes.ConnectionClass[]) classes.toArray(new NetworkTypes.ConnectionClass[classes.size()]);

        for (NetworkTypes.ConnectionClass c : classesArray) {
            ids.add(c.getId());
        }

        put("core.st.run.excl.nw.classes", ids);
    }

    /**
     * Works like getExcludedClasses, mapping stored ids through ExcludedSubtype.fromId into a new
     * list.
     */
    public List getExcludedSubtypes() {
        List<Integer> ids = getExcludedSubtypeIds();
        List subtypes = new ArrayList(ids.size());

        for (Integer id : ids) {
            subtypes.add(NetworkTypes.ExcludedSubtype.fromId(id));
        }

        return subtypes;
    }

    /**
     * Raw stored subtype id list, used by toJson and by getExcludedSubtypes.
     */
    private List getExcludedSubtypeIds() {
        return getList("core.st.run.excl.nw.subtypes", defaultExcludedSubtypes);
    }

    /**
     * Has the same preconditions as setExcludedClasses, but the elements must be ExcludedSubtype
     * values.
     */
    public void setExcludedSubtypes(List subtypes) {
        List ids = new ArrayList(subtypes.size());

        NetworkTypes.ExcludedSubtype[] subtypesArray = (NetworkTypes.ExcludedSubtype[]) subtypes.toArray(new NetworkTypes.ExcludedSubtype[subtypes.size()]);

        for (NetworkTypes.ExcludedSubtype t : subtypesArray) {
            ids.add(t.getId());
        }

        put("core.st.run.excl.nw.subtypes", ids);
    }

    // iad and video ===========================

    public boolean isIadTae() { return getBoolean("tm.core.st.iad.tae", false); }
    /**
     * Defaults to false when nothing is stored.
     */
    public void setIadTae(boolean iadTae) { put("tm.core.st.iad.tae", iadTae); }

    public String getVideoUrl() { return getString("core.st.video.url", ""); }
    /** Playing time limit of the video step in ms; 0 or less keeps the task's default. */
    public long getVideoTimeout() { return getLong("core.st.video.timeout", 0L); }
    /**
     * The video URL is read back by getVideoUrl with an empty-string default.
     */
    public void setVideoUrl(String url) { put("core.st.video.url", url); }

    public String getVideoTitle() { return getString("core.st.video.title", ""); }
    public void setVideoTitle(String title) { put("core.st.video.title", title); }

    /**
     * Defaults to false when nothing is stored.
     */
    public boolean isVideoYt() { return getBoolean("core.st.video.yt", false); }
    public void setVideoYt(boolean yt) { put("core.st.video.yt", yt); }

    /**
     * Video duration in milliseconds, 30000 by default, and added as-is to the duration estimate.
     */
    public long getVideoDuration() { return getLong("core.st.video.dur", 30000L); }
    public void setVideoDuration(long duration) { put("core.st.video.dur", duration); }

    // web cust

    public boolean isWebCustEa() { return getBoolean("core.st.web.cust.ea", false); }
    /**
     * The custom web switch defaults to false and the custom web value to an empty string.
     */
    public void setWebCustEa(boolean ea) { put("core.st.web.cust.ea", ea); }

    public String getWebCust() { return getString("core.st.web.cust", ""); }
    public void setWebCust(String webCust) { put("core.st.web.cust", webCust); }

    // web timeout ====================

    public int getWebTimeout() {
        // Web timeout in milliseconds, 10000 by default. The duration estimate multiplies it by
        // the HTTP ping count for web and by the DNS count for DNS.
        return getInt("core.st.web.timeout", 10000);
    }
    public void setWebTimeout(int timeout) {
        put("core.st.web.timeout", timeout);
    }

    /**
     * Skip defaults to true.
     */
    public boolean isSkip() { return getBoolean("tm.core.st.skip", true); }
    public void setSkip(boolean skip) { put("tm.core.st.skip", skip); }

    // custom targets =====================================

    public boolean isPingIcmpCustEnabled() { return getBoolean("core.st.ping.icmp.cust.enabled", false); }
    /**
     * Every custom-target switch defaults to false, and the custom download and upload URLs
     * default to empty strings.
     */
    public void setPingIcmpCustEnabled(boolean enabled) { put("core.st.ping.icmp.cust.enabled", enabled); }

    public boolean isPingHttpCustEnabled() { return getBoolean("core.st.ping.http.cust.enabled", false); }
    public void setPingHttpCustEnabled(boolean enabled) { put("core.st.ping.http.cust.enabled", enabled); }

    public boolean isDlCustEnabled() { return getBoolean("core.st.dl.cust.enabled", false); }
    public void setDlCustEnabled(boolean enabled) { put("core.st.dl.cust.enabled", enabled); }

    public boolean isUlCustEnabled() { return getBoolean("core.st.ul.cust.enabled", false); }
    public void setUlCustEnabled(boolean enabled) { put("core.st.ul.cust.enabled", enabled); }

    public String getDlCustUrl() { return getString("core.st.dl.cust.url", ""); }
    public void setDlCustUrl(String url) { put("core.st.dl.cust.url", url); }

    public String getUlCustUrl() { return getString("core.st.ul.cust.url", ""); }
    public void setUlCustUrl(String url) { put("core.st.ul.cust.url", url); }

    // dns ====

    public boolean isDnsRequestEnabled() {
        // The DNS request test defaults to false, like the other test flags.
        return getBoolean("tm.core.st.flag.dnsrequest", false);
    }
    public void setDnsRequestEnabled(boolean value) {
        put("tm.core.st.flag.dnsrequest", value);
    }

    /**
     * The DNS server address defaults to the same value as getDnsCust.
     */
    public String getDnsUrl() { return getString("core.st.dns.url", "8.8.8.8"); }
    public void setDnsUrl(String url) { put("core.st.dns.url", url); }

    /**
     * Number of DNS requests, 5 by default; the duration estimate uses it as a multiplier.
     */
    public int getDnsCount() { return getInt("core.st.dns.cnt", 5); }
    public void setDnsCount(int count) { put("core.st.dns.cnt", count); }

    public String getDnsLookup() { return getString("core.st.dns.lookup", "google.com"); }
    public void setDnsLookup(String lookup) { put("core.st.dns.lookup", lookup); }

    public int getDnsSocketTimeout() {
        return getInt("core.st.dns.socket.timeout", 2000);
    }
    public void setDnsSocketTimeout(int timeout) {
        put("core.st.dns.socket.timeout", timeout);
    }

    public int getDnsPort() {
        // Port 53 is the standard DNS port.
        return getInt("core.st.dns.port", 53);
    }
    public void setDnsPort(int port) {
        put("core.st.dns.port", port);
    }

    public boolean isDnsCustEa() { return getBoolean("core.st.dns.cust.ea", false); }
    public void setDnsCustEa(boolean custEa) { put("core.st.dns.cust.ea", custEa); }

    /**
     * Defaults to the same address as getDnsUrl.
     */
    public String getDnsCust() { return getString("core.st.dns.cust", "8.8.8.8"); }
    public void setDnsCust(String dnsCust) { put("core.st.dns.cust", dnsCust); }

    // Returns test duration estimation in seconds
    public int estimateDurationSeconds() {
        // Adds up milliseconds for the enabled steps and divides by 1000 at the end. With defaults
        // and only download and upload on: 10000 + 10000 = 20000 ms, which gives 20.
        int result = 0;

        if(this.isDlEnabled())
            result += this.getDlTimeoutMs();

        if(this.isUlEnabled())
            result += this.getUlTimeoutMs();

        if(this.isHttpingEnabled())
            result += this.getPingHttpTimeout();

        // ICMP ping adds a fixed 50000 ms whatever the ping parameters say.
        if(this.isPingEnabled())
            result += 50000;

        // Web uses the HTTP ping count times the web timeout; with defaults that is 5 * 10000 =
        // 50000 ms.
        if(this.isWebEnabled())
            result += this.getPingHttpCount() * this.getWebTimeout();

        // The video duration is a long; the compound assignment narrows the sum back to int
        // without a cast.
        if(this.isVideoEnabled())
            result += this.getVideoDuration();

        // DNS uses the DNS count times the web timeout, not the DNS socket timeout; with defaults
        // that is 5 * 10000 = 50000 ms.
        if(this.isDnsRequestEnabled())
            result += this.getDnsCount() * this.getWebTimeout();

        // Integer division drops any remainder, so 12999 ms reports 12 seconds.
        return result/1000;
    }

}

/*
 * Builds analytics payloads for app screens and user actions and sends them through a Tealium
 * instance registered under the name INSTANCE, holding them back until the app is ready. Each
 * public track method creates a TrackingEvent, whose DigitalData is filled at creation time from
 * UserModel and from shared static state: the current page name, the Adobe visitor id, the user
 * hash, the customer id and the login flags. The event then goes to enqueue. Until the first
 * flushPendingEvents, enqueue queues events; afterwards dispatchEvent resolves a page id, records
 * the categories, applies code-driven status changes and sends a view or an event whose data layer
 * holds the payload as a Gson JSON string. initTealium must run first: it creates the instance
 * that sending looks up by name and registers remote commands that feed survey, Adobe and
 * data-source values back into this class.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tealium.library.Tealium;
import com.tealium.lifecycle.LifeCycle;
import com.tealium.remotecommands.RemoteCommand;

import config.AppConfig;
import app.dashboard.state.BaseCardUiState;
import events.EventBus;
import it.vodafone.myVodafoneBusiness.data.api.entity.LandlineCompanyObject;
import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileResponse;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;
import logging.Logger2;
import com.google.gson.annotations.SerializedName;
import app.core.CollectionUtils;
import app.core.DateFormatter;
import app.core.DeviceInfo;
import app.core.JsonMapConverter;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public abstract class AnalyticsTracker {

    /**
     * Environment argument passed to Tealium.Config.create in initTealium.
     */
    private static final String PROD = "prod";

    /**
     * Starts as a default Gson; initTealium replaces it with one that disables HTML escaping, so
     * characters such as < > & = and ' stay literal inside the JSON string sent in the data layer
     * instead of becoming unicode escapes.
     */
    private static Gson gson = new Gson();
    /**
     * Raw list of TrackingEvent objects queued while ready is false, in arrival order; it is read
     * and written only inside synchronized (lock), and flushPendingEvents empties it.
     */
    private static List pendingEvents = new LinkedList<>();
    /**
     * Becomes true at the first flushPendingEvents. Until then enqueue stores events instead of
     * sending them.
     */
    private static boolean ready = false;
    /**
     * Set once, by the first onActivityStarted call that has a non-empty page name, so only that
     * call flushes the queue; nothing shown resets it.
     */
    private static boolean started = false;
    /**
     * Monitor shared by enqueue and flushPendingEvents; only its identity matters, the empty array
     * holds no data.
     */
    private static int[] lock = new int[]{};
    /**
     * Name of the last page view dispatched with updatesCurrentPage set, or a value set through
     * setPageData or updatePageData. DigitalData reads it for action events, so a click is
     * reported against the page it happened on, and trackPageMessage re-sends it as an error view.
     */
    public static String pageName = null;
    /**
     * Fallback page id returned by resolvePageId when the second name segment matches no known
     * case; it stays null, giving 0, until setPageData or updatePageData runs.
     */
    private static Integer pageId = null;
    /**
     * The three category fields are overwritten from every dispatched event, views and actions
     * alike; trackPageMessage reuses primaryCategory for its error view.
     */
    private static String primaryCategory = null;
    private static String subCategory1 = null;
    private static String subCategory2 = null;
    /**
     * Raw query string from the getAdobeParameter remote command; null until that command runs,
     * and an empty string if its payload had no param_to_append.
     */
    private static String adobeParams = null;
    /**
     * Null, an empty string after clearUserHash, or the MD5 hex of the selected MSISDN from
     * updateUserHash; builders read it through getUserHash, which maps null to an empty string.
     */
    private static String userHash = null;
    /**
     * Sent as the icmp entry of the page querystring on every non-event TrackingEvent;
     * getCustomerId and getCustomerKey both return it.
     */
    private static String customerId = null;
    /**
     * Visitor id parsed out of the adobe_mc parameter; it is copied into vendor.adobe.MCID of each
     * DigitalData built afterwards, not into ones already queued.
     */
    private static String adobeMcmid = null;
    /**
     * When set, the next non-event TrackingEvent built while loginSent is false gets a
     * login_complete event and clears this flag, so the marker is attached once per pending login.
     */
    private static boolean loginPending = false;
    private static boolean loginSent = false;

    /**
     * Remote command getSurveyData: reads form_id and form_delay from the payload and opens a
     * survey page after that delay.
     */
    private static final RemoteCommand surveyDataCommand = new RemoteCommand("getSurveyData", "Remote Command to get survey data") {
        // Replaces the {formId} placeholder in the configured survey URL with the given id and
        // hands the result to the app navigator.
        private static void openSurvey(String formId) {
            String surveyUrl = AppConfig.urls.getSurveyUrl().replace("{formId}", formId);
            Logger2.log("surveyDataRemoteCommand | Opening SurveyCommand() with uri: %s", surveyUrl);
            EventBus.getNavigator().open(Uri.parse(surveyUrl));
        }

        @Override
        protected void onInvoke(Response response) {
            JSONObject requestPayload = response.getRequestPayload();
            Logger2.log("surveyDataRemoteCommand | onInvoke() called with request payload = [%s]", requestPayload);

            // optString yields an empty string and optInt yields 0 when the key is missing, so an
            // absent field falls into the early return below instead of throwing.
            String formId = requestPayload.optString("form_id");
            Logger2.log("surveyDataRemoteCommand | onInvoke() called with formId = %s", formId);
            int formDelay = requestPayload.optInt("form_delay");
            Logger2.log("surveyDataRemoteCommand | onInvoke() called with formDelay = %s", formDelay);

            // Both values must be usable: an empty id or a delay of 0 or less opens nothing.
            if (TextUtils.isEmpty(formId) || formDelay <= 0)
                return;

            // postDelayed takes milliseconds, so a form_delay of 3000 opens the survey about three
            // seconds later; the no-argument Handler uses the Looper of the thread running
            // onInvoke.
            new Handler().postDelayed(() -> openSurvey(formId), formDelay);
        }
    };

    /**
     * Remote command getAdobeParameter: stores param_to_append as the Adobe query string for
     * webviews, then extracts the MCMID value from its adobe_mc parameter.
     */
    private static final RemoteCommand adobeParamCommand = new RemoteCommand("getAdobeParameter", "Get the Adobe parameter to append to webviews") {
        @Override
        protected void onInvoke(Response response) {
            JSONObject requestPayload = response.getRequestPayload();
            Logger2.log("adobeParametersRemoteCommand | onInvoke() called with request payload = [%s]", requestPayload);

            // The empty default means a payload without param_to_append overwrites any earlier
            // value with an empty string, and the parsing below is skipped.
            AnalyticsTracker.setAdobeParams(requestPayload.optString("param_to_append", ""));
            Logger2.log("adobeParametersRemoteCommand | onInvoke() called with param_to_append = [%s]", AnalyticsTracker.getAdobeParams());

            if (!TextUtils.isEmpty(AnalyticsTracker.getAdobeParams())) {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    final String encodedQuery = AnalyticsTracker.getAdobeParams();
                    // Wrapping the string as the encoded query of an otherwise empty Uri lets Uri
                    // split the name=value pairs and percent-decode each value.
                    Uri uri = new Uri.Builder().encodedQuery(encodedQuery).build();
                    Set<String> parameterNames = uri.getQueryParameterNames();
                    for (String parameterName : parameterNames) {
                        map.put(parameterName, uri.getQueryParameter(parameterName));
                    }

                    // The MCMID value runs from just after MCMID= to the next pipe, or to the end
                    // if none follows. For example, adobe_mc MCMID=abc|TS=5 gives abc, and
                    // TS=5|MCMID=abc gives abc too.
                    if (map.size() > 0) {
                        String adobeMc = map.get("adobe_mc");
                        String mid = null;
                        if (!TextUtils.isEmpty(adobeMc)) {
                            final String mcmidKey = "MCMID=";
                            int keyPos = adobeMc.indexOf(mcmidKey);
                            if (keyPos >= 0) {
                                keyPos += mcmidKey.length();
                                final String separator = "|";
                                int index = adobeMc.indexOf(separator, keyPos);
                                if (index >= 0) {
                                    mid = adobeMc.substring(keyPos, index);
                                } else {
                                    mid = adobeMc.substring(keyPos);
                                }
                            }
                        }
                        // Runs whenever at least one parameter was parsed, so when adobe_mc is
                        // absent or has no MCMID, mid stays null and clears any earlier id;
                        // getAdobeMcmid then returns an empty string.
                        AnalyticsTracker.setAdobeMcmid(mid);
                        Logger2.log("adobeParametersRemoteCommand | onInvoke() called with mid = %s", mid);
                    }
                } catch (Exception e) {
                    // A parsing failure is only logged; the stored params remain set and the
                    // earlier MCMID is kept.
                    Logger2.error(e.getLocalizedMessage());
                }
            }
        }
    };

    @SuppressWarnings("all")
    private static final RemoteCommand dataSetupCommand = new RemoteCommand("tealiumdata", "Remote Command to set volatile and persistent data to Tealium sdk") {
        @Override
        protected void onInvoke(Response response) {
            JSONObject requestPayload = response.getRequestPayload();
            Logger2.log("dataSetupRemoteCommand | onInvoke() called with request payload = [%s]", requestPayload);

            JSONObject persistentObject = requestPayload.optJSONObject("persistent");
            if (persistentObject != null) {
                HashMap persistentObjectMap = JsonMapConverter.toStringMap(persistentObject);
                Logger2.log("dataSetupRemoteCommand | onInvoke() called with persistentObjectMap = [%s]", persistentObjectMap);
                AnalyticsTracker.addPersistentData(persistentObjectMap);
            }

            JSONObject volatileObject = requestPayload.optJSONObject("volatile");
            if (volatileObject != null) {
                HashMap volatileObjectMap = JsonMapConverter.toStringMap(volatileObject);
                Logger2.log("dataSetupRemoteCommand | onInvoke() called with volatileObjectMap = [%s]", volatileObjectMap);
                AnalyticsTracker.addVolatileData(volatileObjectMap);
            }
        }
    };

    /**
     * Returns the second colon-separated segment of a full name, for example A:Home:card gives
     * Home. A null or empty name gives null, and a single-segment name makes split[1] throw, which
     * is caught, logged and also gives null.
     */
    public static String extractPageName(String fullPageName) {
        String result = null;
        try {

            if (!TextUtils.isEmpty(fullPageName)) {
                String[] split = fullPageName.split(":");
                result = split[1];
            }

        } catch (Throwable t) {
            Logger2.log(t.getLocalizedMessage());
        }
        return result;
    }

    /**
     * Maps the second name segment to a numeric page id used as pageID. A null name is switched as
     * an empty string, avoiding the NullPointerException a null switch value would throw. Names
     * that match no case fall back to the stored pageId, or 0 when none is set; for A:Login
     * error:x, the segment Login error gives 19.
     */
    private static int resolvePageId(String pageName) {
        switch (pageName == null ? "" : pageName) {
            case "Splash":
                return 1;
            case "Termini e Condizioni":
                return 3;
            case "Privacy":
                return 4;
            case "Impostazioni":
            case "Menu impostazioni":
                return 6;
            case "Login":
                return 7;
            case "SetPassword":
                return 8;
            case "Menu light":
            case "Menu":
                return 9;
            case "Store Locator":
                return 10;
            case "Rete Garantita":
            case "Storico":
                return 11;
            case "Tutorial":
                return 12;
            case "Notifications":
                return 14;
            case "InformativePopup":
                return 15;
            case "PushNotification":
                return 16;
            case "Logout":
                return 17;
            case "Login alert":
                return 18;
            case "Login error":
                return 19;
            case "Login fingerprint alert":
                return 20;
            case "Attiva login fingerprint":
                return 21;
            case "Home":
                return 24;
            case "Invoices":
                return 25;
            case "Tray":
                return 22;
            default:
                if (AnalyticsTracker.pageId != null)
                    return AnalyticsTracker.pageId;
        }

        return 0;
    }

    /**
     * Never returns null: an id not yet received is reported as an empty string.
     */
    public static String getAdobeMcmid() {
        return AnalyticsTracker.adobeMcmid != null ? AnalyticsTracker.adobeMcmid : "";
    }

    public static void setAdobeMcmid(String adobeMcid) {
        AnalyticsTracker.adobeMcmid = adobeMcid;
    }

    /**
     * One tracking call waiting to be sent. digitalData is the payload, isEvent chooses trackEvent
     * over trackView, updatesCurrentPage controls whether a view becomes the current page,
     * errorPage adds an :Error suffix to views, and code selects an applyPushStatus branch, -1
     * meaning none.
     */
    private static class TrackingEvent {
        DigitalData digitalData;
        String name;
        boolean updatesCurrentPage = true;
        boolean isEvent;
        boolean errorPage;
        int code;

        /**
         * The shorter constructors all chain into the five-argument one, defaulting isEvent and
         * errorPage to false, code to -1 and technology to null unless given.
         */
        TrackingEvent(String name) {
            this(name, false, false, null);
        }

        TrackingEvent(String name, boolean isEvent) {
            this(name, isEvent, false, null);
        }

        TrackingEvent(String name, String technology) {
            this(name, false, false, technology);
        }

        /**
         * The int argument is the status code read by applyPushStatus, not a page id.
         */
        TrackingEvent(String name, int code) {
            this(name, false, false, code, null);
        }

        TrackingEvent(String name, boolean isEvent, boolean isErrorPage, String technology) {
            this(name, isEvent, isErrorPage, -1, technology);
        }

        TrackingEvent(String name, boolean isEvent, boolean isErrorPage, int code, String technology) {
            // The payload is built here, so user and account data, the Adobe id and, for action
            // events, the current page name are captured when the event is created, not when a
            // queued event is finally sent.
            this.digitalData = new DigitalData(name, isEvent, technology);
            this.name = name;
            this.isEvent = isEvent;
            this.errorPage = isErrorPage;
            this.code = code;

            // Only page views get the login marker, and only while a login is pending and not yet
            // sent. The flag is cleared at once so one view carries it; a later setEventPairs or
            // setEventNames on the same event replaces the whole list and drops it.
            if (AnalyticsTracker.isLoginPending() && !isEvent && !AnalyticsTracker.isLoginSent()) {
                this.setEventPairs(new Pair<>("login_complete", "user"));
                AnalyticsTracker.setLoginPending(false);
            }

            // addCustomAttribute ignores action events, so the customer id goes only into page
            // views.
            this.addCustomAttribute("icmp", AnalyticsTracker.getCustomerId());
        }

        /**
         * Fills only the asset fields from UserModel; it sends nothing, and trackHome still calls
         * enqueue afterwards.
         */
        static void flushEvent(TrackingEvent trackingEvent) {
            trackingEvent.populateUser();
        }

        /**
         * Reads the selected billing line and the full line list from the UserModel singleton at
         * call time.
         */
        private void populateUser() {
            UserModel userModel = UserModel.INSTANCE;
            ProfileResponse.BillingObject activeLine = userModel.getSelectedBillingObject();
            List<ProfileResponse.BillingObject> allLines = userModel.getAllBillingObjects();

            setUserMsisdn(activeLine);
            setUserType(activeLine);
            setUserAssets(allLines);
        }

        private void setUserMsisdn(ProfileResponse.BillingObject mainLine) {
            // With no selected line, an empty string is passed to toMsisdn256, and the type below
            // becomes an empty string as well.
            String msisdn = mainLine != null ? mainLine.getMsisdnOrCli() : "";
            digitalData.setActiveAssetId(DateFormatter.toMsisdn256(msisdn));
        }

        private void setUserType(ProfileResponse.BillingObject mainLine) {
            String userType = mainLine != null ? mainLine.getType() : "";
            digitalData.setActiveAssetType(userType);
        }

        /**
         * Builds two parallel lists, so position i in assetIds and assetTypes describes the same
         * line; a null list yields two empty lists. The copies keep the payload apart from these
         * locals.
         */
        private void setUserAssets(List<ProfileResponse.BillingObject> allLines) {
            List<String> assetIds = new ArrayList<>();
            List<String> assetTypes = new ArrayList<>();
            if (allLines != null) {
                for (ProfileResponse.BillingObject billingObject : allLines) {
                    String msisdn = billingObject.getMsisdnOrCli();
                    String lobType = billingObject.getType();
                    assetIds.add(DateFormatter.toMsisdn256(msisdn));
                    assetTypes.add(lobType);
                }
            }
            digitalData.setAssetIds(new ArrayList<>(assetIds));
            digitalData.setAssetTypes(new ArrayList<>(assetTypes));

            // Only this path sets customer_centric_page to true, and it is reached only through
            // flushEvent from trackHome; every other payload keeps the FALSE default.
            digitalData.setCustomerCentricPage(Boolean.TRUE);
        }

        /**
         * Replaces the whole event list with one entry per name; with no names the list stays
         * null, and Gson, which omits null fields by default, then leaves out the event key.
         */
        void setEventNames(String... eventNames) {
            List<DigitalData.Event2> eventList = null;
            for (String eventName : eventNames) {
                if (eventList == null) {
                    eventList = new ArrayList<>();
                }

                eventList.add(new DigitalData.Event2(eventName));
            }
            digitalData.setEvents(eventList);
        }

        /**
         * Same as setEventNames, but each pair gives the event name and the event category name,
         * as in login_start with user.
         */
        void setEventPairs(Pair<String, String>... eventArray) {
            List<DigitalData.Event2> eventList = null;
            for (Pair<String, String> pair : eventArray) {
                if (eventList == null) {
                    eventList = new ArrayList<>();
                }

                eventList.add(new DigitalData.Event2(pair.first, pair.second));
            }
            digitalData.setEvents(eventList);
        }

        void setPrimaryCategory(String primaryCategory) {
            digitalData.getPage().getCategory().setPrimaryCategory(primaryCategory);
        }

        void setSubCategory1(String subCategory1) {
            digitalData.getPage().getCategory().setSubCategory1(subCategory1);
        }

        void setSubCategory2(String subCategory2) {
            digitalData.getPage().getCategory().setSubCategory2(subCategory2);
        }

        /**
         * Prefixes a list value with its map key; key highlight_ and value 3 give highlight_3.
         */
        private static String prefixEntryKey(Map.Entry entry, String i) {
            return entry.getKey() + i;
        }

        /**
         * An empty map installs a fresh Attributes object, which replaces any attributes set
         * before, including the icmp querystring the constructor added.
         */
        void setCategoryLists(HashMap categoryLists) {
            if (categoryLists.isEmpty()) {
                digitalData.getPage().setAttributes(new DigitalData.Page.Attributes());
            } else {
                if (digitalData.getPage().getAttributes() == null)
                    digitalData.getPage().setAttributes(new DigitalData.Page.Attributes());

                Set<Map.Entry<String, List>> entry = (Set<Map.Entry<String, List>>) categoryLists.entrySet();
                for (Map.Entry list : entry) {
                    List<String> listValues = (List<String>) list.getValue();
                    // replaceAll rewrites the lists inside the caller's map in place, so each
                    // value gains its key as a prefix: quicklink_ with a and b becomes quicklink_a
                    // and quicklink_b. Keys other than the four below are rewritten too but not
                    // copied into the payload.
                    listValues.replaceAll(value -> prefixEntryKey(list, value));
                    switch ((String) list.getKey()) {
                        case "discoveryslide_":
                            digitalData.getPage().getAttributes().setDiscoverySlides(new ArrayList<>(listValues));
                            break;
                        case "highlight_":
                            digitalData.getPage().getAttributes().setHighlights(new ArrayList<>(listValues));
                            break;
                        case "quicklink_":
                            digitalData.getPage().getAttributes().setQuickLinks(new ArrayList<>(listValues));
                            break;
                        case "actioncard_":
                            digitalData.getPage().getAttributes().setActionCards(new ArrayList<>(listValues));
                            break;
                    }
                }
            }
        }

        /**
         * Despite its name, this fills DiscoverySlides, prefixing each entry with discoveryslide_
         * in the caller's own list; a null or empty list leaves the attributes untouched.
         */
        void setHighlights(List<String> highlights) {
            if (highlights != null && highlights.size() > 0) {
                if (digitalData.getPage().getAttributes() == null)
                    digitalData.getPage().setAttributes(new DigitalData.Page.Attributes());

                highlights.replaceAll(highlight -> prefixDiscoverySlide(highlight));

                digitalData.getPage().getAttributes().setDiscoverySlides(new ArrayList<>(highlights));
            }
        }

        private static String prefixDiscoverySlide(String highlight) {
            return "discoveryslide_" + highlight;
        }

        /**
         * Stores the tabs as one comma-joined string, so A and B give A,B; a null or empty list
         * leaves pageTabs unset.
         */
        void setPageTabs(List<String> tabs) {
            if (tabs != null && tabs.size() > 0) {
                if (digitalData.getPage().getAttributes() == null)
                    digitalData.getPage().setAttributes(new DigitalData.Page.Attributes());
                digitalData.getPage().getAttributes().setPageTabs(TextUtils.join(",", tabs));
            }
        }

        /**
         * Adds or overwrites one querystring entry, creating Attributes and its map on first use;
         * empty keys and action events are ignored.
         */
        void addCustomAttribute(String key, String value) {
            if (!TextUtils.isEmpty(key) && !this.isEvent) {
                if (this.digitalData.getPage().getAttributes() == null)
                    this.digitalData.getPage().setAttributes(new DigitalData.Page.Attributes());
                if (this.digitalData.getPage().getAttributes().getQueryString() == null)
                    this.digitalData.getPage().getAttributes().setQueryString(new HashMap<>());

                this.digitalData.getPage().getAttributes().getQueryString().put(key, value);
            }
        }

        /**
         * Unlike addCustomAttribute, this works for action events too; a second call overwrites
         * the first error text.
         */
        void setPageError(String pageError) {
            if (this.digitalData.getPage().getAttributes() == null)
                this.digitalData.getPage().setAttributes(new DigitalData.Page.Attributes());

            this.digitalData.getPage().getAttributes().setPageError(pageError);
        }

        void setSearchTerm(String searchTerm) {
            this.digitalData.getPage().getPageInfo().setOnsiteSearchTerm(searchTerm);
        }

        void setSearchResults(String searchResults) {
            this.digitalData.getPage().getPageInfo().setOnsiteSearchResults(searchResults);
        }

        /**
         * Keeps the routing name and the payload in step; dispatchEvent calls it after adding the
         * :Error suffix so the sent name, breadcrumbs and page instance id match.
         */
        void setPageName(String pageName) {
            this.name = pageName;
            this.digitalData.setPageName(name, isEvent);
        }
    }

    @SuppressWarnings("all")
    public static class DigitalData {

        @SerializedName(value = "product")
        private Product product;
        @SerializedName(value = "pageInstanceID")
        private String pageInstanceId = null;
        @SerializedName(value = "page")
        private Page page = new Page();
        @SerializedName(value = "visitor_id_asset_active")
        private String activeAssetId = null;
        @SerializedName(value = "visitor_asset_type_active")
        private String activeAssetType = null;
        @SerializedName(value = "visitor_id_asset_list")
        private List<String> assetIds = null;
        @SerializedName(value = "visitor_asset_list_type")
        private List<String> assetTypes = null;
        @SerializedName(value = "customer_centric_page")
        private Boolean customerCentricPage = Boolean.FALSE;
        @SerializedName(value = "link_name")
        private String linkName = null;
        @SerializedName(value = "event")
        private List<Event2> events = new ArrayList<>();
        @SerializedName(value = "user")
        private User user = new User();
        @SerializedName(value = "account")
        private Account account = new Account();
        @SerializedName(value = "vendor")
        private Vendor vendor = new Vendor();

        /**
         * Fixed values are environment App, region IT and report suite App; language comes from
         * the default Locale, for example it-IT, or it- when the country part is empty.
         */
        DigitalData(String pageName, boolean isEvent, String technology) {
            this.setPageName(pageName, isEvent);
            this.page.getPageInfo().setSysEnv("App");
            this.page.getPageInfo().setGeoRegion("IT");
            this.page.getPageInfo().setLanguage(Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
            this.vendor.getAdobe().setReportSuite("App");
            // Mcid is an empty string until the getAdobeParameter command has supplied one.
            this.vendor.getAdobe().setMcid(AnalyticsTracker.getAdobeMcmid());
            this.vendor.setMobileAdvertisingId(AnalyticsTracker.getMobileAdvertisingId());

            if (!TextUtils.isEmpty(technology))
                this.page.getPageInfo().setTechnology(technology);

            // Account and user are rebuilt from UserModel here, replacing the empty objects from
            // the field initializers.
            this.account = AnalyticsTracker.buildAccountData();
            this.user = AnalyticsTracker.buildUserData();
        }

        /**
         * A view uses its own name as pageName; an action keeps the current page as pageName and
         * puts its own name in link_name.
         */
        void setPageName(String pageName, boolean isEvent) {
            if (!isEvent) {
                this.page.getPageInfo().setPageName(pageName);
            } else {
                this.page.getPageInfo().setPageName(AnalyticsTracker.pageName);
                this.linkName = pageName;
            }
            // The instance id uses the second segment, so A:Home:x gives Mobile-Home-Production;
            // when extractPageName returns null, string concatenation writes null there.
            this.pageInstanceId = "Mobile-" + AnalyticsTracker.extractPageName(pageName) + "-Production";
            // Breadcrumbs are all colon segments, so A:Home:x gives A, Home and x; an empty name
            // keeps the earlier breadcrumbs, which start as an empty array.
            if (!TextUtils.isEmpty(pageName))
                this.page.getPageInfo().setBreadCrumbs(pageName.split(":"));
        }

        void setEvents(List<Event2> events) {
            this.events = events;
        }

        void setAssetIds(List<String> assetIds) {
            this.assetIds = assetIds;
        }

        void setActiveAssetId(String activeAssetId) {
            this.activeAssetId = activeAssetId;
        }

        void setActiveAssetType(String activeAssetType) {
            this.activeAssetType = activeAssetType;
        }

        void setAssetTypes(List<String> assetTypes) {
            this.assetTypes = assetTypes;
        }

        public void setCustomerCentricPage(Boolean customerCentricPage) {
            this.customerCentricPage = customerCentricPage;
        }

        Page getPage() {
            return page;
        }

        /**
         * The static accessors that take an instance mirror the instance methods; dispatchEvent,
         * applyPushStatus and the builders reach nested fields through them.
         */
        static Page getPage(DigitalData digitalData) {
            return digitalData.page;
        }

        static User getUser(DigitalData digitalData) {
            return digitalData.user;
        }

        static Account getAccount(DigitalData digitalData) {
            return digitalData.account;
        }

        private static abstract class Product {
        }

        /**
         * category is always present, while attributes stays null until a setter needs it, so
         * payloads with no attributes leave the key out.
         */
        private static class Page {
            @SerializedName(value = "pageInfo")
            private PageInfo pageInfo = new PageInfo();
            @SerializedName(value = "category")
            private Category category = new Category();
            @SerializedName(value = "attributes")
            private Attributes attributes = null;

            static PageInfo getPageInfo(Page page) {
                return page.getPageInfo();
            }

            PageInfo getPageInfo() {
                return pageInfo;
            }

            static Category getCategory(Page page) {
                return page.getCategory();
            }

            Category getCategory() {
                return category;
            }

            static Attributes getAttributes(Page page) {
                return page.getAttributes();
            }

            Attributes getAttributes() {
                return attributes;
            }

            static void setAttributes(Page page, Attributes attributes) {
                page.setAttributes(attributes);
            }

            void setAttributes(Attributes attributes) {
                this.attributes = attributes;
            }

            /**
             * Page details; pageID is filled only at dispatch time from resolvePageId, not when
             * the event is created.
             */
            private static class PageInfo {
                @SerializedName(value = "pageID")
                private Integer pageId = null;
                @SerializedName(value = "pageName")
                private String pageName = null;
                @SerializedName(value = "destinationURL")
                private String destinationUrl = null;
                @SerializedName(value = "referringURL")
                private String referringUrl = null;
                @SerializedName(value = "sysEnv")
                private String sysEnv = null;
                @SerializedName(value = "variant")
                private String variant = null;
                @SerializedName(value = "version")
                private String version = null;
                /**
                 * Starts as an empty array, so a payload built from an empty name still sends
                 * breadCrumbs as an empty list.
                 */
                @SerializedName(value = "breadCrumbs")
                private String[] breadCrumbs = new String[0];
                @SerializedName(value = "language")
                private String language = null;
                @SerializedName(value = "geoRegion")
                private String geoRegion = null;
                @SerializedName(value = "onsiteSearchTerm")
                private String onsiteSearchTerm = null;
                @SerializedName(value = "onsiteSearchResults")
                private String onsiteSearchResults = null;
                @SerializedName(value = "technology")
                private String technology = null;

                static Integer getPageId(PageInfo pageInfo) {
                    return pageInfo.getPageId();
                }

                Integer getPageId() {
                    return pageId;
                }

                static void setPageId(PageInfo pageInfo, Integer pageId) {
                    pageInfo.setPageId(pageId);
                }

                void setPageId(Integer pageId) {
                    this.pageId = pageId;
                }

                static void setPageName(PageInfo pageInfo, String pageName) {
                    pageInfo.setPageName(pageName);
                }

                void setPageName(String pageName) {
                    this.pageName = pageName;
                }

                static void setSysEnv(PageInfo pageInfo, String sysEnv) {
                    pageInfo.setSysEnv(sysEnv);
                }

                void setSysEnv(String sysEnv) {
                    this.sysEnv = sysEnv;
                }

                static void setBreadCrumbs(PageInfo pageInfo, String[] breadCrumbs) {
                    pageInfo.setBreadCrumbs(breadCrumbs);
                }

                void setBreadCrumbs(String[] breadCrumbs) {
                    this.breadCrumbs = breadCrumbs;
                }

                static void setGeoRegion(PageInfo pageInfo, String geoRegion) {
                    pageInfo.setGeoRegion(geoRegion);
                }

                void setGeoRegion(String geoRegion) {
                    this.geoRegion = geoRegion;
                }

                static void setLanguage(PageInfo pageInfo, String language) {
                    pageInfo.setLanguage(language);
                }

                void setLanguage(String language) {
                    this.language = language;
                }

                static void setOnsiteSearchTerm(PageInfo pageInfo, String onsiteSearchTerm) {
                    pageInfo.setOnsiteSearchTerm(onsiteSearchTerm);
                }

                void setOnsiteSearchTerm(String onsiteSearchTerm) {
                    this.onsiteSearchTerm = onsiteSearchTerm;
                }

                static void setOnsiteSearchResults(PageInfo pageInfo, String onsiteSearchResults) {
                    pageInfo.setOnsiteSearchResults(onsiteSearchResults);
                }

                void setOnsiteSearchResults(String onsiteSearchResults) {
                    this.onsiteSearchResults = onsiteSearchResults;
                }

                static void setTechnology(PageInfo pageInfo, String technology) {
                    pageInfo.setTechnology(technology);
                }

                void setTechnology(String technology) {
                    this.technology = technology;
                }
            }

            /**
             * Categories set by each track method; dispatchEvent copies all three into the outer
             * static fields.
             */
            private static class Category {
                @SerializedName(value = "primaryCategory")
                private String primaryCategory = null;
                @SerializedName(value = "subCategory1")
                private String subCategory1 = null;
                @SerializedName(value = "subCategory2")
                private String subCategory2 = null;

                static String getPrimaryCategory(Category category) {
                    return category.getPrimaryCategory();
                }

                String getPrimaryCategory() {
                    return primaryCategory;
                }

                static void setPrimaryCategory(Category category, String primaryCategory) {
                    category.setPrimaryCategory(primaryCategory);
                }

                void setPrimaryCategory(String primaryCategory) {
                    this.primaryCategory = primaryCategory;
                }

                static String getSubCategory1(Category category) {
                    return category.getSubCategory1();
                }

                String getSubCategory1() {
                    return subCategory1;
                }

                static void setSubCategory1(Category category, String subCategory1) {
                    category.setSubCategory1(subCategory1);
                }

                void setSubCategory1(String subCategory1) {
                    this.subCategory1 = subCategory1;
                }

                static String getSubCategory2(Category category) {
                    return category.getSubCategory2();
                }

                String getSubCategory2() {
                    return subCategory2;
                }

                static void setSubCategory2(Category category, String subCategory2) {
                    category.setSubCategory2(subCategory2);
                }

                void setSubCategory2(String subCategory2) {
                    this.subCategory2 = subCategory2;
                }
            }

            /**
             * Optional page details; each list holds ids already prefixed by setCategoryLists or
             * setHighlights, and pageTabs holds the comma-joined tabs.
             */
            private static class Attributes {
                @SerializedName(value = "querystring")
                private Map<String, String> queryString = null;
                @SerializedName(value = "businessType")
                private String businessType = null;
                @SerializedName(value = "pageError")
                private String pageError = null;
                @SerializedName(value = "pageTabs")
                private String pageTabs = null;
                @SerializedName(value = "DiscoverySlides")
                private List<String> discoverySlides = null;
                @SerializedName(value = "Highlights")
                private List<String> highlights = null;
                @SerializedName(value = "QuickLinks")
                private List<String> quickLinks = null;
                @SerializedName(value = "ActionCards")
                private List<String> actionCards = null;

                static Map getQueryString(Attributes attributes) {
                    return attributes.getQueryString();
                }

                Map getQueryString() {
                    return queryString;
                }

                void setQueryString(Map queryString) {
                    this.queryString = queryString;
                }

                static void setPageError(Attributes attributes, String pageError) {
                    attributes.setPageError(pageError);
                }

                void setPageError(String pageError) {
                    this.pageError = pageError;
                }

                static void setActionCards(Attributes attributes, List<String> actionCards) {
                    attributes.setActionCards(actionCards);
                }

                void setActionCards(List<String> actionCards) {
                    this.actionCards = actionCards;
                }

                static void setQuickLinks(Attributes attributes, List<String> quickLinks) {
                    attributes.setQuickLinks(quickLinks);
                }

                void setQuickLinks(List<String> quickLinks) {
                    this.quickLinks = quickLinks;
                }

                static void setHighlights(Attributes attributes, List<String> highlights) {
                    attributes.setHighlights(highlights);
                }

                void setHighlights(List<String> highlights) {
                    this.highlights = highlights;
                }

                static void setDiscoverySlides(Attributes attributes, List<String> discoverySlides) {
                    attributes.setDiscoverySlides(discoverySlides);
                }

                void setDiscoverySlides(List<String> discoverySlides) {
                    this.discoverySlides = discoverySlides;
                }

                static void setPageTabs(Attributes attributes, String pageTabs) {
                    attributes.setPageTabs(pageTabs);
                }

                void setPageTabs(String pageTabs) {
                    this.pageTabs = pageTabs;
                }
            }

        }

        /**
         * One entry of the event array; category is created only by the two-argument constructor,
         * so single-name events omit it.
         */
        private static class Event2 {

            @SerializedName(value = "eventInfo")
            private EventInfo eventInfo = new EventInfo();
            @SerializedName(value = "category")
            private EventCategory category;

            public Event2(String eventName) {
                EventInfo.setEventName(eventInfo, eventName);
            }

            public Event2(String eventName, String catEventName) {
                EventInfo.setEventName(eventInfo, eventName);
                category = new EventCategory();
                EventCategory.setEventName(category, catEventName);
            }

            private static class EventInfo {
                @SerializedName(value = "eventName")
                private String eventName = null;

                static void setEventName(EventInfo eventInfo, String eventName) {
                    eventInfo.setEventName(eventName);
                }

                void setEventName(String eventName) {
                    this.eventName = eventName;
                }
            }

            private static class EventCategory {
                @SerializedName(value = "eventName")
                private String eventName = null;

                static void setEventName(EventCategory eventCategory, String eventName) {
                    eventCategory.setEventName(eventName);
                }

                void setEventName(String eventName) {
                    this.eventName = eventName;
                }
            }

        }

        /**
         * Visitor profile filled by buildUserData; applyPushStatus code 1 later overwrites its
         * status and businessSubType.
         */
        public static class User {
            @SerializedName(value = "profileInfo")
            private ProfileInfo profileInfo = new ProfileInfo();

            static ProfileInfo getProfileInfo(User user) {
                return user.getProfileInfo();
            }

            ProfileInfo getProfileInfo() {
                return profileInfo;
            }

            /**
             * userName and email carry MD5 hex strings of the user name and email, never the plain
             * values; MSISDN carries the plain line identifier and MSISDN256 its toMsisdn256 form.
             */
            private static class ProfileInfo {
                @SerializedName(value = "version")
                private String version = null;
                @SerializedName(value = "userName")
                private String userName = null;
                @SerializedName(value = "email")
                private String email = null;
                @SerializedName(value = "persistentBO")
                private String persistentBo = null;
                @SerializedName(value = "profileID")
                private String profileId = null;
                @SerializedName(value = "segment")
                private String segment = null;
                @SerializedName(value = "market")
                private String market = null;
                @SerializedName(value = "businessType")
                private String businessType = null;
                @SerializedName(value = "gender")
                private String gender = null;
                @SerializedName(value = "age")
                private Integer age = null;
                @SerializedName(value = "status")
                private String status = null;
                @SerializedName(value = "subscriptionType")
                private String subscriptionType = null;
                @SerializedName(value = "postalCode")
                private String postalCode = null;
                @SerializedName(value = "accountManagerID")
                private String accountManagerId = null;
                @SerializedName(value = "businessSubType")
                private String businessSubType = null;
                @SerializedName(value = "tenure")
                private Integer tenure = null;
                @SerializedName(value = "dateOfBirth")
                private String dateOfBirth = null;
                @SerializedName(value = "paymentType")
                private String paymentType = null;
                @SerializedName(value = "MSISDN")
                private String msisdn = null;
                @SerializedName(value = "MSISDN256")
                private String msisdn256 = null;

                static void setVersion(ProfileInfo profileInfo, String version) {
                    profileInfo.setVersion(version);
                }

                void setVersion(String version) {
                    this.version = version;
                }

                static void setUserName(ProfileInfo profileInfo, String userName) {
                    profileInfo.setUserName(userName);
                }

                void setUserName(String userName) {
                    this.userName = userName;
                }

                static void setEmail(ProfileInfo profileInfo, String email) {
                    profileInfo.setEmail(email);
                }

                void setEmail(String email) {
                    this.email = email;
                }

                static void setPersistentBo(ProfileInfo profileInfo, String persistentBo) {
                    profileInfo.setPersistentBo(persistentBo);
                }

                void setPersistentBo(String persistentBo) {
                    this.persistentBo = persistentBo;
                }

                static void setProfileId(ProfileInfo profileInfo, String profileId) {
                    profileInfo.setProfileId(profileId);
                }

                void setProfileId(String profileId) {
                    this.profileId = profileId;
                }

                static void setSegment(ProfileInfo profileInfo, String segment) {
                    profileInfo.setSegment(segment);
                }

                void setSegment(String segment) {
                    this.segment = segment;
                }

                static void setMarket(ProfileInfo profileInfo, String market) {
                    profileInfo.setMarket(market);
                }

                void setMarket(String market) {
                    this.market = market;
                }

                static void setStatus(ProfileInfo profileInfo, String status) {
                    profileInfo.setStatus(status);
                }

                void setStatus(String status) {
                    this.status = status;
                }

                static void setSubscriptionType(ProfileInfo profileInfo, String subscriptionType) {
                    profileInfo.setSubscriptionType(subscriptionType);
                }

                void setSubscriptionType(String subscriptionType) {
                    this.subscriptionType = subscriptionType;
                }

                static void setBusinessSubType(ProfileInfo profileInfo, String businessSubType) {
                    profileInfo.setBusinessSubType(businessSubType);
                }

                void setBusinessSubType(String businessSubType) {
                    this.businessSubType = businessSubType;
                }

                static void setMsisdn(ProfileInfo profileInfo, String msisdn) {
                    profileInfo.setMsisdn(msisdn);
                }

                void setMsisdn(String msisdn) {
                    this.msisdn = msisdn;
                }

                static void setMsisdn256(ProfileInfo profileInfo, String msisdn256) {
                    profileInfo.setMsisdn256(msisdn256);
                }

                void setMsisdn256(String msisdn256) {
                    this.msisdn256 = msisdn256;
                }
            }

        }

        /**
         * Account view of the same visitor; its profile mirrors the user profile without the plain
         * MSISDN field, and its attributes carry the device id.
         */
        public static class Account {
            @SerializedName(value = "profileInfo")
            private AccountProfile profileInfo = new AccountProfile();
            @SerializedName(value = "attributes")
            private AccountAttributes attributes = new AccountAttributes();

            static AccountProfile getProfileInfo(Account account) {
                return account.getProfileInfo();
            }

            AccountProfile getProfileInfo() {
                return profileInfo;
            }

            static AccountAttributes getAttributes(Account account) {
                return account.getAttributes();
            }

            AccountAttributes getAttributes() {
                return attributes;
            }

            /**
             * Only deviceID has a setter, so the other attributes stay null and Gson leaves them
             * out.
             */
            private static class AccountAttributes {
                @SerializedName(value = "fixedCustomer")
                private Boolean fixedCustomer = null;
                @SerializedName(value = "mobileCustomer")
                private Boolean mobileCustomer = null;
                @SerializedName(value = "payGType")
                private Boolean payGType = null;
                @SerializedName(value = "payMType")
                private Boolean payMType = null;
                @SerializedName(value = "deviceID")
                private String deviceId = null;
                @SerializedName(value = "maxTenure")
                private Integer maxTenure = null;
                @SerializedName(value = "minTenure")
                private Integer minTenure = null;
                @SerializedName(value = "paymentTypeCdC")
                private Boolean paymentTypeCdC = null;
                @SerializedName(value = "paymentTypeSIM")
                private Boolean paymentTypeSim = null;
                @SerializedName(value = "paymentTypeRID")
                private Boolean paymentTypeRid = null;

                static void setDeviceId(AccountAttributes accountAttributes, String deviceId) {
                    accountAttributes.setDeviceId(deviceId);
                }

                void setDeviceId(String deviceId) {
                    this.deviceId = deviceId;
                }
            }

            private static class AccountProfile {
                @SerializedName(value = "userName")
                private String userName = null;
                @SerializedName(value = "email")
                private String email = null;
                @SerializedName(value = "persistentBO")
                private String persistentBo = null;
                @SerializedName(value = "segment")
                private String segment = null;
                @SerializedName(value = "market")
                private String market = null;
                @SerializedName(value = "businessType")
                private String businessType = null;
                @SerializedName(value = "gender")
                private String gender = null;
                @SerializedName(value = "age")
                private Integer age = null;
                @SerializedName(value = "status")
                private String status = null;
                @SerializedName(value = "subscriptionType")
                private String subscriptionType = null;
                @SerializedName(value = "postalCode")
                private String postalCode = null;
                @SerializedName(value = "accountManagerID")
                private String accountManagerId = null;
                @SerializedName(value = "businessSubType")
                private String businessSubType = null;
                @SerializedName(value = "tenure")
                private Integer tenure = null;
                @SerializedName(value = "dateOfBirth")
                private String dateOfBirth = null;
                @SerializedName(value = "paymentType")
                private String paymentType = null;
                @SerializedName(value = "profileID")
                private String profileId = null;
                @SerializedName(value = "MSISDN256")
                private String msisdn256 = null;

                static void setUserName(AccountProfile accountProfile, String userName) {
                    accountProfile.setUserName(userName);
                }

                void setUserName(String userName) {
                    this.userName = userName;
                }

                static void setEmail(AccountProfile accountProfile, String email) {
                    accountProfile.setEmail(email);
                }

                void setEmail(String email) {
                    this.email = email;
                }

                static void setPersistentBo(AccountProfile accountProfile, String persistentBo) {
                    accountProfile.setPersistentBo(persistentBo);
                }

                void setPersistentBo(String persistentBo) {
                    this.persistentBo = persistentBo;
                }

                static void setProfileId(AccountProfile accountProfile, String profileId) {
                    accountProfile.setProfileId(profileId);
                }

                void setProfileId(String profileId) {
                    this.profileId = profileId;
                }

                static void setSegment(AccountProfile accountProfile, String segment) {
                    accountProfile.setSegment(segment);
                }

                void setSegment(String segment) {
                    this.segment = segment;
                }

                static void setMarket(AccountProfile accountProfile, String market) {
                    accountProfile.setMarket(market);
                }

                void setMarket(String market) {
                    this.market = market;
                }

                static void setStatus(AccountProfile accountProfile, String status) {
                    accountProfile.setStatus(status);
                }

                void setStatus(String status) {
                    this.status = status;
                }

                static void setSubscriptionType(AccountProfile accountProfile, String subscriptionType) {
                    accountProfile.setSubscriptionType(subscriptionType);
                }

                void setSubscriptionType(String subscriptionType) {
                    this.subscriptionType = subscriptionType;
                }

                static void setBusinessSubType(AccountProfile accountProfile, String businessSubType) {
                    accountProfile.setBusinessSubType(businessSubType);
                }

                void setBusinessSubType(String businessSubType) {
                    this.businessSubType = businessSubType;
                }

                static void setMsisdn256(AccountProfile accountProfile, String msisdn256) {
                    accountProfile.setMsisdn256(msisdn256);
                }

                void setMsisdn256(String msisdn256) {
                    this.msisdn256 = msisdn256;
                }
            }
        }

        /**
         * Adobe visitor data plus the mobile advertising id read from AdIdentifierHelper.
         */
        private static class Vendor {
            @SerializedName(value = "adobe")
            private Adobe adobe = new Adobe();
            @SerializedName(value = "mobileAdvertisingID")
            private String mobileAdvertisingId = null;

            static Adobe getAdobe(Vendor vendor) {
                return vendor.getAdobe();
            }

            Adobe getAdobe() {
                return adobe;
            }

            static void setMobileAdvertisingId(Vendor vendor, String mobileAdvertisingId) {
                vendor.setMobileAdvertisingId(mobileAdvertisingId);
            }

            void setMobileAdvertisingId(String mobileAdvertisingId) {
                this.mobileAdvertisingId = mobileAdvertisingId;
            }

            private static class Adobe {
                @SerializedName(value = "MCID")
                private String mcid = null;
                @SerializedName(value = "reportSuite")
                private String reportSuite = null;

                static void setMcid(Adobe adobe, String mcid) {
                    adobe.setMcid(mcid);
                }

                void setMcid(String mcid) {
                    this.mcid = mcid;
                }

                static void setReportSuite(Adobe adobe, String reportSuite) {
                    adobe.setReportSuite(reportSuite);
                }

                void setReportSuite(String reportSuite) {
                    this.reportSuite = reportSuite;
                }
            }
        }
    }

    /**
     * Package-level entry points used by the tealiumdata remote command; they only forward to the
     * private store methods.
     */
    static void addPersistentData(HashMap persistentDataMap) {
        AnalyticsTracker.storePersistentData(persistentDataMap);
    }

    static void addVolatileData(HashMap volatileDataMap) {
        AnalyticsTracker.storeVolatileData(volatileDataMap);
    }

    private static void storePersistentData(HashMap persistentDataMap) {
        Logger2.log("addPersistentDataString() called with map = %s", persistentDataMap);
        // Looks up the instance by the name used in initTealium, so it fails if called before
        // initTealium has created it.
        SharedPreferences persistentDataSources = Tealium.getInstance("INSTANCE").getDataSources()
                .getPersistentDataSources();
        // Entries are treated as String pairs through an unchecked cast; each is written with its
        // own edit and apply, so a later duplicate key overwrites the earlier value.
        Set<Map.Entry<String, String>> dataSet = persistentDataMap.entrySet();
        for (Map.Entry<String, String> data : dataSet) {
            persistentDataSources.edit().putString(data.getKey(), data.getValue()).apply();
        }
    }

    private static void storeVolatileData(HashMap volatileDataMap) {
        Logger2.log("addVolatileDataString() called with map = %s", volatileDataMap);
        // Unlike persistent data, volatile values go straight into the instance's volatile map
        // with putAll, replacing any values already stored under the same keys.
        Tealium.getInstance("INSTANCE").getDataSources().getVolatileDataSources().putAll(volatileDataMap);
    }

    static String getCustomerId() {
        return AnalyticsTracker.customerId;
    }

    public static void setCustomerIdValue(String customerId) {
        AnalyticsTracker.customerId = customerId;
    }

    /**
     * Returns the same value as getCustomerId; this one is public.
     */
    public static String getCustomerKey() {
        return AnalyticsTracker.customerId;
    }

    /**
     * Overwrites both values, including with a null name; updatePageData instead keeps the stored
     * name when the new one is empty.
     */
    public static void setPageData(String name, int id) {
        AnalyticsTracker.pageName = name;
        AnalyticsTracker.pageId = id;
    }

    /**
     * Synchronized on the class monitor, which is not the lock used by enqueue and
     * flushPendingEvents.
     */
    public static synchronized void updatePageData(String name, int id) {
        if (!TextUtils.isEmpty(name)) {
            AnalyticsTracker.pageName = name;
        }
        AnalyticsTracker.pageId = id;
    }

    public static String getAdobeParamsText() {
        return AnalyticsTracker.adobeParams;
    }

    static void setAdobeParams(String adobeParams) {
        AnalyticsTracker.adobeParams = adobeParams;
    }

    static String getAdobeParams() {
        return AnalyticsTracker.adobeParams;
    }

    /**
     * Reads the value that initTealium asked AdIdentifierHelper to persist.
     */
    public static String getMobileAdvertisingId() {
        return AdIdentifierHelper.getAdId();
    }

    /**
     * A page view whose second segment Splash resolves to page id 1.
     */
    public static void trackSplash() {
        TrackingEvent event = new TrackingEvent("MyVodafoneBusiness:Splash");
        event.setPrimaryCategory("Business");
        event.setSubCategory1("Landing");
        event.setSubCategory2("Splash");
        enqueue(event);
    }

    /**
     * An action event that always carries a page_error/error pair, with the error text only when
     * one is given. With immediate set, it skips the queue and is sent even before ready, so it
     * can reach Tealium ahead of events queued earlier.
     */
    public static void trackPopup(String popupName, String error, boolean immediate) {
        String eventSuffix = TextUtils.isEmpty(popupName) ? "" : ":" + popupName;
        // An empty popup name leaves the name ending in Popup, and that segment is not a listed
        // case, so the page id falls back.
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Popup" + eventSuffix, true);
        trackingEvent.setPrimaryCategory("Business");
        if (!TextUtils.isEmpty(error)) {
            trackingEvent.setPageError(error);
        }
        trackingEvent.setEventPairs(new Pair<>("page_error", "error"));
        if (immediate) {
            dispatchEvent(trackingEvent);
        } else {
            enqueue(trackingEvent);
        }
    }

    public static void trackInformativePopup(int markupCode) {
        // The markup code drives applyPushStatus: 1 marks the visitor as a logged-out prospect, 2
        // to 5 set a PushNotification page error, and other values change nothing; the page id
        // resolves to 15.
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:InformativePopup", markupCode);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackSetPasswordError(String error) {
        // Code 1 makes applyPushStatus report the visitor as a logged-out prospect; because the
        // name already ends in :Error, the errorPage flag does not add a second suffix.
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:SetPassword:Error", 1);
        trackingEvent.errorPage = true;
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setPageError(error);
        enqueue(trackingEvent);
    }

    public static void trackBiometrics(String biometrics) {
        // The caller provides the full name, so its second segment decides the page id.
        TrackingEvent trackingEvent = new TrackingEvent(biometrics);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Self Care");
        trackingEvent.setSubCategory2("Biometria");
        enqueue(trackingEvent);
    }

    public static void trackSetPasswordSuccess() {
        // Also uses code 1, so a successful password set is reported with the logged-out prospect
        // status.
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:SetPassword:Success", 1);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackPushNotification(String keycode) {
        // A missing keycode still produces a name, ending in Undefined_Keycode; the page id
        // resolves to 16.
        String eventSuffix = TextUtils.isEmpty(keycode) ? "Undefined_Keycode" : keycode;
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:PushNotification:" + eventSuffix);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackLoginError(String error) {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Login error");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Landing");
        trackingEvent.setSubCategory2("Login");
        if (!TextUtils.isEmpty(error)) {
            trackingEvent.setPageError(error);
        }
        // This pair replaces any login_complete marker the constructor attached to the same event.
        trackingEvent.setEventPairs(new Pair<>("page_error", "error"));
        enqueue(trackingEvent);
    }

    public static void trackLoginErrorSimple() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Login error");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Landing");
        trackingEvent.setSubCategory2("Login");
        // Sends page_error as a plain event name without the error category or error text.
        trackingEvent.setEventNames("page_error");
        enqueue(trackingEvent);
    }

    public static void trackFingerprintAlert() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Login fingerprint alert");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Landing");
        trackingEvent.setSubCategory2("Login");
        enqueue(trackingEvent);
    }

    public static void trackFingerprintActivation() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Attiva login fingerprint");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Landing");
        trackingEvent.setSubCategory2("Login");
        enqueue(trackingEvent);
    }

    public static void trackLoginAlert() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Login alert");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Landing");
        trackingEvent.setSubCategory2("Login");
        enqueue(trackingEvent);
    }

    public static void trackLogout() {
        // As an action event, its page name is the current page and its own name becomes
        // link_name.
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Logout", true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackLogin(boolean isOverlayEnabled) {
        // The optional Overlay suffix is a third segment, so both variants resolve to the Login
        // page id 7.
        String fullName = "MyVodafoneBusiness:Login" + (isOverlayEnabled ? ":Overlay" : "");
        TrackingEvent trackingEvent = new TrackingEvent(fullName);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Landing");
        trackingEvent.setSubCategory2("Login");
        // Replacing the event list here also drops a login_complete marker the constructor may
        // have added.
        trackingEvent.setEventPairs(new Pair<>("login_start", "user"));
        enqueue(trackingEvent);
    }

    public static void trackUnlockProfile() {
        String eventName = "MyVodafoneBusiness:Login:" + "Unlock profile";
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackLogIn() {
        String eventName = "MyVodafoneBusiness:Login:" + "Log In";
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackRequestPassword() {
        String eventName = "MyVodafoneBusiness:Login:" + "Request password";
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackRegister() {
        String eventName = "MyVodafoneBusiness:Login:" + "Register";
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackInvoiceDetail() {
        // The second segment Invoices resolves to page id 25, the same as the invoice list.
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Invoices:Invoice detail");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Self Care");
        trackingEvent.setSubCategory2("Configurazione");
        enqueue(trackingEvent);
    }

    public static void trackInvoices() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Invoices");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Self Care");
        trackingEvent.setSubCategory2("Configurazione");
        enqueue(trackingEvent);
    }

    public static void trackAccountDetail(LandlineCompanyObject landlineCompany) {
        // Only company lines flagged as CLI, link account or link wireless are tracked; others,
        // and null, send nothing.
        if (landlineCompany != null && (landlineCompany.isCli() || landlineCompany.isLinkAccount() || landlineCompany.isLinkWireless())) {
            String technology = landlineCompany.getTechnology();
            // The technology goes into pageInfo.technology; an empty value leaves it unset.
            TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Account detail", technology);
            trackingEvent.setPrimaryCategory("Business");
            trackingEvent.setSubCategory1("Landing");
            trackingEvent.setSubCategory2("Home");
            enqueue(trackingEvent);
        }
    }

    public static void trackHome(HashMap categoryListsMap) {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Home");
        // Category lists are applied first and rewrite the caller's lists with their key prefixes;
        // then flushEvent adds asset data and sets customer_centric_page to true.
        trackingEvent.setCategoryLists(categoryListsMap);
        TrackingEvent.flushEvent(trackingEvent);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Landing");
        trackingEvent.setSubCategory2("Home");
        enqueue(trackingEvent);
    }

    public static void trackManageData() {
        // An action event that still sets all three categories, which dispatchEvent then copies
        // into the static category fields.
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Menu impostazioni:I tuoi dati:Gestisci", true);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Content");
        trackingEvent.setSubCategory2("Configurazione");
        enqueue(trackingEvent);
    }

    public static void trackDeleteAccount() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Menu impostazioni:I tuoi dati:Elimina account", true);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Content");
        trackingEvent.setSubCategory2("Configurazione");
        enqueue(trackingEvent);
    }

    public static void trackDeleteAccountCheckout() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Menu impostazioni:I tuoi dati:Elimina account:Checkout");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Content");
        trackingEvent.setSubCategory2("Configurazione");
        enqueue(trackingEvent);
    }

    public static void trackDeleteAccountTyp() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Menu impostazioni:I tuoi dati:Elimina account:TYP");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Content");
        trackingEvent.setSubCategory2("Configurazione");
        enqueue(trackingEvent);
    }

    public static void trackDeleteAccountCheckoutSend() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Menu impostazioni:I tuoi dati:Elimina account:Checkout:Invia", true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackDeleteAccountCheckoutCancel() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Menu impostazioni:I tuoi dati:Elimina account:Checkout:Annulla", true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackDeleteAccountOtp() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Menu impostazioni:I tuoi dati:Elimina account:OTP");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Content");
        trackingEvent.setSubCategory2("Configurazione");
        enqueue(trackingEvent);
    }

    public static void trackCheckoutNewCode() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Menu impostazioni:I tuoi dati:Elimina account:Checkout:nuovo codice", true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackPersonalDataSettings() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Menu impostazioni:I tuoi dati");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Content");
        trackingEvent.setSubCategory2("Configurazione");
        enqueue(trackingEvent);
    }

    public static void trackSettingsModify() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Impostazioni:Modifica");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Impostazioni");
        trackingEvent.setSubCategory2("Modifica");
        enqueue(trackingEvent);
    }

    public static void trackSettingsPrivacy() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Impostazioni:Privacy");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Content");
        trackingEvent.setSubCategory2("Configurazione");
        enqueue(trackingEvent);
    }

    public static void trackChangeMsisdnSelect(String selection) {
        String eventName = "MyVodafoneBusiness:Change MSISDN:" + "Select";
        // Only the fixed Select segment is used, so every selection produces the same name.
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        enqueue(trackingEvent);
    }

    public static void trackChangeMsisdnSearch(boolean isNotEmpty) {
        // Passing true produces the MSISDN search:No results name and false the plain MSISDN
        // search name.
        String eventName = "MyVodafoneBusiness:Change MSISDN:" + (!isNotEmpty ? "MSISDN search" : "MSISDN search:No results");
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        enqueue(trackingEvent);
    }

    public static void trackMoreInfo(String pageName) {
        // The caller's page name becomes the second segment, so it decides the page id; a null
        // argument is written as the text null.
        String eventName = "MyVodafoneBusiness:" + pageName + ":Mostra di più";
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        enqueue(trackingEvent);
    }

    public static void trackSettingsMenu(String material) {
        String eventName = "MyVodafoneBusiness:Menu impostazioni:" + material;
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    /**
     * The raw list reaches setPageTabs, where its elements are joined with commas into pageTabs.
     */
    public static void trackSettingsMenuTabs(List tabsList) {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Menu impostazioni");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setPageTabs(tabsList);
        enqueue(trackingEvent);
    }

    public static void trackMenuAction(String action, Boolean isLite) {
        // Both menu variants resolve to page id 9; isLite is unboxed, so it must not be null.
        String eventName = (isLite ? "MyVodafoneBusiness:Menu light" : "MyVodafoneBusiness:Menu") + ":" + action;
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        enqueue(trackingEvent);
    }

    public static void trackMenu(boolean isLite) {
        String eventName = isLite ? "MyVodafoneBusiness:Menu light" : "MyVodafoneBusiness:Menu";
        TrackingEvent trackingEvent = new TrackingEvent(eventName);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Landing");
        trackingEvent.setSubCategory2("Menu");
        enqueue(trackingEvent);
    }

    public static void trackSettingsFirstLaunch(List tabsList) {
        String eventName = "MyVodafoneBusiness:Impostazioni:" + "FirstLaunch";
        TrackingEvent trackingEvent = new TrackingEvent(eventName);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setPageTabs(tabsList);
        enqueue(trackingEvent);
    }

    public static void trackSettings() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Impostazioni");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Content");
        trackingEvent.setSubCategory2("Configurazione");
        enqueue(trackingEvent);
    }

    public static void trackMyProductsCardClick(BaseCardUiState card) {
        // card must not be null; a null icon is written as the text null in the name.
        String eventName = "MyVodafoneBusiness:Home:MyProducts:card:" + card.getCardIcon();
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackHighlightClick(BaseCardUiState card) {
        // A null title leaves an empty segment, giving a name that ends in Highlights::click.
        String eventName = "MyVodafoneBusiness:Home:Highlights:" + (card.getCardTitle() == null ? "" : card.getCardTitle()) + ":click";
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackActionCardClick(BaseCardUiState card) {
        String eventName = "MyVodafoneBusiness:Home:ActionCard:" + (card.getCardSubtitle() == null ? "" : card.getCardSubtitle()) + ":" + (card.getCardTitle() != null ? card.getCardTitle() : "");
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackDiscoverySlideClick(BaseCardUiState card) {
        String eventName = "MyVodafoneBusiness:Home:DiscoverySlide:" + (card.getCardSubtitle() == null ? "" : card.getCardSubtitle()) + ":" + (card.getCardTitle() != null ? card.getCardTitle() : "") + ":click";
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackQuickLinkClick(BaseCardUiState card) {
        String eventName = "MyVodafoneBusiness:Home:QuickLink:" + (card.getCardSubtitle() == null ? "" : card.getCardSubtitle()) + ":" + (card.getCardTitle() != null ? card.getCardTitle() : "");
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackDiscoverySlides(String pageName, List<String> highlights) {
        // The second segment DiscoverySlide is not a listed case, so the page id comes from the
        // stored pageId or is 0.
        String eventName = "MyVodafoneBusiness:DiscoverySlide:All:" + (pageName == null ? "" : pageName);
        TrackingEvent trackingEvent = new TrackingEvent(eventName);
        // The highlights end up as discoveryslide_-prefixed DiscoverySlides, and the caller's list
        // is rewritten in place.
        trackingEvent.setHighlights(highlights);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Self Care");
        trackingEvent.setSubCategory2("DiscoverySlide");
        enqueue(trackingEvent);
    }

    public static void trackDiscoverySlideAllClick(String highlight, String pageName) {
        String eventName = "MyVodafoneBusiness:DiscoverySlide:All:" + (pageName == null ? "" : pageName) + ":" + (highlight == null ? "" : highlight) + ":click";
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackDiscoverySlideSwipe(String discoverySlide, String pageName, String swipeDirection) {
        // Unlike the click methods, null arguments are not replaced and appear as the text null.
        String eventName = "MyVodafoneBusiness:Home:DiscoverySlide:" + pageName + ":Swipe:" + discoverySlide + ":" + swipeDirection;
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackChangeMsisdn(String msisdn) {
        String eventName = "MyVodafoneBusiness:Change MSISDN:" + msisdn;
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        enqueue(trackingEvent);
    }

    public static void trackCompanyManagement(String subpath) {
        String eventName = "MyVodafoneBusiness:Gestione aziendale:" + subpath;
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        enqueue(trackingEvent);
    }

    public static void trackCompanyManagementSettings() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Gestione aziendale");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Self Care");
        trackingEvent.setSubCategory2("Configurazione");
        enqueue(trackingEvent);
    }

    public static void trackConfigurationSection(String section, boolean isErrorPage, String pageError) {
        String eventName = "MyVodafoneBusiness:" + section;
        TrackingEvent trackingEvent = new TrackingEvent(eventName);
        // For an error page, dispatchEvent adds :Error to the name unless the section already ends
        // with it.
        trackingEvent.errorPage = isErrorPage;
        if (!TextUtils.isEmpty(pageError)) {
            trackingEvent.setPageError(pageError);
        }
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Self Care");
        trackingEvent.setSubCategory2("Configurazione");
        enqueue(trackingEvent);
    }

    public static void trackSelfCareSection(String section) {
        String subCategory;
        // section must not be null. The list name Elenco fatture is tracked as Invoices with
        // subCategory2 Configurazione, giving page id 25; any other section is also used as
        // subCategory2.
        if (section.equals("Elenco fatture")) {
            section = "Invoices";
            subCategory = "Configurazione";
        } else {
            subCategory = section;
        }
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:" + section);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Self Care");
        trackingEvent.setSubCategory2(subCategory);
        enqueue(trackingEvent);
    }

    public static void trackSectionAction(String section, String action) {
        // Applies the same Elenco fatture to Invoices renaming as trackSelfCareSection, so actions
        // match the tracked page name.
        String eventName = "MyVodafoneBusiness:" + (section.equals("Elenco fatture") ? "Invoices" : section) + ":" + action;
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackConcatenatedEvent(String view, String action) {
        trackAction(view, action);
    }

    public static void trackAction(String view, String action) {
        // The view is expected to be a full colon-separated name, whose second segment decides the
        // page id.
        String eventName = view + ":" + action;
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackCustomLink(String link, String prefix) {
        // Prefix and link are joined with no separator, so the caller must supply any colon.
        String eventName = prefix + link;
        Logger2.info("TAGGIN CUSTOM LINK GENERIC: %S", eventName);
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        enqueue(trackingEvent);
    }

    public static void trackNotifications(String path) {
        // The second segment Notifications resolves to page id 14.
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Notifications:" + path);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Self Care");
        trackingEvent.setSubCategory2("Notifications");
        enqueue(trackingEvent);
    }

    public static void trackNotificationDetail(String path, String notificationDetail) {
        // An action event whose name adds a Notification segment and the detail after the path.
        String eventName = "MyVodafoneBusiness:Notifications:" + path + ":Notification" + ":" + notificationDetail;
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Self Care");
        trackingEvent.setSubCategory2("Notifications");
        enqueue(trackingEvent);
    }

    public static void initTealium(Application application) {
        // Account, profile and environment arguments for the Tealium config; the datasource id
        // digitalData is set next.
        Tealium.Config config = Tealium.Config.create(application, "fwvf", "vf-app-business", PROD);
        config.setDatasourceId("digitalData");
        config.getEventListeners().add(new CookieEnablingListener());
        // Lifecycle tracking is set up under the same instance name and config before the instance
        // is created.
        LifeCycle.setupInstance("INSTANCE", config, true);
        // The name INSTANCE must match the one used by sendTrackEvent, sendTrackView and the
        // data-source writers, which look the instance up again on each call.
        Tealium tealium = Tealium.createInstance("INSTANCE", config);
        // The three remote commands let the tag configuration call back into this class to open
        // surveys, set Adobe parameters and store data-source values.
        tealium.addRemoteCommand(AnalyticsTracker.surveyDataCommand);
        tealium.addRemoteCommand(AnalyticsTracker.adobeParamCommand);
        tealium.addRemoteCommand(AnalyticsTracker.dataSetupCommand);

        AdIdentifierHelper.persistAdId(application);

        // Replaced after setup; any payload serialized before this point used the HTML-escaping
        // default.
        gson = new GsonBuilder().disableHtmlEscaping().create();
    }

    /**
     * Only the first start with a non-empty page name flushes the queue and enables direct
     * sending; the page name is checked for emptiness, not stored.
     */
    public static void onActivityStarted(Activity activity, String pageName) {
        try {
            if (!TextUtils.isEmpty(pageName)) {
                if (!AnalyticsTracker.started) {
                    AnalyticsTracker.started = true;
                    AnalyticsTracker.flushPendingEvents();
                }
            }
        } catch (Throwable t) {
            Logger2.log(t.getLocalizedMessage());
        }
    }

    /** Ending the start sends any events still held back, if the first screen start has not. */
    public static void setStartupTracking(boolean enabled) {
        if (!enabled) {
            flushPendingEvents();
        }
    }

    /**
     * MD5 hex of the user's email, or null when the email is empty or hashing fails; md5Hex
     * already outputs lowercase, so toLowerCase leaves the text as it is.
     */
    public static String getHashedUserKey() {

        String hashedUserKey = null;

        try {
            hashedUserKey = md5Hex(UserModel.INSTANCE.getEmail());
            if (!TextUtils.isEmpty(hashedUserKey))
                hashedUserKey = hashedUserKey.toLowerCase();
        } catch (Throwable t) {
            Logger2.log(t.getLocalizedMessage());
        }
        return hashedUserKey;
    }

    /**
     * Same hashing as getHashedUserKey, applied to the user name; the result fills userName in
     * both profiles.
     */
    public static String getHashedUserId() {

        String hashedUserId = null;

        try {
            hashedUserId = md5Hex(UserModel.INSTANCE.getUserName());
            if (!TextUtils.isEmpty(hashedUserId))
                hashedUserId = hashedUserId.toLowerCase();
        } catch (Throwable t) {
            Logger2.log(t.getLocalizedMessage());
        }
        return hashedUserId;
    }

    /**
     * Maps null to an empty string, so builders treat an unset hash and a cleared one the same
     * way.
     */
    public static String getUserHash() {
        return AnalyticsTracker.userHash != null ? AnalyticsTracker.userHash : "";
    }

    public static void clearUserHash() {
        AnalyticsTracker.userHash = "";
    }

    /**
     * Hashes the selected MSISDN only when a billing line is selected; otherwise it stores null.
     * Payloads built later read the result as persistentBO.
     */
    public static void updateUserHash() {
        String userHash;
        UserModel userModel = UserModel.INSTANCE;
        ProfileResponse.BillingObject activeLine = userModel.getSelectedBillingObject();
        if (activeLine != null) {
            String mainMsisdn = userModel.getSelectedMsisdn();
            userHash = md5Hex(mainMsisdn);
        } else {
            userHash = null;
        }
        AnalyticsTracker.userHash = userHash;
    }

    public static void trackStoreLocator(String subpath, boolean onError, String errorMessage) {
        String eventName = "MyVodafoneBusiness:Store Locator:" + subpath;
        TrackingEvent trackingEvent;
        // On error it is a page view, so dispatch adds :Error and it counts as the current page;
        // otherwise it is an action event and errorPage is kept false.
        if (onError) {
            trackingEvent = new TrackingEvent(eventName, false);
            trackingEvent.errorPage = true;
            if (!TextUtils.isEmpty(errorMessage))
                trackingEvent.setPageError(errorMessage);
        } else {
            trackingEvent = new TrackingEvent(eventName, true);
            trackingEvent.errorPage = false;
        }
        trackingEvent.setPrimaryCategory("Business");
        // The subpath is reported as the search term and the fixed text Store Locator as the
        // search results, in both branches.
        trackingEvent.setSearchTerm(subpath);
        trackingEvent.setSearchResults("Store Locator");
        enqueue(trackingEvent);
    }

    public static void trackStoreLocatorListView() {
        String eventName = "MyVodafoneBusiness:Store Locator:" + "List View";
        TrackingEvent trackingEvent = new TrackingEvent(eventName);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackStoreLocatorMap() {
        String eventName = "MyVodafoneBusiness:Store Locator:" + "Map";
        TrackingEvent trackingEvent = new TrackingEvent(eventName);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Store Locator");
        enqueue(trackingEvent);
    }

    public static void trackStoreLocatorMapInfo(String info) {
        String eventName = "MyVodafoneBusiness:Store Locator:Map:" + info + ":info";
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackStoreLocatorDetails() {
        String eventName = "MyVodafoneBusiness:Store Locator:" + "Details";
        TrackingEvent trackingEvent = new TrackingEvent(eventName);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackCalculateRoute() {
        String eventName = "MyVodafoneBusiness:Store Locator:Localize Me:" + "Calculate Route";
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackCallDealer() {
        String eventName = "MyVodafoneBusiness:Store Locator:Localize Me:" + "Call Dealer";
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackSurveyInvitation(String subject) {
        // These survey names do not share the common app prefix; their second segment Invitation_
        // plus the subject never matches a case, so the page id falls back.
        String eventName = "Survey:Invitation_" + subject;
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        enqueue(trackingEvent);
    }

    public static void trackSurveyAccept(String subject) {
        String eventName = "Survey:Invitation_" + subject + ":Accept";
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        enqueue(trackingEvent);
    }

    public static void trackSurveyDecline(String subject) {
        String eventName = "Survey:Invitation_" + subject + ":Decline";
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        enqueue(trackingEvent);
    }

    public static void trackAppLaunch() {
        // Code 5 sets the page error PushNotification|Generic Error. The single-segment name makes
        // extractPageName return null, so the page id falls back; errorPage then appends :Error,
        // and the rebuilt instance id becomes Mobile-Error-Production.
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness", 5);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.errorPage = true;
        enqueue(trackingEvent);
    }

    public static void trackCompanyAssetSelect(String section, String valoreSelezionato) {
        // Builds the same name shape as trackCompanyAssetOpen, so the two cannot be told apart in
        // the data.
        String eventName = "MyVodafoneBusiness:Asset aziendali:" + section + ":" + valoreSelezionato;
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        enqueue(trackingEvent);
    }

    public static void trackCompanyAssetCard(String cardName, boolean isOpen) {
        // The flag only switches the trailing open or close segment of the card name.
        String eventName = isOpen ? "MyVodafoneBusiness:Asset aziendali:" + cardName + ":card:open" : "MyVodafoneBusiness:Asset aziendali:" + cardName + ":card:close";
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        enqueue(trackingEvent);
    }

    public static void trackCompanyAssetDetail(String detailName) {
        String eventName = "MyVodafoneBusiness:Asset aziendali:" + detailName;
        TrackingEvent trackingEvent = new TrackingEvent(eventName);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Self Care");
        trackingEvent.setSubCategory2("Configurazione");
        enqueue(trackingEvent);
    }

    public static void trackCompanyAssetOpen(String section, String valoreSelezionato) {
        String eventName = "MyVodafoneBusiness:Asset aziendali:" + section + ":" + valoreSelezionato;
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        enqueue(trackingEvent);
    }

    public static void trackTermsFirstLaunch() {
        String eventName = "MyVodafoneBusiness:Termini e Condizioni:" + "FirstLaunch";
        TrackingEvent trackingEvent = new TrackingEvent(eventName);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Splash");
        // Attaches two events, Install and First Launch, to a page view whose segment Termini e
        // Condizioni gives page id 3.
        trackingEvent.setEventNames("Install", "First Launch");
        enqueue(trackingEvent);
    }

    public static void trackTutorialStep(int step) {
        String eventName = "MyVodafoneBusiness:Tutorial:" + step;
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        // dispatchEvent reads this flag only in the view branch, so setting it on an action event
        // does not change the result.
        trackingEvent.updatesCurrentPage = false;
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackPageAction(String view, String label, String value) {
        label = label != null ? label : "";
        value = value != null ? value : "";
        // View and label are joined with no separator, so view A:B:, label x and value 1 give
        // A:B:x:1; when both label and value are empty, the view name is used alone.
        String eventName = !label.isEmpty() || !value.isEmpty() ? view + label + ":" + value : view;
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackTermsAndConditions() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Termini e Condizioni");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Termini e condizioni");
        enqueue(trackingEvent);
    }

    public static void trackPrivacy() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Privacy");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Privacy");
        enqueue(trackingEvent);
    }

    public static void trackPrivacyFirstLaunch() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Privacy:FirstLaunch");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Splash");
        enqueue(trackingEvent);
    }

    public static void trackSpeedTest() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Rete Garantita:SpeedTest");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Rete Garantita");
        trackingEvent.setSubCategory2("Speed test");
        enqueue(trackingEvent);
    }

    public static void trackSpeedTestStart() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Rete Garantita:SpeedTest:Avvia", true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackSpeedTestHistory() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Rete Garantita:SpeedTest:Storico");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Speed test");
        trackingEvent.setSubCategory2("Storico");
        enqueue(trackingEvent);
    }

    public static void trackSpeedTestResult() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Rete Garantita:SpeedTest:Result");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Speed test");
        trackingEvent.setSubCategory2("Risultato");
        enqueue(trackingEvent);
    }

    public static void trackTutorialLanding() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Tutorial:Landing");
        // This view does not become the current page, so later action events keep reporting the
        // page shown before the tutorial.
        trackingEvent.updatesCurrentPage = false;
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Tutorial");
        enqueue(trackingEvent);
    }

    public static void trackOverlayFullscreen(String subcategory) {
        String eventName = "MyVodafoneBusiness:Overlay:Fullscreen:" + subcategory;
        TrackingEvent trackingEvent = new TrackingEvent(eventName);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Overlay");
        trackingEvent.setSubCategory2("Offerta");
        enqueue(trackingEvent);
    }

    /** The find-your-agent popup, on the home of a logged-in user or of the logged-out app. */
    public static void trackFindYourAgentView(boolean isLogged) {
        // Uses the same page name that trackFindYourAgentCtaClick uses, so the view and its click
        // line up.
        TrackingEvent trackingEvent = new TrackingEvent(findYourAgentPage(isLogged));
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Overlay");
        enqueue(trackingEvent);
    }

    public static void trackFindYourAgentCtaClick(boolean isLogged) {
        // Produces an action event named after the popup page with trova agenzia appended.
        trackAction(findYourAgentPage(isLogged), "trova agenzia");
    }

    private static String findYourAgentPage(boolean isLogged) {
        // The second segment is Home, giving page id 24, for a logged-in user, and Home logged
        // out, which falls back, otherwise.
        return "MyVodafoneBusiness:" + (isLogged ? "Home" : "Home logged out") + ":popup agenzia";
    }

    public static void trackOverlayOffer(String overlayId, String buttonTitle) {
        String eventName = "MyVodafoneBusiness:Overlay:Fullscreen:" + overlayId + ":" + buttonTitle;
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Overlay");
        trackingEvent.setSubCategory2("Offerta");
        enqueue(trackingEvent);
    }

    public static void trackOverlayOfferDetail(String overlayIdSuffix, Boolean openedDetail) {
        String eventNameSuffix = "MyVodafoneBusiness:Overlay:Fullscreen:" + overlayIdSuffix + ":" + "Detail:";
        String eventName;
        // true produces Close and false Open, so the flag describes the detail's state before the
        // tap; it is unboxed and must not be null.
        eventName = openedDetail ? eventNameSuffix + "Close" : eventNameSuffix + "Open";
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Overlay");
        trackingEvent.setSubCategory2("Offerta");
        enqueue(trackingEvent);
    }

    public static void trackNews() {
        TrackingEvent trackingEvent = new TrackingEvent("MyVodafoneBusiness:Story:News");
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Self Care");
        trackingEvent.setSubCategory2("News");
        enqueue(trackingEvent);
    }

    public static void trackHomePopupAgency(boolean agencyIncompleted) {
        // The flag chooses between the CTC action on the la tua agenzia popup and the Cerca action
        // on the cerca agenzia popup; trackAgencyPopup uses the same choice for the page.
        String eventName = agencyIncompleted ? "MyVodafoneBusiness:Home:Popup:la tua agenzia:CTC" : "MyVodafoneBusiness:Home:Popup:cerca agenzia:Cerca";
        TrackingEvent trackingEvent = new TrackingEvent(eventName, true);
        trackingEvent.setPrimaryCategory("Business");
        enqueue(trackingEvent);
    }

    public static void trackAgencyPopup(boolean agencyIncompleted) {
        String eventName = agencyIncompleted ? "MyVodafoneBusiness:Home:Popup:la tua agenzia" : "MyVodafoneBusiness:Home:Popup:cerca agenzia";
        TrackingEvent trackingEvent = new TrackingEvent(eventName);
        trackingEvent.setPrimaryCategory("Business");
        trackingEvent.setSubCategory1("Content");
        trackingEvent.setSubCategory2("Trova agente");
        enqueue(trackingEvent);
    }

    public static void trackHomeCard(String cardName) {
        // An action event without categories, so the static category fields are cleared to null
        // when it is dispatched.
        String name = "MyVodafoneBusiness:Home:card:" + cardName + ":click";
        TrackingEvent trackingEvent = new TrackingEvent(name, true);
        enqueue(trackingEvent);
    }

    public static void trackPageMessage(String alertType) {
        // Re-sends the current page as an error view. With no current page name, dispatchEvent
        // drops the event because its name is empty. The category is whatever the last dispatched
        // event had.
        TrackingEvent trackingEvent = new TrackingEvent(pageName);
        // The :Error suffix is added at dispatch unless the stored page name already ends with it.
        trackingEvent.errorPage = true;
        if (!TextUtils.isEmpty(alertType)) {
            trackingEvent.setPageError(alertType);
        }
        trackingEvent.setPrimaryCategory(primaryCategory);
        enqueue(trackingEvent);
    }

    /**
     * Sends the queued events in the order they were added, then empties the queue. The lock is
     * the one enqueue holds, so nothing is added to the list while it is being walked. Then ready
     * is set, also when the queue was empty, and enqueue dispatches directly.
     */
    private static void flushPendingEvents() {
        synchronized (lock) {
            if (CollectionUtils.isNotEmpty(pendingEvents)) {
                for (Object object : pendingEvents) {
                    // dispatchEvent catches its own failures, so one bad event is logged and the
                    // loop goes on with the rest.
                    dispatchEvent((TrackingEvent) object);
                }
                pendingEvents.clear();
            }
            AnalyticsTracker.ready = true;
        }
    }

    /**
     * Returns M_ or L_ followed by the lowercase MD5 hex of the mobile MSISDN or the landline CLI.
     * A null line, a line that is neither kind, an empty identifier or a hashing error gives null.
     */
    public static String buildProfileId(ProfileResponse.BillingObject mainLine) {
        String profileID = null;
        try {
            if (mainLine != null) {
                if (mainLine.isMobile()) {
                    String msisdnOrCli = mainLine.getMsisdn();
                    Logger2.log("profileId original[msisdn] = %s", msisdnOrCli);
                    profileID = md5Hex(msisdnOrCli);
                    if (!TextUtils.isEmpty(profileID)) {
                        profileID = "M_" + profileID.toLowerCase();
                    }
                    Logger2.log("profileId MD5 = %s", profileID);
                } else if (mainLine.isLandline()) {
                    String msisdnOrCli = mainLine.getCli();
                    Logger2.log("profileId original[cli] = %s", msisdnOrCli);
                    profileID = md5Hex(msisdnOrCli);
                    if (!TextUtils.isEmpty(profileID)) {
                        profileID = "L_" + profileID.toLowerCase();
                    }
                    Logger2.log("profileId MD5 = %s", profileID);
                }
            }
        } catch (Throwable t) {
            Logger2.log(t.getLocalizedMessage());
        }
        return profileID;
    }

    /**
     * The line's combined MSISDN-or-CLI value, or null for a null line.
     */
    private static String getBillingIdentifier(ProfileResponse.BillingObject billingObject) {
        String billingIdentifier = null;
        if (billingObject != null) {
            billingIdentifier = billingObject.getMsisdnOrCli();
        }
        return billingIdentifier;
    }

    /**
     * Returns 32 lowercase hex digits for the MD5 of the text in the platform default charset, or
     * null for null or empty input and on any error.
     */
    private static String md5Hex(String message) {
        String toBeReturned = null;
        try {
            if (!TextUtils.isEmpty(message)) {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] hash = digest.digest(message.getBytes());
                StringBuilder hashedString = new StringBuilder();
                // Since & binds tighter than |, each byte is first masked to 0 to 255. Byte -1
                // gives 255, then 0x1FF, then 1ff, keeping ff; byte 10 gives 0x10A, 10a, and keeps
                // 0a.
                for (byte b : hash) {
                    // Adding 0x100 keeps the leading zero, so each byte gives exactly two hex digits.
                    hashedString.append(Integer.toHexString(0x100 | b & 0xFF).substring(1, 3));
                }
                toBeReturned = hashedString.toString();
            }
        } catch (Throwable t) {
            Logger2.log(t.getLocalizedMessage());
        }
        return toBeReturned;
    }

    /**
     * Builds the account block from UserModel at call time. Optional values are set only when
     * non-empty, while status, segment, market and businessSubType are always assigned, even when
     * null.
     */
    public static DigitalData.Account buildAccountData() {
        UserModel userModel = UserModel.INSTANCE;
        ProfileResponse.BillingObject mainLine = userModel.getSelectedBillingObject();

        DigitalData.Account digitalDataAccount = new DigitalData.Account();

        String androidId = DeviceInfo.getAndroidId();
        DigitalData.Account.AccountAttributes.setDeviceId(DigitalData.Account.getAttributes(digitalDataAccount), androidId);
        // The hashed user name, not the plain one, goes into userName.
        String userId = AnalyticsTracker.getHashedUserId();

        if (!TextUtils.isEmpty(userId)) {
            DigitalData.Account.AccountProfile.setUserName(DigitalData.Account.getProfileInfo(digitalDataAccount), userId);
        }

        String profileId = buildProfileId(mainLine);
        if (!TextUtils.isEmpty(profileId)) {
            DigitalData.Account.AccountProfile.setProfileId(DigitalData.Account.getProfileInfo(digitalDataAccount), profileId);
        }

        String msisdnOrCli = getBillingIdentifier(mainLine);
        if (!TextUtils.isEmpty(msisdnOrCli)) {
            String user = DateFormatter.toMsisdn256(msisdnOrCli);
            if (!TextUtils.isEmpty(user)) {
                DigitalData.Account.AccountProfile.setMsisdn256(DigitalData.Account.getProfileInfo(digitalDataAccount), user);
            }
        }

        String loginState = userModel.getLoginState();
        DigitalData.Account.AccountProfile.setStatus(DigitalData.Account.getProfileInfo(digitalDataAccount), loginState);

        String hashedUserKey = AnalyticsTracker.getHashedUserKey();

        if (!TextUtils.isEmpty(hashedUserKey)) {
            DigitalData.Account.AccountProfile.setEmail(DigitalData.Account.getProfileInfo(digitalDataAccount), hashedUserKey);
        }

        // Unknown users are reported as Prospect and all others as CB; the market is always
        // Business.
        String segment = userModel.isUnknown() ? "Prospect" : "CB";
        DigitalData.Account.AccountProfile.setSegment(DigitalData.Account.getProfileInfo(digitalDataAccount), segment);

        String market = "Business";

        DigitalData.Account.AccountProfile.setMarket(DigitalData.Account.getProfileInfo(digitalDataAccount), market);

        // The payment category is asked for only when a profile is loaded, and it is stored only
        // when non-empty.
        if (userModel.getProfile() != null) {
            String paymentCategory = userModel.paymentCategory(mainLine);
            if (!TextUtils.isEmpty(paymentCategory)) {
                DigitalData.Account.AccountProfile.setSubscriptionType(DigitalData.Account.getProfileInfo(digitalDataAccount), paymentCategory);
            }
        }

        String userRole = userModel.getUserRole();
        DigitalData.Account.AccountProfile.setBusinessSubType(DigitalData.Account.getProfileInfo(digitalDataAccount), userRole);

        String persistentHash = AnalyticsTracker.getUserHash();

        if (!TextUtils.isEmpty(persistentHash)) {
            DigitalData.Account.AccountProfile.setPersistentBo(DigitalData.Account.getProfileInfo(digitalDataAccount), persistentHash);
        }
        return digitalDataAccount;
    }

    /**
     * Same steps as buildAccountData for the user block, plus the plain MSISDN and the TM9 version
     * marker; it has no device id.
     */
    public static DigitalData.User buildUserData() {
        UserModel userModel = UserModel.INSTANCE;
        ProfileResponse.BillingObject mainLine = userModel.getSelectedBillingObject();

        DigitalData.User user = new DigitalData.User();
        String userId = AnalyticsTracker.getHashedUserId();

        if (!TextUtils.isEmpty(userId)) {
            DigitalData.User.ProfileInfo.setUserName(DigitalData.User.getProfileInfo(user), userId);
        }

        String profileId = buildProfileId(mainLine);
        if (!TextUtils.isEmpty(profileId)) {
            DigitalData.User.ProfileInfo.setProfileId(DigitalData.User.getProfileInfo(user), profileId);
        }

        String msisdnOrCli = getBillingIdentifier(mainLine);
        if (!TextUtils.isEmpty(msisdnOrCli)) {
            // The plain identifier is stored here, while the account block keeps only its
            // toMsisdn256 form.
            DigitalData.User.ProfileInfo.setMsisdn(DigitalData.User.getProfileInfo(user), msisdnOrCli);
            String user256 = DateFormatter.toMsisdn256(msisdnOrCli);
            if (!TextUtils.isEmpty(user256)) {
                DigitalData.User.ProfileInfo.setMsisdn256(DigitalData.User.getProfileInfo(user), user256);
            }
        }

        String loginState = userModel.getLoginState();
        DigitalData.User.ProfileInfo.setStatus(DigitalData.User.getProfileInfo(user), loginState);

        String hashedUserKey = AnalyticsTracker.getHashedUserKey();

        if (!TextUtils.isEmpty(hashedUserKey)) {
            DigitalData.User.ProfileInfo.setEmail(DigitalData.User.getProfileInfo(user), hashedUserKey);
        }

        String segment = userModel.isUnknown() ? "Prospect" : "CB";
        DigitalData.User.ProfileInfo.setSegment(DigitalData.User.getProfileInfo(user), segment);

        String market = "Business";

        DigitalData.User.ProfileInfo.setMarket(DigitalData.User.getProfileInfo(user), market);

        if (userModel.getProfile() != null) {
            String paymentCategory = userModel.paymentCategory(mainLine);
            if (!TextUtils.isEmpty(paymentCategory)) {
                DigitalData.User.ProfileInfo.setSubscriptionType(DigitalData.User.getProfileInfo(user), paymentCategory);
            }
        }

        String userRole = userModel.getUserRole();
        DigitalData.User.ProfileInfo.setBusinessSubType(DigitalData.User.getProfileInfo(user), userRole);

        String persistentHash = AnalyticsTracker.getUserHash();

        if (!TextUtils.isEmpty(persistentHash)) {
            DigitalData.User.ProfileInfo.setPersistentBo(DigitalData.User.getProfileInfo(user), persistentHash);
        }

        if (userModel.isTm9()) {
            DigitalData.User.ProfileInfo.setVersion(DigitalData.User.getProfileInfo(user), "TM9");
        }

        return user;
    }

    /**
     * loginSent is changed only through setLoginSent; the TrackingEvent constructor reads it but
     * never sets it.
     */
    static boolean isLoginSent() {
        return AnalyticsTracker.loginSent;
    }

    static void setLoginPending(boolean loginPending) {
        AnalyticsTracker.loginPending = loginPending;
    }

    static boolean isLoginPending() {
        return AnalyticsTracker.loginPending;
    }

    /**
     * Has the same effect as setLoginPending, but is public.
     */
    public static void resetLoginPending(boolean isLoginPending) {
        AnalyticsTracker.loginPending = isLoginPending;
    }

    public static void setLoginSent(boolean isLoginSent) {
        AnalyticsTracker.loginSent = isLoginSent;
    }

    /**
     * Runs for both views and action events. Code 1 marks user and account as a logged-out
     * prospect; codes 2 to 5 set a PushNotification page error; -1 and any other code change
     * nothing.
     */
    private static void applyPushStatus(TrackingEvent event) {
        if (event != null) {
            switch (event.code) {
                case 1:
                    DigitalData.User.ProfileInfo.setBusinessSubType(DigitalData.User.getProfileInfo(DigitalData.getUser(event.digitalData)), "Prospect");
                    DigitalData.Account.AccountProfile.setBusinessSubType(DigitalData.Account.getProfileInfo(DigitalData.getAccount(event.digitalData)), "Prospect");
                    DigitalData.User.ProfileInfo.setStatus(DigitalData.User.getProfileInfo(DigitalData.getUser(event.digitalData)), "logged out");
                    DigitalData.Account.AccountProfile.setStatus(DigitalData.Account.getProfileInfo(DigitalData.getAccount(event.digitalData)), "logged out");
                    break;
                case 2:
                    event.setPageError("PushNotification|Mismatching MSISDN");
                    break;
                case 3:
                    event.setPageError("PushNotification|Login Needed");
                    break;
                case 4:
                    event.setPageError("PushNotification|Expired Notification");
                    break;
                case 5:
                    event.setPageError("PushNotification|Generic Error");
                    break;
            }
        }
    }

    // Events are held back until the first screen start flushes the queue.
    private static void enqueue(TrackingEvent event) {
        try {
            // The ready check and the dispatch or queueing happen under the lock that
            // flushPendingEvents holds, so no event is queued after the flush has emptied the
            // list.
            synchronized (AnalyticsTracker.lock) {
                if (AnalyticsTracker.ready)
                    dispatchEvent(event);
                else
                    AnalyticsTracker.pendingEvents.add(event);
            }
        } catch (Throwable t) {
            // Any failure is only logged, and the event is neither queued nor sent.
            Logger2.log(t.getLocalizedMessage());
        }
    }

    /**
     * Events with a null or empty name are dropped. The page id is resolved from the name's second
     * segment before any :Error suffix, and every dispatched event, action or view, overwrites the
     * static categories.
     */
    private static void dispatchEvent(TrackingEvent event) {
        try {
            if (event != null && !TextUtils.isEmpty(event.name)) {
                String eventName = event.name;
                String pageNameString = AnalyticsTracker.extractPageName(eventName);
                // pageID is set here, at send time, so a queued event uses the fallback pageId
                // that is current at dispatch, not at creation.
                DigitalData.Page.PageInfo.setPageId(DigitalData.Page.getPageInfo(DigitalData.getPage(event.digitalData)), AnalyticsTracker.resolvePageId(pageNameString));

                AnalyticsTracker.primaryCategory = DigitalData.Page.Category.getPrimaryCategory(DigitalData.Page.getCategory(DigitalData.getPage(event.digitalData)));
                AnalyticsTracker.subCategory1 = DigitalData.Page.Category.getSubCategory1(DigitalData.Page.getCategory(DigitalData.getPage(event.digitalData)));
                AnalyticsTracker.subCategory2 = DigitalData.Page.Category.getSubCategory2(DigitalData.Page.getCategory(DigitalData.getPage(event.digitalData)));

                if (event.isEvent) {
                    applyPushStatus(event);

                    AnalyticsTracker.sendTrackEvent(eventName, event.digitalData);

                } else {

                    // The current page name is stored before the :Error suffix is added, so later
                    // actions report the plain page name.
                    if (event.updatesCurrentPage)
                        AnalyticsTracker.pageName = eventName;

                    applyPushStatus(event);

                    // For A:Store Locator:x with errorPage set, the sent name becomes A:Store
                    // Locator:x:Error; setPageName also rebuilds the breadcrumbs and the page
                    // instance id to match.
                    if (event.errorPage && !eventName.endsWith(":Error")) {
                        eventName += ":Error";
                        event.setPageName(eventName);
                    }

                    AnalyticsTracker.sendTrackView(eventName, event.digitalData);
                }
            }
        } catch (Throwable t) {
            // Serialization or Tealium failures are logged and the event is lost; the static
            // fields may already have been updated.
            Logger2.log(t.getLocalizedMessage());
        }
    }

    /**
     * The data layer has one entry, digitalData, whose value is the payload as a JSON string
     * rather than a nested map; the event goes out through trackEvent.
     */
    private static void sendTrackEvent(String eventName, DigitalData event) {
        Map<String, Object> dataLayer = new HashMap<>(1);
        String eventJson = AnalyticsTracker.gson.toJson(event);
        dataLayer.put("digitalData", eventJson);
        Tealium tealium = Tealium.getInstance("INSTANCE");
        tealium.trackEvent(eventName, dataLayer);
        Logger2.log("trackEvent() called with: eventName = [" + eventName + "]" + " pageID = [" + DigitalData.Page.PageInfo.getPageId(DigitalData.Page.getPageInfo(DigitalData.getPage(event))) + "]");
        Logger2.log("trackEvent() called with: digitalData = [" + eventJson + "]");
    }

    /**
     * Same as sendTrackEvent but calls trackView, which is used for page views, including error
     * pages.
     */
    private static void sendTrackView(String eventName, DigitalData event) {
        Map<String, Object> dataLayer = new HashMap<>(1);
        String eventJson = AnalyticsTracker.gson.toJson(event);
        dataLayer.put("digitalData", eventJson);
        Tealium tealium = Tealium.getInstance("INSTANCE");
        tealium.trackView(eventName, dataLayer);
        Logger2.log("trackView() called with: pageName = [" + eventName + "]" + " pageID = [" + DigitalData.Page.PageInfo.getPageId(DigitalData.Page.getPageInfo(DigitalData.getPage(event))) + "]");
        Logger2.log("trackView() called with: digitalData = [" + eventJson + "]");
    }

}

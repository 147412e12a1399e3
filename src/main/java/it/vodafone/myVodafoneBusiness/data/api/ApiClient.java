/*
 * Static client for the app's backend. Most request methods follow the same steps: read a URL
 * template from EndpointsModel, fill in its placeholders, queue an asynchronous Retrofit call with
 * AccessModel's session headers, then copy the result into a shared singleton store. Calls that
 * take an ApiListener report through integer request codes: onRequestStart, then onRequestEnd on
 * success, or an ApiErrorHandler method on an error status or network failure. Every HTTP call
 * goes through one lazily built Retrofit service, backed by an OkHttp client with interceptors and
 * an SSL socket factory. fetchConfiguration stores the configuration's endpoints in
 * EndpointsModel, the model the other calls read their URLs from. The configuration and both
 * notification calls share one static retry counter.
 */
package it.vodafone.myVodafoneBusiness.data.api;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;

import it.vodafone.myVodafoneBusiness.BusinessApplication;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationSettingsDto;
import it.vodafone.myVodafoneBusiness.data.api.entity.AnchorLookupResult;
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.CampaignData;
import it.vodafone.myVodafoneBusiness.data.api.entity.ChangePasswordRequest;
import it.vodafone.myVodafoneBusiness.data.api.entity.Configuration;
import it.vodafone.myVodafoneBusiness.data.api.entity.DeviceRequest;
import it.vodafone.myVodafoneBusiness.data.api.entity.DeviceResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.GeofenceInfoRequest;
import it.vodafone.myVodafoneBusiness.data.api.entity.InfoConsistencyResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.LogoutRequest;
import it.vodafone.myVodafoneBusiness.data.api.entity.NotificationsRTMResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.NotificationsResilienceResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.StoreLocatorRequest;
import it.vodafone.myVodafoneBusiness.data.api.entity.Tutorial;
import it.vodafone.myVodafoneBusiness.data.api.entity.account_management.AccountManagementRequest;
import it.vodafone.myVodafoneBusiness.data.api.entity.account_management.AccountManagementResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.login.LoginRequest;
import it.vodafone.myVodafoneBusiness.data.api.entity.login.LoginResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.consents.OverlayAnchorResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.consents.OverlayParameters;
import it.vodafone.myVodafoneBusiness.data.model.OverlayModel;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;
import it.vodafone.myVodafoneBusiness.push.ibm.IbmPushUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import com.google.gson.GsonBuilder;

import it.vodafone.myVodafoneBusiness.data.repository.impl.LoginResponseAdapter;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

import config.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.util.pool.Credentials;
import kotlin.Pair;

import app.access.AccessPresenter;
import app.core.DeviceInfo;
import app.core.LoginRequestEncryptor;
import app.credentials.SslTrustHelper;
import app.extensions.CookieKt;
import app.extensions.UriKt;
import app.push.callbacks.InboxHolder;
import app.push.callbacks.InboxMessageUtils;
import app.model.AccessModel;
import app.model.AccountManagementHolder;
import app.model.DeviceModel;
import app.model.EndpointsModel;
import app.model.MaintenanceModel;
import app.model.MenuModel;
import app.model.ModelRegistry;
import app.model.IxneBexModel;
import app.model.NotificationStore;
import app.model.NotificationsStore;
import app.model.ResponseCaches;
import app.model.ScreenHeader;
import app.model.ShoppingCartStore;
import app.model.StoreMapState;
import app.model.StringStateModel;
import app.model.TrustedUrlRegistry;
import app.model.TutorialState;
import app.model.UserDataModel;
import app.network3.CommonHeadersInterceptor;
import app.network3.CopyHeadersInterceptor;
import app.network3.UserAgentInterceptor;
import overlay.OverlayAnchorRequestFactory;
import app.preferences.AppPreferences;

import analytics.AnalyticsTracker;

import logging.Logger2;

/**
 * All members are static, so the abstract modifier only prevents direct instances. Callers use the
 * static methods directly.
 */
public abstract class ApiClient {

    /**
     * Request codes tag each call for the ApiListener and for ApiErrorHandler, so one listener can
     * serve several calls. Inside this class only their distinctness matters, except that
     * getInfoConsistency compares against REQ_INFO_CONSISTENCY to choose between replacing entries
     * and merging items.
     */
    private static final int REQ_CONFIGURATION = -1;
    private static final int REQ_ADD_DEVICE = 0;
    private static final int REQ_UPDATE_DEVICE = 1;
    private static final int REQ_LOGIN = 12;
    private static final int REQ_LOGOUT = 13;
    private static final int REQ_CHANGE_PASSWORD = 14;
    private static final int REQ_GET_PUSH_NOTIFICATIONS = 22;
    private static final int REQ_NOTIFICATIONS_RESILIENCE = 23;
    private static final int REQ_SIM = 30;
    private static final int REQ_BILLS = 35;
    private static final int REQ_BILL = 36;
    private static final int REQ_BUSINESS_SELECTOR = 41;
    private static final int REQ_NOTIFICATIONS_RTM = 42;
    private static final int REQ_INFO_CONSISTENCY = 44;
    private static final int REQ_STORE_LOCATOR = 47;
    private static final int REQ_ANCHOR_LOOKUP = 51;
    private static final int REQ_ACCOUNT_MANAGEMENT = 70;

    /**
     * getApiService builds these once and every request reuses them. Nothing in the class resets
     * them, so the base URL and client chosen on the first call stay in use afterwards.
     */
    private static Retrofit retrofit;
    private static ApiService service;
    /**
     * The configuration, RTM-notification and resilience-notification retries all share this
     * counter. A success in any of the three resets it to 0, and a retry is allowed only while it
     * is 0.
     */
    private static int retryCount;
    /**
     * Both start empty. getApiService overwrites secondaryEndpoint with the device user agent on
     * every call, and primaryEndpoint with the HTTP agent when it first builds the service. The
     * public setters can replace either value in between.
     */
    private static String primaryEndpoint = "";
    private static String secondaryEndpoint = "";

    /**
     * True only when the response is non-null, has a 2xx status (Retrofit's isSuccessful) and has
     * a non-null body. For example, a 204 reply with no body counts as invalid.
     */
    private static boolean hasSuccessfulBody(Response<?> response) {
        return response != null && response.body() != null && response.isSuccessful();
    }

    /**
     * Runs for each inbox delivery registered by subscribeIbmPush. The items pass through
     * InboxMessageUtils.filterNotDeleted, the filtered list replaces InboxHolder's items, and the
     * listener then gets the end event for REQ_GET_PUSH_NOTIFICATIONS.
     */
    private static void handlePushNotifications(ApiListener listener, List items) {
        final List list = InboxMessageUtils.filterNotDeleted(items);
        InboxHolder.INSTANCE.setItems(list);
        listener.onRequestEnd(REQ_GET_PUSH_NOTIFICATIONS);
    }

    /**
     * Sends the login request as given, or encrypted by LoginRequestEncryptor when AppConfig turns
     * encryption on. A valid response clears the pending challenge, stores the tokens and
     * credentials, marks the user as logged in and sets the header title to the username. Any
     * other response goes to processErrorResponse together with the original inputs.
     */
    public static void login(final LoginRequest loginRequest, final int accessType, final boolean resetLogin, final ApiListener listener, final boolean isFromOtp) {
        listener.onRequestStart(REQ_LOGIN);
        String path = EndpointsModel.getInstance().getLoginUrl();

        LoginRequest request;
        if (!AppConfig.INSTANCE.isLoginEncryptionEnabled()) {
            request = loginRequest;
        } else {
            request = LoginRequestEncryptor.encryptLoginRequest(loginRequest);
            // An empty password after encryption ends the login here with the generic error and no
            // network call. The listener has already received onRequestStart.
            if (request.password.equals("")) {
                listener.onRequestError(REQ_LOGIN, BusinessApplication.getResourceString(R.string.api_error_generic_error), null);
                return;
            }
        }

        // The call runs asynchronously. Both callbacks close over the caller's unencrypted
        // loginRequest, not over the request actually sent.
        getApiService().login(path, "enterprise", request).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (isValidResponse(response)) {
                    LoginResponse content = response.body();
                    AccessModel.getInstance().clearChallenge();
                    // The session's tokens are kept as a login by cookie keeps them.
                    if (content instanceof LoginResponse.NewSession) {
                        AccessModel.getInstance().setRefreshToken(((LoginResponse.NewSession) content).getAuthToken());
                        AccessModel.getInstance().setHeaders(((LoginResponse.NewSession) content).getTokenExchangeMap());
                    } else if (content instanceof LoginResponse.OldSession) {
                        AccessModel.getInstance().setRefreshToken(((LoginResponse.OldSession) content).getAuthToken());
                        AccessModel.getInstance().setHeaders(((LoginResponse.OldSession) content).getTokenExchangeMap());
                    }
                    // The stored credentials are the plain username and password from the caller's
                    // request, even when an encrypted copy was sent.
                    AccessModel.getInstance().setCredentials(loginRequest.username, loginRequest.password, accessType);
                    UserModel.INSTANCE.setStatus(UserModel.Status.LOGGED);
                    ScreenHeader.INSTANCE.setTitle(loginRequest.username);
                    // resetLogin only adds the analytics reset; every other step of the success
                    // path runs either way.
                    if (resetLogin) {
                        AnalyticsTracker.resetLoginPending(true);
                    }
                    listener.onRequestEnd(REQ_LOGIN);
                } else {
                    // Passes the access type, the original request and the OTP flag to the error
                    // handler under fixed keys, so it has the same inputs the login used.
                    HashMap<String, Object> tempRequest = new HashMap<>();
                    tempRequest.put("accessType", accessType);
                    tempRequest.put("loginRequest", loginRequest);
                    tempRequest.put("isFromOtp", isFromOtp);
                    ApiErrorHandler.INSTANCE.processErrorResponse(response, REQ_LOGIN, listener, null, tempRequest);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable throwable) {
                // Only a login that came from the OTP step takes this extra step with the username
                // and password. The shared network-error handling follows in every case.
                if (isFromOtp) {
                    dm.c_2.i().m(new Pair(loginRequest.username, loginRequest.password));
                }
                ApiErrorHandler.INSTANCE.handleNetworkError(throwable, REQ_LOGIN, listener);
            }
        });
    }

    /**
     * Sends the refresh token in the body and the session headers with the call. Only a 2xx status
     * tears down the local session; an error status or network failure leaves tokens, caches and
     * credentials as they were.
     */
    public static void logout(final ApiListener listener) {
        listener.onRequestStart(REQ_LOGOUT);
        String url = EndpointsModel.getInstance().getLogoutUrl();
        LogoutRequest logoutRequest = new LogoutRequest(AccessModel.getInstance().getRefreshToken());
        getApiService().logout(url, AccessModel.getInstance().getHeaders(), logoutRequest).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The teardown resets the user, notification, resilience and cart stores, the
                // startup flags, tokens, headers, header title, account data and stored
                // credentials, then prunes cookies. All of this finishes before onRequestEnd, so
                // the listener sees the logged-out state.
                if (response.isSuccessful()) {
                    UserModel.INSTANCE.reload();
                    NotificationStore.getInstance().reload();
                    NotificationsStore.getInstance().clearResilienceCache();
                    ShoppingCartStore.getInstance().getCache().setValue(null);
                    AccessPresenter.getInstance().setSplashShown(false);
                    AccessPresenter.getInstance().setIgnoreStartup(true);
                    AccessModel.getInstance().clearPrimaryToken();
                    AccessModel.getInstance().clearPrimaryToken();
                    AccessModel.getInstance().setRefreshToken("");
                    // An empty map replaces the session headers, so later calls that read
                    // AccessModel's headers send none.
                    AccessModel.getInstance().setHeaders(new HashMap<>());
                    ScreenHeader.INSTANCE.reset();
                    AccountManagementHolder.INSTANCE.clear();
                    AccessModel.getInstance().clearCredentials();
                    CookieKt.keepPrefixedCookies(true, null);
                    listener.onRequestEnd(REQ_LOGOUT);
                } else {
                    ApiErrorHandler.INSTANCE.handleResponseError(response, REQ_LOGOUT, listener);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable throwable) {
                ApiErrorHandler.INSTANCE.handleNetworkError(throwable, REQ_LOGOUT, listener);
            }
        });
    }

    /**
     * Fills the {id} and {type} placeholders through UriKt.replaceQueryValue. Precedence is the
     * selectedMsisdn query parameter, then selectedCli, then the selected billing object, else
     * empty strings. Example: a path with selectedCli=0612 and no msisdn gets id 0612 and type
     * fixed.
     */
    private static String resolveUrlPlaceholders(String path) {
        ProfileResponse.BillingObject billingObject = UserModel.INSTANCE.getSelectedBillingObject();
        String paramSelectedMsisdn = UriKt.getQueryParamFromString(path, "selectedMsisdn");
        String selectedCli = UriKt.getQueryParamFromString(path, "selectedCli");
        String id = resolveMsisdnOrCli(paramSelectedMsisdn, selectedCli, billingObject);
        String type = resolveMsisdnType(paramSelectedMsisdn, selectedCli, billingObject);
        path = UriKt.replaceQueryValue(path, "{id}", id);
        return UriKt.replaceQueryValue(path, "{type}", type);
    }

    // stores the value of the X-Epoch header; unparsable values are only logged
    private static void parseAndStoreEpoch(String header) {
        try {
            // Long.valueOf throws NumberFormatException for text like "12a" or for null, and the
            // catch stops that from escaping into the configuration callback. A header of "12345"
            // passes 12345 to updateTimeOffset.
            long epoch = Long.valueOf(header);
            ModelRegistry.INSTANCE.updateTimeOffset(epoch);
        } catch (Throwable t) {
            Logger2.d(t.getLocalizedMessage());
        }
    }

    /**
     * Fire-and-forget: there is no listener and both callbacks are empty, so nothing in the app
     * sees the outcome of the geofence report.
     */
    public static void sendGeofenceInfo(final GeofenceInfoRequest request) {
        String url = EndpointsModel.getInstance().getGeoLocationUrl();
        getApiService().sendGeofenceInfo(url, request, AccessModel.getInstance().getHeaders()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    /**
     * These setters overwrite the same fields getApiService writes. Any later getApiService call
     * replaces secondaryEndpoint with the user agent again.
     */
    public static void setSecondaryEndpoint(String endpoint) {
        secondaryEndpoint = endpoint;
    }

    public static void setPrimaryEndpoint(String endpoint) {
        primaryEndpoint = endpoint;
    }

    /**
     * Apart from the log line, does nothing (not even onRequestStart) when the URL or the selected
     * msisdn is empty. Otherwise String.replace, which is literal and replaces every occurrence,
     * substitutes each {msisdn} before the call. Only the status is checked on the response.
     */
    public static void markSimNotificationRead(CampaignData request, final ApiListener listener) {
        String msisdn = UserModel.INSTANCE.getSelectedMsisdn();
        String endpsimNotificationReadExternal = EndpointsModel.getInstance().getSimNotificationReadUrl();
        Logger2.log("API simNotificationReadExternal with msisdn [%s] and URL [%s]", msisdn, endpsimNotificationReadExternal);
        if (!TextUtils.isEmpty(endpsimNotificationReadExternal) && !TextUtils.isEmpty(msisdn)) {
            endpsimNotificationReadExternal = endpsimNotificationReadExternal.replace("{msisdn}", msisdn);
            listener.onRequestStart(REQ_SIM);
            getApiService().markSimNotificationRead(endpsimNotificationReadExternal, AccessModel.getInstance().getHeaders(), request).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        listener.onRequestEnd(REQ_SIM);
                    } else {
                        Logger2.e("%s ApiClient - error on simNotificationReadExternal api call", "App Flow : ");
                        ApiErrorHandler.INSTANCE.handleResponseError(response, REQ_SIM, listener);
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable throwable) {
                    ApiErrorHandler.INSTANCE.handleNetworkError(throwable, REQ_SIM, listener);
                }
            });
        }
    }

    /**
     * Position-only search. The request is built from the coordinates alone, then run through
     * executeStoreLocator.
     */
    public static void searchStoresByPosition(LatLng location, final ApiListener listener) {
        executeStoreLocator(new StoreLocatorRequest(location), listener);
    }

    /**
     * Both store searches share this method. On a valid response the body replaces StoreMapState's
     * stores before onRequestEnd. The raw Callback type means the body is cast to List unchecked.
     */
    private static void executeStoreLocator(StoreLocatorRequest request, final ApiListener listener) {
        String url = EndpointsModel.getInstance().getStoreLocatorUrl();
        listener.onRequestStart(REQ_STORE_LOCATOR);
        getApiService().storeLocator(url, AccessModel.getInstance().getHeaders(), request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (isValidResponse(response)) {
                    StoreMapState.INSTANCE.setStores((List) response.body());
                    listener.onRequestEnd(REQ_STORE_LOCATOR);
                } else {
                    Logger2.e("%s ApiClient - error on storeLocator api call", "App Flow : ");
                    ApiErrorHandler.INSTANCE.handleResponseError(response, REQ_STORE_LOCATOR, listener);
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                ApiErrorHandler.INSTANCE.handleNetworkError(throwable, REQ_STORE_LOCATOR, listener);
            }
        });
    }

    /**
     * Text search that adds the position only when a location is given. With a null location, only
     * the query goes into the request.
     */
    public static void searchStores(String query, LatLng location, final ApiListener listener) {
        StoreLocatorRequest req = new StoreLocatorRequest(query);
        if (location != null) {
            req.setPosition(location);
        }
        executeStoreLocator(req, listener);
    }

    /**
     * Updates the device registered under the udid that addUserDevice saved, substituted for
     * {deviceId}. The request from buildDeviceRequestDelta reaches updateDeviceRequest only after
     * a 2xx. The deviceUpdated preference records true on success and false on an error status or
     * network failure.
     */
    public static void updateUserDevice(final ApiListener listener) {
        String deviceId = AccessModel.getInstance().getUdid();
        String url = EndpointsModel.getInstance().getDeviceUpdateUrl();
        // String.replace throws NullPointerException when the udid is null. That happens before
        // onRequestStart, and nothing here catches it.
        url = url.replace("{deviceId}", deviceId);
        final DeviceRequest request = DeviceModel.getInstance().buildDeviceRequestDelta();
        listener.onRequestStart(REQ_UPDATE_DEVICE);
        getApiService().updateUserDevice(url, request).enqueue(new Callback<DeviceResponse>() {
            @Override
            public void onResponse(Call<DeviceResponse> call, Response<DeviceResponse> response) {
                // Only the status is checked, so a 2xx with an empty body still counts as success,
                // unlike addUserDevice.
                if (response.isSuccessful()) {
                    DeviceModel.getInstance().updateDeviceRequest(request);
                    AppPreferences.getInstance().putBoolean("deviceUpdated", true);
                    listener.onRequestEnd(REQ_UPDATE_DEVICE);
                } else {
                    Logger2.e("%s ApiClient - error on updateUserDevice api call", "App Flow : ");
                    AppPreferences.getInstance().putBoolean("deviceUpdated", false);
                    ApiErrorHandler.INSTANCE.handleResponseError(response, REQ_UPDATE_DEVICE, listener);
                }
            }

            @Override
            public void onFailure(Call<DeviceResponse> call, Throwable throwable) {
                AppPreferences.getInstance().putBoolean("deviceUpdated", false);
                ApiErrorHandler.INSTANCE.handleNetworkError(throwable, REQ_UPDATE_DEVICE, listener);
            }
        });
    }

    /**
     * Package-visible access to the shared retry counter. The three retry helpers read and bump it
     * through these two methods.
     */
    static int getRetryCount() {
        return retryCount;
    }

    static void setRetryCount(int retryCount) {
        ApiClient.retryCount = retryCount;
    }

    /**
     * Package-visible name for hasSuccessfulBody, used by the callbacks here that need a non-null
     * body.
     */
    static boolean isValidResponse(Response<?> response) {
        return hasSuccessfulBody(response);
    }

    /**
     * Package-visible entry to parseAndStoreEpoch. fetchConfiguration calls it with the X-Epoch
     * header value.
     */
    static void storeEpoch(String epoch) {
        parseAndStoreEpoch(epoch);
    }

    /**
     * Registers the device with the full request from buildDeviceRequest. When the reply carries
     * an installation id, it becomes the udid that updateUserDevice and deleteUserDevice later put
     * into their URLs. The sent request is saved as the device model's current request.
     */
    public static void addUserDevice(final ApiListener listener) {
        String url = EndpointsModel.getInstance().getDeviceRegisterUrl();
        final DeviceRequest request = DeviceModel.getInstance().buildDeviceRequest();
        listener.onRequestStart(REQ_ADD_DEVICE);
        getApiService().addUserDevice(url, request).enqueue(new Callback<DeviceResponse>() {
            @Override
            public void onResponse(Call<DeviceResponse> call, Response<DeviceResponse> response) {
                if (isValidResponse(response)) {
                    DeviceResponse body = response.body();
                    // A valid reply without an installation id keeps the previous udid, but still
                    // saves the request and ends with success.
                    if (body != null && body.getInstallationId() != null) {
                        AccessModel.getInstance().setUdid(body.getInstallationId());
                    }
                    DeviceModel.getInstance().setDeviceRequest(request);
                    listener.onRequestEnd(REQ_ADD_DEVICE);
                } else {
                    Logger2.e("%s ApiClient - error on addUserDevice api call", "App Flow : ");
                    ApiErrorHandler.INSTANCE.handleResponseError(response, REQ_ADD_DEVICE, listener);
                }
            }

            @Override
            public void onFailure(Call<DeviceResponse> call, Throwable throwable) {
                ApiErrorHandler.INSTANCE.handleNetworkError(throwable, REQ_ADD_DEVICE, listener);
            }
        });
    }

    /**
     * Builds the lookup URL in four steps: merge the parsed link's query parameters into the
     * internal or external template, fill {anchorId}, fill {id} and {type} via
     * resolveUrlPlaceholders, then fill the analytics visitor id. The returned action URL is
     * published in StringStateModel.
     */
    public static void lookupAnchor(String anchorId, boolean isExternal, Uri parsed, final ApiListener listener) {
        String path = isExternal ? EndpointsModel.getInstance().getAnchorExternalLookupUrl() : EndpointsModel.getInstance().getAnchorLookupUrl();
        String url = UriKt.mergeQueryParams(path, parsed);
        url = UriKt.replaceQueryValue(url, "{anchorId}", anchorId);
        url = resolveUrlPlaceholders(url);
        url = UriKt.replaceQueryValue(url, "{visitor_id_aecid}", AnalyticsTracker.getAdobeMcmid());
        // The anonymous callback can only read an effectively final local, so the finished URL is
        // copied here. The callback needs its query parameters to merge into the action URL.
        final String urlFinal = url;
        listener.onRequestStart(REQ_ANCHOR_LOOKUP);

        getApiService().anchorLookup(url, AccessModel.getInstance().getHeaders()).enqueue(new Callback<AnchorLookupResult>() {
            @Override
            public void onResponse(Call<AnchorLookupResult> call, Response<AnchorLookupResult> response) {
                if (isValidResponse(response)) {
                    AnchorLookupResult anchorLookupResult = response.body();
                    String url = anchorLookupResult != null ? anchorLookupResult.getActionUrl() : null;
                    // A non-empty action URL takes on the request URL's query parameters and is
                    // published. An empty or missing one publishes null. Either way the listener
                    // gets onRequestEnd.
                    if (!TextUtils.isEmpty(url)) {
                        String newUrl = UriKt.mergeQueryParams(url, Uri.parse(urlFinal));
                        StringStateModel.INSTANCE.setValue(newUrl);
                    } else {
                        StringStateModel.INSTANCE.setValue(null);
                    }
                    listener.onRequestEnd(REQ_ANCHOR_LOOKUP);
                } else {
                    Logger2.e("%s ApiClient - error on anchorLookup api call", "App Flow : ");
                    ApiErrorHandler.INSTANCE.handleResponseError(response, REQ_ANCHOR_LOOKUP, listener);
                }
            }

            @Override
            public void onFailure(Call<AnchorLookupResult> call, Throwable throwable) {
                ApiErrorHandler.INSTANCE.handleNetworkError(throwable, REQ_ANCHOR_LOOKUP, listener);
            }
        });
    }

    /**
     * Sends the request with the session headers. Any 2xx status ends the call with success, and
     * the body is not read.
     */
    public static void changePassword2(final ChangePasswordRequest request, final ApiListener listener) {
        String url = EndpointsModel.getInstance().getChangePasswordFunctionalUrl();
        listener.onRequestStart(REQ_CHANGE_PASSWORD);
        HashMap<String, String> headers = AccessModel.getInstance().getHeaders();
        getApiService().changePassword(url, headers, request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    listener.onRequestEnd(REQ_CHANGE_PASSWORD);
                } else {
                    Logger2.e("%s ApiClient - error on changePassword() api call", "App Flow : ");
                    ApiErrorHandler.INSTANCE.handleResponseError(response, REQ_CHANGE_PASSWORD, listener);
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                ApiErrorHandler.INSTANCE.handleNetworkError(throwable, REQ_CHANGE_PASSWORD, listener);
            }
        });
    }

    /**
     * Asks for the configuration, conditional on the stored ETag. A valid response resets the
     * retry counter and saves the new ETag and server epoch when sent. It then spreads the body
     * over EndpointsModel, TrustedUrlRegistry and AccessModel, and applies the AppConfig settings,
     * before onRequestEnd.
     */
    public static void fetchConfiguration(final ApiListener listener) {
        // The ETag stored from the last configuration, sent as If-None-Match; the path is fixed.
        final String etag = AccessModel.getInstance().getETag();
        listener.onRequestStart(REQ_CONFIGURATION);
        getApiService().getConfiguration(etag).enqueue(new Callback<Configuration>() {
            @Override
            public void onResponse(Call<Configuration> call, Response<Configuration> response) {
                if (isValidResponse(response)) {
                    // Reset first, so that a later error in this call or in either notification
                    // call gets its one retry again.
                    setRetryCount(0);
                    Headers headers = response.headers();
                    // Headers.get returns null for an absent header, so a reply without ETag or
                    // X-Epoch keeps the previously stored value.
                    if (headers.get("ETag") != null) {
                        AccessModel.getInstance().setETag(headers.get("ETag"));
                    }
                    if (headers.get("X-Epoch") != null) {
                        storeEpoch(headers.get("X-Epoch"));
                    }
                    Configuration config = response.body();

                    // isValidResponse already ruled out a null body, so config is used without a
                    // check. config.getEndpoints() is also dereferenced unchecked, including for
                    // the tutorials URL below.
                    EndpointsModel.getInstance().setEndpoints(config.getEndpoints());
                    EndpointsModel.getInstance().setChangePassword(config.getChangePassword());
                    EndpointsModel.getInstance().setErrorMessages(config.getErrorMessages());
                    fetchTutorials(config.getEndpoints().getTutorials());
                    // The trusted URL rules and domains come from AppConfig, not from this
                    // response. They are reloaded on every successful configuration.
                    TrustedUrlRegistry.INSTANCE.loadRules(AppConfig.INSTANCE.getTrustedUrls());
                    TrustedUrlRegistry.INSTANCE.setConfiguredUrls(AppConfig.INSTANCE.getTrustedDomains());
                    AccessModel.getInstance().setRollout(config.getRollout());

                    // The settings apply only when AppConfig has them. With null settings, the
                    // menu refresh interval and the other three models below keep their previous
                    // values.
                    ConfigurationSettingsDto setting = AppConfig.INSTANCE.getConfigurationSettings();
                    if (setting != null) {
                        MenuModel.getInstance().setRefreshIntervalMs(setting.getBottomBarRefreshTimeout());
                        MaintenanceModel.INSTANCE.setMaintenanceMode(setting.isIbmGeofenceEnabled());
                        AccessModel.getInstance().setDontRequestAppRate(setting.isDontRequestAppRate());
                        IxneBexModel.getInstance().setEnabled(setting.isIxnebexEnabled());
                    }

                    listener.onRequestEnd(REQ_CONFIGURATION);
                } else {
                    Logger2.e("%s ApiClient - error on configuration() api call", "App Flow : ");
                    // The lambda wraps retryConfiguration with the same listener, giving
                    // ApiErrorHandler a way to repeat this call. The shared counter decides
                    // whether a repeat happens.
                    ApiErrorHandler.INSTANCE.handleResponseErrorWithRetry(response, REQ_CONFIGURATION, listener, () -> retryConfiguration(listener));
                }
            }

            // retries once, then shows the invalid session error
            private Unit retryConfiguration(ApiListener retryListener) {
                // Trace: the first error finds the counter at 0, sets it to 1 and calls
                // fetchConfiguration again. If that also fails, the counter is 1 and the
                // invalid-session error is shown instead. Any success in between resets the
                // counter to 0.
                if (getRetryCount() == 0) {
                    setRetryCount(getRetryCount() + 1);
                    Logger2.e("%s ApiClient - retry call configuration()", "App Flow : ");
                    fetchConfiguration(retryListener);
                } else {
                    Logger2.e("%s ApiClient - configuration() - showInvalidSessionError", "App Flow : ");
                    AccessPresenter.getInstance().showInvalidSessionError(BusinessApplication.getResourceString(R.string.api_error_invalid_session));
                }
                // Returns Unit.INSTANCE, the value the retry lambda hands back to ApiErrorHandler.
                return Unit.INSTANCE;
            }

            @Override
            public void onFailure(Call<Configuration> call, Throwable throwable) {
                ApiErrorHandler.INSTANCE.handleNetworkError(throwable, REQ_CONFIGURATION, listener);
            }
        });
    }

    /** The tutorials at the configuration's URL, stored in TutorialState's session, which then reads them again. */
    private static void fetchTutorials(String url) {
        getApiService().getTutorials(url).enqueue(new Callback<List<Tutorial>>() {
            @Override
            public void onResponse(Call<List<Tutorial>> call, Response<List<Tutorial>> response) {
                // Errors are only logged or ignored, and no listener is told. The configuration
                // can therefore end successfully while tutorials are still loading or missing.
                if (isValidResponse(response)) {
                    TutorialState.INSTANCE.getSession().setTutorials(response.body());
                    TutorialState.INSTANCE.reload();
                }
            }

            @Override
            public void onFailure(Call<List<Tutorial>> call, Throwable throwable) {
                Logger2.e("%s ApiClient - error on tutorials api call", "App Flow : ");
            }
        });
    }

    /**
     * Fire-and-forget removal of the device under the stored udid. There is no listener, and
     * results are only logged. The outer catch also covers throws before the call is queued, such
     * as a null delete URL or a null udid in replace.
     */
    public static void deleteUserDevice() {
        try {
            String deviceId = AccessModel.getInstance().getUdid();
            String deleteDeviceUrl = EndpointsModel.getInstance().getDeviceUserDeleteUrl().replace("{deviceId}", deviceId);
            getApiService().deleteUserDevice(deleteDeviceUrl).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        Logger2.log("deleteUserDevice successfull: response=[%s]", response);
                    } else {
                        Logger2.e("%s ApiClient - deleteUserDevice", "App Flow : ");
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable throwable) {
                    Logger2.log("deleteUserDevice onFailure: %s", throwable.getLocalizedMessage());
                }
            });
        } catch (Throwable t) {
            Logger2.log("deleteUserDevice error: %s", t.getLocalizedMessage());
        }
    }

    /**
     * A valid response publishes the account data in AccountManagementHolder's store before
     * onRequestEnd. Error statuses and failures leave the store untouched.
     */
    public static void getAccountManagement(AccountManagementRequest request, final ApiListener listener) {
        String url = EndpointsModel.getInstance().getAccountManagementUrl();
        listener.onRequestStart(REQ_ACCOUNT_MANAGEMENT);
        getApiService().getAccountManagement(url, AccessModel.getInstance().getHeaders(), request).enqueue(new Callback<AccountManagementResponse>() {
            @Override
            public void onResponse(Call<AccountManagementResponse> call, Response<AccountManagementResponse> response) {
                if (isValidResponse(response) && response.body() != null) {
                    AccountManagementHolder.getAccountStore().setValue(response.body());
                    listener.onRequestEnd(REQ_ACCOUNT_MANAGEMENT);
                } else {
                    Logger2.e("%s ApiClient - error on getAccountManagement api call", "App Flow : ");
                    ApiErrorHandler.INSTANCE.handleResponseError(response, REQ_ACCOUNT_MANAGEMENT, listener);
                }
            }

            @Override
            public void onFailure(Call<AccountManagementResponse> call, Throwable throwable) {
                ApiErrorHandler.INSTANCE.handleNetworkError(throwable, REQ_ACCOUNT_MANAGEMENT, listener);
            }
        });
    }

    /**
     * Builds the single Retrofit service on first use, from getBaseUrl and buildHttpClient. Gson
     * uses LoginResponseAdapter for LoginResponse, and the RxJava2 call adapter handles any
     * reactive return types. Later calls return the same service.
     */
    public static ApiService getApiService() {
        // Refreshed on every call, even when the service already exists.
        secondaryEndpoint = DeviceInfo.getUserAgent();
        if (service == null) {
            primaryEndpoint = DeviceInfo.getHttpAgent();
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(buildHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().registerTypeAdapter(LoginResponse.class, new LoginResponseAdapter()).create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

            service = retrofit.create(ApiService.class);
        }
        return service;
    }

    /**
     * getApiService reads this only when it builds the service, so the property has to be set
     * before the first request to take effect. Without it, the URL is https with the fixed host.
     */
    public static String getBaseUrl() {
        // The backend.url setting (a system property) points the app at another backend.
        String setting = System.getProperty("backend.url");
        if (setting != null) return setting;
        Uri.Builder builder = new Uri.Builder();
        String HOST = "business.api.example";
        builder.scheme("https")
                .encodedAuthority(HOST);

        return builder.build().toString();
    }

    /**
     * Searches using the map's "customerCode" and "toSearch" entries. A valid body is mapped with
     * mapToBrivaNor into UserDataModel's entries. An error status sets the entries to null, while
     * a network failure leaves them as they were. The outer catch sends synchronous throws, such
     * as a null map, to the network-error handler.
     */
    public static void searchBrivaNor(HashMap<String, String> parameter, ApiListener listener) {
        try {
            String url = EndpointsModel.getInstance().getBrivaNorUrl();
            listener.onRequestStart(REQ_BUSINESS_SELECTOR);
            getApiService().searchBrivaNor(url, AccessModel.getInstance().getHeaders(), parameter.get("customerCode"), parameter.get("toSearch")).enqueue(new Callback<BrivaNorResponse>() {
                @Override
                public void onResponse(Call<BrivaNorResponse> call, Response<BrivaNorResponse> response) {
                    if (isValidResponse(response)) {
                        BrivaNorResponse body = response.body();
                        UserDataModel.INSTANCE.setEntries(body.mapToBrivaNor());
                        listener.onRequestEnd(REQ_BUSINESS_SELECTOR);
                    } else {
                        Logger2.e("%s ApiClient - error on getBrivaNorSearch() api call", "App Flow : ");
                        UserDataModel.INSTANCE.setEntries(null);
                        ApiErrorHandler.INSTANCE.handleResponseError(response, REQ_BUSINESS_SELECTOR, listener);
                    }
                }

                @Override
                public void onFailure(Call<BrivaNorResponse> call, Throwable throwable) {
                    ApiErrorHandler.INSTANCE.handleNetworkError(throwable, REQ_BUSINESS_SELECTOR, listener);
                }
            });
        } catch (Throwable t) {
            ApiErrorHandler.INSTANCE.handleNetworkError(t, REQ_BUSINESS_SELECTOR, listener);
        }
    }

    /**
     * Returns the value last written by getApiService or setSecondaryEndpoint.
     */
    public static String getSecondaryEndpoint() {
        return secondaryEndpoint;
    }

    /**
     * Uses the same precedence as resolveMsisdnType, so id and type always come from one source:
     * msisdn parameter, then cli parameter, then the billing object, else empty.
     */
    private static String resolveMsisdnOrCli(String selectedMsisdn, String selectedCli, ProfileResponse.BillingObject billingObject) {
        if (!TextUtils.isEmpty(selectedMsisdn)) return selectedMsisdn;
        else if (!TextUtils.isEmpty(selectedCli)) return selectedCli;
        else if (billingObject != null) return billingObject.getMsisdnOrCli();
        else return "";
    }

    /**
     * Paged search driven by nine map entries; a missing key yields null. requestCode is both the
     * listener's code and the selector for where results go: REQ_INFO_CONSISTENCY replaces
     * UserDataModel's entries, and any other code merges the page into its items.
     */
    public static void getInfoConsistency(int requestCode, HashMap<String, String> parameter, ApiListener listener) {
        try {
            String url = EndpointsModel.getInstance().getInfoConsistencyUrl();
            listener.onRequestStart(requestCode);
            getApiService().getInfoConsistency(url,
                    AccessModel.getInstance().getHeaders(),
                    parameter.get("delegationCustcode"),
                    parameter.get("tabToSearch"),
                    parameter.get("limit"),
                    parameter.get("offset"),
                    parameter.get("linkAccount"),
                    parameter.get("filterType"),
                    parameter.get("toSearch"),
                    parameter.get("sort"),
                    parameter.get("wirelessFlag")).enqueue(new Callback<InfoConsistencyResponse>() {
                @Override
                public void onResponse(Call<InfoConsistencyResponse> call, Response<InfoConsistencyResponse> response) {
                    // Offset "1" marks the first page, and the target list is cleared before the
                    // response is checked, even on an error status. Example: offset "1" with code
                    // 44 sets entries to null, then to the new page. A later offset such as "21"
                    // with another code merges that page into the existing items.
                    if ("1".equals(parameter.get("offset"))) {
                        if (requestCode == REQ_INFO_CONSISTENCY) {
                            UserDataModel.INSTANCE.setEntries(null);
                        } else {
                            UserDataModel.INSTANCE.setItems(null);
                        }
                    }
                    if (isValidResponse(response)) {
                        if (requestCode == REQ_INFO_CONSISTENCY) {
                            UserDataModel.INSTANCE.setEntries(response.body().mapToBrivaNor(REQ_INFO_CONSISTENCY));
                        } else {
                            UserDataModel.INSTANCE.mergeItems(response.body().mapToBrivaNor(requestCode));
                        }
                        listener.onRequestEnd(requestCode);
                    } else {
                        Logger2.e("%s ApiClient - error on getInfoConsistency api call", "App Flow : ");
                        ApiErrorHandler.INSTANCE.handleResponseError(response, requestCode, listener);
                    }
                }

                @Override
                public void onFailure(Call<InfoConsistencyResponse> call, Throwable throwable) {
                    ApiErrorHandler.INSTANCE.handleNetworkError(throwable, requestCode, listener);
                }
            });
        } catch (Throwable t) {
            ApiErrorHandler.INSTANCE.handleNetworkError(t, requestCode, listener);
        }
    }

    /**
     * Fetches one invoice by billNumber for the delegation code, passing isDetail to the service
     * unchanged. A non-null body goes into ResponseCaches' primary cache. An error status or
     * failure sets that cache to null.
     */
    public static void fetchInvoices(ApiListener listener, String billNumber, boolean isDetail) {
        try {
            listener.onRequestStart(REQ_BILL);
            String url = EndpointsModel.getInstance().getRetrieveInvoiceUrl();
            String delegationCustCode = UserModel.INSTANCE.getDelegationCode();
            listener.onRequestStart(REQ_BILL);
            getApiService().getInvoice(url, AccessModel.getInstance().getHeaders(), isDetail, delegationCustCode, billNumber).enqueue(new Callback<InvoicesItemResponse>() {
                @Override
                public void onResponse(Call<InvoicesItemResponse> call, Response<InvoicesItemResponse> response) {
                    if (isValidResponse(response)) {
                        InvoicesItemResponse body = response.body();
                        if (body != null) {
                            ResponseCaches.getInstance().getPrimaryCache().setValue(body);
                        }
                        listener.onRequestEnd(REQ_BILL);
                    } else {
                        Logger2.e("%s ApiClient - error on getInvoices api call", "App Flow : ");
                        ResponseCaches.getInstance().getPrimaryCache().setValue(null);
                        ApiErrorHandler.INSTANCE.handleResponseError(response, REQ_BILL, listener);
                    }
                }

                @Override
                public void onFailure(Call<InvoicesItemResponse> call, Throwable throwable) {
                    ResponseCaches.getInstance().getPrimaryCache().setValue(null);
                    ApiErrorHandler.INSTANCE.handleNetworkError(throwable, REQ_BILL, listener);
                }
            });

        } catch (Throwable t) {
            ApiErrorHandler.INSTANCE.handleNetworkError(t, REQ_BILL, listener);
        }

    }

    /**
     * Fetches up to limit invoices for the customer id into the secondary cache. Error statuses
     * and failures set the cache to null, so it never keeps an earlier list after a failed
     * refresh.
     */
    public static void fetchInvoicesList(ApiListener listener, int limit) {
        try {
            listener.onRequestStart(REQ_BILLS);
            String url = EndpointsModel.getInstance().getRetrieveInvoicesUrl();
            String customerCode = UserModel.INSTANCE.getCustomerId();
            listener.onRequestStart(REQ_BILLS);
            getApiService().getInvoices(url, AccessModel.getInstance().getHeaders(), customerCode, limit).enqueue(new Callback<List<InvoicesItemResponse>>() {
                @Override
                public void onResponse(Call<List<InvoicesItemResponse>> call, Response<List<InvoicesItemResponse>> response) {
                    if (isValidResponse(response)) {
                        ResponseCaches.getInstance().getSecondaryCache().setValue(response.body());
                        listener.onRequestEnd(REQ_BILLS);
                    } else {
                        Logger2.e("%s ApiClient - error on getInvoices api call", "App Flow : ");
                        ResponseCaches.getInstance().getSecondaryCache().setValue(null);
                        ApiErrorHandler.INSTANCE.handleResponseError(response, REQ_BILLS, listener);
                    }
                }

                @Override
                public void onFailure(Call<List<InvoicesItemResponse>> call, Throwable throwable) {
                    ResponseCaches.getInstance().getSecondaryCache().setValue(null);
                    ApiErrorHandler.INSTANCE.handleNetworkError(throwable, REQ_BILLS, listener);
                }
            });

        } catch (Throwable t) {
            ApiErrorHandler.INSTANCE.handleNetworkError(t, REQ_BILLS, listener);
        }
    }

    /**
     * Registers a push inbox listener. Each delivery goes through handlePushNotifications, so
     * onRequestEnd fires once per delivery for this one subscription.
     */
    public static void subscribeIbmPush(ApiListener listener) {
        IbmPushUtils.addInboxListener(items -> handlePushNotifications(listener, items));
    }

    /**
     * Reads the shopping cart URL and asks for the delegation code's items with the fixed values
     * "Pending" and "NBARTM". A valid body is stamped with the current time in milliseconds and
     * cached in ShoppingCartStore. Error statuses and failures clear that cache; error statuses
     * also offer a single retry.
     */
    public static void getNotificationsRtm(final ApiListener listener) {
        try {
            String url = EndpointsModel.getInstance().getShoppingCartUrl();
            listener.onRequestStart(REQ_NOTIFICATIONS_RTM);
            String delegationCustCode = UserModel.INSTANCE.getDelegationCode();
            getApiService().getNotificationsRtm(url, AccessModel.getInstance().getHeaders(), delegationCustCode, "Pending", "NBARTM").enqueue(new Callback<NotificationsRTMResponse>() {
                @Override
                public void onResponse(Call<NotificationsRTMResponse> call, Response<NotificationsRTMResponse> response) {
                    if (isValidResponse(response) && response.body() != null) {
                        setRetryCount(0);
                        response.body().setTimeStamp(System.currentTimeMillis());
                        ShoppingCartStore.getInstance().getCache().setValue(response.body());
                        listener.onRequestEnd(REQ_NOTIFICATIONS_RTM);
                    } else {
                        Logger2.e("%s ApiClient - error on getNotificationsRTM api call", "App Flow : ");
                        ShoppingCartStore.getInstance().getCache().setValue(null);
                        // The cache is already null when the error handler runs, so a retry starts
                        // with no cart data cached.
                        ApiErrorHandler.INSTANCE.handleResponseErrorWithRetry(response, REQ_NOTIFICATIONS_RTM, listener, () -> retryNotificationsRtm(listener));
                    }
                }

                @Override
                public void onFailure(Call<NotificationsRTMResponse> call, Throwable throwable) {
                    ShoppingCartStore.getInstance().getCache().setValue(null);
                    ApiErrorHandler.INSTANCE.handleNetworkError(throwable, REQ_NOTIFICATIONS_RTM, listener);
                }
            });
        } catch (Throwable t) {
            ApiErrorHandler.INSTANCE.handleNetworkError(t, REQ_NOTIFICATIONS_RTM, listener);
        }
    }

    // retries once, then shows the invalid session error
    private static Unit retryNotificationsRtm(ApiListener listener) {
        if (getRetryCount() == 0) {
            setRetryCount(getRetryCount() + 1);
            Logger2.e("%s ApiClient - retry call getNotificationsRTM()", "App Flow : ");
            getNotificationsRtm(listener);
        } else {
            AccessPresenter.getInstance().showInvalidSessionError(BusinessApplication.getResourceString(R.string.api_error_invalid_session));
        }
        return Unit.INSTANCE;
    }

    /**
     * Requests resilience notifications for the delegation code, with category and period from
     * AppConfig, the status list "READ,SENT,SUCCESS" and "0" as the last argument. A valid list is
     * wrapped with the receive time and stored under the delegation code. Error statuses and
     * failures store null for both.
     */
    public static void getNotificationsResilience2(final ApiListener listener) {
        String url = EndpointsModel.getInstance().getResilienceNotificationsUrl();
        listener.onRequestStart(REQ_NOTIFICATIONS_RESILIENCE);
        getApiService().getNotificationsResilience(url,
                AccessModel.getInstance().getHeaders(),
                UserModel.INSTANCE.getDelegationCode(),
                AppConfig.INSTANCE.getNotificationsCategory(),
                "READ,SENT,SUCCESS",
                AppConfig.INSTANCE.getNotificationsPeriod(),
                "0").enqueue(new Callback<List<NotificationsResilienceResponse.ResilienceNotificationItem>>() {
            @Override
            public void onResponse(Call<List<NotificationsResilienceResponse.ResilienceNotificationItem>> call, Response<List<NotificationsResilienceResponse.ResilienceNotificationItem>> response) {
                if (isValidResponse(response) && response.body() != null) {
                    setRetryCount(0);
                    NotificationsResilienceResponse bodyContent = new NotificationsResilienceResponse(response.body(), System.currentTimeMillis());
                    NotificationsStore.getInstance().storeResponse(bodyContent, UserModel.INSTANCE.getDelegationCode());
                    listener.onRequestEnd(REQ_NOTIFICATIONS_RESILIENCE);
                } else {
                    Logger2.e("%s ApiClient - error on getNotificationsResilience api call", "App Flow : ");
                    NotificationsStore.getInstance().storeResponse(null, null);
                    ApiErrorHandler.INSTANCE.handleResponseErrorWithRetry(response, REQ_NOTIFICATIONS_RESILIENCE, listener, () -> retryNotificationsResilience(listener));
                }
            }

            @Override
            public void onFailure(Call<List<NotificationsResilienceResponse.ResilienceNotificationItem>> call, Throwable throwable) {
                NotificationsStore.getInstance().storeResponse(null, null);
                ApiErrorHandler.INSTANCE.handleNetworkError(throwable, REQ_NOTIFICATIONS_RESILIENCE, listener);
            }
        });
    }

    // retries once, then shows the invalid session error
    private static Unit retryNotificationsResilience(ApiListener listener) {
        if (getRetryCount() == 0) {
            setRetryCount(getRetryCount() + 1);
            Logger2.e("%s ApiClient - retry call getNotificationsResilience()", "App Flow : ");
            getNotificationsResilience2(listener);
        } else {
            AccessPresenter.getInstance().showInvalidSessionError(BusinessApplication.getResourceString(R.string.api_error_invalid_session));
        }
        return Unit.INSTANCE;
    }

    /**
     * Client for the single Retrofit service: 60 s read and 30 s connect timeouts, TLS from
     * SslTrustHelper, and four application interceptors. OkHttp runs them in the order they are
     * added, so the user-agent interceptor sees each request first and CopyHeadersInterceptor
     * last.
     */
    public static OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS);

        builder.addInterceptor(new UserAgentInterceptor());
        builder.addInterceptor(new a5.a_2(BusinessApplication.getAppContext()));

        Credentials cred = SslTrustHelper.createSslSocketFactory(BusinessApplication.getAppContext());
        // Credentials holds the socket factory and trust manager, which are cast here. Any other
        // runtime type fails with ClassCastException while the client is built.
        builder.sslSocketFactory((SSLSocketFactory) cred.socketFactory, (X509TrustManager) cred.trustManager);

        builder.addInterceptor(new CommonHeadersInterceptor());
        builder.addInterceptor(new CopyHeadersInterceptor());
        return builder.build();
    }

    /**
     * Uses the tm9 or the standard overlay anchor URL, depending on the user's flag, and sends the
     * customer id with a body from OverlayAnchorRequestFactory. The consumer is called only with a
     * non-empty action URL from a valid response. Every other outcome is only logged.
     */
    public static void getOverlayAnchor2(String customerId, Consumer<String> consumer) {
        String url = UserModel.INSTANCE.isTm9() ? EndpointsModel.getInstance().getBannersOverlayTm9AnchorUrl() : EndpointsModel.getInstance().getBannersOverlayAnchorUrl();

        getApiService().getOverlayAnchor(url,
                AccessModel.getInstance().getHeaders(),
                customerId,
                OverlayAnchorRequestFactory.INSTANCE.create()).enqueue(new Callback<OverlayAnchorResponse>() {
            @Override
            public void onResponse(Call<OverlayAnchorResponse> call, Response<OverlayAnchorResponse> response) {
                if (isValidResponse(response)) {
                    OverlayAnchorResponse overlayAnchorResponse = response.body();
                    // Parameters are saved even when no action URL follows, and the consumer is
                    // called even when the response has no parameters.
                    if (overlayAnchorResponse != null && overlayAnchorResponse.getParameters() != null) {
                        String id = UserModel.INSTANCE.getSessionId();
                        OverlayParameters overlayParameters = new OverlayParameters(overlayAnchorResponse.getParameters());
                        // Parameters are kept under the session's user, whose next overlay
                        // request sends them (OverlayAnchorRequestFactory).
                        OverlayModel.INSTANCE.saveOverlayParamsForUser(id, overlayParameters);
                    }

                    String url = overlayAnchorResponse != null ? overlayAnchorResponse.getActionUrl() : null;

                    if (!TextUtils.isEmpty(url)) {
                        consumer.accept(url);
                    }
                } else {
                    Logger2.e("%s ApiClient - getOverlayAnchor() - is not success", "App Flow : ");
                }
            }

            @Override
            public void onFailure(Call<OverlayAnchorResponse> call, Throwable t) {
                Logger2.e("%s ApiClient - getOverlayAnchor() - on failure", "App Flow : ");
            }
        });
    }

    /**
     * Type tag that matches resolveMsisdnOrCli's choice: "mobile" for a msisdn parameter, "fixed"
     * for a cli parameter, then the billing object's own type, else empty.
     */
    private static String resolveMsisdnType(String selectedMsisdn, String selectedCli, ProfileResponse.BillingObject billingObject) {
        if (!TextUtils.isEmpty(selectedMsisdn)) return "mobile";
        else if (!TextUtils.isEmpty(selectedCli)) return "fixed";
        else if (billingObject != null) return billingObject.getType();
        else return "";
    }

    /**
     * Empty until getApiService first builds the service and stores the HTTP agent here.
     * setPrimaryEndpoint can replace the value at any time.
     */
    public static String getPrimaryEndpoint() {
        return primaryEndpoint;
    }

}

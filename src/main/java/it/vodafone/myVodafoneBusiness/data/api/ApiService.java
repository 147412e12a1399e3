/*
 * Declares the Retrofit HTTP calls the app makes to its backend, each returning a Call that does
 * nothing until the caller executes or enqueues it. Most methods take the full target address in
 * @Url, which replaces the base URL, so callers build endpoint addresses themselves; only the
 * configuration fetch uses a fixed path. Headers are supplied per call, mostly as a map the caller
 * builds, and query parameters are appended from the arguments. Methods typed Call<Void> discard
 * any response body, so only the HTTP status tells the caller whether the call succeeded.
 */
package it.vodafone.myVodafoneBusiness.data.api;

import it.vodafone.myVodafoneBusiness.data.api.entity.AnchorLookupResult;
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.CampaignData;
import it.vodafone.myVodafoneBusiness.data.api.entity.ChangePasswordRequest;
import it.vodafone.myVodafoneBusiness.data.api.entity.ChangePasswordResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.Configuration;
import it.vodafone.myVodafoneBusiness.data.api.entity.DeviceRequest;
import it.vodafone.myVodafoneBusiness.data.api.entity.DeviceResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.EmptyResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.GeofenceInfoRequest;
import it.vodafone.myVodafoneBusiness.data.api.entity.InfoConsistencyResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.LogoutRequest;
import it.vodafone.myVodafoneBusiness.data.api.entity.NotificationsRTMResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.NotificationsResilienceResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.Store;
import it.vodafone.myVodafoneBusiness.data.api.entity.StoreLocatorRequest;
import it.vodafone.myVodafoneBusiness.data.api.entity.Tutorial;
import it.vodafone.myVodafoneBusiness.data.api.entity.account_management.AccountManagementRequest;
import it.vodafone.myVodafoneBusiness.data.api.entity.account_management.AccountManagementResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.login.LoginRequest;
import it.vodafone.myVodafoneBusiness.data.api.entity.login.LoginResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.consents.OverlayAnchorRequest;
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.consents.OverlayAnchorResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

interface ApiService {

    /**
     * Sends only the single domain header rather than a header map, and Retrofit leaves that
     * header out if domain is null.
     */
    @POST
    Call<LoginResponse> login(@Url String url, @Header("domain") String domain, @Body LoginRequest request);

    @POST
    Call<Void> logout(@Url String url, @HeaderMap Map<String, String> headers, @Body LogoutRequest request);

    /**
     * overlayFirst goes in the query string alongside the request body, and Retrofit omits it when
     * it is null.
     */
    @POST
    Call<OverlayAnchorResponse> getOverlayAnchor(@Url String url, @HeaderMap Map<String, String> headers, @Query("overlayFirst") String overlayFirst, @Body OverlayAnchorRequest request);

    /**
     * Adding a device is a POST and updating one is a PATCH with the same DeviceRequest body;
     * neither passes extra headers.
     */
    @POST
    Call<DeviceResponse> addUserDevice(@Url String url, @Body DeviceRequest deviceRequest);

    @PATCH
    Call<DeviceResponse> updateUserDevice(@Url String url, @Body DeviceRequest deviceRequest);

    /**
     * The leading slash resolves this path against the host of the base URL and drops any path the
     * base URL carries. Sending the stored ETag in If-None-Match lets the server answer 304 when
     * nothing changed; a null etag leaves the header out.
     */
    @GET("/configuration/v1/configuration")
    Call<Configuration> getConfiguration(@Header("If-None-Match") String etag);

    @GET
    Call<List<Tutorial>> getTutorials(@Url String url);

    @GET
    Call<AnchorLookupResult> anchorLookup(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * The header map comes after the body here; the order of Retrofit parameters changes only the
     * call sites, not the request.
     */
    @POST
    Call<Void> sendGeofenceInfo(@Url String url, @Body GeofenceInfoRequest request, @HeaderMap Map<String, String> headers);

    @POST
    Call<List<Store>> storeLocator(@Url String url, @HeaderMap Map<String, String> headers, @Body StoreLocatorRequest request);

    /**
     * The URL alone identifies the device to delete: no body and no headers are sent.
     */
    @DELETE
    Call<Void> deleteUserDevice(@Url String url);

    /**
     * The primitive boolean is always sent, as extractInvoiceDocument=true or
     * extractInvoiceDocument=false.
     */
    @GET()
    Call<InvoicesItemResponse> getInvoice(@Url() String url, @HeaderMap Map<String, String> headers, @Query("extractInvoiceDocument") boolean extractInvoiceDocument, @Query("custCode") String custCode, @Query("invoiceNo") String invoiceNo);

    /**
     * limit is a primitive int, so it is always present; for example, limit 10 appends limit=10
     * next to customerId.
     */
    @GET()
    Call<List<InvoicesItemResponse>> getInvoices(@Url() String url, @HeaderMap Map<String, String> headers, @Query("customerId") String customerId, @Query("limit") int limit);

    /**
     * Returns the bare item list rather than a wrapper object; the paging values are Strings, so a
     * null limit or offset is left out of the query.
     */
    @GET()
    Call<List<NotificationsResilienceResponse.ResilienceNotificationItem>> getNotificationsResilience(@Url String url, @HeaderMap Map<String, String> headers, @Query("receiver_id") String receiver_id, @Query("sent_last_days") String sent_last_days, @Query("state") String state, @Query("limit") String limit, @Query("offset") String offset);

    @GET()
    Call<NotificationsRTMResponse> getNotificationsRtm(@Url() String url, @HeaderMap Map<String, String> headers, @Query("delegationCustCode") String delegationCustCode, @Query("status") String status, @Query("filter") String filter);

    /**
     * The CampaignData body is sent with a PUT, and since the reply body is discarded, only the
     * status code reports the outcome.
     */
    @PUT
    Call<Void> markSimNotificationRead(@Url String url, @HeaderMap Map<String, String> headers, @Body CampaignData body);

    @GET()
    Call<BrivaNorResponse> searchBrivaNor(@Url() String url, @HeaderMap Map<String, String> headers, @Query("customerCode") String customerCode, @Query("toSearch") String toSearch);

    /**
     * Although its name starts with "get", this is a POST that carries the request body.
     */
    @POST()
    Call<AccountManagementResponse> getAccountManagement(@Url() String url, @HeaderMap Map<String, String> headers, @Body AccountManagementRequest request);

    /**
     * Takes nine query parameters, all Strings; Retrofit drops any that are null, so callers send
     * only the filters they need. The name delegationCustcode is sent exactly as written, in a
     * different case from delegationCustCode in getNotificationsRtm.
     */
    @GET()
    Call<InfoConsistencyResponse> getInfoConsistency(@Url() String url, @HeaderMap Map<String, String> headers, @Query("delegationCustcode") String delegationCustcode, @Query("tabToSearch") String tabToSearch, @Query("limit") String limit, @Query("offset") String offset, @Query("linkAccount") String linkAccount, @Query("filterType") String filterType, @Query("toSearch") String toSearch, @Query("sort") String sort, @Query("wirelessFlag") String wirelessFlag);

    @POST()
    Call<ChangePasswordResponse> changePassword(@Url() String url, @HeaderMap Map<String, String> headers, @Body ChangePasswordRequest request);

}

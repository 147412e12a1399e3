/*
 * Declares the suspend HTTP calls the app makes through Retrofit, covering login, dashboard and
 * account data, overlays, notifications, news, assets, invoices and account deletion. Every method
 * takes its full address through @Url, so the caller picks the endpoint and the interface fixes
 * only the verb, headers, query and body. Most calls also take a header map whose entries Retrofit
 * adds to the request. All but updateDeviceUser return a Response wrapper, so HTTP error codes
 * arrive as values the caller must check instead of as exceptions.
 */
package api

import it.vodafone.myVodafoneBusiness.data.api.entity.BoDetailsResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.CounterResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.DeleteAccountErrorResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.DeviceUserSaveRequest
import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.MenuResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.NotificationsResilienceResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetDetailResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.home.DashboardConfigurationResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.login.LoginResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.consents.OverlayAnchorRequest
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.consents.OverlayAnchorResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.editorial.OverlayEditorialRequest
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.editorial.OverlayEditorialResponse
import it.vodafone.myVodafoneBusiness.ui.fragment.home.news.model.NewsStoryResponse
import it.vodafone.myVodafoneBusiness.ui.fragment.snodo.SnodoResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

//    Authentication endpoints
    @POST
    suspend fun postLogin(
        @Url url: String,
        @Body request: Map<String, String>
    ): Response<LoginResponse>

    /**
     * Sends the given string unchanged as a single "cookie" header, and adds no header map.
     */
    @GET
    suspend fun getLoginByCookie(
        @Url url: String,
        @Header("cookie") cookie: String
    ): Response<LoginResponse>

//   General and Dashboard endpoints
    @GET
    suspend fun getMenu(
        @Url url: String,
        @HeaderMap headerAws: Map<String, String>
    ): Response<MenuResponse>

    @GET
    suspend fun getDashboardConfig(
        @Url url: String,
        @HeaderMap headersAws: Map<String, String>
    ): Response<DashboardConfigurationResponse>

    /**
     * Has the same response type as getDashboardConfig but sends no header map.
     */
    @GET
    suspend fun getDashboardConfigPublic(
        @Url url: String
    ): Response<DashboardConfigurationResponse>

    @GET
    suspend fun getProfile(
        @Url url: String,
        @HeaderMap headersAws: Map<String, String>
    ): Response<ProfileResponse>

    @GET
    suspend fun getAccountAssets(
        @Url url: String,
        @HeaderMap headersAws: Map<String, String>
    ): Response<AccountManagementAssetResponse>

    @GET
    suspend fun getBoDetails(
        @Url url: String,
        @HeaderMap headersAws: Map<String, String>
    ): Response<BoDetailsResponse>

    /**
     * All four query values are required, and Retrofit writes the Booleans as "true" or "false",
     * so every request carries detail, includeCompany, tmCounters and msisdn; the isCompany
     * argument fills includeCompany.
     */
    @GET
    suspend fun getCounters(
        @Url url: String,
        @HeaderMap headersAws: Map<String, String>,
        @Query("detail") detail: Boolean,
        @Query("includeCompany") isCompany: Boolean,
        @Query("tmCounters") tmCounters: Boolean,
        @Query("msisdn") msisdn: String
    ): Response<List<CounterResponse>>


//    Overlays
    @POST
    suspend fun postOverlayAnchor(
        @Url url: String,
        @HeaderMap headerAws: Map<String, String>,
        @Body request: OverlayAnchorRequest
    ): Response<OverlayAnchorResponse>

    @POST
    suspend fun postOverlayEditorial(
        @Url url: String,
        @HeaderMap headersAws: Map<String, String>,
        @Body request: OverlayEditorialRequest
    ): Response<OverlayEditorialResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null receiver_id,
     * sent_last_days or limit is absent from the URL, while state and offset are always sent.
     */
    @GET
    suspend fun getResilienceNotifications(
        @Url url: String,
        @HeaderMap headerAws: Map<String, String>,
        @Query("receiver_id") delegationCustCode: String?,
        @Query("sent_last_days") sentLastDays: String?,
        @Query("state") state: String,
        @Query("limit") limit: String?,
        @Query("offset") offset: String,
    ): Response<List<NotificationsResilienceResponse.ResilienceNotificationItem>>


    @GET
    suspend fun getNews(
        @Url url: String,
        @HeaderMap headersAws: Map<String, String>
    ): Response<NewsStoryResponse>


    /**
     * As with the notifications call, a null offerType or toSearch drops that parameter, while
     * custcode, tabToSearch, offset, limit and isTm9 are always present.
     */
    @GET
    suspend fun getAssetDetails(
        @Url url: String,
        @HeaderMap headersAws: Map<String, String>,
        @Query("custcode") delegationCustomerCode: String,
        @Query("tabToSearch") tabToSearch: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("isTm9") isTm9: Boolean,
        @Query("offerType") offerType: String?,
        @Query("toSearch") toSearch: String?
    ): Response<AccountManagementAssetDetailResponse>


    //Invoices
    @GET
    suspend fun getInvoices(
        @Url url: String,
        @HeaderMap headersAws: Map<String, String>,
        @Query("customerId") customerId: String,
    ): Response<List<InvoicesItemResponse>>

        /**
         * The e-mail and OTP travel as query parameters of the DELETE rather than in a body, and a
         * successful reply body is parsed as DeleteAccountErrorResponse.
         */
        @DELETE
    suspend fun deleteAccount(
        @Url url: String,
        @HeaderMap headersAws: Map<String, String>,
        @Query("email") email: String,
        @Query("OTP") otp: String
    ): Response<DeleteAccountErrorResponse>

    /**
     * Uses the same e-mail query and response type as deleteAccount, but as a GET.
     */
    @GET
    suspend fun getDeleteAccountStatus(
        @Url url: String,
        @HeaderMap headersAws: Map<String, String>,
        @Query("email") email: String
    ): Response<DeleteAccountErrorResponse>

    @GET
    suspend fun getSnodo(
        @Url url: String,
        @HeaderMap headersAws: Map<String, String>,
    ): Response<SnodoResponse>

    /**
     * With no declared return type the call yields Unit, so Retrofit discards the body. Unlike the
     * other methods, it reports a non-success status by throwing rather than by returning a
     * Response.
     */
    @PUT
    suspend fun updateDeviceUser(
        @Url url: String,
        @Body body: DeviceUserSaveRequest,
    )

}

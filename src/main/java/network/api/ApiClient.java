/*
 * Builds a Retrofit client for the session endpoint on first use and caches it, with its base-URL
 * provider and Retrofit instance, in static fields. The HTTP client adds device headers plus an
 * SSL socket factory and trust manager from SslTrustHelper. extractErrorMessage reuses the cached
 * Retrofit to parse error bodies into ErrorResponse, so it returns an empty string until
 * getService has run.
 */
package network.api;

import it.vodafone.myVodafoneBusiness.BusinessApplication;
import it.vodafone.myVodafoneBusiness.data.api.entity.EmptyResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.ErrorResponse;

import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

import app.network3.DeviceHeadersInterceptor;

import app.util.pool.Credentials;

import app.credentials.SslTrustHelper;

import app.log.Logger2;

/**
 * Client needed to call the session service.
 */
abstract class ApiClient {

    private static ServerUrlProvider serverUrlProvider;
    private static SessionApi service;
    private static Retrofit retrofit;

    public static SessionApi getService() {
        // If either field is null, all three statics are rebuilt together.
        if (service == null || serverUrlProvider == null) {
            serverUrlProvider = new ServerUrlProvider();
            retrofit = new Retrofit.Builder()
                    .baseUrl(serverUrlProvider.buildBaseUrl())
                    .client(buildHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            service = retrofit.create(SessionApi.class);
        }
        return service;
    }

    private static OkHttpClient buildHttpClient() {

        // Reads wait up to 60 s and connects up to 30 s before the call fails.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS);
        builder.addInterceptor(new DeviceHeadersInterceptor());

        Credentials credentials = SslTrustHelper.createSslSocketFactory(BusinessApplication.getAppContext());
        // The casts require the helper's Credentials fields to hold exactly these types; otherwise
        // getService throws ClassCastException.
        builder.sslSocketFactory((SSLSocketFactory) credentials.socketFactory, (X509TrustManager) credentials.trustManager);
        return builder.build();
    }

    public static String extractErrorMessage(Response response) {
        String errorMessage = "";
        try {
            if (response != null && retrofit != null) {
                // An empty annotation array lets Retrofit choose the converter by type alone,
                // which here is the Gson factory.
                Converter<ResponseBody, ErrorResponse> converter = retrofit.responseBodyConverter(ErrorResponse.class, new
                        Annotation[0]);
                ErrorResponse errorResponse = converter.convert(response.errorBody());
                if (errorResponse != null && errorResponse.getMessage() != null) {
                    errorMessage = errorResponse.getMessage();
                }
            }
        } catch (Throwable t) {
            // Any failure, including an error body that is not valid JSON, is logged and yields
            // the empty string.
            Logger2.log(t.getLocalizedMessage());
        }
        return errorMessage;
    }

    public interface SessionApi {

        /**
         * encoded = true keeps slashes in the path, so zr/session/start is requested as
         * /zr/session/start on the base host.
         */
        @GET("/{path}")
        Call<EmptyResponse> requestPath(@Path(value = "path", encoded = true) String path);

    }
}

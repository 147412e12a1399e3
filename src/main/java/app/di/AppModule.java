package app.di;

import android.app.Application;
import android.content.Context;

import api.ApiService;
import app.auth.session.TokenRefresher;
import app.dashboard5.BusinessDataRepository;
import app.dashboard5.DashboardRepository;
import app.dashboard5.DeleteAccountRepositoryImpl;
import app.dashboard5.OverlayEditorialRepositoryImpl;
import app.dashboard5.RemoteRepositoryImpl;
import app.network.api.AccountApi;
import app.network.api.CookieApi;
import app.network.api.ProfileApi;
import app.network.api.SettingsApi;
import app.network.api.StatusApi;
import com.google.gson.GsonBuilder;
import it.vodafone.myVodafoneBusiness.data.api.entity.login.LoginResponse;
import it.vodafone.myVodafoneBusiness.data.repository.impl.LoginResponseAdapter;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application-wide bindings of AppComponent; each provideX is called by its factory class
 * (ApplicationModule, HighlightsAdapter, ActionCardAdapter, RepositoryFactory, ...).
 */
public final class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Application provideApplication() {
        return application;
    }

    public Context provideContext() {
        return application.getApplicationContext();
    }

    /** The app's client (its headers, user agent and trust store), as ApiClient builds it. */
    public OkHttpClient provideHttpClient() {
        return it.vodafone.myVodafoneBusiness.data.api.ApiClient.buildHttpClient();
    }

    /**
     * Every call of ApiService names its full url, so the base only has to be a valid one: the
     * backend.url setting where it is given.
     */
    public ApiService provideApiService() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", "https://business.api.example") + "/")
                .client(provideHttpClient())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().registerTypeAdapter(LoginResponse.class, new LoginResponseAdapter()).create()))
                .build()
                .create(ApiService.class);
    }

    public TokenRefresher provideTokenRefresher(ApiService api) {
        return new TokenRefresher(api);
    }

    public CookieApi provideCookieApi(ApiService api) {
        return new RemoteRepositoryImpl(api);
    }

    public AccountApi provideAccountApi(ApiService api) {
        return new BusinessDataRepository(api);
    }

    public SettingsApi provideSettingsApi(ApiService api, TokenRefresher tokenRefresher) {
        return new DashboardRepository(api, tokenRefresher);
    }

    public ProfileApi provideProfileApi(ApiService api) {
        return new DeleteAccountRepositoryImpl(api);
    }

    public StatusApi provideStatusApi(ApiService api) {
        return new OverlayEditorialRepositoryImpl(api);
    }
}

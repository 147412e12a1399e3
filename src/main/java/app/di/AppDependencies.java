package app.di;

import android.app.Application;
import android.content.Context;

import app.network.api.AccountApi;
import app.network.api.CookieApi;
import app.network.api.ProfileApi;
import app.network.api.SettingsApi;
import app.network.api.StatusApi;

/**
 * What the application-wide graph hands to the graphs built on it (AppComponent builds it,
 * FragmentComponent reads it).
 */
public interface AppDependencies {
    Context context();
    Application application();
    StatusApi statusApi();
    SettingsApi settingsApi();
    AccountApi accountApi();
    ProfileApi profileApi();
    CookieApi cookieApi();
}

package app.di;

import javax.inject.Provider;

public abstract class NewsFactory implements Provider {
    /**
     * Builds the NewsViewModelFactory via provideLinkService and passes the result through hk.b_2.e.
     */
    public static app.news.NewsViewModelFactory provide(final ServiceModule instance, app.network.api.SettingsApi repo) {
        return hk.b_2.e(instance.provideLinkService(repo));
    }
}

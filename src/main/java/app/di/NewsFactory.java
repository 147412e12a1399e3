package app.di;

import javax.inject.Provider;

public abstract class NewsFactory implements Provider {
    /**
     * Builds the NewsViewModelFactory via provideLinkService and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static app.news.NewsViewModelFactory provide(final ServiceModule instance, app.network.api.SettingsApi repo) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLinkService(repo));
    }
}

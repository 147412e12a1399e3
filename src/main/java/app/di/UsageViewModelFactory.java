package app.di;

import javax.inject.Provider;

public abstract class UsageViewModelFactory implements Provider {
    /**
     * Builds the NotificationViewModel via provideMediaService and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static app.notifications.NotificationViewModel provide(final ServiceModule instance, android.app.Application application) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMediaService(application));
    }
}

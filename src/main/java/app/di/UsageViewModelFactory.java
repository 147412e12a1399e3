package app.di;

import javax.inject.Provider;

public abstract class UsageViewModelFactory implements Provider {
    /**
     * Builds the NotificationViewModel via provideMediaService and passes the result through hk.b_2.e.
     */
    public static app.notifications.NotificationViewModel provide(final ServiceModule instance, android.app.Application application) {
        return hk.b_2.e(instance.provideMediaService(application));
    }
}

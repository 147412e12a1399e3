package app.di;

import javax.inject.Provider;

public abstract class MainViewModel implements Provider {
    /**
     * Builds the SpeedTestNetworkViewModel via provideHelpService and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static network.SpeedTestNetworkViewModel provide(final ServiceModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHelpService());
    }
}

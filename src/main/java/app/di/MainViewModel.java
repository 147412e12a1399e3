package app.di;

import javax.inject.Provider;

public abstract class MainViewModel implements Provider {
    /**
     * Builds the SpeedTestNetworkViewModel via provideHelpService and passes the result through hk.b_2.e.
     */
    public static network.SpeedTestNetworkViewModel provide(final ServiceModule instance) {
        return hk.b_2.e(instance.provideHelpService());
    }
}

package app.di;

import android.app.Application;

import app.speedtest.ui.SpeedTestViewModelFactory;

import javax.inject.Provider;

public abstract class CustomerFactory implements Provider {
    /**
     * Builds the SpeedTestViewModelFactory via provideWalletService and passes the result through
     * hk.b_2.e before returning it.
     */
    public static SpeedTestViewModelFactory provide(final ServiceModule instance , Application app) {


        return
                hk.b_2
                        .e(

                                instance
                                        .provideWalletService(

                                                app
                                        )
                        );
    }



}

/*
 * Builds the app-wide object graph from one AppModule. The builder checks the module, and build()
 * creates an AppComponentImpl that serves the AppDependencies accessors. Five API accessors read
 * DoubleCheck-wrapped providers, so each API object is made on first request and then reused by
 * that component. context() and application() go to their provide helpers on every call. Each
 * cached provider wraps a ProviderSwitch, which picks its factory by index and reads the AppModule
 * and the shared repository and network providers back out of the component.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import api.ApiService;
import app.auth.session.TokenRefresher;
import app.network.api.AccountApi;
import app.network.api.CookieApi;
import app.network.api.ProfileApi;
import app.network.api.SettingsApi;
import app.network.api.StatusApi;

import javax.inject.Provider;

public abstract class AppComponent {

    /**
     * Outside code gets a Builder only through this method, because Builder's constructor is
     * private. Each call starts a builder with no module set.
     */
    public static Builder builder() {

        return new Builder() ;
    }

    public static final class Builder {
        /**
         * Holds the last module passed to module(...). A second call replaces the first.
         */
        private AppModule module;

        private Builder(){}

        public Builder module(AppModule appModule){
            // The module goes through Preconditions.checkNotNull before it is stored, and the builder
            // is returned so calls can be chained.
            this.module = dagger.internal.Preconditions.checkNotNull(appModule) ;
            return this ;
        }

        public AppDependencies build(){
            // The stored module is handed to Preconditions.checkBuilderRequirement with AppModule.class
            // before construction. It is still null at this point if module(...) was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(module , AppModule.class);
            // Each build() call makes a separate AppComponentImpl with its own providers. Two
            // components built from the same builder share the AppModule but no cached API object.
            return new AppComponentImpl(module);
        }



    }



    /**
     * Implements AppDependencies on top of the module. All providers are set up once, in the
     * constructor, and are not reassigned anywhere else. Each one is wrapped so that its binding
     * is created at most once per instance.
     */
    private static final class AppComponentImpl implements AppDependencies {

        /**
         * Same object as this. It is stored so that each ProviderSwitch can be handed the
         * component it reads the module and the shared providers from.
         */
        private final AppComponentImpl self = this ;
        private final AppModule module ;

        private Provider actionCardAdapterProvider;

        /**
         * Case 1, the RepositoryFactory result. Cases 2 through 7 all read it and cast it to
         * ApiService, so every API binding shares one repository object, and case 1 must produce
         * an ApiService or those casts fail at get() time.
         */
        private Provider repositoryProvider;
        private Provider cookieApiProvider;
        private Provider accountApiProvider;

        /**
         * Case 5, the NetworkFactory result. Case 4 reads it and casts it to TokenRefresher.
         */
        private Provider networkProvider;
        private Provider settingsApiProvider;
        private Provider profileApiProvider;
        private Provider statusApiProvider;


        private AppComponentImpl(AppModule appModule){
            this.module = appModule ;
            initProviders(appModule) ;
        }
        /**
         * Static getters through which ProviderSwitch reaches the module and the two shared
         * providers of the component it was given.
         */
        static AppModule getModule(AppComponentImpl appMod) {
            return appMod.module ;
        }

        static Provider getRepositoryProvider(AppComponentImpl appComp) {
            return appComp.repositoryProvider ;
        }

        static Provider getNetworkProvider(AppComponentImpl appComp) {
            return appComp.networkProvider ;
        }

        /**
         * Pairs each field with a ProviderSwitch index: repository 1, cookie 2, account 3,
         * settings 4, network 5, profile 6, status 7, and 0 for the action-card field. The indices
         * don't follow field order, so a new binding needs both a field here and a matching case
         * in ProviderSwitch.get(). No factory runs in this method: each ProviderSwitch only stores
         * its index until the first get().
         */
        private void initProviders(AppModule appModule) {

            this.actionCardAdapterProvider = dagger.internal.DoubleCheck
                    .provider(
                            new ProviderSwitch(self , 0)
                    );

            this.repositoryProvider = dagger.internal.DoubleCheck
                    .provider(
                            new ProviderSwitch(self , 1)
                    );

            this.cookieApiProvider = dagger.internal.DoubleCheck
                    .provider(
                            new ProviderSwitch(self , 2)
                    );

            this.accountApiProvider = dagger.internal.DoubleCheck
                    .provider(
                            new ProviderSwitch(self , 3)
                    );

            // This provider is assigned before the settings provider that depends on it. The order
            // still has no effect, because no get() can run until construction has finished.
            this.networkProvider = dagger.internal.DoubleCheck
                    .provider(
                            new ProviderSwitch(self , 5)
                    );

            this.settingsApiProvider = dagger.internal.DoubleCheck
                    .provider(
                            new ProviderSwitch(self , 4)
                    );

            this.profileApiProvider = dagger.internal.DoubleCheck
                    .provider(
                            new ProviderSwitch(self , 6)
                    );

            this.statusApiProvider = dagger.internal.DoubleCheck
                    .provider(
                            new ProviderSwitch(self , 7)
                    );

        }

        /**
         * Not cached. Every call hands the module to HighlightsAdapter.provide and returns what it
         * gives back.
         */
        @Override
        public Context context() {
            return

                    HighlightsAdapter
                            .provide(
                                    this.module
                            );
        }

        @Override
        public StatusApi statusApi() {

            // The raw Provider returns Object, so the result is cast. The first call runs case 7,
            // MyProductsAdapter.provide with the module and the shared repository; later calls
            // return the cached object.
            return (StatusApi) this.statusApiProvider.get()
                    ;
        }

        @Override
        public Application application() {
            // Like context(), this goes to ApplicationModule.provide on each call rather than
            // through a cached provider.
            return ApplicationModule
                    .provide(
                            this.module
                    )
                    ;
        }

        @Override
        public SettingsApi settingsApi() {
            // First-call trace: settingsApiProvider runs case 4. That case asks
            // repositoryProvider, which creates the RepositoryFactory result if this is the first
            // API requested. It then asks networkProvider, which runs case 5 with that same
            // repository. Module, repository and network are passed to CallEnums.provide. The
            // result is cached, so a second settingsApi() call runs no factory.
            return (SettingsApi) this.settingsApiProvider.get()
                    ;
        }

        @Override
        public AccountApi accountApi() {
            // Backed by case 3, DiscoverySlideAdapter.provide with the module and the shared
            // repository.
            return (AccountApi) this.accountApiProvider.get()
                    ;
        }

        @Override
        public ProfileApi profileApi() {
            // Backed by case 6, ProfileApiFactory.provide with the module and the shared
            // repository.
            return (ProfileApi) this.profileApiProvider.get()
                    ;
        }

        @Override
        public CookieApi cookieApi() {
            // Backed by case 2, DeviceInfo.provide with the module and the shared repository.
            return (CookieApi) this.cookieApiProvider.get()
                    ;
        }

        // Creates the binding selected by index; wrapped in a caching provider by initProviders.
        private static final class ProviderSwitch implements Provider {
            private final AppComponentImpl component ;
            /**
             * Fixed at construction. It selects the branch in get() and is the value reported if
             * no case matches.
             */
            private final int index ;

            ProviderSwitch(AppComponentImpl appComp , int i) {
                this.component= appComp ;
                this.index = i;
            }

            @Override
            public Object get() {

                // Each case reads the module and any dependency providers through the component at
                // call time. The DoubleCheck wrapper around this switch, not the switch itself, is
                // what makes each result shared.
                switch (this.index) {

                    case 0 :
                        return
                                ActionCardAdapter
                                        .provide(
                                                AppComponentImpl.getModule(
                                                        this.component
                                                )
                                                )
                        ;

                    case 1 :
                        return
                                RepositoryFactory
                                        .provide(
                                                AppComponentImpl.getModule(
                                                        this.component
                                                )
                                                )
                        ;

                    // Cases 2, 3, 5, 6 and 7 have the same shape: module plus repository. Getting
                    // the repository here may run case 1 first, inside this call.
                    case 2 :
                        return
                                DeviceInfo
                                        .provide(
                                                AppComponentImpl.getModule(
                                                        this.component
                                                ),
                                                (ApiService)
                                                        AppComponentImpl
                                                                .getRepositoryProvider(
                                                                        this.component
                                                                )
                                                                .get()
                                        )
                                ;

                    case 3 :
                        return
                                DiscoverySlideAdapter
                                        .provide(
                                                AppComponentImpl.getModule(
                                                        this.component
                                                ),
                                                (ApiService)
                                                        AppComponentImpl
                                                                .getRepositoryProvider(
                                                                        this.component
                                                                )
                                                                .get()
                                        )
                                ;

                    // Argument order is module, repository, network. Both providers are
                    // DoubleCheck-wrapped, so this case gets the same repository object that case
                    // 5 was built with.
                    case 4 :
                        return
                                CallEnums
                                        .provide(
                                                AppComponentImpl.getModule(
                                                        this.component
                                                ),
                                                (ApiService)
                                                        AppComponentImpl
                                                                .getRepositoryProvider(
                                                                        this.component
                                                                )
                                                                .get(),
                                                (TokenRefresher)
                                                        AppComponentImpl
                                                                .getNetworkProvider(
                                                                        this.component
                                                                )
                                                                .get()
                                        )
                                ;

                    case 5 :
                        return
                                NetworkFactory
                                        .provide(
                                                AppComponentImpl.getModule(
                                                        this.component
                                                ),
                                                (ApiService)
                                                        AppComponentImpl
                                                                .getRepositoryProvider(
                                                                        this.component
                                                                )
                                                                .get()
                                        )
                                ;

                    case 6 :
                        return
                                ProfileApiFactory
                                        .provide(
                                                AppComponentImpl.getModule(
                                                        this.component
                                                ),
                                                (ApiService)
                                                        AppComponentImpl
                                                                .getRepositoryProvider(
                                                                        this.component
                                                                )
                                                                .get()
                                        )
                                ;

                    case 7 :
                        return
                                MyProductsAdapter
                                        .provide(
                                                AppComponentImpl.getModule(
                                                        this.component
                                                ),
                                                (ApiService)
                                                        AppComponentImpl
                                                                .getRepositoryProvider(
                                                                        this.component
                                                                )
                                                                .get()
                                        )
                                ;
                }

                // Reached only for an index outside 0 to 7, which initProviders never passes. The
                // AssertionError carries the bad index.
                throw new AssertionError(this.index);
            }
        }
    }

}

/*
 * Builds the per-screen view models and view-model factories on top of an AppDependencies graph.
 * The builder needs only that dependency; it creates the ServiceModule and PdfRepositoryModule
 * itself. FragmentComponentImpl routes each MainComponent accessor through a static provide
 * helper, passing the module and whatever APIs or Application it reads from appComponent.
 * inject(MainActivity) fills an existing object instead of returning one: it hands that activity
 * the results of accessViewModel() and pdfViewModel(). When appComponent is an AppComponentImpl,
 * its APIs are cached, so view models built here share them even when the view models themselves
 * are new per call.
 */
package app.di;

import android.app.Application;

import app.zenrabex.BrivaNorViewModel;
import app.home.bottomcards.DashboardViewModel;
import app.invoices.AccountViewModelFactory;
import app.landline.detail.LandlineViewModelFactory;
import app.main.BaseMonitor;
import app.menu.factory.RepositoryViewModelFactory;
import app.menu.viewmodel.BottomMenuViewModelFactory;
import app.network.api.AccountApi;
import app.network.api.CookieApi;
import app.network.api.ProfileApi;
import app.network.api.SettingsApi;
import app.network.api.StatusApi;
import app.news.NewsViewModelFactory;
import app.notifications.NotificationViewModel;
import app.onboarding.ProfileViewModel;
import network.SpeedTestNetworkViewModel;
import app.speedtest.ui.SpeedTestViewModelFactory;
import app.viewmodel3.BrivaNorViewModelFactory;
import it.vodafone.myVodafoneBusiness.ui.fragment.settings.manage_account.delete_account.DeleteAccountViewModelFactory;
import companymanagement.detail.CompanyDetailViewModelFactory;
import fingerprint.FingerprintViewModelFactory;
import invoices.InvoicesViewModel;
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel;
import login.ChangePasswordViewModelFactory;
import login.LoginViewModelFactory;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivityAccessor;

public abstract class FragmentComponent {

    /**
     * Each call returns an independent Builder; nothing is shared between builders.
     */
    public static Builder builder() {

        return new Builder() ;
    }

    public static final class Builder {

        /**
         * This builder has no setter for either module, so build() fills both with new instances.
         * A second build() on the same builder reuses those instances.
         */
        private ServiceModule serviceModule ;
        private PdfRepositoryModule pdfRepositoryModule ;

        private AppDependencies appComponent ;

        private Builder(){}

        /**
         * Stores the interface, not any API from it. APIs are fetched only when an accessor runs.
         */
        public Builder appComponent(AppDependencies app){

            // The dependency goes through Preconditions.checkNotNull before it is stored. A repeated
            // call replaces the earlier value.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(app) ;
            return this ;
        }

        /**
         * Two components built by one builder share the module objects and appComponent. Sharing
         * the modules changes no result, because neither module has fields.
         */
        public MainComponent build(){
            if (this.serviceModule == null){
                serviceModule = new ServiceModule() ;
            }
            if (this.pdfRepositoryModule == null){
                pdfRepositoryModule = new PdfRepositoryModule() ;
            }
            // appComponent is handed to Preconditions.checkBuilderRequirement with
            // AppDependencies.class. It is still null here if appComponent(...) was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(this.appComponent, AppDependencies.class);
            // The modules go first and the dependency last, matching the constructor's parameter
            // order.
            return new FragmentComponentImpl(
                    this.serviceModule ,
                    this.pdfRepositoryModule,
                    this.appComponent
            );
        }

    }

    /**
     * There are no cached providers here. Every accessor calls a ServiceModule method, and those
     * methods construct with new, so each call returns a new object. Every value taken from
     * appComponent passes through Preconditions.checkNotNullFromComponent before the cast.
     */
    private static final class FragmentComponentImpl implements MainComponent {

        private final FragmentComponentImpl self = this ;
        /**
         * Source of every API and Application value in this class. Each read goes through
         * appComponent's own accessor at call time, so nothing from it is stored here.
         */
        private final AppDependencies appComponent ;
        private final ServiceModule serviceModule ;
        private final PdfRepositoryModule pdfRepositoryModule ;

        private FragmentComponentImpl(
                ServiceModule serviceModule ,
                PdfRepositoryModule pdfRepositoryModule ,
                AppDependencies app
        ){
            this.appComponent = app ;
            this.serviceModule = serviceModule ;
            this.pdfRepositoryModule = pdfRepositoryModule ;
        }

        /**
         * The BaseMonitor from accessViewModel() is built and set as the drawer handler before the
         * BottomMenuViewModelFactory from pdfViewModel() is set as the navigation handler. Each
         * inject call builds both again. The BottomMenuViewModelFactory is a new object every
         * time, because provideProfileService constructs it.
         */
        private MainActivity injectMainActivity(MainActivity mainAct) {
            MainActivityAccessor.setDrawerHandler(mainAct , this.accessViewModel());
            MainActivityAccessor.setNavigationHandler(mainAct , this.pdfViewModel());
            return mainAct;
        }

        @Override
        public CompanyDetailViewModelFactory companyDetailViewModelFactory() {
            // CompanyDetailFactory gets the module, the AccountApi and the Application, in that
            // order. Each value is taken from appComponent and null-checked first.
            return
                    CompanyDetailFactory
                            .provide(
                                    this.serviceModule ,
                                    (AccountApi)
                                            dagger.internal.Preconditions.checkNotNullFromComponent(
                                                    this.appComponent
                                                            .accountApi()
                                            )
                                    , (Application )
                                            dagger.internal.Preconditions.checkNotNullFromComponent(
                                                    this.appComponent.application()
                                            )

                            );

        }

        @Override
        public ChangePasswordViewModelFactory changePasswordViewModelFactory() {
            // Only the Application is needed here. It is read from appComponent on each call and
            // passed to ChangePasswordFactory with the module.
            return
                    ChangePasswordFactory
                            .provide(
                                    this.serviceModule ,
                                    (Application)
                                            dagger.internal.Preconditions.checkNotNullFromComponent(
                                                    this.appComponent
                                                            .application()
                                            )

                            );
        }

        @Override
        public InvoiceDetailViewModel offersViewModel() {
            // The only accessor that uses pdfRepositoryModule. Each call hands OffersFactory its
            // own new PdfRepository from providePdfRepositoryInstance, together with the
            // Application.
            return
                    OffersFactory
                            .provide(
                                    this.serviceModule ,
                                    (Application)
                                            dagger.internal.Preconditions.checkNotNullFromComponent(
                                                    this.appComponent
                                                            .application()
                                            ),
                                    PdfRepositoryFactory
                                            .providePdfRepositoryInstance(
                                                    this.pdfRepositoryModule
                                            )

                            );
        }

        @Override
        public ProfileViewModel profileViewModel() {
            // ConsentFactory.provide calls provideOfferService, which null-checks the Application
            // and returns a new ProfileViewModel, so every profileViewModel() call yields a
            // separate instance.
            return
                    ConsentFactory
                            .provide(
                                    this.serviceModule ,
                                    (Application)
                                            dagger.internal.Preconditions.checkNotNullFromComponent(
                                                    this.appComponent
                                                            .application()
                                            )

                            );
        }

        @Override
        public NewsViewModelFactory newsViewModelFactory() {
            // NewsFactory receives the SettingsApi. With an AppComponentImpl behind appComponent,
            // that is the one cached SettingsApi object.
            return NewsFactory
                    .provide(
                            this.serviceModule ,
                            (SettingsApi)
                                    dagger.internal.Preconditions.checkNotNullFromComponent(
                                            this.appComponent.settingsApi()
                                    )

                    );
        }

        @Override
        public RepositoryViewModelFactory menuRepositoryViewModelFactory() {
            // InvoicesServiceFactory hands StatusApi and Application to provideBillService, which
            // builds a new app.menu.factory.RepositoryViewModelFactory on each call. The StatusApi
            // inside it is whatever appComponent caches.
            return InvoicesServiceFactory
                    .provide(
                            this.serviceModule ,
                            (StatusApi)
                                    dagger.internal.Preconditions.checkNotNullFromComponent(
                                            this.appComponent.statusApi()
                                    ),
                            (Application)
                                    dagger.internal.Preconditions.checkNotNullFromComponent(
                                            this.appComponent.application()
                                    )

                    );
        }

        @Override
        public SpeedTestNetworkViewModel speedTestNetworkViewModel() {
            // The only accessor that takes nothing from appComponent; MainViewModel.provide gets
            // the module alone.
            return MainViewModel
                            .provide(
                                    this.serviceModule
                            );
        }

        @Override
        public DashboardViewModel settingsViewModel() {
            // UsageFactory passes SettingsApi then AccountApi to provideUsageService. That method
            // checks both and constructs a new DashboardViewModel with them in that order.
            return UsageFactory
                            .provide(
                                    this.serviceModule ,
                                    (SettingsApi)
                                            dagger.internal.Preconditions.checkNotNullFromComponent(
                                                    this.appComponent.settingsApi()
                                            ),
                                    (AccountApi)
                                            dagger.internal.Preconditions
                                                    .checkNotNullFromComponent(
                                                            this.appComponent.accountApi()
                                                    )

                            );


        }

        @Override
        public BrivaNorViewModelFactory brivaNorViewModelFactory() {
            // BrivaNorFactory receives only the Application besides the module. brivaNorFactory()
            // in MainComponent forwards to this method.
            return BrivaNorFactory
                    .provide(
                            this.serviceModule ,
                            (Application )
                                    dagger.internal.Preconditions
                                            .checkNotNullFromComponent(
                                                    this.appComponent.application()
                                            )

                    );
        }

        @Override
        public InvoicesViewModel invoiceViewModel() {
            // Serves invoiceViewModel() and, through MainComponent's defaults,
            // invoiceViewModelFactory() and invoiceFactory(). Each of those calls runs
            // SmoothPresenter.provide again.
            return SmoothPresenter
                    .provide(
                            this.serviceModule ,
                            (Application)
                                    dagger.internal.Preconditions.checkNotNullFromComponent(
                                            this.appComponent.application()
                                    )

                    );
        }

        @Override
        public void inject(MainActivity mainAct) {
            // Delegates to injectMainActivity. The MainActivity passed in is modified, and nothing
            // is returned to the caller.
            this.injectMainActivity(mainAct);
        }

        @Override
        public FingerprintViewModelFactory fingerprintViewModelFactory() {
            // Backs fingerprintViewModelFactory(), fingerprintFactory() and
            // fingerprintPasswordViewModelFactory(). Each call runs FingerprintFactory.provide
            // again.
            return FingerprintFactory
                    .provide(
                            this.serviceModule ,
                            (Application)
                                    dagger.internal.Preconditions.checkNotNullFromComponent(
                                            this.appComponent.application()
                                    )

                    );
        }

        @Override
        public LandlineViewModelFactory landlineViewModelFactory() {
            // LinearPresenter gets AccountApi before Application, the same order
            // provideStatementService takes them in.
            return LinearPresenter
                    .provide(
                            this.serviceModule ,
                            (AccountApi)
                                    dagger.internal.Preconditions
                                            .checkNotNullFromComponent(
                                                    this.appComponent.accountApi()
                                            ),
                            (Application)
                                    dagger.internal.Preconditions.checkNotNullFromComponent(
                                            this.appComponent.application()
                                    )

                    );
        }

        @Override
        public DeleteAccountViewModelFactory serviceRepository() {
            // The only accessor that reads profileApi() from appComponent.
            return ServiceRepositoryFactory
                    .provide(
                            this.serviceModule ,
                            (ProfileApi)
                                    dagger.internal.Preconditions
                                            .checkNotNullFromComponent(
                                                    this.appComponent.profileApi()
                                            )

                    );
        }

        @Override
        public NotificationViewModel usageViewModel() {
            // Also reached through usageViewModelFactory(), usageFactory() and
            // notificationsFactory() in MainComponent. Each of them runs
            // UsageViewModelFactory.provide anew.
            return UsageViewModelFactory
                    .provide(
                            this.serviceModule ,
                            (Application)
                                    dagger.internal.Preconditions
                                            .checkNotNullFromComponent(
                                                    this.appComponent.application()
                                            )

                    );
        }

        @Override
        public app.factory.RepositoryViewModelFactory repositoryViewModelFactory() {
            // Returns the app.factory RepositoryViewModelFactory. It is a different class from the
            // app.menu.factory one that menuRepositoryViewModelFactory() returns, despite the
            // shared simple name.
            return AccountRepositoryFactory
                    .provide(
                            this.serviceModule ,
                            (AccountApi)
                                    dagger.internal.Preconditions
                                            .checkNotNullFromComponent(
                                                    this.appComponent.accountApi()
                                            )

                    );
        }

        @Override
        public AccountViewModelFactory accountViewModelFactory() {
            // BillingRepositoryFactory calls provideTariffService with the AccountApi, which
            // builds a new AccountViewModelFactory. The AccountApi can be shared across calls; the
            // factory never is.
            return BillingRepositoryFactory
                    .provide(
                            this.serviceModule ,
                            (AccountApi)
                                    dagger.internal.Preconditions
                                            .checkNotNullFromComponent(
                                                    this.appComponent.accountApi()
                                            )

                    );
        }

        @Override
        public BrivaNorViewModel rechargeViewModel() {
            // SessionFactory calls provideSessionService, which returns a new BrivaNorViewModel
            // constructed with the Application.
            return SessionFactory
                    .provide(
                            this.serviceModule ,
                            (Application)
                                    dagger.internal.Preconditions
                                            .checkNotNullFromComponent(
                                                    this.appComponent.application()
                                            )

                    );
        }

        @Override
        public SpeedTestViewModelFactory speedTestViewModelFactory() {
            // CustomerFactory calls provideWalletService, which returns a new
            // SpeedTestViewModelFactory built with the Application.
            return CustomerFactory
                    .provide(
                            this.serviceModule ,
                            (Application)
                                    dagger.internal.Preconditions
                                            .checkNotNullFromComponent(
                                                    this.appComponent.application()
                                            )

                    );
        }

        @Override
        public LoginViewModelFactory loginViewModelFactory() {
            // LoginFactory gets the null-checked Application. loginFactory() in MainComponent
            // forwards to this method.
            return LoginFactory
                    .provide(
                            this.serviceModule ,
                            (Application)
                                    dagger.internal.Preconditions
                                            .checkNotNullFromComponent(
                                                    this.appComponent.application()
                                            )

                    );
        }



        /**
         * Not declared in MainComponent; its caller here is injectMainActivity. ProfileFactory
         * calls provideProfileService, which returns a new BottomMenuViewModelFactory for the
         * Application.
         */
        public BottomMenuViewModelFactory pdfViewModel() {
            return ProfileFactory
                    .provide(
                            this.serviceModule ,
                            (Application)
                                    dagger.internal.Preconditions
                                            .checkNotNullFromComponent(
                                                    this.appComponent
                                                            .application()
                                            )

                    );
        }

        /**
         * Not declared in MainComponent either. The three values go to AccessMonitorFactory as
         * CookieApi, AccountApi and Application, and each is null-checked in that order. A null
         * from cookieApi() therefore fails before accountApi() is even called.
         */
        public BaseMonitor accessViewModel(){
            return
                    AccessMonitorFactory
                            .provide(
                                    this.serviceModule ,
                                    (CookieApi)
                                            dagger.internal.Preconditions
                                                    .checkNotNullFromComponent(
                                                            this.appComponent.cookieApi()
                                                    ),
                                    (AccountApi )
                                            dagger.internal.Preconditions
                                                    .checkNotNullFromComponent(
                                                            this.appComponent
                                                                    .accountApi()
                                                    ),
                                    (Application )
                                            dagger.internal.Preconditions
                                                    .checkNotNullFromComponent(
                                                            this.appComponent
                                                                    .application()
                                                    )

                            );
        }
    }


}

/*
 * Supplies the constructors behind FragmentComponent's accessors. Each method checks its arguments
 * with Kotlin's checkNotNullParameter, which throws and names the parameter on null, and then
 * calls new, so it returns a fresh object. The small static factories in this package call these
 * methods and put the result through Dagger's checkNotNullFromProvides. To find the method for a
 * type, look at the return types; for example, provideTariffService returns an
 * AccountViewModelFactory and provideOfferService a ProfileViewModel.
 */
package app.di;

import android.app.Application;

import it.vodafone.myVodafoneBusiness.ui.fragment.settings.manage_account.delete_account.DeleteAccountViewModelFactory;
import app.factory.RepositoryViewModelFactory;
import app.zenrabex.BrivaNorViewModel;
import app.home.bottomcards.DashboardViewModel;
import app.invoices.AccountViewModelFactory;
import app.landline.detail.LandlineViewModelFactory;
import app.main.BaseMonitor;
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
import companymanagement.detail.CompanyDetailViewModelFactory;
import fingerprint.FingerprintViewModelFactory;
import invoices.InvoicesViewModel;
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel;
import login.ChangePasswordViewModelFactory;
import login.LoginViewModelFactory;
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.PdfRepository;

/**
 * Has no state. Every method passes each argument, with its parameter name, to kotlin.jvm.internal.Intrinsics.g before
 * constructing a new object, so no result is shared between calls.
 */
final class ServiceModule {

    /**
     * The no-arg constructor that FragmentComponent.Builder uses when it creates the module in
     * build().
     */
    public ServiceModule() {}

    /**
     * Reached from settingsViewModel() through UsageFactory. A null SettingsApi throws under the
     * name repo before AccountApi is checked.
     */
    public final DashboardViewModel provideUsageService(SettingsApi repo , AccountApi repositoryAccount) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo , "repo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repositoryAccount , "repositoryAccount");
        return new DashboardViewModel(
                repo ,
                repositoryAccount
        );
    }

    /**
     * Reached from pdfViewModel() via ProfileFactory, and so from every inject(MainActivity) call.
     */
    public final BottomMenuViewModelFactory provideProfileService(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application , "application");
        return new BottomMenuViewModelFactory(application);
    }

    /**
     * Reached from rechargeViewModel() via SessionFactory. It returns a view model, not a factory,
     * unlike provideNotificationService below.
     */
    public final BrivaNorViewModel provideSessionService(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application , "application");
        return new BrivaNorViewModel(application);
    }

    public final BrivaNorViewModelFactory provideNotificationService(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application , "application");
        return new BrivaNorViewModelFactory(application);
    }

    public final ChangePasswordViewModelFactory provideSupportService(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application , "application");
        return new ChangePasswordViewModelFactory(application);
    }

    /**
     * Checks AccountApi then Application, and passes them to CompanyDetailViewModelFactory in the
     * same order.
     */
    public final CompanyDetailViewModelFactory provideContractService(AccountApi repo , Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo , "repo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application , "application");
        return new CompanyDetailViewModelFactory(
                repo ,
                application
        );
    }

    /**
     * Returns app.factory.RepositoryViewModelFactory, the class named in the import.
     * provideBillService below returns the same-named class from app.menu.factory and spells it
     * out in full.
     */
    public final RepositoryViewModelFactory provideAccountService(AccountApi repo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo , "repo");
        return new RepositoryViewModelFactory(repo);
    }

    /**
     * The only method here that takes a ProfileApi.
     */
    public final DeleteAccountViewModelFactory provideOrderService(ProfileApi repo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo , "repo");
        return new DeleteAccountViewModelFactory(repo);
    }

    public final FingerprintViewModelFactory provideCartService(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application , "application");
        return new FingerprintViewModelFactory(application);
    }

    /**
     * Both the Application and the PdfRepository go to InvoiceDetailViewModel. Each PdfRepository comes
     * from a fresh PdfRepositoryModule call.
     */
    public final InvoiceDetailViewModel provideInvoiceService(Application application , PdfRepository pdfRepo) {
        // Both checks run before construction, so a null PdfRepository throws even when the
        // Application is present.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application , "application");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfRepo , "pdfRepo");
        return new InvoiceDetailViewModel(
                application ,
                pdfRepo
        );
    }

    public final InvoicesViewModel provideBannerService(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application , "application");
        return new InvoicesViewModel(application);
    }

    /**
     * Checks and passes AccountApi before Application, the same order LinearPresenter receives
     * them in landlineViewModelFactory().
     */
    public final LandlineViewModelFactory provideStatementService(AccountApi repo , Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo , "repo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application , "application");
        return new LandlineViewModelFactory(
                repo ,
                application
        );
    }

    public final LoginViewModelFactory provideAlertService(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application , "application");
        return new LoginViewModelFactory(application);
    }

    /**
     * The three checks run in argument order. If both the cookie and the account APIs are null,
     * the error names accessRepo, because checking stops at the first failure.
     */
    public final BaseMonitor provideAccessService(CookieApi accessRepo , AccountApi accountRepo , Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accessRepo , "accessRepo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountRepo , "accountRepo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application , "application");
        return new BaseMonitor(
                accessRepo ,
                accountRepo ,
                application
        );
    }

    /**
     * Takes no arguments, so nothing is passed to kotlin.jvm.internal.Intrinsics.g here.
     */
    public final SpeedTestNetworkViewModel provideHelpService() {
        return new SpeedTestNetworkViewModel();
    }

    public final NewsViewModelFactory provideLinkService(SettingsApi repo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo , "repo");
        return new NewsViewModelFactory(repo);
    }

    public final NotificationViewModel provideMediaService(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application , "application");
        return new NotificationViewModel(application);
    }

    /**
     * Reached from menuRepositoryViewModelFactory() via InvoicesServiceFactory, with the StatusApi
     * and Application.
     */
    public final app.menu.factory.RepositoryViewModelFactory provideBillService(StatusApi repo , Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo , "repo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application , "application");
        return new app.menu.factory.RepositoryViewModelFactory(
                repo ,
                application
        );
    }

    /**
     * Reached from accountViewModelFactory() via BillingRepositoryFactory; the AccountApi passed
     * in is its only input.
     */
    public final AccountViewModelFactory provideTariffService(AccountApi repo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo , "repo");
        return new AccountViewModelFactory(repo);
    }

    /**
     * Reached from speedTestViewModelFactory() via CustomerFactory.
     */
    public final SpeedTestViewModelFactory provideWalletService(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application , "application");
        return new SpeedTestViewModelFactory(application);
    }

    /**
     * Reached from profileViewModel() via ConsentFactory.
     */
    public final ProfileViewModel provideOfferService(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application , "application");
        return new ProfileViewModel(application);
    }
}

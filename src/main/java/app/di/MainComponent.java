package app.di;

import app.zenrabex.BrivaNorViewModel;
import app.home.bottomcards.DashboardViewModel;
import app.invoices.AccountViewModelFactory;
import app.landline.detail.LandlineViewModelFactory;
import app.menu.factory.RepositoryViewModelFactory;
import app.news.NewsViewModelFactory;
import app.notifications.NotificationViewModel;
import app.onboarding.ProfileViewModel;
import network.SpeedTestNetworkViewModel;
import app.speedtest.ui.SpeedTestViewModelFactory;
import app.viewmodel3.BrivaNorViewModelFactory;
import account.DeleteAccountViewModel;
import companymanagement.detail.CompanyDetailViewModelFactory;
import fingerprint.FingerprintViewModelFactory;
import invoices.InvoicesViewModel;
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel;
import login.ChangePasswordViewModelFactory;
import login.LoginViewModelFactory;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

/**
 * Implemented by FragmentComponentImpl. Each accessor there returns a newly built object rather
 * than a shared one.
 */
public interface MainComponent {

    CompanyDetailViewModelFactory companyDetailViewModelFactory() ;
    ChangePasswordViewModelFactory changePasswordViewModelFactory() ;
    InvoiceDetailViewModel offersViewModel() ;
    ProfileViewModel profileViewModel() ;
    NewsViewModelFactory newsViewModelFactory() ;
    /**
     * Returns the app.menu.factory type. It is distinct from the app.factory type returned by
     * repositoryViewModelFactory below.
     */
    RepositoryViewModelFactory menuRepositoryViewModelFactory() ;
    SpeedTestNetworkViewModel speedTestNetworkViewModel() ;
    DashboardViewModel settingsViewModel() ;
    BrivaNorViewModelFactory brivaNorViewModelFactory() ;
    InvoicesViewModel invoiceViewModel() ;
    /**
     * Sets the monitor and bottom-menu factory fields on the given activity.
     */
    void inject(MainActivity mainAct) ;
    FingerprintViewModelFactory fingerprintViewModelFactory() ;
    LandlineViewModelFactory landlineViewModelFactory() ;
    DeleteAccountViewModel serviceRepository() ;
    NotificationViewModel usageViewModel() ;
    /**
     * Fully qualified because the name clashes with the imported
     * app.menu.factory.RepositoryViewModelFactory.
     */
    app.factory.RepositoryViewModelFactory repositoryViewModelFactory() ;
    AccountViewModelFactory accountViewModelFactory() ;
    BrivaNorViewModel rechargeViewModel() ;
    SpeedTestViewModelFactory speedTestViewModelFactory() ;
    LoginViewModelFactory loginViewModelFactory() ;

    /** The same factories under the shorter names some screens call. */
    default LoginViewModelFactory loginFactory() { return loginViewModelFactory(); }
    default ChangePasswordViewModelFactory changePasswordFactory() { return changePasswordViewModelFactory(); }
    default FingerprintViewModelFactory fingerprintFactory() { return fingerprintViewModelFactory(); }
    default CompanyDetailViewModelFactory companyDetailFactory() { return companyDetailViewModelFactory(); }
    default CompanyDetailViewModelFactory companyManagementDetailFactory() { return companyDetailViewModelFactory(); }
    default BrivaNorViewModelFactory brivaNorFactory() { return brivaNorViewModelFactory(); }
    default LandlineViewModelFactory landlineFactory() { return landlineViewModelFactory(); }
    default AccountViewModelFactory accountFactory() { return accountViewModelFactory(); }
    default SpeedTestViewModelFactory speedTestFactory() { return speedTestViewModelFactory(); }
    /** The factory each screen asks for by its own name, as it makes that screen's view model. */
    default AccountViewModelFactory snodoViewModelFactory() { return accountViewModelFactory(); }
    default AccountViewModelFactory invoicesViewModelFactory() { return accountViewModelFactory(); }
    default FingerprintViewModelFactory fingerprintPasswordViewModelFactory() { return fingerprintViewModelFactory(); }
    default BrivaNorViewModelFactory zenraBexViewModelFactory() { return brivaNorViewModelFactory(); }
    default NewsViewModelFactory newsStoriesFactory() { return newsViewModelFactory(); }
    default app.factory.RepositoryViewModelFactory companyManagementViewModelFactory() { return repositoryViewModelFactory(); }
    default RepositoryViewModelFactory overlayEditorialViewModelFactory() { return menuRepositoryViewModelFactory(); }
    default SpeedTestViewModelFactory speedTestStartViewModelFactory() { return speedTestViewModelFactory(); }
    default LandlineViewModelFactory landlineDetailViewModelFactory() { return landlineViewModelFactory(); }
    default CompanyDetailViewModelFactory companyManagementDetailViewModelFactory() { return companyDetailViewModelFactory(); }
    /** The view models above under the factory names some screens key them by. */
    default InvoicesViewModel invoiceViewModelFactory() { return invoiceViewModel(); }
    default InvoiceDetailViewModel offersViewModelFactory() { return offersViewModel(); }
    default ProfileViewModel profileViewModelFactory() { return profileViewModel(); }
    default BrivaNorViewModel rechargeViewModelFactory() { return rechargeViewModel(); }
    default DashboardViewModel settingsViewModelFactory() { return settingsViewModel(); }
    default NotificationViewModel usageViewModelFactory() { return usageViewModel(); }
    default SpeedTestNetworkViewModel speedTestNetworkViewModelFactory() { return speedTestNetworkViewModel(); }
    default InvoicesViewModel invoiceFactory() { return invoiceViewModel(); }
    default InvoiceDetailViewModel offersFactory() { return offersViewModel(); }
    default ProfileViewModel profileFactory() { return profileViewModel(); }
    default BrivaNorViewModel rechargeFactory() { return rechargeViewModel(); }
    default DashboardViewModel settingsFactory() { return settingsViewModel(); }
    default NotificationViewModel usageFactory() { return usageViewModel(); }
    default RepositoryViewModelFactory menuViewModelFactory() { return menuRepositoryViewModelFactory(); }
    default DeleteAccountViewModel serviceViewModelFactory() { return serviceRepository(); }
    default NotificationViewModel notificationsViewModelFactory() { return usageViewModel(); }
    default SpeedTestNetworkViewModel networkViewModelFactory() { return speedTestNetworkViewModel(); }
    default NotificationViewModel notificationsFactory() { return usageViewModel(); }
    default app.home.bottomcards.BottomCardsNewViewModelFactory bottomCardsNewViewModelFactory() { return new app.home.bottomcards.BottomCardsNewViewModelFactory(this::settingsViewModel); }
    default app.onboarding.TermsAndConditionsViewModelFactory termsAndConditionsViewModelFactory() { return new app.onboarding.TermsAndConditionsViewModelFactory(); }
    /** The services screen's factory over the appointments repository its host handed in. */
    default ui.recycler.ServicesViewModelFactory servicesFactory() { return new ui.recycler.ServicesViewModelFactory(app.appointments2.AppointmentsHolder.instance.requireAppointments()); }
    default app.support.SupportViewModelFactory supportFactory() { return new app.support.SupportViewModelFactory(); }
    default app.contracts.ContractsViewModelFactory contractsFactory() { return new app.contracts.ContractsViewModelFactory(); }

}

package app.di;

import app.zenrabex.RechargeViewModel;
import app.home.bottomcards.SettingsViewModel;
import app.invoices.AccountViewModelFactory;
import app.landline.detail.LandlineViewModelFactory;
import app.menu.factory.RepositoryViewModelFactory;
import app.news.NewsViewModelFactory;
import app.notifications.UsageViewModel;
import app.onboarding.ProfileViewModel;
import app.speedtest.network.SpeedTestNetworkViewModel;
import app.speedtest.ui.SpeedTestViewModelFactory;
import app.viewmodel3.BrivaNorViewModelFactory;
import account.ServiceRepository;
import companymanagement.detail.CompanyDetailViewModelFactory;
import fingerprint.FingerprintViewModelFactory;
import invoices.InvoiceViewModel;
import invoices.OffersViewModel;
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
    OffersViewModel offersViewModel() ;
    ProfileViewModel profileViewModel() ;
    NewsViewModelFactory newsViewModelFactory() ;
    /**
     * Returns the app.menu.factory type. It is distinct from the app.factory type returned by
     * repositoryViewModelFactory below.
     */
    RepositoryViewModelFactory menuRepositoryViewModelFactory() ;
    SpeedTestNetworkViewModel speedTestNetworkViewModel() ;
    SettingsViewModel settingsViewModel() ;
    BrivaNorViewModelFactory brivaNorViewModelFactory() ;
    InvoiceViewModel invoiceViewModel() ;
    /**
     * Sets the monitor and bottom-menu factory fields on the given activity.
     */
    void inject(MainActivity mainAct) ;
    FingerprintViewModelFactory fingerprintViewModelFactory() ;
    LandlineViewModelFactory landlineViewModelFactory() ;
    ServiceRepository serviceRepository() ;
    UsageViewModel usageViewModel() ;
    /**
     * Fully qualified because the name clashes with the imported
     * app.menu.factory.RepositoryViewModelFactory.
     */
    app.factory.RepositoryViewModelFactory repositoryViewModelFactory() ;
    AccountViewModelFactory accountViewModelFactory() ;
    RechargeViewModel rechargeViewModel() ;
    SpeedTestViewModelFactory speedTestViewModelFactory() ;
    LoginViewModelFactory loginViewModelFactory() ;

}

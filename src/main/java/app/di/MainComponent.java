/*
 * Declares what the fragment-level component must hand out: nineteen view models or view-model
 * factories plus one injection method, followed by a long set of default methods. Most defaults
 * only forward to an abstract accessor under another name, so each name runs the full construction
 * again rather than returning a stored object. A few defaults build their object directly, either
 * from static lookups outside the component or with a method reference back to an accessor. Those
 * skip FragmentComponentImpl entirely or call into it later.
 */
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
import it.vodafone.myVodafoneBusiness.ui.fragment.settings.manage_account.delete_account.DeleteAccountViewModelFactory;
import companymanagement.detail.CompanyDetailViewModelFactory;
import fingerprint.FingerprintViewModelFactory;
import invoices.InvoicesViewModel;
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel;
import login.ChangePasswordViewModelFactory;
import login.LoginViewModelFactory;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

public interface MainComponent {

    CompanyDetailViewModelFactory companyDetailViewModelFactory() ;
    ChangePasswordViewModelFactory changePasswordViewModelFactory() ;
    InvoiceDetailViewModel offersViewModel() ;
    ProfileViewModel profileViewModel() ;
    NewsViewModelFactory newsViewModelFactory() ;
    RepositoryViewModelFactory menuRepositoryViewModelFactory() ;
    SpeedTestNetworkViewModel speedTestNetworkViewModel() ;
    DashboardViewModel settingsViewModel() ;
    BrivaNorViewModelFactory brivaNorViewModelFactory() ;
    InvoicesViewModel invoiceViewModel() ;
    /**
     * The only abstract member that returns nothing. FragmentComponentImpl fills the given
     * MainActivity's handlers through MainActivityAccessor.
     */
    void inject(MainActivity mainAct) ;
    FingerprintViewModelFactory fingerprintViewModelFactory() ;
    LandlineViewModelFactory landlineViewModelFactory() ;
    DeleteAccountViewModelFactory serviceRepository() ;
    NotificationViewModel usageViewModel() ;
    app.factory.RepositoryViewModelFactory repositoryViewModelFactory() ;
    AccountViewModelFactory accountViewModelFactory() ;
    BrivaNorViewModel rechargeViewModel() ;
    SpeedTestViewModelFactory speedTestViewModelFactory() ;
    LoginViewModelFactory loginViewModelFactory() ;

    /** The same factories under the shorter names some screens call. */
    default LoginViewModelFactory loginFactory() { return loginViewModelFactory(); }
    default ChangePasswordViewModelFactory changePasswordFactory() { return changePasswordViewModelFactory(); }
    default FingerprintViewModelFactory fingerprintFactory() { return fingerprintViewModelFactory(); }
    /**
     * companyDetailFactory, companyManagementDetailFactory and
     * companyManagementDetailViewModelFactory all forward to companyDetailViewModelFactory, so
     * three names reach one construction path.
     */
    default CompanyDetailViewModelFactory companyDetailFactory() { return companyDetailViewModelFactory(); }
    default CompanyDetailViewModelFactory companyManagementDetailFactory() { return companyDetailViewModelFactory(); }
    default BrivaNorViewModelFactory brivaNorFactory() { return brivaNorViewModelFactory(); }
    default LandlineViewModelFactory landlineFactory() { return landlineViewModelFactory(); }
    default AccountViewModelFactory accountFactory() { return accountViewModelFactory(); }
    default SpeedTestViewModelFactory speedTestFactory() { return speedTestViewModelFactory(); }
    /** The factory each screen asks for by its own name, as it makes that screen's view model. */
    default AccountViewModelFactory snodoViewModelFactory() { return accountViewModelFactory(); }
    /**
     * Bypasses this component. It takes the context from BusinessApplication.getContext() and
     * casts it to Application, which throws ClassCastException if that context is not an
     * Application. It then returns androidx's shared AndroidViewModelFactory instance for it, not
     * a new factory.
     */
    default androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory invoicesViewModelFactory() { return androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance((android.app.Application) it.vodafone.myVodafoneBusiness.BusinessApplication.getContext()); }
    default FingerprintViewModelFactory fingerprintPasswordViewModelFactory() { return fingerprintViewModelFactory(); }
    /**
     * The new ZenraBexViewModelFactory holds a method reference to rechargeViewModel. Whenever it
     * invokes that reference, it gets a new BrivaNorViewModel through SessionFactory rather than
     * one fixed at creation.
     */
    default it.vodafone.myVodafoneBusiness.ui.fragment.zenrabex.ZenraBexViewModelFactory zenraBexViewModelFactory() { return new it.vodafone.myVodafoneBusiness.ui.fragment.zenrabex.ZenraBexViewModelFactory(this::rechargeViewModel); }
    default NewsViewModelFactory newsStoriesFactory() { return newsViewModelFactory(); }
    /**
     * Forwards to the app.factory RepositoryViewModelFactory, while
     * overlayEditorialViewModelFactory below forwards to the app.menu.factory one. The two share
     * only a simple name.
     */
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
    /**
     * Returns a DashboardViewModel, not a factory, so each call builds a new view model via
     * UsageFactory.
     */
    default DashboardViewModel settingsViewModelFactory() { return settingsViewModel(); }
    default NotificationViewModel usageViewModelFactory() { return usageViewModel(); }
    default SpeedTestNetworkViewModel speedTestNetworkViewModelFactory() { return speedTestNetworkViewModel(); }
    /**
     * Same forward as invoiceViewModelFactory above; each calls invoiceViewModel() again.
     */
    default InvoicesViewModel invoiceFactory() { return invoiceViewModel(); }
    default InvoiceDetailViewModel offersFactory() { return offersViewModel(); }
    default ProfileViewModel profileFactory() { return profileViewModel(); }
    default BrivaNorViewModel rechargeFactory() { return rechargeViewModel(); }
    default DashboardViewModel settingsFactory() { return settingsViewModel(); }
    default NotificationViewModel usageFactory() { return usageViewModel(); }
    default RepositoryViewModelFactory menuViewModelFactory() { return menuRepositoryViewModelFactory(); }
    default DeleteAccountViewModelFactory serviceViewModelFactory() { return serviceRepository(); }
    /**
     * Does not use this component's dependency. It reads application() from
     * AppServiceLocator.appComponent() at call time, so that static locator must already hold a
     * component or the call fails.
     */
    default app.notifications.NotificationsViewModelFactory notificationsViewModelFactory() { return new app.notifications.NotificationsViewModelFactory(AppServiceLocator.appComponent().application()); }
    default SpeedTestNetworkViewModel networkViewModelFactory() { return speedTestNetworkViewModel(); }
    /**
     * Forwards to usageViewModel(), as usageViewModelFactory and usageFactory do, so three names
     * give a NotificationViewModel.
     */
    default NotificationViewModel notificationsFactory() { return usageViewModel(); }
    /**
     * Hands the new factory a method reference to settingsViewModel. DashboardViewModel instances
     * are therefore made through UsageFactory when the factory calls back, not when this method
     * runs.
     */
    default app.home.bottomcards.BottomCardsNewViewModelFactory bottomCardsNewViewModelFactory() { return new app.home.bottomcards.BottomCardsNewViewModelFactory(this::settingsViewModel); }
    /** The factories of screens this build doesn't have, which the screens' lookups name. */
    default app.ui.home.HomeViewModelFactory homeViewModelFactory() { return new app.ui.home.HomeViewModelFactory(); }
    /**
     * Like homeViewModelFactory, these factories take no arguments and nothing from the component;
     * a new one is made per call.
     */
    default app.ui.home.HomeDetailViewModelFactory homeDetailViewModelFactory() { return new app.ui.home.HomeDetailViewModelFactory(); }
    default app.ui.lines.LinesViewModelFactory linesViewModelFactory() { return new app.ui.lines.LinesViewModelFactory(); }
    default app.ui.profile.ProfileEditViewModelFactory profileEditViewModelFactory() { return new app.ui.profile.ProfileEditViewModelFactory(); }
    default app.ui.orders.OrdersViewModelFactory ordersViewModelFactory() { return new app.ui.orders.OrdersViewModelFactory(); }
    default app.ui.contacts.ContactsViewModelFactory contactsViewModelFactory() { return new app.ui.contacts.ContactsViewModelFactory(); }
    default app.ui.search.SearchViewModelFactory searchViewModelFactory() { return new app.ui.search.SearchViewModelFactory(); }
    default app.ui.support.SupportViewModelFactory supportViewModelFactory() { return new app.ui.support.SupportViewModelFactory(); }
    default app.ui.documents.DocumentsViewModelFactory documentsViewModelFactory() { return new app.ui.documents.DocumentsViewModelFactory(); }
    default app.ui.traffic.TrafficViewModelFactory trafficViewModelFactory() { return new app.ui.traffic.TrafficViewModelFactory(); }
    default app.ui.payments.PaymentsViewModelFactory paymentsViewModelFactory() { return new app.ui.payments.PaymentsViewModelFactory(); }
    default app.ui.reports.ReportsViewModelFactory reportsViewModelFactory() { return new app.ui.reports.ReportsViewModelFactory(); }
    default app.onboarding.TermsAndConditionsViewModelFactory termsAndConditionsViewModelFactory() { return new app.onboarding.TermsAndConditionsViewModelFactory(); }
    /** The services screen's factory over the appointments repository its host handed in. */
    default ui.recycler.ServicesViewModelFactory servicesFactory() { return new ui.recycler.ServicesViewModelFactory(app.appointments2.AppointmentsHolder.instance.requireAppointments()); }
    /**
     * Forwards to supportViewModelFactory, so it too returns a new argument-less factory per call.
     */
    default app.ui.support.SupportViewModelFactory supportFactory() { return supportViewModelFactory(); }
    /**
     * Forwards to servicesFactory, which reads AppointmentsHolder.instance and calls
     * requireAppointments() on each call, not once when the component is built.
     */
    default ui.recycler.ServicesViewModelFactory servicesViewModelFactory() { return servicesFactory(); }
    /**
     * contractsFactory and appointmentsPlaceholder build new objects with no arguments and no
     * component inputs.
     */
    default app.contracts.ContractsViewModelFactory contractsFactory() { return new app.contracts.ContractsViewModelFactory(); }
    default app.appointments.AppointmentsPlaceholder appointmentsPlaceholder() { return new app.appointments.AppointmentsPlaceholder(); }

}

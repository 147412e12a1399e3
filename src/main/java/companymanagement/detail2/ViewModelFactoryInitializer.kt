/*
 * Supplies the ViewModelProvider.Factory that the detail fragment's viewModels delegate calls as
 * its factoryProducer. invoke matches a fixed class literal against a chain of class literals.
 * Each branch asks the service locator's view-model component for a different object. The else
 * branch falls back to the application's AndroidViewModelFactory. Whatever is chosen is cast to
 * CompanyDetailViewModelFactory before it is returned.
 */
package companymanagement.detail2

import androidx.lifecycle.ViewModelProvider
import account.DeleteAccountViewModel as ServiceRepository
import app.invoices.AccountViewModelFactory
import app.home.bottomcards.DashboardViewModel as SettingsViewModel
import app.viewmodel3.BrivaNorViewModelFactory
import companymanagement.detail.CompanyDetailViewModelFactory
import app.di.AppServiceLocator
import fingerprint.FingerprintViewModelFactory
import app.zenrabex.BrivaNorViewModel as RechargeViewModel
import invoices.InvoicesViewModel as InvoiceViewModel
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel as OffersViewModel
import app.landline.detail.LandlineViewModelFactory
import login.ChangePasswordViewModelFactory
import login.LoginViewModelFactory
import app.factory.RepositoryViewModelFactory
import network.SpeedTestNetworkViewModel
import app.news.NewsViewModelFactory
import app.notifications.NotificationViewModel as UsageViewModel
import app.onboarding.ProfileViewModel
import ui.recycler.ServicesViewModelFactory
import app.speedtest.ui.SpeedTestViewModelFactory

/**
 * Implements the zero-argument function type, so the object itself can be passed where a
 * factory-producing lambda is expected.
 */
object ViewModelFactoryInitializer :
    () -> ViewModelProvider.Factory {
    /**
     * Called by the viewModels delegate when the view model is first needed, and again after each
     * call. Each branch fetches a fresh component through viewModelComponent().
     */
    override fun invoke(): ViewModelProvider.Factory {
        // The when subject is a constant class literal compared by equality in branch order. Since
        // every listed class is distinct, the CompanyDetailViewModelFactory branch is the one that
        // matches. The final cast requires the chosen result to be that type, or it throws
        // ClassCastException.
        return when (
            CompanyDetailViewModelFactory::class
        ) {

            LoginViewModelFactory::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().loginViewModelFactory()

            ChangePasswordViewModelFactory::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().changePasswordViewModelFactory()

            FingerprintViewModelFactory::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().fingerprintViewModelFactory()

            // UsageViewModel, OffersViewModel, RechargeViewModel, SettingsViewModel and
            // ServiceRepository are import aliases. These literals therefore name the aliased
            // classes in the imports.
            UsageViewModel::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().usageViewModel()

            ProfileViewModel::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().profileViewModel()

            SpeedTestNetworkViewModel::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().speedTestNetworkViewModel()

            InvoiceViewModel::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().invoiceViewModel()

            OffersViewModel::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().offersViewModel()

            RechargeViewModel::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().rechargeViewModel()

            BrivaNorViewModelFactory::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().brivaNorViewModelFactory()

            SpeedTestViewModelFactory::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().speedTestViewModelFactory()

            SettingsViewModel::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().settingsViewModel()

            NewsViewModelFactory::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().newsViewModelFactory()

            LandlineViewModelFactory::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().landlineViewModelFactory()

            RepositoryViewModelFactory::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().repositoryViewModelFactory()

            // The matching branch, which returns the component's companyDetailViewModelFactory.
            CompanyDetailViewModelFactory::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().companyDetailViewModelFactory()

            ServicesViewModelFactory::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().servicesViewModelFactory()

            ServiceRepository::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().serviceRepository()

            AccountViewModelFactory::class ->
                AppServiceLocator.AppContextProvider.viewModelComponent().accountViewModelFactory()

            else ->
                ViewModelProvider.AndroidViewModelFactory.getInstance(

                    AppServiceLocator
                        .AppContextProvider
                        .appComponent()
                        .application()
                )
        } as CompanyDetailViewModelFactory
    }
}

/*
 * Shows recent businesses in a RecyclerView with a header row, backed by BrivaNorViewModel. The
 * view model comes from a factory supplied by the service locator. onCreateView inflates the
 * binding, gives it the view model and calls setupBusinessList, which attaches a
 * BindingListAdapter and observes the business list and navigation events. onResume asks the view
 * model to load businesses each time the fragment returns to the foreground, and each emission
 * replaces the adapter's whole item list.
 */
package app.viewmodel3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di.AppServiceLocator
import app.model.NavigationModel
import app.notifications.NotificationViewModel as UsageViewModel
import app.onboarding.ProfileViewModel
import app.speedtest.ui.SpeedTestViewModelFactory
import network.SpeedTestNetworkViewModel
import app.zenrabex.BrivaNorViewModel as RechargeViewModel
import app.home.bottomcards.DashboardViewModel as SettingsViewModel
import app.news.NewsViewModelFactory
import app.landline.detail.LandlineViewModelFactory
import app.menu.factory.RepositoryViewModelFactory
import app.factory.RepositoryViewModelFactory as FactoryRepositoryViewModelFactory
import app.invoices.AccountViewModelFactory
import invoices.InvoicesViewModel as InvoiceViewModel
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel as OffersViewModel
import companymanagement.detail.CompanyDetailViewModelFactory
import fingerprint.FingerprintViewModelFactory
import login.ChangePasswordViewModelFactory
import login.LoginViewModelFactory
import account.DeleteAccountViewModel as ServiceRepository
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem
import app.databinding.ItemListBinding as FragmentBrivaNorRecentBinding
import kotlin.reflect.KClass
import ui.binding.BindingListAdapter
import app.speedtest2.SpacingItemDecoration as VerticalSpaceItemDecoration
import app.viewmodel3.BrivaNorViewModelFactory as BrivaNorRecentViewModelFactory

class BrivaNorRecentFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and read by setupBusinessList, so it is only usable while a view
     * exists.
     */
    private lateinit var binding: FragmentBrivaNorRecentBinding
    /**
     * Created in setupBusinessList, once for each created view.
     */
    private lateinit var brivaNorAdapter: BindingListAdapter

    // The factory instance is looked up in the service locator by its class
    private val viewModel by viewModels<BrivaNorViewModel> {
        // factoryClass is fixed, so only the BrivaNorRecentViewModelFactory branch
        // matches. The result is cast to that type.
        val factoryClass: KClass<*> = BrivaNorRecentViewModelFactory::class
        // viewModels runs this lambda lazily, on the first read of viewModel, which here happens
        // in onCreateView.
        when (factoryClass) {
            LoginViewModelFactory::class -> AppServiceLocator.component.loginViewModelFactory()
            ChangePasswordViewModelFactory::class -> AppServiceLocator.component.changePasswordViewModelFactory()
            UsageViewModel::class -> AppServiceLocator.component.usageViewModel()
            ProfileViewModel::class -> AppServiceLocator.component.profileViewModel()
            SpeedTestViewModelFactory::class -> AppServiceLocator.component.speedTestViewModelFactory()
            SpeedTestNetworkViewModel::class -> AppServiceLocator.component.speedTestNetworkViewModel()
            InvoiceViewModel::class -> AppServiceLocator.component.invoiceViewModel()
            OffersViewModel::class -> AppServiceLocator.component.offersViewModel()
            RechargeViewModel::class -> AppServiceLocator.component.rechargeViewModel()
            BrivaNorRecentViewModelFactory::class -> AppServiceLocator.component.brivaNorViewModelFactory()
            SettingsViewModel::class -> AppServiceLocator.component.settingsViewModel()
            NewsViewModelFactory::class -> AppServiceLocator.component.newsViewModelFactory()
            LandlineViewModelFactory::class -> AppServiceLocator.component.landlineViewModelFactory()
            RepositoryViewModelFactory::class -> AppServiceLocator.component.menuRepositoryViewModelFactory()
            FactoryRepositoryViewModelFactory::class -> AppServiceLocator.component.repositoryViewModelFactory()
            AccountViewModelFactory::class -> AppServiceLocator.component.accountViewModelFactory()
            CompanyDetailViewModelFactory::class -> AppServiceLocator.component.companyDetailViewModelFactory()
            FingerprintViewModelFactory::class -> AppServiceLocator.component.fingerprintViewModelFactory()
            ServiceRepository::class -> AppServiceLocator.component.serviceRepository()
            else -> ViewModelProvider.AndroidViewModelFactory.getInstance(AppServiceLocator.appModule.application)
        } as BrivaNorRecentViewModelFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new binding is made for each view, so the spacing decoration is added to that view's
        // RecyclerView only once.
        binding = DataBindingUtil.inflate<FragmentBrivaNorRecentBinding>(inflater, R.layout.fragment_business_selector_recent, container, false).apply {
            data = viewModel
            // With the view's lifecycle owner set, LiveData used in the layout updates only while
            // the view exists.
            lifecycleOwner = viewLifecycleOwner
            recyclerView.addItemDecoration(VerticalSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.business_selector_vertical_space), 0))
        }

        // This must run after binding is assigned, because setupBusinessList reads it.
        setupBusinessList()
        return binding.root
    }

    private fun setupBusinessList() {
        with(binding) {
            // 51 and 137 are data binding variable ids
            brivaNorAdapter = BindingListAdapter(
                listOf<Any>(),
                R.layout.business_selector_recent_item,
                51,
                this@BrivaNorRecentFragment,
                mapOf(137 to viewModel),
                R.layout.business_selector_recent_header,
                true
            )
            // The adapter starts with no items and gets its rows only from the observer below.
            recyclerView.adapter = brivaNorAdapter
            // Copying into a new ArrayList means that inserting the leading item does not change
            // the list held by the view model.
            viewModel.businessesLiveData.observe(viewLifecycleOwner) { businesses ->
                val newItems = ArrayList(businesses as List<*>)
                // An empty BrivaNorItem goes at index 0 ahead of the businesses, so 3
                // businesses give 4 items.
                newItems.add(0, BrivaNorItem())
                // The whole list is replaced on each emission, and notifyDataSetChanged then
                // redraws every row rather than just the changed ones.
                brivaNorAdapter.setItems(newItems)
                brivaNorAdapter.notifyDataSetChanged()
            }

            // The emitted value is not used, and every navigation event triggers a refresh through
            // NavigationModel with the host activity.
            viewModel.navigationEvent.observe(viewLifecycleOwner) {
                NavigationModel.getInstance().handleRefresh(activity)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume refreshes the list whenever the user comes back. The results
        // arrive through the businessesLiveData observer set up in setupBusinessList.
        viewModel.loadBusinesses()
    }
}

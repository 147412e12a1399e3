/*
 * Shows a hub page of invoice-related cards. It reads an id and a title from its arguments, asks
 * the view model to fetch content for that id, and renders the result as a list with a title, a
 * description and a loader. Two flows from the view model are collected while the view is started:
 * the first drives the loader, the texts and a fresh adapter, and the second pushes its items into
 * the current adapter. Tapping an item either opens a parsed action URL or posts a navigation
 * command to an invoice detail screen, each tagged with an event name built from the title.
 */
package app.invoices

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.AnalyticsTracker
import app.action.InvoiceDetailCommand
import app.databinding.LoadingListBinding
import app.di.AppServiceLocator
import app.extensions.addIcmpParam
import app.extensions.parseUri
import app.factory.RepositoryViewModelFactory
import app.invoices.AccountViewModelFactory as SnodoViewModelFactory
import app.zenrabex.BrivaNorViewModel as RechargeViewModelFactory
import app.home.bottomcards.DashboardViewModel as SettingsViewModelFactory
import app.landline.detail.LandlineViewModelFactory
import app.menu.factory.RepositoryViewModelFactory as MenuViewModelFactory
import app.news.NewsViewModelFactory
import app.notifications.NotificationViewModel as UsageViewModelFactory
import app.onboarding.ProfileViewModel as ProfileViewModelFactory
import app.speedtest.ui.SpeedTestViewModelFactory
import app.viewmodel3.BrivaNorViewModelFactory
import it.vodafone.myVodafoneBusiness.ui.fragment.settings.manage_account.delete_account.DeleteAccountViewModelFactory as ServiceViewModelFactory
import companymanagement.detail.CompanyDetailViewModelFactory
import events.EventBus
import fingerprint.FingerprintViewModelFactory
import fragments.BaseFragment
import invoices.InvoicesViewModel as InvoiceViewModelFactory
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel as OffersViewModelFactory
import java.util.Locale
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import logging.Logger2
import login.ChangePasswordViewModelFactory
import login.LoginViewModelFactory
import mapper.InvoiceMapper
import it.vodafone.myVodafoneBusiness.R
import network.SpeedTestNetworkViewModel as SpeedTestNetworkViewModelFactory
import uistate.InvoiceListItem
import uistate.InvoicesUiScreenState
import uistate.SnodoItemUiState

class SnodoFragment : BaseFragment() {

    private lateinit var binding: LoadingListBinding
    /**
     * The factory class is fixed to the aliased account factory, so of the branches below only the
     * snodoViewModelFactory one matches it. The result is cast to that type and handed to
     * viewModels, which builds the InvoicesViewModel once per fragment and reuses it when the view
     * is recreated.
     */
    private val viewModel: InvoicesViewModel by viewModels {
        // Picks the factory registered in the service locator for the requested factory class
        val factoryClass: KClass<*> = SnodoViewModelFactory::class
        val factory: Any? = when (factoryClass) {
            LoginViewModelFactory::class -> AppServiceLocator.viewModelFactories().loginViewModelFactory()
            ChangePasswordViewModelFactory::class -> AppServiceLocator.viewModelFactories().changePasswordViewModelFactory()
            RechargeViewModelFactory::class -> AppServiceLocator.viewModelFactories().rechargeViewModelFactory()
            SettingsViewModelFactory::class -> AppServiceLocator.viewModelFactories().settingsViewModelFactory()
            LandlineViewModelFactory::class -> AppServiceLocator.viewModelFactories().landlineViewModelFactory()
            SpeedTestNetworkViewModelFactory::class -> AppServiceLocator.viewModelFactories().speedTestNetworkViewModelFactory()
            InvoiceViewModelFactory::class -> AppServiceLocator.viewModelFactories().invoiceViewModelFactory()
            OffersViewModelFactory::class -> AppServiceLocator.viewModelFactories().offersViewModelFactory()
            NewsViewModelFactory::class -> AppServiceLocator.viewModelFactories().newsViewModelFactory()
            UsageViewModelFactory::class -> AppServiceLocator.viewModelFactories().usageViewModelFactory()
            ProfileViewModelFactory::class -> AppServiceLocator.viewModelFactories().profileViewModelFactory()
            SpeedTestViewModelFactory::class -> AppServiceLocator.viewModelFactories().speedTestViewModelFactory()
            BrivaNorViewModelFactory::class -> AppServiceLocator.viewModelFactories().brivaNorViewModelFactory()
            ServiceViewModelFactory::class -> AppServiceLocator.viewModelFactories().serviceViewModelFactory()
            CompanyDetailViewModelFactory::class -> AppServiceLocator.viewModelFactories().companyDetailViewModelFactory()
            FingerprintViewModelFactory::class -> AppServiceLocator.viewModelFactories().fingerprintViewModelFactory()
            RepositoryViewModelFactory::class -> AppServiceLocator.viewModelFactories().repositoryViewModelFactory()
            MenuViewModelFactory::class -> AppServiceLocator.viewModelFactories().menuViewModelFactory()
            SnodoViewModelFactory::class -> AppServiceLocator.viewModelFactories().snodoViewModelFactory()
            else -> ViewModelProvider.AndroidViewModelFactory.getInstance(AppServiceLocator.appModule.application)
        }
        factory as SnodoViewModelFactory
    }
    private lateinit var adapter: InvoicesAdapter
    /**
     * Both start null and are set in onCreate. From then on they hold the argument values, or an
     * empty string when an argument is absent or null.
     */
    private var snodoId: String? = null
    private var title: String? = null

    companion object {
        /**
         * Stores both values under the keys onCreate reads back. Null values are stored as they
         * are and become empty strings there.
         */
        fun newInstance(snodoId: String?, title: String?): SnodoFragment {
            val fragment = SnodoFragment()
            val args = Bundle()
            args.putString("snodo_id", snodoId)
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        snodoId = arguments?.getString("snodo_id") ?: ""
        Logger2.d("SNODO ID : $snodoId")
        title = arguments?.getString("title") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding lives in a lateinit field that every helper below reads, so this must run
        // before setBinding or setupAdapter touch it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_snodo, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            // The order matters. The fetch is requested first. The adapter is then created with an
            // empty list, so the lateinit field exists before any collector calls updateItems.
            // Only after that are the flows collected.
            viewModel.fetchInvoices(snodoId.orEmpty())
            setupAdapter(listOf())
            setBinding(viewModel)
    }

    private fun setBinding(viewModel: InvoicesViewModel) {
        // Listen for LOADING/EMPTY/POPULATE state on the snodo UI state
        // Populate title, description and items upon loading
        val snodoUiStateFlow = viewModel.invoicesUiState
        val snodoLifecycleOwner = viewLifecycleOwner
        // Collection is tied to the view's lifecycle, so it stops with the view. repeatOnLifecycle
        // cancels the collector when the view drops below STARTED and restarts it when the view
        // starts again, at which point it receives the flow's current state again.
        snodoLifecycleOwner.lifecycleScope.launch {
            snodoLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                snodoUiStateFlow
                    .collect { screenState ->
                        when (screenState) {
                            is SnodoUiState.SnodoData -> {
                                // Each data emission hides the loader, refreshes both texts and
                                // replaces the adapter with a new one holding the emitted items.
                                // Later updateItems calls from the second collector therefore go
                                // to this newest adapter.
                                binding.loaderSnodo.visibility = View.GONE
                                refreshDescription(screenState.snodoScreenUiState.pageTitle)
                                updateDescription(screenState.snodoScreenUiState.description)
                                setupAdapter(screenState.snodoScreenUiState.items)
                                // The extra fetch is requested only if at least one item has type
                                // INVOICES_CARD. It is requested again on every emission that
                                // meets this condition.
                                if (screenState.snodoScreenUiState.items.any { it.type == "INVOICES_CARD" }){
                                    Logger2.d("TESTTEST: isThereInvoicesToCall = true")
                                    viewModel.fetchSnodo()
                                }
                                // Reports the section with the title read in onCreate, once per
                                // data emission.
                                AnalyticsTracker.trackSelfCareSection(title)
                            }
                            is SnodoUiState.EmptySnodoState -> {
                                binding.loaderSnodo.visibility = View.GONE
                            }
                            is SnodoUiState.SnodoLoadingState -> {
                                binding.loaderSnodo.visibility = View.VISIBLE
                            }
                        }

                    }
            }
        }

        // Listen for the invoices UI state and pass loaded invoices to the adapter
        val invoicesUiStateFlow = viewModel.snodoUiState
        val invoicesLifecycleOwner = viewLifecycleOwner
        // This is a separate coroutine, so both flows are collected concurrently under the same
        // lifecycle rules.
        invoicesLifecycleOwner.lifecycleScope.launch {
            invoicesLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                invoicesUiStateFlow.collect { screenState ->
                        when(screenState){
                            is InvoicesUiState.InvoicesData -> {
                                // Only this case touches the list; the loading and empty states
                                // leave it as it is.
                                val invoicesItems = screenState.invoicesScreenUiState
                                // populate recycler view with data
                                adapter.updateItems(invoicesItems)
                            }

                            is InvoicesUiState.LoadingState -> {

                            }

                            is InvoicesUiState.EmptyInvoicesState -> {

                            }
                        }
                    }
                }
            }
        }

    /**
     * An empty string hides the view rather than showing a blank line. A non-empty one makes the
     * view visible again, since an earlier emission may have hidden it.
     */
    private fun updateDescription(text: String) {
        if (text.isEmpty()) {
            binding.snodoDescription.visibility = View.GONE
        } else {
            binding.snodoDescription.visibility = View.VISIBLE
            binding.snodoDescription.text = text
        }
    }

    /**
     * Applies the same rule as updateDescription to the view the binding exposes as snodoTitle,
     * which receives the page title.
     */
    private fun refreshDescription(text: String) {
        if (text.isEmpty()) {
            binding.snodoTitle.visibility = View.GONE
        } else {
            binding.snodoTitle.visibility = View.VISIBLE
            binding.snodoTitle.text = text
        }
    }

    private fun setupAdapter(items: List<InvoiceListItem>) {
        // The click lambda reads title only when an item is tapped. For example, the title "My
        // Bills" becomes "my-bills" and the event name becomes "ebu_app_my-bills_card". An empty
        // title gives "ebu_app__card".
        adapter = InvoicesAdapter(snodoId, items) { selectedItem ->
            var titleCardEvent = title?.replace(" ", "-")?.lowercase(Locale.ROOT)
            var eventNameSnodo = String.format("ebu_app_%s_card", titleCardEvent)
            // Items of any type other than the two below are ignored on tap.
            when (selectedItem) {
                is SnodoItemUiState -> {
                    AnalyticsTracker.trackSectionAction(title, selectedItem.action.trackingLabel)
                    // Card actions are tracked with their label, and then the parsed URL is posted
                    // with the event name added through addIcmpParam.
                    val action = parseUri(selectedItem.action.url)
                    EventBus.openUrlEvent().post(action.addIcmpParam(eventNameSnodo))
                }
                is InvoicesUiScreenState -> {
                    // Invoice rows are mapped back to a response object. They are sent as a detail
                    // command carrying a fixed in-app URI, also tagged with the event name.
                    val invoice = InvoiceMapper.toResponse(selectedItem)
                    EventBus.navigationEvent().post(
                        InvoiceDetailCommand().setInvoice(invoice)
                            .withUri(
                                Uri.parse("bizapp://view.example/native/invoices?title=Vedi%20fattura&overlayType=full")
                                    .addIcmpParam(eventNameSnodo)
                            )
                    )
                }
            }
        }
        // Assigning the adapter replaces whatever adapter the list showed before.
        binding.itemsList.adapter = adapter
    }
}

/** The hub page's loader, description and title, as fragment_snodo's binding holds them. */
private val LoadingListBinding.loaderSnodo get() = progressBar
/**
 * These getters are evaluated on each access and let the fragment refer to these binding views by
 * the roles it uses them for.
 */
private val LoadingListBinding.snodoDescription get() = titleText
private val LoadingListBinding.snodoTitle get() = emptyText

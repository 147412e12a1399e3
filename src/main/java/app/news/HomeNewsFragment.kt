/*
 * Shows a horizontal list of news story sections on the home screen and opens a single story when
 * one is tapped. The view model is built through a factory taken from the service locator.
 * onViewCreated asks it for news when a user is logged in, then collects its state while the view
 * lifecycle is at least CREATED. A dashboard state without content fills the header, footer and
 * list. Tapping a real item stores its id and position and requests news again, and a later state
 * with content posts a story command built from those stored values. Loading and empty states
 * drive the shared loading indicator through EventBus.
 */
package app.news

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.invoices.AccountViewModelFactory
import app.action.DashboardNewsStoryCommand
import companymanagement.detail.CompanyDetailViewModelFactory
import config.AppConfig
import app.contracts.ContractsViewModelFactory
import app.databinding.ListContentBinding as FragmentHomeNewsItemContainerBinding
import app.di.AppServiceLocator
import app.events.EventBus
import app.extensions.addIcmpParam
import app.extensions.addQueryParam
import app.extensions.orEmpty
import app.extensions.parseUri
import app.extensions.replaceQueryValue
import app.extensions.setGone
import app.extensions.setVisible
import fingerprint.FingerprintViewModelFactory
import invoices.InvoicesViewModel as InvoiceViewModelFactory
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel as OffersViewModelFactory
import app.landline.detail.LandlineViewModelFactory
import login.ChangePasswordViewModelFactory
import login.LoginViewModelFactory
import app.notifications.NotificationViewModel as NotificationsViewModelFactory
import app.onboarding.ProfileViewModel as ProfileViewModelFactory
import app.zenrabex.BrivaNorViewModel as RechargeViewModelFactory
import app.viewmodel3.BrivaNorViewModelFactory
import ui.recycler.ServicesViewModelFactory
import app.home.bottomcards.DashboardViewModel as SettingsViewModelFactory
import app.speedtest.ui.SpeedTestViewModelFactory
import app.ui.support.SupportViewModelFactory
import app.notifications.NotificationViewModel as UsageViewModelFactory
import app.news.NewsViewModelFactory as NewsStoriesViewModelFactory
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class HomeNewsFragment : Fragment() {

    /**
     * Assigned in onCreateView, so touching it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeNewsItemContainerBinding
    private val viewModel: NewsStoryViewModel by viewModels {
        // Picks the factory provided by the service locator for the requested factory type
        val factoryClass: KClass<*> = NewsStoriesViewModelFactory::class
        // factoryClass is fixed to the news factory type, so the first branch whose class equals
        // it is used, normally newsStoriesFactory.
        val factory = when (factoryClass) {
            LoginViewModelFactory::class -> AppServiceLocator.viewModelFactories().loginFactory()
            ChangePasswordViewModelFactory::class -> AppServiceLocator.viewModelFactories().changePasswordFactory()
            RechargeViewModelFactory::class -> AppServiceLocator.viewModelFactories().rechargeFactory()
            SettingsViewModelFactory::class -> AppServiceLocator.viewModelFactories().settingsFactory()
            AccountViewModelFactory::class -> AppServiceLocator.viewModelFactories().accountFactory()
            SpeedTestViewModelFactory::class -> AppServiceLocator.viewModelFactories().speedTestFactory()
            InvoiceViewModelFactory::class -> AppServiceLocator.viewModelFactories().invoiceFactory()
            OffersViewModelFactory::class -> AppServiceLocator.viewModelFactories().offersFactory()
            LandlineViewModelFactory::class -> AppServiceLocator.viewModelFactories().landlineFactory()
            UsageViewModelFactory::class -> AppServiceLocator.viewModelFactories().usageFactory()
            ProfileViewModelFactory::class -> AppServiceLocator.viewModelFactories().profileFactory()
            BrivaNorViewModelFactory::class -> AppServiceLocator.viewModelFactories().brivaNorFactory()
            NewsStoriesViewModelFactory::class -> AppServiceLocator.viewModelFactories().newsStoriesFactory()
            CompanyDetailViewModelFactory::class -> AppServiceLocator.viewModelFactories().companyDetailFactory()
            FingerprintViewModelFactory::class -> AppServiceLocator.viewModelFactories().fingerprintFactory()
            ServicesViewModelFactory::class -> AppServiceLocator.viewModelFactories().servicesFactory()
            NotificationsViewModelFactory::class -> AppServiceLocator.viewModelFactories().notificationsFactory()
            SupportViewModelFactory::class -> AppServiceLocator.viewModelFactories().supportFactory()
            ContractsViewModelFactory::class -> AppServiceLocator.viewModelFactories().contractsFactory()
            else -> ViewModelProvider.AndroidViewModelFactory.getInstance(
                AppServiceLocator.appComponent().application()
            )
        }
        // If the selected branch returns anything other than a NewsStoriesViewModelFactory, such
        // as the AndroidViewModelFactory fallback, this cast throws ClassCastException on first
        // access to viewModel.
        factory as NewsStoriesViewModelFactory
    }
    /**
     * Stays null until a non-placeholder item is tapped. When it is null, orEmpty is what fills
     * the story-id placeholder in the story URL.
     */
    private var storyId: String? = null
    /**
     * Set together with storyId from the adapter's click callback, and passed to withStory when a
     * content state arrives.
     */
    private var position: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_home_news_item_container, container, false
        )
        // Ties data-bound observers in the layout to the view lifecycle, so they stop when the
        // view is destroyed rather than when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no logged user nothing is requested here, so the collector below sees only whatever
        // state the view model already holds.
        if (UserModel.isLogged) {
            viewModel.loadNews(false)
        }

        val state = viewModel.state
        viewLifecycleOwner.lifecycleScope.launch {
            // Restarts collection each time the view lifecycle reaches CREATED and cancels it when
            // the view is destroyed, so a recreated view gets fresh bindings.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                state.collect {
                    when {
                        it is NewsState.NewsDataForDashboard -> {
                            EventBus.loading.post(false)
                            val days = it.dashboardNewsStoryScreenUiState.days
                            // Only the first day's sections are shown. first() throws
                            // NoSuchElementException if days is empty.
                            val sections = days.first().sections
                            if (it.isNewsWithContent) {
                                // The story URL gets its {story-id} token replaced with the tapped
                                // id and the STORY-HP-NEWS icmp parameter added before it is sent
                                // with the command.
                                EventBus.command.post(
                                    DashboardNewsStoryCommand()
                                        .withStory(it.dashboardNewsStoryScreenUiState, position)
                                        .withUri(
                                            AppConfig.instance.newsStoryUrl
                                                ?.replaceQueryValue(
                                                    "{story-id}", storyId.orEmpty()
                                                ).parseUri()
                                                .addIcmpParam("STORY-HP-NEWS")
                                        )
                                )
                            } else {
                                // The container can be hidden by an earlier EmptyNews state, so it
                                // is shown again on every content-free dashboard state.
                                binding.homeNewsItemContainer.setVisible()
                                binding.headerText.text =
                                    it.dashboardNewsStoryScreenUiState.seeAll.label
                                // The listener captures this emission's state, so it navigates
                                // with the seeAll data and msisdn from the latest state that set
                                // it.
                                binding.headerText.setOnClickListener { _ ->
                                    AnalyticsTracker.trackCustomLink(
                                        "Vedi tutto", "MyVodafoneBusiness:Home:Stories:News:"
                                    )
                                    val seeAll =
                                        it.dashboardNewsStoryScreenUiState.seeAll.actionUrl
                                            .addQueryParam(
                                                "x-m",
                                                it.dashboardNewsStoryScreenUiState.msisdn
                                            )
                                    EventBus.navigation.post(
                                        seeAll.parseUri().addIcmpParam("STORY-HP-NEWS")
                                    )
                                }
                                // Stays null, leaving the footer empty, if the configuration
                                // resources or their strings are missing.
                                binding.footerText.text =
                                    AppConfig.instance.configurationResources?.strings?.storiesSectionTitle
                                // A new adapter is built on each such state, so the list always
                                // reflects the latest sections.
                                binding.itemsRecyclerView.adapter =
                                    NewsAdapter(sections) { id, position ->
                                        AnalyticsTracker.trackCustomLink(
                                            "click", "MyVodafoneBusiness:Home:Stories:News:"
                                        )
                                        // Placeholder dashboards have no real story to open, so a
                                        // tap goes to the see-all URL instead of loading one.
                                        if (it.dashboardNewsStoryScreenUiState.placeholder) {
                                            EventBus.navigation.post(
                                                it.dashboardNewsStoryScreenUiState.seeAll.actionUrl
                                                    .parseUri().addIcmpParam("STORY-HP-NEWS")
                                            )
                                        } else {
                                            // These two must be stored before loadNews(true),
                                            // because the content state it leads to reads them
                                            // when building the command.
                                            storyId = id
                                            // The qualified name is needed because the lambda's
                                            // own position parameter shadows the field.
                                            this@HomeNewsFragment.position = position
                                            viewModel.loadNews(true)
                                        }
                                    }
                                // Items scroll sideways, in normal (not reversed) order.
                                binding.itemsRecyclerView.layoutManager = LinearLayoutManager(
                                    view.context, LinearLayoutManager.HORIZONTAL, false
                                )
                            }
                        }

                        // Hides the container entirely and also clears the loading indicator that
                        // a preceding loading state may have turned on.
                        it is NewsState.EmptyNews -> {
                            EventBus.loading.post(false)
                            binding.homeNewsItemContainer.setGone()
                        }

                        // An idle LoadingState matches no branch and changes nothing. Any other
                        // state type is likewise ignored.
                        it is NewsState.LoadingState && !it.isIdle() -> {
                            EventBus.loading.post(true)
                        }
                    }
                }
            }
        }
    }
}

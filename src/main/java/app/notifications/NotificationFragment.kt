/*
 * Shows a notifications screen whose pages, one to three, sit in a ViewPager2 under a tab strip,
 * with a top fragment placed inside a collapsing app bar. The user's role and a config flag, read
 * once when the fragment is built, decide which of the "requests" and "resilience" tabs exist and
 * at what index. onCreateView builds the pager, and wires the tabs only when there is more than
 * one page. It then opens the tab named by the "type" argument. Each tab selection updates the
 * shared view model's flags, its tab key and its title, then tracks the tab and refreshes that
 * tab's data when it is stale. App bar scrolling is turned into header offset and alpha values
 * posted on the EventBus.
 */
package app.notifications

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import config.AppConfig
import app.core.changeNewValue
import app.databinding.AbstractHomeNotificationsBinding as FragmentNotificationsBinding
import app.di.AppServiceLocator
import app.events.EventBus
import app.logging.Logger
import app.notifications.NotificationViewModel as NotificationsViewModel
import app.ui.contacts.ContactsViewModelFactory
import app.ui.documents.DocumentsViewModelFactory
import app.ui.home.HomeDetailViewModelFactory
import app.ui.home.HomeViewModelFactory
import app.invoices.AccountViewModelFactory as InvoicesViewModelFactory
import app.ui.lines.LinesViewModelFactory
import login.LoginViewModelFactory
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel as OffersViewModelFactory
import app.ui.orders.OrdersViewModelFactory
import app.ui.payments.PaymentsViewModelFactory
import app.ui.profile.ProfileEditViewModelFactory
import app.onboarding.ProfileViewModel as ProfileViewModelFactory
import app.ui.reports.ReportsViewModelFactory
import app.ui.search.SearchViewModelFactory
import ui.recycler.ServicesViewModelFactory
import app.home.bottomcards.DashboardViewModel as SettingsViewModelFactory
import app.ui.support.SupportViewModelFactory
import app.ui.traffic.TrafficViewModelFactory
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.BusinessApplication
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import kotlin.math.absoluteValue
import kotlin.reflect.KClass

class NotificationFragment : BaseFragment() {

    private lateinit var binding: FragmentNotificationsBinding


    private val viewModel: NotificationsViewModel by viewModels {
        // Picks the factory registered in the service locator for the requested factory type
        val factoryClass: KClass<*> = NotificationsViewModelFactory::class
        // when compares KClass values, so the first branch equal to factoryClass is taken. The
        // result is cast to NotificationsViewModelFactory, and any other type would throw
        // ClassCastException the first time the lazy viewModel is read.
        when (factoryClass) {
            HomeViewModelFactory::class -> AppServiceLocator.viewModelFactories().homeViewModelFactory()
            HomeDetailViewModelFactory::class -> AppServiceLocator.viewModelFactories().homeDetailViewModelFactory()
            LinesViewModelFactory::class -> AppServiceLocator.viewModelFactories().linesViewModelFactory()
            NotificationsViewModelFactory::class -> AppServiceLocator.viewModelFactories().notificationsViewModelFactory()
            InvoicesViewModelFactory::class -> AppServiceLocator.viewModelFactories().invoicesViewModelFactory()
            OffersViewModelFactory::class -> AppServiceLocator.viewModelFactories().offersViewModelFactory()
            ProfileViewModelFactory::class -> AppServiceLocator.viewModelFactories().profileViewModelFactory()
            ProfileEditViewModelFactory::class -> AppServiceLocator.viewModelFactories().profileEditViewModelFactory()
            OrdersViewModelFactory::class -> AppServiceLocator.viewModelFactories().ordersViewModelFactory()
            ContactsViewModelFactory::class -> AppServiceLocator.viewModelFactories().contactsViewModelFactory()
            SettingsViewModelFactory::class -> AppServiceLocator.viewModelFactories().settingsViewModelFactory()
            LoginViewModelFactory::class -> AppServiceLocator.viewModelFactories().loginViewModelFactory()
            SearchViewModelFactory::class -> AppServiceLocator.viewModelFactories().searchViewModelFactory()
            SupportViewModelFactory::class -> AppServiceLocator.viewModelFactories().supportViewModelFactory()
            DocumentsViewModelFactory::class -> AppServiceLocator.viewModelFactories().documentsViewModelFactory()
            TrafficViewModelFactory::class -> AppServiceLocator.viewModelFactories().trafficViewModelFactory()
            PaymentsViewModelFactory::class -> AppServiceLocator.viewModelFactories().paymentsViewModelFactory()
            ServicesViewModelFactory::class -> AppServiceLocator.viewModelFactories().servicesViewModelFactory()
            ReportsViewModelFactory::class -> AppServiceLocator.viewModelFactories().reportsViewModelFactory()
            else -> ViewModelProvider.AndroidViewModelFactory.getInstance(
                AppServiceLocator.appComponent().application()
            )
        } as NotificationsViewModelFactory
    }

    /**
     * Initializers run when the fragment is constructed, so UserModel and AppConfig are read once
     * per instance. The requests tab exists only for referents with the flag on, and always at
     * index 1; -1 means absent.
     */
    private val requestsTabIndex = if (UserModel.isReferent && AppConfig.isRichiesteEnabled()) 1 else -1

    /**
     * Referent with requests gives 2, referent without requests gives 1, and a non-referent gives
     * -1. The three cases give page counts of 3, 2 and 1.
     */
    private val resilienceTabIndex = if (UserModel.isReferent) if (requestsTabIndex == 1) 2 else 1 else -1

    /**
     * Position 1 is titled "requests" only when that tab exists; otherwise it is the assistance
     * (resilience) tab. Positions outside 0..2 give an empty title.
     */
    private fun getTabTitle(position: Int): String {
        return when (position) {
            0 -> BusinessApplication.getResourceString(R.string.notifications_tab_generic)
            1 -> BusinessApplication.getResourceString(
                if (requestsTabIndex == 1)
                    R.string.notifications_tab_requests
                else
                    R.string.notifications_tab_assistance
            )

            2 -> BusinessApplication.getResourceString(R.string.notifications_tab_assistance)
            else -> ""
        }
    }

    private fun setupTabSelectionListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Reaches the tab's label through a fixed view path: the tab layout's first child,
                // then the child at tab.position, then that LinearLayout's second child. If the view
                // tree differs, the casts throw. A null tab throws at tab!!.
                val tabText =
                    ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab!!.position) as LinearLayout).getChildAt(
                        1
                    ) as TextView
                // Bolds the selected label; onTabUnselected undoes this by reapplying the tab
                // style.
                tabText.setTypeface(tabText.typeface, Typeface.BOLD)

                // Passing false jumps without smooth scrolling, so intermediate pages are not
                // selected on the way.
                binding.viewPager.setCurrentItem(tab.position, false)
                // Example: with the requests tab absent, tab 1 gives isRequestsTab false and
                // isResilienceTab true, because resilienceTabIndex is 1.
                viewModel.isRequestsTab.setValue(tab.position == 1 && requestsTabIndex == 1)
                viewModel.isResilienceTab.setValue(tab.position == 2 || (tab.position == 1 && resilienceTabIndex == 1))
                // Must follow the two flag updates because it reads them. The keys match the
                // "type" argument values that onCreateView accepts.
                viewModel.tr.setValue(
                    if (viewModel.isRequestsTab.value == true) {
                        "Rtm"
                    } else if (viewModel.isResilienceTab.value == true) {
                        "Resilience"
                    } else {
                        "Generic"
                    }
                )
                // trackCurrentTab reads viewModel.getTabTitle(), so the title is updated before
                // tracking.
                viewModel.updateSelectedTabTitle(getTabTitle(tab.position))
                trackCurrentTab()
                if (viewModel.isRequestsTab.value == true)
                    viewModel.refreshRtmIfStale()
                else if (viewModel.isResilienceTab.value == true)
                    viewModel.refreshResilienceIfStale()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabText =
                    ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab!!.position) as LinearLayout).getChildAt(
                        1
                    ) as TextView
                // Same fixed view path and the same throw risks as in onTabSelected.
                tabText.setTextAppearance(R.style.notifications_tab_style)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun setupTabLayout() {
        // attach() creates one tab per adapter page and keeps tab selection and pager page in step
        // in both directions.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position ->
            tab.text = getTabTitle(position)
        }.attach()
    }

    private fun trackCurrentTab() {
        AnalyticsTracker.trackNotifications(viewModel.getTabTitle())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // This local binding shadows the field until it is assigned below.
        val binding = DataBindingUtil.inflate<FragmentNotificationsBinding>(
            inflater, R.layout.fragment_notifications, container, false
        )

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.viewPager.run {
            // Example: a referent without requests has resilienceTabIndex 1, so count is 2.
            val count = if (resilienceTabIndex == 2) 3 else if (resilienceTabIndex == 1 || requestsTabIndex == 1) 2 else 1
            viewModel.pageIndex = count
            adapter = ActionCardAdapter(this@NotificationFragment, viewModel.pageIndex)
        }

        // The field must be set before setupTabLayout, the tab listener and selectTab, which read
        // the lateinit property and would otherwise throw.
        this.binding = binding
        // With one page the tab strip gets no mediator and no listener, so the tab flags keep
        // whatever values the view model already holds.
        if (viewModel.pageIndex > 1) {
            setupTabLayout()
            setupTabSelectionListener()
        }
        // The tag check keeps a second NotificationsTopFragment from being added when the view is
        // created again while the child fragment manager still holds the earlier one.
        if (childFragmentManager.findFragmentByTag(NotificationsTopFragment::class.simpleName) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.notifications_top_view, NotificationsTopFragment(), NotificationsTopFragment::class.simpleName)
                .commit()
        }

        setupAppBarListener(binding)

        // A missing argument or an unknown type opens tab 0. A type whose tab is absent also falls
        // back to 0, e.g. "Resilience" for a non-referent, whose index is -1.
        val locTabIndex = when (arguments?.getString("type")) {
            "Rtm" -> if (requestsTabIndex == 1) 1 else 0
            "Resilience" -> when (resilienceTabIndex) {
                2 -> 2
                1 -> 1
                else -> 0
            }

            else -> 0
        }
        selectTab(locTabIndex)
        return binding.root
    }


    private fun setupAppBarListener(itineraryCollapsingBinding: FragmentNotificationsBinding) {

        itineraryCollapsingBinding.appBar.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {

            // Returns (mainAlpha - speed + valueExtinction) / valueExtinction, clamped below at 0.
            // With speed -117 and isSpeed true: mainAlpha -117 gives 1, -124.5 gives 0.5, and -132
            // or lower gives 0.
            private fun calculateAlpha(mainAlpha: Float, speed: Int, isSpeed: Boolean): Float {
                val valueExtinction = if (isSpeed) 15 else 50
                var alpha = (mainAlpha - speed + valueExtinction) / valueExtinction
                if (alpha <= 0) {
                    alpha = 0f
                }
                return alpha
            }


            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Resets the header to full opacity on every offset change, so the fade below only
                // applies while the threshold is passed.
                EventBus.headerAlpha().setValue(1f)
                val totalScrollRange = appBarLayout.totalScrollRange
                val speed = verticalOffset.changeNewValue()

                // Example: totalScrollRange 400 gives a half range of 200. Offsets up to 200 in
                // size post 0, and an offset of -300 posts 200 - 300 = -100.
                EventBus.headerOffset().setValue(
                    (if (verticalOffset.absoluteValue <= (totalScrollRange * 0.5).toInt()) 0 else (totalScrollRange * 0.5).toInt() - verticalOffset.absoluteValue)
                        .toFloat()
                )

                // Because the call runs only when speed is at most -117, calculateAlpha never
                // returns more than 1.
                if (speed <= -117) {
                    // Fade out once the offset passes the threshold
                    val speedAlpha: Float = calculateAlpha(speed, -117, true)
                    EventBus.headerAlpha().setValue(speedAlpha)
                }
            }
        })
    }

    fun selectTab(tabIndex: Int) {
        viewModel.updateSelectedTabTitle(getTabTitle(tabIndex))
        // Setting the pager to the page it already shows does not reselect the tab, so
        // onTabSelected would not track. The tracking call is made here instead.
        if (binding.viewPager.currentItem == tabIndex) {
            trackCurrentTab()
        }
        // Moves the tab indicator to the index. Assigning currentItem then changes the page, which
        // the mediator turns into a tab selection.
        binding.tabLayout.setScrollPosition(tabIndex, 0f, true)
        binding.viewPager.currentItem = tabIndex
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The tab is tracked again each time the fragment becomes visible after being hidden.
        if (!hidden) {
            trackCurrentTab()
        }
    }

    override fun logShow() {
        super.logShow()
        // Only the current requests or resilience tab is refreshed, and only if stale. Any
        // Throwable is logged and swallowed, so showing the screen does not crash.
        try {
            when {
                viewModel.isRequestsTab.value == true -> {
                    viewModel.refreshRtmIfStale()
                }
                viewModel.isResilienceTab.value == true -> {
                    viewModel.refreshResilienceIfStale()
                }
            }
        } catch (t: Throwable) {
            Logger.d("NotificationFragment onShow url=" + t.message)
        }
    }

    companion object FACTORY {

        /**
         * The "type" string is read in onCreateView; "Rtm" and "Resilience" pick a starting tab,
         * and any other value opens tab 0.
         */
        fun newInstance(type: String): NotificationFragment {
            val fragment = NotificationFragment()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}

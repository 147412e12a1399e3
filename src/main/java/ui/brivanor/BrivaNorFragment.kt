/*
 * Builds a two-tab screen from a data-bound layout whose view model comes from the factory picked
 * below. A ViewPager2 with swiping turned off holds the pages, and a TabLayout drives it.
 * TabLayoutMediator sets the tab labels. A selection listener bolds the chosen tab, resets the
 * style of the old one, switches the page without animation and sends analytics for every
 * selection after the first. Two view-model events push the user back to the first tab or lock the
 * tabs. When the fragment attaches, it queues a tutorial command for the current menu entry.
 */
package ui.brivanor

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.action.TutorialCommand
import app.databinding.TabbedPagerBinding as FragmentBrivaNorBinding
import app.di.AppServiceLocator
import app.model.MenuModel
import app.model.NavigationModel
import analytics.AnalyticsTracker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.BusinessApplication
import it.vodafone.myVodafoneBusiness.R
import app.zenrabex.BrivaNorViewModel
import it.vodafone.myVodafoneBusiness.ui.fragment.zenrabex.ZenraBexViewModelFactory
import login.ChangePasswordViewModelFactory
import login.LoginViewModelFactory
import fingerprint.FingerprintViewModelFactory
import app.notifications.NotificationViewModel as UsageViewModel
import app.onboarding.ProfileViewModel
import network.SpeedTestNetworkViewModel
import invoices.InvoicesViewModel as InvoiceViewModel
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel as OffersViewModel
import app.speedtest.ui.SpeedTestViewModelFactory
import app.home.bottomcards.DashboardViewModel as SettingsViewModel
import app.news.NewsViewModelFactory
import app.landline.detail.LandlineViewModelFactory
import app.menu.factory.RepositoryViewModelFactory
import companymanagement.detail.CompanyDetailViewModelFactory
import account.DeleteAccountViewModel as ServiceRepository
import app.invoices.AccountViewModelFactory
import app.zenrabex.BrivaNorViewModel as RechargeViewModel
import app.ui.support.SupportViewModelFactory
import kotlin.reflect.KClass

class BrivaNorFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws.
     */
    private lateinit var binding: FragmentBrivaNorBinding
    /**
     * The factory type is fixed, so the lookup below always takes the
     * ZenraBexViewModelFactory branch. Any other branch would fail the cast at the end.
     */
    private val viewModel by viewModels<BrivaNorViewModel> {
        // Picks the factory instance provided for the requested factory type
        val factoryClass: KClass<*> = ZenraBexViewModelFactory::class
        val factory: Any? = when (factoryClass) {
            ChangePasswordViewModelFactory::class -> AppServiceLocator.viewModelFactories().changePasswordViewModelFactory()
            LoginViewModelFactory::class -> AppServiceLocator.viewModelFactories().loginViewModelFactory()
            FingerprintViewModelFactory::class -> AppServiceLocator.viewModelFactories().fingerprintViewModelFactory()
            UsageViewModel::class -> AppServiceLocator.viewModelFactories().usageViewModel()
            ProfileViewModel::class -> AppServiceLocator.viewModelFactories().profileViewModel()
            SpeedTestNetworkViewModel::class -> AppServiceLocator.viewModelFactories().speedTestNetworkViewModel()
            InvoiceViewModel::class -> AppServiceLocator.viewModelFactories().invoiceViewModel()
            OffersViewModel::class -> AppServiceLocator.viewModelFactories().offersViewModel()
            ZenraBexViewModelFactory::class -> AppServiceLocator.viewModelFactories().zenraBexViewModelFactory()
            SpeedTestViewModelFactory::class -> AppServiceLocator.viewModelFactories().speedTestViewModelFactory()
            SettingsViewModel::class -> AppServiceLocator.viewModelFactories().settingsViewModel()
            NewsViewModelFactory::class -> AppServiceLocator.viewModelFactories().newsViewModelFactory()
            LandlineViewModelFactory::class -> AppServiceLocator.viewModelFactories().landlineViewModelFactory()
            RepositoryViewModelFactory::class -> AppServiceLocator.viewModelFactories().repositoryViewModelFactory()
            CompanyDetailViewModelFactory::class -> AppServiceLocator.viewModelFactories().companyDetailViewModelFactory()
            ServiceRepository::class -> AppServiceLocator.viewModelFactories().serviceRepository()
            AccountViewModelFactory::class -> AppServiceLocator.viewModelFactories().accountViewModelFactory()
            RechargeViewModel::class -> AppServiceLocator.viewModelFactories().rechargeViewModel()
            SupportViewModelFactory::class -> AppServiceLocator.viewModelFactories().supportViewModelFactory()
            else -> ViewModelProvider.AndroidViewModelFactory.getInstance(AppServiceLocator.appComponent().application())
        }
        factory as ZenraBexViewModelFactory
    }

    /**
     * Set in onCreateView before the listener, mediator and observers that read them are wired.
     */
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2

    override fun isLoadingEnabled(): Boolean = false

    override fun getPageTitle(): String = BusinessApplication.getResourceString(R.string.business_selector_overlay_title)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any view exists; the current menu entry fills the %1$s placeholder, so an
        // entry "X" yields a URI ending in "?id=X".
        NavigationModel.getInstance().addAndExecuteCommand(TutorialCommand().fromUri(
            Uri.parse(String.format("myvfitbiz://view/native/tutorial?id=%1\$s", MenuModel.getInstance().getCurrentEntry()))
        ), activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_business_selector, container, false)
        binding.model = viewModel
        // Lets LiveData-backed binding expressions refresh only while this view's lifecycle is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner

        tabLayout = binding.root.findViewById(R.id.business_selector_tab)
        viewPager = binding.root.findViewById(R.id.business_selector_pager)

        viewPager.adapter = ActionCardAdapter(this)
        // With swiping off, the page changes only through setCurrentItem, which the tab listener
        // calls.
        viewPager.isUserInputEnabled = false

        // The listener is added before the mediator attaches, so the selection made while tabs are
        // populated reaches it; that is the selection the firstSelection flag skips.
        setupTabListener()
        setupTabMediator()
        observeStates()

        // Sent each time the view is created, including after returning from the back stack.
        AnalyticsTracker.trackConfigurationSection("Change MSISDN", false, null)

        return binding.root
    }

    /**
     * Relies on the TabLayout's first child being the strip that holds one view per tab; clearing
     * clickability blocks taps, while tab.select() in code still works.
     */
    private fun setTabsEnabled(enabled: Boolean) {
        val tabStrip = tabLayout.getChildAt(0) as LinearLayout
        tabStrip.isEnabled = enabled
        for (i in 0 until tabStrip.childCount) {
            tabStrip.getChildAt(i).isClickable = enabled
        }
    }

    private fun observeStates() {
        // Only a true event while the second tab (position 1) is shown moves to the first tab; on
        // the first tab, or for false or null, nothing happens.
        viewModel.getFocusEvent().observe(viewLifecycleOwner) { isFocused ->
            if (tabLayout.selectedTabPosition == 1 && isFocused == true) {
                tabLayout.getTabAt(0)?.select()
            }
        }
        // Any value other than true, null included, enables the tabs, e.g. null gives
        // setTabsEnabled(true).
        viewModel.getClearEvent().observe(viewLifecycleOwner) { isCleared ->
            setTabsEnabled(isCleared != true)
        }
    }

    private fun setupTabListener() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Belongs to this listener instance, so each new view gets a fresh listener whose
            // first selection is again untracked.
            private var firstSelection = true

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Walks strip, then the tab view at this position, then its second child; this
                // assumes each tab view is a LinearLayout whose child at index 1 is the label,
                // otherwise the casts throw.
                val tabTextView = (tabLayout.getChildAt(0) as ViewGroup)
                    .getChildAt(tab!!.position)
                    .let { it as LinearLayout }
                    .getChildAt(1)
                    .let { it as TextView }

                // Passing the current typeface keeps its family and only adds bold.
                tabTextView.setTypeface(tabTextView.typeface, Typeface.BOLD)

                // Passing false jumps straight to the page without a scroll animation.
                viewPager.setCurrentItem(tab.position, false)

                // The initial selection is not tracked
                if (!firstSelection) {
                    // Reports the visible tab label; a tab with null text sends nothing.
                    tab.text?.let { AnalyticsTracker.trackChangeMsisdn(it.toString()) }
                } else {
                    firstSelection = false
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabTextView = (tabLayout.getChildAt(0) as ViewGroup)
                    .getChildAt(tab!!.position)
                    .let { it as LinearLayout }
                    .getChildAt(1)
                    .let { it as TextView }
                // Reapplying the text appearance replaces the bold set on selection.
                tabTextView.setTextAppearance(R.style.store_locator_tab_style)
            }

            // Reselecting the current tab changes neither style, page nor analytics.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    private fun setupTabMediator() {
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> BusinessApplication.getResourceString(R.string.business_selector_associated_tab)
                1 -> BusinessApplication.getResourceString(R.string.business_selector_recent_tab)
                else -> ""
            }
        }.attach()
    }
}

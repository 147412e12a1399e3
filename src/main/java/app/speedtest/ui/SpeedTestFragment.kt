/*
 * Builds a speed test screen with two tabs over a pager whose swiping is off, so the tabs alone
 * choose the page shown. onCreateView inflates the binding, which every helper reads, and sets the
 * adapter built with the analytics customer key. It then adds the tab listener and attaches the
 * mediator that names each tab. The selected tab's label is bold, and the others go back to the
 * tab style. An EventBus state that reports true disables every tab until it reports false.
 */
package app.speedtest.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.TabbedPagerBinding2 as NpFragmentSpeedtestBinding
import app.di.AppServiceLocator.AppContextProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dm.EventBus
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel
import analytics.AnalyticsTracker
import fragments.BaseFragment

class SpeedTestFragment : BaseFragment() {



    private lateinit var binding : NpFragmentSpeedtestBinding

    private var adapter: SpeedTestPagerAdapter? = null

   private val viewModel: SpeedTestStartViewModel by viewModels(
       factoryProducer = {AppContextProvider.viewModelComponent().speedTestViewModelFactory()}
   )



    override fun getPageTitle(): String {
        return "Speed Test"
    }

    /**
     * Enables/disables all tabs in the [TabLayout]
     */
    private fun updateTabsEnabled(enableTabs : Boolean) {
        setTabsEnabled(enableTabs)
    }

    /**
     * The first child of the TabLayout is the strip that holds one view per tab, so disabling the
     * strip and making each tab view unclickable blocks taps on all tabs.
     */
    private fun setTabsEnabled(enable: Boolean) {
        (binding.tabLayout.getChildAt(0) as LinearLayout).apply {
            isEnabled = enable
            for (index in 0 until childCount)
                getChildAt(index).isClickable = enable
        }
    }

    /**
     * Whenever the [EventBus] business selector state changes, this subscriber updates
     * the tabs' enabled state, preventing interaction with the tabs while the selector is visible
     */
    private fun observeEnabledState() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed; a
        // true value disables the tabs and a false value enables them.
        EventBus.brivaNorState.observe(
            viewLifecycleOwner,
            { isVisible ->
                updateTabsEnabled(!isVisible)
            }
        )
    }

    /**
     * Position 0 gets the test label and position 1 the history label; any other position keeps no
     * text.
     */
    private fun configureTabTitle(tab : TabLayout.Tab, position : Int){

        if (position == 0) {
            tab.setText(getString(R.string.speedtest_test_tab_label))
        }else if (position ==1) {
            tab.setText(getString(R.string.speedtest_history_tab_label))
        }
    }

    private fun setupTabListener() {
        binding.tabLayout.let { tabLayout ->
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
                    val layout = tabStrip.getChildAt(tab!!.position) as LinearLayout
                    // This relies on child 1 of each tab view being its TextView.
                    val textView = layout.getChildAt(1) as TextView
                    textView.setTypeface(textView.typeface, Typeface.BOLD)
                    // Passing false switches the page without smooth scrolling.
                    binding.viewPager.setCurrentItem(tab.position, false)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
                    val layout = tabStrip.getChildAt(tab!!.position) as LinearLayout
                    val textView = layout.getChildAt(1) as TextView
                    // Reapplying the tab style is what clears the bold set when the tab was
                    // selected.
                    textView.setTextAppearance(R.style.speedtest_tab_style);

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    /* no-op */
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.np_fragment_speedtest,container,false)
        // With the view lifecycle as owner, the binding's observed data follows the view rather
        // than the fragment.
        binding.lifecycleOwner = viewLifecycleOwner

        val customerKey = AnalyticsTracker.getCustomerKey()

        adapter = SpeedTestPagerAdapter(this,customerKey)

        binding.viewPager.adapter = adapter
        binding.viewPager.adapter = adapter
        // Because swiping is off, the pager changes only through setCurrentItem in the tab
        // listener.
        binding.viewPager.isUserInputEnabled = false

        setupTabListener();
        // The mediator creates one tab per adapter item and calls configureTabTitle with each
        // position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> configureTabTitle(tab, position) }.attach()

        observeEnabledState()
        return binding.root;
    }


}

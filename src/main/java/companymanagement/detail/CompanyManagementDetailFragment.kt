/*
 * Shows a detail screen with one pager page and one tab for each forward item read from the
 * referent store. onCreate loads forwardList before the view callbacks build the pager, so the
 * adapter, the tab labels and the analytics lookup all index that same list. Swiping is off, so
 * only tab selection changes the page. Selecting a tab bolds its label, jumps to the matching page
 * and reports that item's tag to analytics. Unselecting a tab puts back the normal tab text style.
 */
package companymanagement.detail

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.di.AppServiceLocator
import app.databinding.AbstractCompanyManagementBinding as CompanyManagementDetailContainerBinding
import analytics.AnalyticsTracker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetResponse.ForwardItem
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.CompanyManagementDetailViewModel
import app.model.AccountManagementHolder

class CompanyManagementDetailFragment : BaseFragment() {

    private lateinit var binding: CompanyManagementDetailContainerBinding
    /**
     * Assigned once in onCreate. It must be set before onViewCreated, because setupViewPager and
     * the tab callbacks read it.
     */
    private lateinit var forwardList: List<ForwardItem>
    private var pagerAdapter: CompanyDetailPagerAdapter? = null
    /**
     * Built lazily on first access through the service locator's factory. The cast needs that
     * factory to be a CompanyDetailViewModelFactory.
     */
    private val viewModel by viewModels<CompanyManagementDetailViewModel> {
        AppServiceLocator.viewModelFactories().companyManagementDetailFactory() as CompanyDetailViewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast plus elvis turn a missing or null stored response into an empty list,
        // which gives a pager with no items.
        forwardList = (AccountManagementHolder.getReferentStore().getValue() as AccountManagementAssetResponse?)
            ?.forwardList ?: emptyList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            CompanyManagementDetailContainerBinding.inflate(inflater, container, false).apply {
                // Ties binding observers to the view lifecycle, so they stop when the view is
                // destroyed even if the fragment lives on.
                this@apply.lifecycleOwner = viewLifecycleOwner
            }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {

        val viewPager = binding.viewPager

        pagerAdapter = CompanyDetailPagerAdapter(this, forwardList)
        viewPager.adapter = pagerAdapter
        // With user input disabled, pages change only through setCurrentItem in onTabSelected.
        viewPager.isUserInputEnabled = false

        if (!forwardList.isNullOrEmpty()) {
            // Lets the pager keep up to forwardList.size pages alive on each side of the current
            // one. That covers every page, so switching tabs does not rebuild them.
            viewPager.offscreenPageLimit = forwardList.size
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab title is the second child of the tab's LinearLayout
                val tabLayout = binding.tabLayout.getChildAt(0) as ViewGroup
                val tabView = tabLayout.getChildAt(tab.position) as LinearLayout
                val tabTextView = tabView.getChildAt(1) as TextView
                // Keeps the label's current typeface family and only adds bold.
                tabTextView.setTypeface(tabTextView.typeface, Typeface.BOLD)

                // Passing false jumps straight to the page with no scroll animation.
                binding.viewPager.setCurrentItem(tab.position, false)
                // The tab position doubles as the index into forwardList for the tracked tag.
                openForward(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabLayout = binding.tabLayout.getChildAt(0) as ViewGroup
                val tabView = tabLayout.getChildAt(tab.position) as LinearLayout
                val tabTextView = tabView.getChildAt(1) as TextView
                // Reapplying the tab style replaces the bold typeface that was set when the tab
                // was selected.
                tabTextView.setTextAppearance(R.style.company_management_detail_tab_style)
            }
        })

        // The mediator makes one tab per adapter page and passes each tab to configureTab for its
        // text.
        TabLayoutMediator(binding.tabLayout, viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // A position past the end of forwardList leaves the tab without text. For example, title
        // "Lines" with value 4 gives the label "Lines (4)".
        if (position < forwardList.size) {
            tab.text = "${forwardList[position].title} (${forwardList[position].value})"
        }
    }

    private fun openForward(index: Int) {
        AnalyticsTracker.trackCompanyAssetDetail(forwardList[index].tag)
    }

}

/*
 * Shows the linked landline assets of one selected tab and lets the user search them. onCreate
 * reads a ForwardItem from the arguments, and the view model loads that tab. Two observed
 * resources then refill the LandlineAdapter: results fills it from the tab items, and details
 * fills it from the search detail items. Typing five or more characters starts searchTab. The back
 * button restores the full list. Tapping a card records an analytics event and posts a URI on
 * EventBus. selectedTab and the adapter must exist before onViewCreated starts loading, because
 * every callback reads them.
 */
package ui.companymanagement.detail

import app.account.faq.LandlineAdapter
import analytics.AnalyticsTracker
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import config.AppConfig
import app.databinding.LinkAccountBinding
import app.di.AppServiceLocator
import app.events.EventBus
import extensions.addIcmpParam
import app.extensions.onTextChangedDebounced
import extensions.orZero
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.api.entity.LandlineCompanyObject
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetDetailResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetResponse
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.CompanyManagementDetailViewModel
import companymanagement.detail.CompanyDetailViewModelFactory
import app.core.KeyboardHelper
import app.extensions.parseUri

class CompanyManagementDetailFragment : BaseFragment() {
    /**
     * Scoped to this fragment; the factory comes from the service locator and is cast to
     * CompanyDetailViewModelFactory.
     */
    private val viewModel: CompanyManagementDetailViewModel by viewModels {
        AppServiceLocator.viewModelFactories().companyManagementDetailViewModelFactory()
            as CompanyDetailViewModelFactory
    }

    private lateinit var binding: LinkAccountBinding
    private lateinit var assetDetailAdapter: LandlineAdapter
    /**
     * Assigned in onCreate and then read by loading, searching, counting and analytics.
     */
    private lateinit var selectedTab: AccountManagementAssetResponse.ForwardItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // API 33 and later use the typed getSerializable overload; older versions use the untyped
        // call with a safe cast.
        val tab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable(ARGS_SELECTED_TAB, AccountManagementAssetResponse.ForwardItem::class.java)
        } else {
            args.getSerializable(ARGS_SELECTED_TAB) as? AccountManagementAssetResponse.ForwardItem
        }
        selectedTab = tab ?: return
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LinkAccountBinding.inflate(inflater, container, false).apply {
            // Ties the binding to the view lifecycle, not the fragment lifecycle.
            lifecycleOwner = viewLifecycleOwner
            binding = this
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupRecycler()
        observeViewModel()
        // Runs after the listeners, adapter and observers are set up; tapping the title repeats
        // this same load.
        viewModel.loadTab(selectedTab)
    }

    private fun setupListeners() {
        binding.title.setOnClickListener {
            viewModel.loadTab(selectedTab)
        }

        // Consumes only the Done action, after hiding the keyboard; returning false leaves other
        // actions to default handling.
        binding.accountInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardHelper.hideKeyboard(requireActivity())
                true
            } else false
        }

        binding.backButton.setOnClickListener {
            viewModel.resetSearching()
            resetSearch()
        }

        // Empty text resets the search and then still reaches the length check, since 0 < 5
        // applies the blocked style. Example: "abcd" only greys the button, while "abcde" turns it
        // red and calls searchTab.
        binding.accountInput.onTextChangedDebounced { searchText ->
            if (searchText.isEmpty()) {
                viewModel.resetSearching()
                resetSearch()
            }
            // Searching starts only from five characters on
            when {
                searchText.length < 5 -> setBlockedStyle()
                else -> {
                    setActiveStyle()
                    viewModel.searchTab(selectedTab, searchText)
                }
            }
        }
    }

    private fun observeViewModel() {
        // Loading shows the progress container and Error only hides it. Success with non-null data
        // rebuilds the list from getTabItems.
        viewModel.results.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    setProgressVisible(false)
                    resource.data?.let { refreshAssetList() }
                }

                is Resource.Loading -> {
                    setProgressVisible(true)
                }

                is Resource.Error -> {
                    setProgressVisible(false)
                }
            }
        }

        // A successful search shows the search result message. It then swaps the list to the
        // detail items through showNoAssets.
        viewModel.details.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    setProgressVisible(false)
                    resource.data?.let {
                        viewModel.showSearchResultMessage(selectedTab)
                        showNoAssets()
                    }
                }

                is Resource.Loading -> {
                    setProgressVisible(true)
                }

                is Resource.Error -> {
                    setProgressVisible(false)
                }
            }
        }
    }

    private fun setupRecycler() {
        binding.list.apply {
            // Starts empty; setItems supplies the rows once data arrives. A tap hands the clicked
            // LandlineCompanyObject to openLinkedCard.
            assetDetailAdapter = LandlineAdapter(emptyList<Any>()) { landline ->
                openLinkedCard(landline)
            }
            adapter = assetDetailAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun openLinkedCard(landline: LandlineCompanyObject) {
        // Tracks the tab tag with a fixed label before the URI is posted.
        AnalyticsTracker.trackCompanyAssetOpen(selectedTab.tag, "card:dettagli")
        EventBus.getInstance().post(landline.buildCardUri())
    }

    /**
     * A link account fills the account URL's {linkAccountId} with linkAccountId, or an empty
     * string when it is null. A link wireless item fills {cli} in the "link_wireless_detail" URL.
     * Each gets its own ICMP tag. Any other item yields Uri.EMPTY, which openLinkedCard still
     * posts.
     */
    private fun LandlineCompanyObject.buildCardUri(): Uri = when {
        isLinkAccount() -> parseUri(
            AppConfig.linkAccountUrl()
                ?.replace(LINK_ACCOUNT_ID_PLACEHOLDER, linkAccountId.orEmpty()),
        ).addIcmpParam(CARD_DETAILS_LINK_ACCOUNT)

        isLinkWireless() -> parseUri(
            AppConfig.urls["link_wireless_detail"]
                ?.replace(CLI_PLACEHOLDER, cli.orEmpty()),
        ).addIcmpParam(CARD_DETAILS_LINK_WIRELESS)

        else -> Uri.EMPTY
    }

    /**
     * Restores the unfiltered tab list, greys the search button and empties the input.
     */
    private fun resetSearch() {
        refreshAssetList()
        setBlockedStyle()
        binding.accountInput.text?.clear()
    }

    /**
     * Keeps only LinkAccountWirelessItem entries that have a landline object. The title stays
     * visible while fewer items are shown than the tab's value. Example: value "10" with 4 items
     * shows the title, and 10 items hide it. A null value counts as 0, so the title is hidden.
     */
    private fun refreshAssetList() {
        val items =
            viewModel.getTabItems(selectedTab)
                .filterIsInstance<AccountManagementAssetDetailResponse.LinkAccountWirelessItem>()
                .mapNotNull { it.landlineCompanyObject }

        assetDetailAdapter.setItems(items)
        if (items.size >= selectedTab.value?.toInt().orZero()) {
            binding.title.visibility = View.INVISIBLE
        } else {
            binding.title.visibility = View.VISIBLE
        }
    }

    /**
     * The container serves as the progress indicator: it is visible while loading and gone
     * otherwise.
     */
    private fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.container.visibility = View.VISIBLE
        } else {
            binding.container.visibility = View.GONE
        }
    }

    /**
     * Grey and neither clickable nor focusable while the text is shorter than five characters.
     */
    private fun setBlockedStyle() {
        binding.menuButton.visibility = View.VISIBLE
        binding.backButton.visibility = View.GONE
        binding.menuButton.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.vf_lighter_grey),
        )
        binding.menuButton.isClickable = false
        binding.menuButton.isFocusable = false
    }

    /**
     * Red and clickable once the text reaches five characters; like the blocked style, it hides
     * the back button.
     */
    private fun setActiveStyle() {
        binding.menuButton.visibility = View.VISIBLE
        binding.backButton.visibility = View.GONE
        binding.menuButton.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.vf_red),
        )
        binding.menuButton.isClickable = true
        binding.menuButton.isFocusable = true
    }

    /**
     * Fills the list from the search detail items and switches to the back button. The title is
     * hidden whatever the count.
     */
    private fun showNoAssets() {
        assetDetailAdapter.setItems(
            viewModel.getDetailTabItems(selectedTab)
                .filterIsInstance<AccountManagementAssetDetailResponse.LinkAccountWirelessItem>()
                .mapNotNull { it.landlineCompanyObject },
        )
        showAddButton()
        binding.title.visibility = View.INVISIBLE
    }

    /**
     * The back button's listener resets the search, which brings back the menu button through
     * setBlockedStyle.
     */
    private fun showAddButton() {
        binding.backButton.visibility = View.VISIBLE
        binding.menuButton.visibility = View.GONE
    }

    companion object {
        /**
         * Argument key written by newInstance and read in onCreate.
         */
        private const val ARGS_SELECTED_TAB = "args_selected_tab"
        private const val CARD_DETAILS_LINK_WIRELESS = "CARD_asset-aziendali_link-wireless"
        private const val CARD_DETAILS_LINK_ACCOUNT = "CARD_asset-aziendali_link-account"
        private const val LINK_ACCOUNT_ID_PLACEHOLDER = "{linkAccountId}"
        private const val CLI_PLACEHOLDER = "{cli}"

        /**
         * Builds the fragment with the ForwardItem stored as a Serializable, which onCreate needs.
         */
        fun newInstance(
            forwardItem: AccountManagementAssetResponse.ForwardItem,
        ) = CompanyManagementDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARGS_SELECTED_TAB, forwardItem)
            }
        }
    }
}

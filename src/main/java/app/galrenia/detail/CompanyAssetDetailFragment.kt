/*
 * Shows one asset tab (voice or data, told apart by the tab's id) as a list of mobile lines, with
 * paging, a search that starts at five characters, and per-line counters. The tab arrives as a
 * serialized ForwardItem argument in onCreate, and every user action goes to the view model
 * together with that same tab. Two LiveData streams drive the list: results refills it from the
 * paged tab items and toggles the show-more link, while details fills it from the search items and
 * switches the search box into its red close state. Action clicks leave the screen as a Uri posted
 * on the event bus.
 */
package app.galrenia.detail

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.faq.MobileAssetAdapter
import app.core.KeyboardHelper.hideKeyboard
import app.core.KeyboardHelper.hideKeyboardIfActive
import app.databinding.CompanyManagementDetailBinding5 as FragmentCompanyManagementAssetDetailVoceDatiBinding
import app.di.AppServiceLocator.AppContextProvider
import app.events.EventBus
import app.extensions.addIcmpParam
import app.extensions.dpToPxOfInt
import app.extensions.onTextChanged
import app.extensions.orDefault
import app.extensions.orZero
import app.extensions.parseUri
import analytics.AnalyticsTracker
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetDetailResponse.MobileItem
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetResponse.ForwardItem
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AssetAction
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.CompanyManagementDetailViewModel
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.CompanyManagementDetailViewModel.CountersUiType
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.DetailTab

/**
 * Expects to be built through newInstance, so that its arguments carry the tab under
 * ARG_SELECTED_TAB.
 */
class CompanyAssetDetailFragment : BaseFragment() {
    private lateinit var assetDetailAdapter: MobileAssetAdapter

    /**
     * The view model comes from the service locator's factory and is scoped to this fragment.
     */
    private val viewModel: CompanyManagementDetailViewModel by viewModels {
        AppContextProvider.viewModelComponent().companyDetailViewModelFactory()
    }

    private lateinit var binding: FragmentCompanyManagementAssetDetailVoceDatiBinding
    /**
     * Set once in onCreate and passed unchanged to every view model call, so loading, searching
     * and counters all refer to the same tab.
     */
    private lateinit var selectedTab: ForwardItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            // On API 33 and up the typed getSerializable overload is used. Older releases use the
            // untyped call with a safe cast, so a value of any other type reads as null.
            val getSelectedTab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(ARG_SELECTED_TAB, ForwardItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(ARG_SELECTED_TAB) as? ForwardItem
            }
            // When no tab is found, the assignment is skipped and selectedTab stays unset.
            selectedTab = getSelectedTab ?: return@apply
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_company_management_asset_detail_voce_dati,
            container,
            false
        )
        // Tying the binding to the view lifecycle stops layout bindings together with the view
        // rather than the fragment. Listeners, adapter and observers are all in place before
        // onViewCreated starts the first load, so the first emission finds them ready.
        binding.lifecycleOwner = viewLifecycleOwner
        setupListeners()
        setupRecyclerView()
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the first page. onLoadMoreClick makes the same call for each following page.
        viewModel.loadTab(selectedTab)
    }

    private fun setupRecyclerView() {
        // Starts empty. updateItems later swaps in items from either refreshAssetList or
        // loadMobileAssets.
        assetDetailAdapter = MobileAssetAdapter(
            emptyList<MobileItem>(),
            ::onMobileItemExpanded,
            ::onMobileItemSelected,
            ::onActionClicked
        )
        binding.assetsRecyclerView.apply {
            adapter = assetDetailAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun setupListeners() {
        binding.showMoreText.setOnClickListener(::onLoadMoreClick)
        binding.etCompanyManagementDetailSearch.setOnEditorActionListener(::onSearchEditorAction)
        binding.closeButton.setOnClickListener(::onClearSearchClick)
        // Clearing the text resets the view model's search and restores the paged list, and the
        // empty text then also falls into the short branch below. Past the threshold, every
        // further keystroke sends a new search: typing "34712" searches once, and "347123"
        // searches again.
        binding.etCompanyManagementDetailSearch.onTextChanged {
            if (it.isEmpty()) {
                viewModel.resetSearching()
                resetSearch()
            }
            // the search starts from 5 characters on
            if (it.length < 5) {
                styleNeutralState()
            } else {
                styleErrorState()
                viewModel.searchTab(selectedTab, it)
            }
        }
    }

    /**
     * Grey border and an inert search button, used while the query is too short.
     */
    private fun styleNeutralState() {
        binding.searchCard.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.vf_lighter_grey))
        binding.searchCard.setStrokeWidth(1.dpToPxOfInt().toInt())
        binding.searchButton.visibility = View.VISIBLE
        binding.closeButton.visibility = View.GONE
        binding.searchButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.vf_lighter_grey))
        binding.searchButton.isClickable = false
        binding.searchButton.isFocusable = false
    }

    /**
     * Red border and a clickable search button, used as soon as a search is sent.
     */
    private fun styleErrorState() {
        binding.searchCard.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.vf_red))
        binding.searchCard.setStrokeWidth(1.dpToPxOfInt().toInt())
        binding.searchButton.visibility = View.VISIBLE
        binding.closeButton.visibility = View.GONE
        binding.searchButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.vf_red))
        binding.searchButton.isClickable = true
        binding.searchButton.isFocusable = true
    }

    private fun onClearSearchClick(clickView: View) {
        viewModel.resetSearching()
        resetSearch()
    }

    /**
     * Only the Done action is consumed, and it just hides the keyboard, because the text listener
     * has already started the search.
     */
    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard(requireActivity())
            return true
        }
        return false
    }

    private fun onLoadMoreClick(clickView: View) {
        viewModel.loadTab(selectedTab)
    }

    private fun observeViewModel() {
        // Results carries the paged tab list. Only a Success with non-null data refreshes the
        // list, while Loading and Error only switch the loader.
        viewModel.results.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> setLoadingVisible(true)
                is Resource.Error -> setLoadingVisible(false)
                is Resource.Success -> {
                    setLoadingVisible(false)
                    resource.data?.let {
                        refreshAssetList()
                    }
                }
            }
        }
        // Details carries the search results. On success the view model first prepares its result
        // message, and then the list is filled from the search items.
        viewModel.details.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> setLoadingVisible(true)
                is Resource.Error -> setLoadingVisible(false)
                is Resource.Success -> {
                    setLoadingVisible(false)
                    resource.data?.let {
                        viewModel.showSearchResultMessage(selectedTab)
                        loadMobileAssets()
                    }
                }
            }
        }
        viewModel.loadingFlag.observe(viewLifecycleOwner) {
            // A null flag counts as true, so the keyboard is hidden whenever loading is on or its
            // state is unknown.
            if (it.orDefault(true)) {
                hideKeyboardIfActive(view)
            }
        }
    }

    /**
     * Refills the list from the paged items before clearing the text. Clearing fires the text
     * listener again with empty text, which resets the search a second time.
     */
    private fun resetSearch() {
        refreshAssetList()
        styleNeutralState()
        binding.etCompanyManagementDetailSearch.text?.clear()
    }

    /**
     * Search results are not paged, so the show-more link is hidden. The box switches to red, with
     * the close button in place of the search button.
     */
    private fun loadMobileAssets() {
        val tabItems =
            viewModel.getDetailTabItems(selectedTab).filterIsInstance<MobileItem>()
        assetDetailAdapter.updateItems(tabItems)
        showErrorState()
        binding.showMoreText.visibility = View.INVISIBLE
    }

    private fun showErrorState() {
        binding.searchCard.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.vf_red))
        binding.searchCard.setStrokeWidth(1.dpToPxOfInt().toInt())
        binding.closeButton.visibility = View.VISIBLE
        binding.searchButton.visibility = View.GONE
    }

    /**
     * Only MobileItem entries are kept. The tab's value is read as the total count: with value
     * "12", five loaded items show the link and twelve hide it. A null value counts as zero, so
     * the link stays hidden.
     */
    private fun refreshAssetList() {
        val tabItems = viewModel.getTabItems(selectedTab).filterIsInstance<MobileItem>()
        assetDetailAdapter.updateItems(tabItems)
        if (tabItems.size >= selectedTab.value?.toInt().orZero()) {
            binding.showMoreText.visibility = View.INVISIBLE
        } else {
            binding.showMoreText.visibility = View.VISIBLE
        }
    }

    private fun setLoadingVisible(loadingVisible: Boolean) {
        if (loadingVisible) {
            binding.loaderContainer.visibility = View.VISIBLE
        } else {
            binding.loaderContainer.visibility = View.GONE
        }
    }

    /**
     * Items without an msisdn are ignored entirely. Counters load only when an item is expanded
     * and its counters were never requested, so re-expanding does not reload them. The analytics
     * event fires on both expand and collapse.
     */
    private fun onMobileItemExpanded(mobileItem: MobileItem) {
        if (mobileItem.msisdn != null) {
            if (mobileItem.isExpanded &&
                mobileItem.countersUiType == CountersUiType.NOT_CLICKED
            ) {
                viewModel.loadCounters(selectedTab, mobileItem)
            }
            AnalyticsTracker.trackCompanyAssetCard(selectedTab.tag, mobileItem.isExpanded)
        }
    }

    /**
     * Unlike expansion, selection requests counters every time, whatever their current state.
     */
    private fun onMobileItemSelected(mobileItem: MobileItem) {
        viewModel.loadCounters(selectedTab, mobileItem)
    }

    private fun onActionClicked(action: AssetAction) {
        AnalyticsTracker.trackCompanyAssetOpen(selectedTab.tag, action.tag)
        EventBus.getInstance().post(getActionCompleteUrl(action.actionUrl))
    }

    /**
     * The tracking parameter depends on whether the tab is the voice tab, and every other tab gets
     * the data tag.
     */
    private fun getActionCompleteUrl(actionUrl: String?): Uri {
        return actionUrl.parseUri().apply {
            if (selectedTab.tabId == DetailTab.VOCE) {
                addIcmpParam("CARD_asset-aziendali_voce")
            } else {
                addIcmpParam("CARD_asset-aziendali_dati")
            }
        }
    }

    companion object Factory {
        private const val ARG_SELECTED_TAB = "args_selected_tab"

        /**
         * Stores the tab as a Serializable under the same key that onCreate reads back.
         */
        fun newInstance(forwardItem: ForwardItem): CompanyAssetDetailFragment {
            val fragment = CompanyAssetDetailFragment()
            val args = Bundle()
            args.putSerializable(ARG_SELECTED_TAB, forwardItem)
            fragment.arguments = args
            return fragment
        }
    }

}

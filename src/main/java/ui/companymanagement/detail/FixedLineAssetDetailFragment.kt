/*
 * Shows the fixed-line assets of one selected tab in a searchable list, and opens each line's
 * detail page or an error dialog when it is tapped. The tab arrives as a serialized argument read
 * in onCreate; onCreateView then wires listeners, the list and the observers, and onViewCreated
 * asks the view model to load the tab. Two view-model streams feed the same adapter: results
 * refills it with the whole tab, and details replaces it with search hits. The back and clear
 * buttons take turns being visible and show whether a search is active.
 */
package ui.companymanagement.detail

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.faq.FixedLineAdapter
import app.action.ButtonDialogAction
import app.core.KeyboardHelper
import app.extensions.parseUri
import app.databinding.ContactSearchBinding
import app.di.AppServiceLocator
import app.extensions.addIcmpParam
import app.extensions.onTextChangedDebounced
import app.extensions.orZero
import analytics.AnalyticsTracker
import events.EventBus
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.api.entity.Button
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetDetailResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetResponse
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.CompanyManagementDetailViewModel
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog
import config.AppConfig

class FixedLineAssetDetailFragment : BaseFragment() {

    companion object Factory {
        private const val ARGS_SELECTED_TAB = "args_selected_tab"

        /**
         * The item is stored under ARGS_SELECTED_TAB as a Serializable, and onCreate reads it back
         * under the same key.
         */
        fun newInstance(forwardItem: AccountManagementAssetResponse.ForwardItem): FixedLineAssetDetailFragment {
            return FixedLineAssetDetailFragment().also {
                it.arguments = Bundle().apply { putSerializable(ARGS_SELECTED_TAB, forwardItem) }
            }
        }
    }

    private lateinit var binding: ContactSearchBinding
    private val viewModel: CompanyManagementDetailViewModel by viewModels {
        AppServiceLocator.viewModelFactories().companyManagementDetailViewModelFactory()
    }
    private lateinit var assetDetailAdapter: FixedLineAdapter
    /**
     * Assigned only when the argument deserializes. If it is missing, the first read, such as
     * loadTab in onViewCreated, throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedTab: AccountManagementAssetResponse.ForwardItem

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // From API 33 the typed getSerializable is used. Older versions fall back to the
        // deprecated untyped call with a safe cast, so a value of the wrong type gives null
        // instead of a ClassCastException, and the deprecation warning is suppressed.
        val tab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable(ARGS_SELECTED_TAB, AccountManagementAssetResponse.ForwardItem::class.java)
        } else {
            args.getSerializable(ARGS_SELECTED_TAB) as? AccountManagementAssetResponse.ForwardItem
        }
        tab?.let {
            selectedTab = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_company_management_asset_detail_numeri_fissi,
            container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // The adapter must exist before either observer or the search callbacks reach refreshItems
        // or loadDetailItems, because they call setItems on it.
        setupListeners()
        setupRecycler()
        observeStates()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only after the view exists, so the observers registered in onCreateView
        // receive the result.
        viewModel.loadTab(selectedTab)
    }

    private fun buildLinkUri(item: AccountManagementAssetDetailResponse.FixedLineItem): Uri {
        // Wireless links put the item's cli into the {cli} placeholder; a null cli becomes an
        // empty string. Other types use linkAccount, and a null linkAccount leaves rawUrl null.
        // For example, cli "123" turns a template containing {cli} into the same URL with "123" in
        // its place.
        val rawUrl = if (item.type == "LINK_WIRELESS") {
            AppConfig.urls["link_wireless_detail"]?.replace("{cli}", item.cli.orEmpty())
        } else {
            item.linkAccount?.let { linkAccount ->
                AppConfig.urls["link_account_detail"]?.replace("{linkAccountId}", linkAccount)
            }
        }
        return parseUri(rawUrl).addIcmpParam("CARD_asset-aziendali_numeri-fissi")
    }

    private fun onItemClicked(item: AccountManagementAssetDetailResponse.FixedLineItem) {
        AnalyticsTracker.trackCompanyAssetOpen(selectedTab.tag, "card:dettagli")
        // A billing object matches on the same cli or the same link account. A null cli or null
        // linkAccount on the item never matches its clause, because the other side is turned into
        // a string by orEmpty.
        val correspondingObject = UserModel.billingObjectsWithCli.find {
            it.cli.orEmpty() == item.cli || it.fixedInfo?.linkAccount.orEmpty() == item.linkAccount
        }
        // Only lines found among the user's billing objects open a URL; any other line shows an
        // error dialog with a single button.
        if (correspondingObject != null) {
            EventBus.openUrlEvent().p(buildLinkUri(item))
        } else {
            EventBus.dialogLiveData.p(
                ButtonDialogAction().setType(VodafoneDialog.Type.ERROR)
                    .setMessage(getString(R.string.company_management_detail_numeri_fissi_popup_message))
                    .setButtonList(
                        arrayListOf(
                            Button(getString(R.string.company_management_detail_numeri_fissi_popup_btn))
                        )
                    )
            )
        }
    }

    /**
     * Puts back the full tab list, greys out the back button and empties the search box.
     */
    private fun resetSearch() {
        refreshItems()
        disableBackButton()
        binding.searchInput.text?.clear()
    }

    private fun setupListeners() {
        // emptyText works as a retry control: a tap reloads the whole tab.
        binding.emptyText.setOnClickListener { viewModel.loadTab(selectedTab) }
        // Done only hides the keyboard and consumes the action; searches start from the text
        // listener.
        binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    KeyboardHelper.hideKeyboard(requireActivity())
                    true
                }
                else -> false
            }
        }
        binding.clearButton.setOnClickListener {
            viewModel.resetSearching()
            resetSearch()
        }
        // An empty query resets and then also falls into the short branch. For example, "abcd" (4
        // characters) only greys the back button, while "abcde" enables it and calls searchTab
        // with the full query.
        binding.searchInput.onTextChangedDebounced { query ->
            if (query.isEmpty()) {
                viewModel.resetSearching()
                resetSearch()
            }
            // A search is only started from five characters on
            if (query.length < 5) {
                disableBackButton()
            } else {
                enableBackButton()
                viewModel.searchTab(selectedTab, query)
            }
        }
    }

    private fun observeStates() {
        viewModel.results.observe(viewLifecycleOwner, {
            // Loading and Error only toggle the container; the list is refilled only when Success
            // carries data.
            when (it) {
                is Resource.Loading -> {
                    setResultsVisibility(true)
                }
                is Resource.Error -> {
                    setResultsVisibility(false)
                }
                is Resource.Success -> {
                    setResultsVisibility(false)
                    if (it.data != null) {
                        refreshItems()
                    }
                }
            }
        })
        // A successful search first asks the view model for its result message and then swaps the
        // list to the search items.
        viewModel.details.observe(viewLifecycleOwner, {
            when (it) {
                is Resource.Loading -> {
                    setResultsVisibility(true)
                }
                is Resource.Error -> {
                    setResultsVisibility(false)
                }
                is Resource.Success -> {
                    setResultsVisibility(false)
                    if (it.data != null) {
                        viewModel.showSearchResultMessage(selectedTab)
                        loadDetailItems()
                    }
                }
            }
        })
    }

    private fun setupRecycler() {
        // The list starts empty until a Success arrives; each click is routed to onItemClicked.
        assetDetailAdapter = FixedLineAdapter(emptyList<Any>()) { onItemClicked(it) }
        binding.resultsList.adapter = assetDetailAdapter
        binding.resultsList.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * The clear button and the back button are never visible together; this method and the two
     * back-button methods each show one and hide the other.
     */
    private fun showClearButton() {
        binding.clearButton.visibility = View.VISIBLE
        binding.backButton.visibility = View.GONE
    }

    private fun setResultsVisibility(visible: Boolean) {
        if (visible) {
            binding.resultsContainer.visibility = View.VISIBLE
        } else {
            binding.resultsContainer.visibility = View.GONE
        }
    }

    /**
     * The disabled state greys the button and stops it from being clicked or focused, while
     * keeping it visible.
     */
    private fun disableBackButton() {
        binding.backButton.visibility = View.VISIBLE
        binding.clearButton.visibility = View.GONE
        binding.backButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.vf_lighter_grey))
        binding.backButton.isClickable = false
        binding.backButton.isFocusable = false
    }

    private fun enableBackButton() {
        binding.backButton.visibility = View.VISIBLE
        binding.clearButton.visibility = View.GONE
        binding.backButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.vf_red))
        binding.backButton.isClickable = true
        binding.backButton.isFocusable = true
    }

    private fun refreshItems() {
        val items = viewModel.getTabItems(selectedTab).filterIsInstance<AccountManagementAssetDetailResponse.FixedLineItem>()
        assetDetailAdapter.setItems(items)
        // value is the tab's expected count parsed as an Int; a null value counts as 0. For
        // example, value "12" with 8 loaded items shows emptyText, which can be tapped to reload,
        // while 12 or more items hide it. A value that is not numeric makes toInt throw
        // NumberFormatException.
        if (items.size < selectedTab.value?.toInt().orZero()) binding.emptyText.visibility = View.VISIBLE else binding.emptyText.visibility = View.INVISIBLE
    }

    private fun loadDetailItems() {
        val items = viewModel.getDetailTabItems(selectedTab).filterIsInstance<AccountManagementAssetDetailResponse.FixedLineItem>()
        assetDetailAdapter.setItems(items)
        showClearButton()
        // With search results showing, emptyText is hidden regardless of how many items were
        // found.
        binding.emptyText.visibility = View.INVISIBLE
    }
}

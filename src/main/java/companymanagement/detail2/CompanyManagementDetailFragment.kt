/*
 * Shows the assets of one ForwardItem tab in a recycler list, with a search box that asks the view
 * model for matches once enough text is typed. The tab comes in through newInstance's arguments,
 * is read in onCreate and is loaded in onViewCreated. Two LiveData streams drive the screen:
 * results for the full tab list and details for search matches. Each swaps the adapter's items and
 * the look of the search box. Adapter callbacks send analytics events and post parsed Uris on the
 * EventBus.
 */
package companymanagement.detail2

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
import analytics.AnalyticsTracker
import app.account.faq.Tm9AssetAdapter
import app.core.KeyboardHelper
import app.databinding.RecyclerDialogBinding
import events.EventBus
import extensions.addIcmpParam
import app.extensions.onTextChangedDebounced
import extensions.dpToPxOfInt
import extensions.orDefault
import extensions.orZero
import extensions.parseUri
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetDetailResponse.Tm9Item
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetResponse.ForwardItem
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AssetAction
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.CompanyManagementDetailViewModel
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.DetailTab

class CompanyManagementDetailFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerDialogBinding

    /**
     * Built lazily on first access, with ViewModelFactoryInitializer supplying the factory; scoped
     * to this fragment.
     */
    private val viewModel by viewModels<CompanyManagementDetailViewModel>(
        factoryProducer = ViewModelFactoryInitializer
    )

    private lateinit var assetDetailAdapter: Tm9AssetAdapter

    /**
     * Set only in onCreate, and only when the argument reads back as a ForwardItem. Every later
     * step reads it, so a fragment created without newInstance fails at onViewCreated.
     */
    private lateinit var selectedTab: ForwardItem


    // ------------------------
    // Factory
    // ------------------------

    companion object {

        private const val ARGS_SELECTED_TAB = "args_selected_tab"

        /**
         * The ForwardItem travels as a Serializable argument, which is what onCreate reads back
         * under the same key.
         */
        fun newInstance(
            forwardItem: ForwardItem
        ): CompanyManagementDetailFragment {

            return CompanyManagementDetailFragment().apply {

                arguments = Bundle().apply {
                    putSerializable(
                        ARGS_SELECTED_TAB,
                        forwardItem
                    )
                }
            }
        }
    }


    // ------------------------
    // Lifecycle
    // ------------------------

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val args = requireArguments()

        // API 33 and above use the typed overload; older versions use the untyped call with a safe
        // cast, so a value of another type becomes null either way.
        val item =
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(
                    ARGS_SELECTED_TAB,
                    ForwardItem::class.java
                )
            }
            else {
                args.getSerializable(
                    ARGS_SELECTED_TAB
                ) as? ForwardItem
            }

        if (item != null) {

            selectedTab = item
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_company_management_asset_detail_tm9,
                container,
                false
            )

        // Lets data-bound expressions in the layout observe LiveData for the view's lifetime
        // rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // All listeners, the adapter and the observers are wired before the view is returned, so
        // they exist before onViewCreated triggers the first loadTab.
        setupUIActions()
        setupRecyclerView()
        observeViewModel()

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {

        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so returning from the back stack loads the tab again.
        viewModel.loadTab(selectedTab)
    }


    // ------------------------
    // Setup UI
    // ------------------------

    private fun setupUIActions() {

        // emptyText doubles as a reload trigger. refreshAssetList decides when it is visible and
        // therefore clickable.
        binding.emptyText.setOnClickListener {

            viewModel.loadTab(selectedTab)
        }

        // DONE only hides the keyboard and consumes the event. Searching is driven by the
        // debounced text listener below, not by this action.
        binding.searchInput.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {

                KeyboardHelper.hideKeyboard(requireActivity())

                true
            }
            else false
        }

        binding.closeButton.setOnClickListener {

            viewModel.resetSearching()

            clearSearch()
        }

        // For empty text, the list is reset, then the code falls through to the short-text branch,
        // which sets the neutral state again.
        binding.searchInput.onTextChangedDebounced { text ->

            if (text.isEmpty()) {

                viewModel.resetSearching()

                clearSearch()
            }

            // The search only runs from five characters on
            if (text.length < 5) {

                setSearchStateNeutral()
            }
            else {

                setSearchStateActive()

                // For example, typing "12345" reaches this call. The matches come back through the
                // details stream.
                viewModel.searchTab(
                    selectedTab,
                    text
                )
            }
        }
    }


    private fun setupRecyclerView() {

        // Starts empty. Items arrive only through updateItems in refreshAssetList or
        // showFilteredAssets.
        assetDetailAdapter =
            Tm9AssetAdapter(
                emptyList(),
                this::saveItemExpanded,
                this::openAttributeDetail,
                this::handleAssetAction
            )

        binding.recyclerView.apply {

            adapter = assetDetailAdapter

            layoutManager =
                LinearLayoutManager(requireContext())
        }
    }


    // ------------------------
    // Observers
    // ------------------------

    private fun observeViewModel() {

        // Full tab list. An Error only hides progress and keeps whatever items were already shown.
        viewModel.results.observe(
            viewLifecycleOwner
        ) { resource ->

            when (resource) {

                is Resource.Loading -> {

                    setProgressVisible(true)
                }

                is Resource.Error -> {

                    setProgressVisible(false)
                }

                is Resource.Success -> {

                    setProgressVisible(false)

                    // A Success with null data leaves the list untouched.
                    if (
                        resource.data != null
                    ) {

                        refreshAssetList()
                    }
                }
            }
        }

        // Search results. On success, the message is requested first, then the filtered list is
        // shown with the close button.
        viewModel.details.observe(
            viewLifecycleOwner
        ) { resource ->

            when (resource) {

                is Resource.Loading -> {

                    setProgressVisible(true)
                }

                is Resource.Error -> {

                    setProgressVisible(false)
                }

                is Resource.Success -> {

                    setProgressVisible(false)

                    if (
                        resource.data != null
                    ) {

                        viewModel.showSearchResultMessage(selectedTab)

                        showFilteredAssets()
                    }
                }
            }
        }

        // Hides the keyboard while loading is flagged, with true passed to orDefault as the
        // fallback.
        viewModel.loadingFlag.observe(
            viewLifecycleOwner
        ) {

            if (it.orDefault(true)) {

                KeyboardHelper.hideKeyboardIfActive(view)
            }
        }
    }


    // ------------------------
    // UI State
    // ------------------------

    private fun setSearchStateNeutral() {

        // Neutral look: grey stroke, info button shown but not clickable or focusable, close
        // button hidden.
        binding.cardView.setStrokeColor(

            ContextCompat.getColor(
                requireContext(),
                R.color.vf_lighter_grey
            )
        )

        binding.cardView.setStrokeWidth(

            dpToPxOfInt(1).toInt()
        )

        binding.infoButton.visibility =
            View.VISIBLE

        binding.closeButton.visibility =
            View.GONE

        binding.infoButton
            .setBackgroundColor(

                ContextCompat.getColor(
                    requireContext(),
                    R.color.vf_lighter_grey
                )
            )

        binding.infoButton.isClickable =
            false

        binding.infoButton.isFocusable =
            false
    }


    /**
     * Active look while a search of five or more characters runs: red stroke and an interactive
     * info button.
     */
    private fun setSearchStateActive() {

        binding.cardView.setStrokeColor(

            ContextCompat.getColor(
                requireContext(),
                R.color.vf_red
            )
        )

        binding.cardView.setStrokeWidth(

            dpToPxOfInt(1).toInt()
        )

        binding.infoButton.visibility =
            View.VISIBLE

        binding.closeButton.visibility =
            View.GONE

        binding.infoButton
            .setBackgroundColor(

                ContextCompat.getColor(
                    requireContext(),
                    R.color.vf_red
                )
            )

        binding.infoButton.isClickable =
            true

        binding.infoButton.isFocusable =
            true
    }


    /**
     * Shown once search results arrive. Close replaces info; the info button's clickability is
     * left as the previous state set it.
     */
    private fun setSearchStateError() {

        binding.cardView.setStrokeColor(

            ContextCompat.getColor(
                requireContext(),
                R.color.vf_red
            )
        )

        binding.cardView.setStrokeWidth(

            dpToPxOfInt(1).toInt()
        )

        binding.closeButton.visibility =
            View.VISIBLE

        binding.infoButton.visibility =
            View.GONE
    }


    /**
     * Both streams share this one progress container, so whichever finishes first hides it.
     */
    private fun setProgressVisible(visible: Boolean) {

        binding.container.visibility =
            if (visible)
                View.VISIBLE
            else
                View.GONE
    }


    // ------------------------
    // Data UI
    // ------------------------

    private fun refreshAssetList() {

        // filterIsInstance drops any entry that is not a Tm9Item.
        val list =
            viewModel
                .getTabItems(selectedTab)
                .filterIsInstance<Tm9Item>()

        assetDetailAdapter.updateItems(list)

        // selectedTab.value is the threshold. With value 20, 12 items show emptyText and 20 items
        // hide it; a null value becomes 0 through orZero, so emptyText stays hidden.
        if (
            list.size >=
            selectedTab.value?.toInt().orZero()
        ) {

            binding.emptyText.visibility =
                View.INVISIBLE
        }
        else {

            binding.emptyText.visibility =
                View.VISIBLE
        }
    }


    private fun showFilteredAssets() {

        val list =
            viewModel
                .getDetailTabItems(selectedTab)
                .filterIsInstance<Tm9Item>()

        assetDetailAdapter.updateItems(list)

        setSearchStateError()

        // Hidden so that its reload click cannot fire while filtered results are shown.
        binding.emptyText.visibility =
            View.INVISIBLE
    }


    private fun clearSearch() {

        // Restores the full list from getTabItems without calling loadTab, then resets the box.
        // The text is cleared last.
        refreshAssetList()

        setSearchStateNeutral()

        binding.searchInput.text?.clear()
    }


    // ------------------------
    // Item callbacks
    // ------------------------

    private fun saveItemExpanded(item: Tm9Item) {

        // Only reports the tab tag and the item's current expanded flag; the state itself stays on
        // the item.
        AnalyticsTracker
            .trackCompanyAssetCard(

                selectedTab.tag,

                item.isExpanded
            )
    }


    private fun openAttributeDetail(
        attributes: Tm9Attributes
    ) {

        // The parsed Uri goes to whichever EventBus subscriber handles Uri events.
        EventBus.getInstance().post(

            attributes.detail.parseUri()
        )
    }


    private fun handleAssetAction(
        action: AssetAction
    ) {

        // Tracked before the Uri is built and posted.
        AnalyticsTracker
            .trackCompanyAssetOpen(

                selectedTab.tag,

                action.tag
            )

        val uri =
            buildActionUri(
                action.actionUrl
            )

        EventBus
            .getInstance()
            .post(uri)
    }


    // ------------------------
    // Tracking
    // ------------------------

    private fun buildActionUri(
        actionUrl: String?
    ): Uri {

        // For the four listed tab ids, the Uri gets an icmp parameter "CARD_asset-aziendali_" plus
        // the tag. A tag "x" gives "CARD_asset-aziendali_x". Other tabs post the plain parsed URL.
        return when (selectedTab.tabId) {

            DetailTab.VOCE_ABBONAMENTO,

            DetailTab.VOCE_RICARICABILE,

            DetailTab.DATI_ABBONAMENTO,

            DetailTab.DATI_RICARICABILE -> {

                addIcmpParam(
                    actionUrl
                        .parseUri(),

                    "CARD_asset-aziendali_${selectedTab.tag}"
                )
            }

            else ->
                actionUrl.parseUri()
        }
    }
}

/*
 * Hosts a searchable selector list whose look depends on the selector type read from the fragment
 * arguments. onCreate must run before onCreateView, because the type and id it reads choose the
 * page title, the keyboard input type, the row and header layouts and the item decoration, and are
 * passed to the view model's init. setupObservers then feeds the view model's items into a
 * BindingListAdapter and hides the keyboard while searching. It also goes back when a refresh
 * event arrives, and resumes the search when the keyboard closes.
 */
package app.zenrabex

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.config.ApiConfig
import app.core.KeyboardHelper
import app.di.AppServiceLocator
import app.model.NavigationModel
import menu.ActionCardDivider
import fragments.BaseFragment
import ui.binding.BindingListAdapter
import it.vodafone.myVodafoneBusiness.BusinessApplication
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem
import app.databinding.ListScreenBinding
import it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.KeyboardEventListener

class ZenraBexFragment: BaseFragment() {
    private lateinit var binding: ListScreenBinding
    private var itemId: String = ""

    private val viewModel: BrivaNorViewModel by viewModels(factoryProducer = {
        getFactory()
    })
    private lateinit var allSimsAdapter: BindingListAdapter
    /**
     * Stays NONE when the arguments carry no ApiConfig.Type, which gives an empty title, text
     * input, the divider decoration and a row layout of -1.
     */
    private var selectorType: ApiConfig.Type = ApiConfig.Type.NONE

    /**
     * False until the first keyboard-hidden event, so that first event does not resume the search.
     */
    private var keyboardHandled = false

    private fun getFactory(): ViewModelProvider.Factory {
        return AppServiceLocator
            .viewModelFactories()
            .zenraBexViewModelFactory()
    }

    override fun getPageTitle(): String {
        return when (selectorType) {
            ApiConfig.Type.ONE_COMPANY_SELECTOR -> BusinessApplication.getResourceString(R.string.one_company_all_sims_overlay_title)
            ApiConfig.Type.FIXED_LINES_SELECTOR -> BusinessApplication.getResourceString(R.string.fixed_line_overlay_title)
            else -> ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            itemId = args.getString(ARGS_ID, "")
            val type = args.getSerializable(KEY_SELECTOR_TYPE)
            // A missing or differently typed value leaves selectorType unchanged.
            if (type != null && type is ApiConfig.Type) {
                selectorType = type
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_general_selector,
            container,
            false
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Only the one-company selector takes digits, and every other type gets plain text input.
        binding.searchInput.setInputType(
            if (selectorType == ApiConfig.Type.ONE_COMPANY_SELECTOR)
                InputType.TYPE_CLASS_NUMBER
            else
                InputType.TYPE_CLASS_TEXT
        )

        viewModel.init(selectorType, itemId)
        setupObservers()

        return binding.root
    }

    private fun setupObservers() {
        // Only the fixed-lines selector gets a header layout and selection handling, and other
        // types pass -1 for the header.
        val selectionHandle = selectorType == ApiConfig.Type.FIXED_LINES_SELECTOR
        // 51 and 137 are the data binding variable ids for the item and the view model
        allSimsAdapter = BindingListAdapter(
            emptyList<BrivaNorItem>(),
            getLayoutResId(),
            51,
            this,
            hashMapOf<Int, Any>(137 to viewModel),
            if (selectorType == ApiConfig.Type.FIXED_LINES_SELECTOR)
                R.layout.fix_line_list_header
            else -1,
            selectionHandle,
            R.layout.business_selector_footer,
            1
        )
        binding.itemsList.addItemDecoration(createItemDecoration())

        binding.itemsList.setAdapter(allSimsAdapter)

        viewModel.getItems().observe(viewLifecycleOwner) {
            if (it != null) {
                val newItems = ArrayList(it)
                // With selection handling on, an empty BrivaNorItem is put at position 0 ahead of
                // the real items, so 3 items from the view model become 4 entries. An empty list
                // gets no extra entry.
                if (newItems.isNotEmpty() && selectionHandle) {
                    newItems.add(0, BrivaNorItem())
                }
                allSimsAdapter.setItems(newItems)
                allSimsAdapter.notifyDataSetChanged()
            }
        }

        viewModel.getSearchingFlag().observe(viewLifecycleOwner) {
            if (it != null && it) {
                KeyboardHelper.hideKeyboardIfActive(view)
            }
        }

        viewModel.getRefreshEvent().observe(viewLifecycleOwner, ::handleVenueEvent)

        val keyboardListener = KeyboardEventListener(activity as AppCompatActivity)
        keyboardListener.getKeyboardVisible().observe(viewLifecycleOwner) {
            // Only an explicit false counts, and null or true events are ignored.
            if (it == false) {
                if (keyboardHandled) {
                    viewModel.onResumeSearch()
                }
                keyboardHandled = true
            }
        }
    }

    override fun isLoadingEnabled(): Boolean {
        // A null value counts as false.
        return viewModel.getShowFixedHint().value == true
    }

    /**
     * The event payload is ignored, and any refresh event undoes the last navigation command for
     * this activity.
     */
    private fun handleVenueEvent(event: Any?) {
        NavigationModel
            .getInstance()
            .undoLastCommand(activity)
    }

    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return when (selectorType) {
            // Both selector types share the SelectorLayoutManager decoration, and every other type
            // gets the menu list divider.
            ApiConfig.Type.ONE_COMPANY_SELECTOR, ApiConfig.Type.FIXED_LINES_SELECTOR -> {
                SelectorLayoutManager()
            }
            else -> {
                ActionCardDivider(
                    requireContext(),
                    R.drawable.divider_menu_list
                )
            }
        }
    }

    private fun getLayoutResId(): Int {
        return when (selectorType) {
            ApiConfig.Type.ONE_COMPANY_SELECTOR -> R.layout.item_one_company_all_sims_list
            ApiConfig.Type.FIXED_LINES_SELECTOR -> R.layout.fix_line_list_item
            else -> -1
        }
    }

    companion object {
        private const val ARGS_ID = "args_id"
        private const val KEY_SELECTOR_TYPE = "GENERAL_SELECTOR_TYPE"

        /**
         * A null bundle leaves the arguments unset, so onCreate keeps the empty id and the NONE
         * type.
         */
        fun newInstance(bundle: Bundle?): ZenraBexFragment {
            val fragment = ZenraBexFragment()
            bundle?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }
}

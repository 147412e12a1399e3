/*
 * Shows the device entries of one tab in a list and reloads them through the detail view model.
 * newInstance passes the tab as a serializable argument, onCreate reads it back, and onViewCreated
 * loads it; tapping the placeholder text loads it again. Loading and error states only toggle the
 * progress frame. A success with data re-reads the tab's items, keeps only device items and
 * decides whether the placeholder stays visible.
 */
package assetdetail

import app.account.faq.DeviceItemAdapter
import analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListContainerBinding
import app.di.AppServiceLocator
import extensions.orZero
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetDetailResponse.DeviceItem
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetResponse.ForwardItem
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.CompanyManagementDetailViewModel
import kotlin.collections.emptyList

class CompanyManagementDeviceFragment : BaseFragment() {

    private lateinit var binding: ListContainerBinding

    private lateinit var selectedTab: ForwardItem

    private val viewModel: CompanyManagementDetailViewModel by viewModels {
        AppServiceLocator.factories().companyManagementDetailFactory()
    }

    private lateinit var deviceDetailAdapter: DeviceItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = requireArguments()
        // The class-typed getter only exists from API 33 on
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(ARGS_SELECTED_TAB, ForwardItem::class.java)
        } else {
            // Before API 33 the getter returns an untyped Serializable, so the safe cast yields
            // null for a missing or mismatched value.
            bundle.getSerializable(ARGS_SELECTED_TAB) as? ForwardItem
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
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_company_management_asset_detail_device,
            container,
            false
        )
        // Ties data-binding updates to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // These calls need the inflated binding, so they run only after the assignment above.
        bindListeners()
        setupRecyclerView()
        observeState()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer registered in onCreateView is already active here, so it receives the
        // Loading and Success states of this load.
        viewModel.loadTab(selectedTab)
    }

    private fun bindListeners() {
        binding.placeholderText.setOnClickListener { onButtonClick() }
    }

    private fun onButtonClick() {
        // Requests the same tab again through the same observer path.
        viewModel.loadTab(selectedTab)
    }

    private fun observeState() {
        // Bound to viewLifecycleOwner so the observer is removed with the view and never writes to
        // an old binding.
        viewModel.results.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Resource.Loading -> setProgressVisibility(true)
                is Resource.Success -> {
                    setProgressVisibility(false)
                    // A success with null data only hides the progress; the list keeps its
                    // previous items.
                    if (state.data != null) {
                        updateDeviceList()
                    }
                }

                is Resource.Error -> setProgressVisibility(false)
            }
        }
    }

    private fun setupRecyclerView() {
        // The list starts empty and is filled only by updateDeviceList; the callback reports each
        // card interaction.
        deviceDetailAdapter = DeviceItemAdapter(emptyList<DeviceItem>()) { item ->
            updateExpandedState(item)
        }
        binding.recyclerView.adapter = deviceDetailAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun updateExpandedState(item: DeviceItem) {
        // Sends the tab tag with the item's current isExpanded flag.
        AnalyticsTracker.trackCompanyAssetCard(selectedTab.tag, item.isExpanded)
    }

    private fun setProgressVisibility(visible: Boolean) {
        binding.frameLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun updateDeviceList(){
        // getTabItems can hold other types; only DeviceItem entries reach the adapter.
        val filteredList = (viewModel.getTabItems(selectedTab)).filterIsInstance<DeviceItem>()
        deviceDetailAdapter.setItems(filteredList)
        // A null value counts as 0. With value 5 and 3 devices the placeholder stays visible; with
        // 5 devices, or a null value, it is hidden.
        val itemTotal = selectedTab.value?.toInt().orZero()
        // Hide the button once every item of the tab is shown
        binding.placeholderText.visibility = if (filteredList.size >= itemTotal) View.GONE else View.VISIBLE
    }

    companion object {

        private const val ARGS_SELECTED_TAB = "args_selected_tab"

        /**
         * Stores the tab under ARGS_SELECTED_TAB, the key onCreate reads, so selectedTab is set
         * before onViewCreated uses it.
         */
        fun newInstance(forwardItem: ForwardItem): CompanyManagementDeviceFragment {
            val fragment = CompanyManagementDeviceFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARGS_SELECTED_TAB, forwardItem)
            fragment.arguments = bundle
            return fragment
        }

    }
}

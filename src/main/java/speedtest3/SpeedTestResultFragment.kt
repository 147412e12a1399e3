/*
 * Shows speed-test results from the same parent-scoped SpeedTestStartViewModel used by the launch
 * screen. On each view creation it refreshes the results and binds a RecyclerView that follows the
 * view model's qualityItems. It also records a result analytics event each time. The fragment must
 * be hosted inside a parent fragment.
 */
package speedtest3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import analytics.AnalyticsTracker
import app.databinding.SpeedTestStartBinding5
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel
import ui.binding.BindingListAdapter

class SpeedTestResultFragment : BaseFragment() {

    private lateinit var binding: SpeedTestStartBinding5
    private lateinit var listAdapter: BindingListAdapter

    /**
     * Read lazily, since requireParentFragment throws when there is no parent fragment.
     */
    private val parentOwner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
    /**
     * Shares the parent's store, so results written during the test are visible here.
     */
    private val viewModel: SpeedTestStartViewModel by createViewModelLazy(
        viewModelClass = SpeedTestStartViewModel::class,
        storeProducer = { parentOwner.value.viewModelStore },
        extrasProducer = {
            (parentOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = {
            (parentOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_speed_test_result, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Runs before the list is wired, so the results are refreshed on every view recreation.
        viewModel.updateSpeedResults()
        setupResultList()

        // Fires once per view creation, so a view rebuilt from the back stack is tracked again.
        AnalyticsTracker.trackSpeedTestResult()

        return binding.root
    }

    /**
     * The adapter starts empty and gets rows only from the qualityItems observer, which is tied to
     * viewLifecycleOwner and stops when the view is destroyed.
     */
    private fun setupResultList() {
        // 137 and 51 are data-binding variable ids of the item layout
        val extraBindings = mapOf(137 to viewModel)

        listAdapter = BindingListAdapter(emptyList<Any>(), R.layout.item_speed_test_actions_list, 51, viewLifecycleOwner, extraBindings, -1, false)
        binding.recyclerView.adapter = listAdapter

        viewModel.qualityItems.observe(viewLifecycleOwner) {
            // Null or empty emissions are ignored, so the list keeps its previous rows instead of
            // clearing.
            if (!it.isNullOrEmpty()) {
                listAdapter.setItems(it)
                // Redraws every row, since setItems replaces the whole list.
                listAdapter.notifyDataSetChanged()
            }
        }
    }

}

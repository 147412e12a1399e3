/*
 * Shows the speed test history list and wires it to its view model. onCreateView inflates the
 * data-bound layout, gives the list spacing and an adapter, then observes items. Each onResume
 * asks the view model to reload and logs an analytics event, so the list refreshes whenever the
 * screen returns.
 */
package app.speedtest2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.SpeedtestHistoryBindingBase
import app.extensions.dpToPxRounded
import analytics.AnalyticsTracker
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.historyspeedtest.SpeedtestHistoryViewModel

class SpeedtestHistoryFragment : BaseFragment() {
    
    private val viewModel by viewModels<SpeedtestHistoryViewModel>()

    private lateinit var binding: SpeedtestHistoryBindingBase
    private lateinit var historyAdapter: SpeedTestHistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_speed_test_hirstory,
            container,
            false
        )

        binding.viewModel = viewModel
        // Ties bound LiveData to the view, so updates stop once the view is destroyed even if the
        // fragment survives.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.historyList.addItemDecoration(SpacingItemDecoration(dpToPxRounded(16), dpToPxRounded(24)))
        historyAdapter = SpeedTestHistoryAdapter(viewLifecycleOwner)
        binding.historyList.adapter = historyAdapter

        observeHistory()

        return binding.root
    }

    private fun observeHistory() {
        viewModel.items.observe(viewLifecycleOwner) { items ->
            if (!items.isNullOrEmpty()) {
                historyAdapter.setItems(items)
            }
        }
    }
    override fun onResume() {
        super.onResume()
        viewModel.loadHistory()
        AnalyticsTracker.trackSpeedTestHistory()
    }
}

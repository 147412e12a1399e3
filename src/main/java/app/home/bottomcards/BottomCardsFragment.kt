/*
 * Shows dashboard sections in a RecyclerView driven by a DashboardViewModel's state flow.
 * onCreateView builds the adapter, whose click callbacks forward to the view model, and listens
 * for load-error events. onViewCreated asks for a refresh and collects state while the view is
 * started. DashboardData hides the loader, submits the sections, then either loads billing objects
 * or toasts expired favourite offers. NoDashboard toggles the loader and hands any throwable to
 * the API error handler, while shouldRefresh decides whether sections get tracked.
 */
package app.home.bottomcards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.access.AccessPresenter
import app.dashboard.highlights.DashboardSectionAdapter
import app.dashboard.state.BaseCardUiState
import app.dashboard.state.DashboardSectionUiState
import app.dashboard.state.DashboardState
import app.databinding.ProgressRecyclerBinding
import app.di.AppServiceLocator
import app.events.EventBus
import app.extensions.setGone
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.ApiErrorHandler
import kotlinx.coroutines.launch

class BottomCardsFragment : Fragment() {

    private var adapter: DashboardSectionAdapter? = null
    private lateinit var binding: ProgressRecyclerBinding
    private val viewModel by viewModels<DashboardViewModel> {
        AppServiceLocator.viewModelFactories().bottomCardsNewViewModelFactory() as BottomCardsNewViewModelFactory
    }
    /**
     * True after a fresh view and false after a refresh caused by a load error, so only the first
     * case tracks sections.
     */
    private var shouldRefresh = true
    private val delayMillis = 1000L

    private fun handleSectionItemClick(dashboardItem: DashboardSectionUiState, index: Int) {
        // Clicks arriving while detached from an activity are dropped without tracking.
        if (activity == null) return
        viewModel.trackSectionClick(dashboardItem, index)
    }

    private fun handleDiscoveryClick(item: BaseCardUiState) {
        if (activity == null) return
        viewModel.openItemLink(item)
    }

    private fun observeLoadErrors() {
        val eventBus = EventBus.loadErrorEvent()
        eventBus.observe(viewLifecycleOwner) {
            // Clearing the flag before refreshing means the DashboardData this refresh produces is
            // not tracked again.
            shouldRefresh = false
            viewModel.refresh()
        }
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            // Inside with(), adapter is the RecyclerView's property; also() stores the same
            // instance in the fragment field that the state collector calls submitList on. It
            // starts empty until the first DashboardData.
            adapter = DashboardSectionAdapter(
                emptyList(),
                ::handleDiscoveryClick,
                ::handleSectionItemClick,
                { discoveryItem, index ->
                    viewModel.trackDiscoverySlideClick(discoveryItem, index)
                },
            ).also { this@BottomCardsFragment.adapter = it }
            layoutManager = LinearLayoutManager(requireContext())
        }
    }
    /**
     * Shows a toast naming the expired offers
     */
    private fun showExpiredOffers(expiredOffers: List<String>) {
        if (expiredOffers.isEmpty()) {
            return
        }
        // With ["A"] this gives "L'offerta A è scaduta"; with ["A","B","C"] it gives "Le offerte A
        // e B e C sono scadute".
        val expiredOffersMessage = if (expiredOffers.size == 1) {
            "L'offerta ${expiredOffers.first()} è scaduta"
        } else {
            "Le offerte ${expiredOffers.joinToString(" e ")} sono scadute"
        }
        Toast.makeText(activity, expiredOffersMessage, Toast.LENGTH_LONG).show()
        // Favourites are saved only after a non-empty list was shown.
        viewModel.saveFavorites()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home_dashboard_items_container,
            container,
            false,
        )
        binding.lifecycleOwner = viewLifecycleOwner
        setupRecyclerView()
        // The observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed.
        observeLoadErrors()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the flag for each new view, so its first data emission is tracked even if an
        // earlier view saw a load error.
        shouldRefresh = true
        viewModel.refresh()
        val stateFlow = viewModel.stateFlow
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts from the flow
            // when it starts again.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { result ->
                    when (result) {
                        is DashboardState.DashboardData -> {
                            setGone(binding.loader)
                            val dashboardSections =
                                result.getDashboardSectionsToShow()
                                    ?.getDashboardSectionList()
                                    .orEmpty()
                            adapter?.submitList(dashboardSections)
                            // The expired-offer toast appears only when no product data call is
                            // needed.
                            if (result.isProductsDataInfoApiNeeded()) {
                                viewModel.loadBillingObjects()
                            } else {
                                showExpiredOffers(viewModel.getFavoriteOffers())
                            }
                            // Tracking runs on every DashboardData emission while the flag is
                            // true, not just the first.
                            if (shouldRefresh) {
                                viewModel.trackDashboardItems(dashboardSections)
                            }
                        }

                        is DashboardState.NoDashboard -> {
                            // The loader is visible only while the state reports loading.
                            binding.loader.visibility =
                                if (result.isLoading()) View.VISIBLE else View.GONE
                            // Only a state that carries a throwable reaches the error handler; a
                            // plain loading state just updates the loader.
                            result.getThrowable()?.let { throwable ->
                                ApiErrorHandler.handleThrowable(
                                    t =
                                        throwable,
                                    requestCode = 26,
                                    listener = AccessPresenter.getInstance(),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

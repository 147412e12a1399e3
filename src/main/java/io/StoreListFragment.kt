/*
 * Lists stores from a StoreLocatorViewModel that is scoped to the parent fragment, so it shares
 * search and list state with sibling screens. onCreateView inflates the binding, stores it and
 * then sets up the RecyclerView. The observers in that setup refresh the adapter on every list
 * change, report keyboard hiding as a cleared search and hide the keyboard after a submitted
 * search. Touch listeners are also attached so that tapping outside text fields closes the
 * keyboard.
 */
package io

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.databinding.StoreLocatorBinding5
import app.extensions.dpToPxRounded
import app.core.KeyboardHelper
import app.speedtest2.SpacingItemDecoration
import app.model.StoreMapState
import analytics.AnalyticsTracker
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.Store
import it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.KeyboardEventListener
import it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel
import ui.binding.BindingListAdapter

class StoreListFragment : BaseFragment() {
    private lateinit var binding: StoreLocatorBinding5
    /**
     * requireParentFragment throws if this fragment is not nested inside another fragment.
     */
    private val storeViewModel: StoreLocatorViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private var adapter: BindingListAdapter? = null

    private fun setupRecyclerView() {
        val recyclerView = binding.storeList
        // Starts with no items; the storesList observer below fills it.
        adapter = BindingListAdapter(emptyList<Store>(), R.layout.store_locator_list_item_view, 51, this, hashMapOf(137 to storeViewModel), R.layout.store_locator_search_view, true)
        recyclerView.adapter = adapter

        // The copy keeps the LiveData's list unchanged when the extra item is inserted.
        storeViewModel.storesList.observe(viewLifecycleOwner, Observer {
            // An empty placeholder store is put at position 0 ahead of the real stores
            adapter?.setItems(ArrayList<Store>(it).apply { add(0, Store()) })
            // Redraws the whole list on every emission, with no item-level diffing.
            adapter?.notifyDataSetChanged()
        })

        KeyboardEventListener(this.activity as AppCompatActivity).getKeyboardVisible().observe(viewLifecycleOwner, Observer {
            // Only an explicit false counts; true or null leave searchCleared alone.
            if (it == false) storeViewModel.searchCleared.value = true
        })

        storeViewModel.searchSubmitted.observe(viewLifecycleOwner, Observer {
            // A null value is treated the same as false.
            if (it != null && it) KeyboardHelper.hideKeyboardIfActive(view)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This local binding hides the field until the assignment below, which must come before
        // setupRecyclerView because that method reads the field.
        val binding = DataBindingUtil.inflate< StoreLocatorBinding5>(inflater, R.layout.fragment_store_locator_list_layout, container, false)

        binding.setViewModel(storeViewModel)

        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding

        // Applies 16 dp as both spacing values, converted to rounded pixels.
        binding.storeList.addItemDecoration(SpacingItemDecoration(dpToPxRounded(16), dpToPxRounded(16)))

        setupRecyclerView()

        val storeListView = binding.root
        // Covers only the views present now; rows the RecyclerView adds later get no listener.
        setupTouchListeners(storeListView, this.activity as AppCompatActivity)

        AnalyticsTracker.trackStoreLocatorListView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Returns to the top on every resume when cached stores exist; a null or empty list leaves
        // the scroll position alone.
        StoreMapState.INSTANCE.stores?.let { if (it.isNotEmpty()) binding.storeList.scrollToPosition(0) }
    }
}

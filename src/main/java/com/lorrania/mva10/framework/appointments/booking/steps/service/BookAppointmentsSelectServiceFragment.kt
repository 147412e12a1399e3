/*
 * Shows the service-selection step of the booking flow as scrolling content bound to a
 * ServicesViewModel. That view model is built from the slot info held by the booking view model
 * shared with the other steps. The fragment also watches the services view model's loading state
 * for as long as its view exists.
 */
package com.lorrania.mva10.framework.appointments.booking.steps.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ScrollContentBinding
import booking.BookingViewModel
import ui.recycler.ServicesViewModel
import ui.recycler.ServicesViewModelFactory

class BookAppointmentsSelectServiceFragment : Fragment() {

    /**
     * Scoped to the fragment two levels up, so every step nested under it gets the same
     * BookingViewModel instance; requireParentFragment throws if either parent is missing, so this
     * must first be read while attached.
     */
    private val parentViewModel: BookingViewModel by lazy {
        val parentParentFragment = requireParentFragment().requireParentFragment()
        ViewModelProvider(parentParentFragment).get(BookingViewModel::class.java)
    }

    /**
     * First read in onCreateView; ViewModelProvider only invokes the factory when no
     * ServicesViewModel exists yet for this fragment, so the slot info is captured at that first
     * creation.
     */
    private val servicesViewModel: ServicesViewModel by lazy {
        ServicesViewModelFactory(parentViewModel.selectedSlotInfo).let {
            ViewModelProvider(this, it).get(ServicesViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ScrollContentBinding.inflate(inflater, container, false).also {
            it.scrollContentState = servicesViewModel
            it.lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner so the observer is removed when the view is destroyed.
        servicesViewModel.loadingState.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { loadingState ->

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}

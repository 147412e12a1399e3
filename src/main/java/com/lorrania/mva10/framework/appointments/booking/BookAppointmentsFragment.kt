/*
 * Runs a multi-step appointment booking flow inside a nested navigation host, driven by
 * BookingViewModel. Each currentStep value of store, time slot or summary is mapped to its step
 * fragment and opened inside nav_host_book_appointments_fragment. All three steps use the same
 * grey inner-screen layout and booking title. When the view model's loading event delivers true,
 * the whole booking screen pops itself off the navigation back stack.
 */
package com.lorrania.mva10.framework.appointments.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.localization.LocalizedStrings
import app.ui.animation.Mva10LayoutConfig
import app.ui.animation.ScreenModule
import app.ui.animation.BackgroundStyle
import app.ui.binding.ProgressStepBinding
import app.viewmodel2.OneTimeEvent
import app.widgets.NavigationHelper
import app.widgets.NavigationProperties
import booking.BookingViewModel
import com.lorrania.mva10.framework.appointments.booking.steps.store.BookAppointmentsSelectStoreFragment
import com.lorrania.mva10.framework.appointments.booking.steps.summary.BookAppointmentsSummaryFragment
import com.lorrania.mva10.framework.appointments.booking.steps.timeslot.BookAppointmentsSelectTimeSlotFragment
import resources.AddonConstants
import resources.ViewIds

class BookAppointmentsFragment : Fragment() {

    private val viewModel: BookingViewModel by lazy {
        ViewModelProvider(this)[BookingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = ProgressStepBinding.inflate(inflater, container, false)
        binding.setStepModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.currentStep.observe(viewLifecycleOwner) {
            navigateToStep(it)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            popBackOnSuccess(it)
        }
    }

    private fun navigateToStep(step: BookingViewModel.BookingStep?) {
        // A null step or any step value not listed matches else and leaves the current step shown.
        when (step) {
            BookingViewModel.BookingStep.STORE -> {
                openStoreStep()
            }

            BookingViewModel.BookingStep.TIME_SLOT -> {
                openTimeSlot()
            }

            BookingViewModel.BookingStep.SUMMARY -> {
                openSummaryStep()
            }

            else -> {}
        }
    }


    private fun openStoreStep() {
        // requireView throws if the view is gone; the observer is tied to viewLifecycleOwner, so
        // it only calls this while the view exists. Navigation goes through the nested container,
        // so the step opens inside this screen's own host.
        val view = requireView().findViewById<FragmentContainerView>(ViewIds.nav_host_book_appointments_fragment)
        NavigationHelper.navigateWithFallback(
            view,
            BookAppointmentsSelectStoreFragment::class.java,
            buildStepNavAction(ViewIds.action_select_store)
        )
    }

    private fun openTimeSlot() {
        val view = requireView().findViewById<FragmentContainerView>(ViewIds.nav_host_book_appointments_fragment)
        NavigationHelper.navigateWithFallback(
            view,
            BookAppointmentsSelectTimeSlotFragment::class.java,
            buildStepNavAction(ViewIds.action_select_time_slot)
        )
    }

    private fun openSummaryStep() {
        val view = requireView().findViewById<FragmentContainerView>(ViewIds.nav_host_book_appointments_fragment)
        NavigationHelper.navigateWithFallback(
            view, BookAppointmentsSummaryFragment::class.java, buildStepNavAction(ViewIds.action_summary)
        )
    }

    /**
     * Shared by the three step openers so that each step gets an inner-screen config with a solid
     * grey background and the booking title. Only the action id differs, for example
     * action_select_store for the store step.
     */
    private fun buildStepNavAction(actionId: Int): NavigationProperties {
        val module = BackgroundStyle.GREY_SOLID
        val title = LocalizedStrings.getStringById(AddonConstants.book_appointment_title)
        return NavigationProperties(
            actionId, Mva10LayoutConfig(ScreenModule.MODULE_INNER_SCREEN, module, title)
        )
    }


    private fun popBackOnSuccess(event: OneTimeEvent<*>) {
        // Only true pops. Null, false or a missing view leave the flow in place. findNavController
        // searches this root view and its parents, so the nested step host inside this layout is
        // not the one popped.
        val isUpdated = event.contentIfNotHandled as Boolean?
        if (isUpdated == true) view?.findNavController()?.popBackStack()
    }

    companion object {
    }
}

/*
 * Hosts the appointments pager bound to an AppointmentsViewModel and routes one-shot events from
 * it and from the shared AppointmentsHolder. A true refresh event navigates into the booking flow.
 * Any non-null state event from AppointmentsHolder.instance.stateLiveData makes the view model
 * reload appointments. Every observer is tied to viewLifecycleOwner, so they all stop when the
 * view is destroyed.
 */
package com.lorrania.mva10.framework.appointments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.appointments.AppointmentsViewModel
import app.appointments2.AppointmentDetails
import app.appointments2.AppointmentsHolder
import app.localization.LocalizedStrings
import app.ui.animation.Mva10LayoutConfig
import app.ui.animation.ScreenModule
import app.ui.animation.BackgroundStyle
import app.ui.binding.PagerLayoutBinding
import app.viewmodel2.OneTimeEvent
import app.widgets.NavigationHelper
import app.widgets.NavigationProperties
import com.lorrania.mva10.framework.appointments.booking.BookAppointmentsFragment
import resources.AddonConstants
import resources.ViewIds

class AppointmentsFragment : Fragment() {

    private val viewModel: AppointmentsViewModel by lazy {
        ViewModelProvider(this)[AppointmentsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = PagerLayoutBinding.inflate(inflater, container, false)
        binding.setPagerModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.refreshEvents.observe(viewLifecycleOwner, {
            openBookAppointments(it)
        })

        // This LiveData lives on AppointmentsHolder.instance rather than in this fragment's view
        // model, so events posted to it outside this screen still arrive here while the view is
        // alive.
        AppointmentsHolder.instance.stateLiveData.observe(viewLifecycleOwner, {
            resetOnLoad(it)
        })

        observeState()
    }

    private fun observeState() {

        viewModel.actionEvents.observe(viewLifecycleOwner, {
            handleDetails(it)
        })

    }

    private fun handleDetails(event: OneTimeEvent<*>) {
        val appointmentsState = event.contentIfNotHandled as AppointmentDetails?
    }


    private fun openBookAppointments(event: OneTimeEvent<*>) {
        // A null or false value leaves the screen as it is, and the view check skips navigation
        // once the view is gone.
        val isTriggered = event.contentIfNotHandled as Boolean?
        val view = view
        if (isTriggered == true && view != null) {
            val module = BackgroundStyle.GREY_SOLID
            val title = LocalizedStrings.getStringById(AddonConstants.book_appointment_title)
            // Navigates with action_book_appointments to an inner screen with a solid grey
            // background and the booking title, passing the BookAppointmentsFragment class along
            // with the action.
            NavigationHelper.navigateWithFallback(
                view,
                BookAppointmentsFragment::class.java,
                NavigationProperties(
                    ViewIds.action_book_appointments,
                    Mva10LayoutConfig(ScreenModule.MODULE_INNER_SCREEN, module, title)
                )
            )
        }
    }

    private fun resetOnLoad(event: OneTimeEvent<*>) {
        // Both true and false trigger a reload; only a null read is ignored.
        if ((event.contentIfNotHandled as Boolean?) != null) {
            viewModel.loadAppointments()
        }
    }

}

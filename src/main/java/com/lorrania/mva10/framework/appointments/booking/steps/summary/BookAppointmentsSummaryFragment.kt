/*
 * Shows the booking summary step by inflating a data-bound layout backed by a terms view model. It
 * turns one text view into consent text with two tappable links. It confirms the booking through
 * the view model shared with the grandparent fragment whenever the terms view model's state emits.
 * The shared view model must be reachable two fragment levels up, and the terms view model is
 * created lazily from the shared view model's selected appointment.
 */
package com.lorrania.mva10.framework.appointments.booking.steps.summary

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.appointment.AppointmentTermsViewModel
import app.appointment.ViewModelFactory
import app.ui.binding.ActivationBinding
import app.viewmodel2.OneTimeEvent
import booking.BookingViewModel
import resources.Dimens
import resources.ViewIds

class BookAppointmentsSummaryFragment : Fragment() {
    /**
     * Scoped to the grandparent fragment, so this is the same instance the time-slot step gets.
     * requireParentFragment throws if this fragment is not nested two levels deep.
     */
    private val sharedViewModel: BookingViewModel by lazy {
        ViewModelProvider(requireParentFragment().requireParentFragment()).get(
            BookingViewModel::class.java
        )
    }

    private val summaryViewModel: AppointmentTermsViewModel by lazy {
        // The factory runs only on first creation, which also creates sharedViewModel. Later
        // lookups return the cached instance, so the selected appointment is read just once.
        ViewModelProvider(
            this,
            ViewModelFactory(sharedViewModel.selectedAppointment)
        ).get(AppointmentTermsViewModel::class.java)
    }

    // Confirms the booking once the summary screen emits its result event.
    private fun onTermsResult(event: OneTimeEvent<Boolean>) {
        // confirmBooking runs whenever content is present, and the Boolean value itself is not
        // inspected.
        event.getContentIfNotHandled()?.let {
            sharedViewModel.confirmBooking()
        }
    }

    // Builds the consent text with tappable terms and privacy links.
    private fun setupTermsLink(view: TextView) {
        val termsClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                summaryViewModel.onTermsClick(widget)
            }

            // Only the color is changed after the default draw state is applied, so the span keeps
            // the rest of the default link styling, such as the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), Dimens.linkColor)
            }
        }
        val privacyClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                summaryViewModel.onPrivacyClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), Dimens.linkColor)
            }
        }
        view.setText(summaryViewModel?.buildConsentText(privacyClickSpan, termsClickSpan))
        // LinkMovementMethod routes taps to the spans' onClick, and without it the links are drawn
        // but do nothing. The transparent highlight hides the selection background when a link is
        // tapped.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = Color.TRANSPARENT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ActivationBinding.inflate(inflater, container, false)
        binding.setModel(summaryViewModel)
        // Ties the layout's LiveData bindings to the view lifecycle, so updates stop once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has returned the view, so requireView cannot fail here.
        setupTermsLink(requireView().findViewById(ViewIds.tvSummaryAppointmentTerms))
        summaryViewModel.state.observe(viewLifecycleOwner) { event ->
            onTermsResult(event)
        }
    }

    companion object
}

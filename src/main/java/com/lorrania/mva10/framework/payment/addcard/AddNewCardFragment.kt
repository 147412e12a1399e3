/*
 * Hosts a card-entry form bound to a PaymentFormViewModel, which is built from the optional
 * "edit_payment_card" argument. onViewCreated subscribes to four event streams. One navigates back
 * and one only consumes the save result. The third opens a confirmation dialog and the fourth
 * shows or hides a full-screen loading overlay. The view model is assigned in onCreateView, so the
 * observers set up in onViewCreated depend on that order.
 */
package com.lorrania.mva10.framework.payment.addcard

import addcard.AddNewCardViewModelFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.ui.binding.LargeFormBinding
import card.CardSavedResult
import card.DeleteCardDetails
import confirm.ConfirmationDialog
import app.overlay3.LoadingDialogFragment as LoadingOverlayFragment
import app.paymentform.PaymentFormViewModel
import app.viewmodel2.OneTimeEvent

class AddNewCardFragment : Fragment() {

    /**
     * Assigned in onCreateView and first read in onViewCreated, so it is initialized before any
     * observer touches it.
     */
    private lateinit var viewModel : PaymentFormViewModel
    /**
     * The same tag is used to add the overlay and to find it again for dismissal, so both paths
     * must agree on it.
     */
    private val loadingTag = "PaymentFullScreenLoading"


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The factory gets the edit argument, or null when there are no arguments or the key is
        // missing. ViewModelProvider only uses the factory when this fragment has no instance yet.
        viewModel = ViewModelProvider(this,
            AddNewCardViewModelFactory(arguments?.getString("edit_payment_card"))).get(
            PaymentFormViewModel::class.java)
        val binding = LargeFormBinding.inflate(inflater, container, false)
        binding.setFormModel(viewModel)
        // Tying the binding to the view lifecycle stops updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer unwraps its OneTimeEvent with getContentIfNotHandled and acts only on a
        // non-null result.
        viewModel.inputLiveData.observe(viewLifecycleOwner) { navigateUpOnSuccess(view, it) }
        viewModel.messageLiveData.observe(viewLifecycleOwner, this::onCardSaved as (OneTimeEvent<CardSavedResult?>) -> Unit)
        viewModel.formModelLiveData.observe(viewLifecycleOwner) { showPaymentSheet(view, it) }
        viewModel.errorEvents.observe(viewLifecycleOwner,   this::toggleLoadingDialog as (OneTimeEvent<Boolean?>) -> Unit)
    }

    companion object
    /**
     * Navigates up for any returned content, whether true or false. An event carrying false still
     * pops the screen.
     */
    private fun navigateUpOnSuccess(view: View, b: OneTimeEvent<Boolean>) {
        b.getContentIfNotHandled()?.let {
            Navigation.findNavController(view).navigateUp()
        }
    }

    private fun onCardSaved(b: OneTimeEvent<CardSavedResult?>) {
        // Only consumes the event; the result itself is not used
        b.getContentIfNotHandled()
    }

    /**
     * Builds the dialog from the details' texts, actions and icon, with title and subtitle
     * centered. The view's context must be an AppCompatActivity, or the cast throws.
     */
    private fun showPaymentSheet(view: View, details: OneTimeEvent<DeleteCardDetails?>) {
        details.getContentIfNotHandled()?.let {
            ConfirmationDialog.Builder()
                .withTitle(it.title, Gravity.CENTER)
                .withSubTitle(it.subTitle, Gravity.CENTER)
                .withConfirmationAction(it.confirmationAction)
                .withCancelAction(it.cancelAction)
                .withConfirmationButtonText(it.confirmationButtonText)
                .withCancelButtonText(it.cancelButtonText)
                .withConfirmationIcon(it.iconRes)
                .build()
                .show(view.context as AppCompatActivity)
        }
    }

    /**
     * A true value adds a new overlay under loadingTag. A false value removes the one found by
     * that tag, and a null value does nothing.
     */
    private fun toggleLoadingDialog(show: OneTimeEvent<Boolean?>) {
        show.getContentIfNotHandled()?.let {
            when (it) {
                true -> {
                    val loadingFragment = LoadingOverlayFragment()
                    // With cancelling disabled, the user cannot close the overlay; only a false
                    // event removes it.
                    loadingFragment.isCancelable = false
                    loadingFragment.show(childFragmentManager,loadingTag)
                }
                // The safe cast yields null when no fragment has the tag, so dismiss is skipped.
                false ->{
                    (childFragmentManager.findFragmentByTag(loadingTag) as? LoadingOverlayFragment)?.dismiss()
                }
            }
        }
    }
}

/*
 * Shows the change-address form screen, bound to an AddressFormViewModel, and reacts to three of
 * its event streams. While the view exists, the window uses pan-style soft input, and the previous
 * mode is parked in the view model's selectedIndex between onViewCreated and onDestroyView.
 * submitResult drives a non-cancelable full-screen loading dialog, which loadingTag lets a later
 * false event find and dismiss. A true loading event opens a quick-action dialog whose body is
 * ChangeAddressDialogContent.
 */
package com.lorrania.mva10.framework.address.changeaddress

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.address.AddressFormViewModel
import app.localization.LocalizedStrings
import app.overlay3.LoadingDialogFragment
import app.ui.binding.ScrollFormBinding
import quickaction.BackgroundType
import quickaction.QuickAction
import resources.AddonConstants

class ChangeAddressFragment : Fragment() {

    private val viewModel: AddressFormViewModel by lazy {
        ViewModelProvider(this)[AddressFormViewModel::class.java]
    }

    /**
     * Used both to show and to look up the loading dialog; both go through childFragmentManager,
     * so the dialog is only found in this fragment's child manager.
     */
    private val loadingTag = "ChangeAddressFullScreenLoading"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = ScrollFormBinding.inflate(inflater, container, false)
        binding.setFormModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        // Restore the soft input mode the activity had before this screen was shown
        activity?.window?.setSoftInputMode(viewModel.selectedIndex)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Remember the activity's soft input mode so it can be restored in onDestroyView
        activity?.window?.apply {
            // Falls back to 0 when the window has no attributes, and that 0 is what onDestroyView
            // later passes back.
            viewModel.selectedIndex = attributes?.softInputMode ?: 0
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        viewModel.submitResult.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { isLoading ->
                if (isLoading) {
                    val dialog = LoadingDialogFragment()
                    // Non-cancelable, so back presses and outside taps do not close it; only a
                    // later false event removes it.
                    dialog.isCancelable = false
                    dialog.show(childFragmentManager, loadingTag)
                } else {
                    val dialog =
                        childFragmentManager.findFragmentByTag(loadingTag) as? LoadingDialogFragment
                    dialog?.dismiss()
                }
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            it?.contentIfNotHandled?.let { isLoading ->
                if (isLoading) {
                    showInfoDialog()
                }
            }
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            it?.let { event ->
                b_2.a((event as app.viewmodel2.OneTimeEvent<*>).contentIfNotHandled)
            }
        }
    }


    private fun showInfoDialog() {
        // The title is looked up by AddonConstants.change_address_title, and the body is produced
        // by a new ChangeAddressDialogContent on a white background.
        QuickAction.Builder(childFragmentManager)
            .setTitle(LocalizedStrings.instance.getStringById(AddonConstants.change_address_title, null))
            .setBackgroundType(BackgroundType.WHITE)
            .setQuickActionView(ChangeAddressDialogContent()).build()
    }
}

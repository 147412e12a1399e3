/*
 * Hosts the change-password screen and drives its dialogs from the view model's one-shot events.
 * While the view exists, the activity window uses adjust-pan. The previous soft input mode is kept
 * in the view model's currentStep and put back in onDestroyView. successEvent shows a
 * non-cancellable loading dialog on true and dismisses it by tag on false. Any rulesState value
 * opens a QuickAction dialog whose ModelData is built from viewModel.strengthRules. A true
 * passwordStrength value opens a confirmation dialog whose submit event calls submitPasswordChange
 * and then closes it.
 */
package com.lorrania.mva10.framework.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.changepassword.ChangePasswordContent as ChangePasswordContentViewModel
import app.changepassword.ChangePasswordViewModel
import app.changepassword.ModelData
import app.changepassword.ModelDataFactory
import app.localization.LocalizedStrings
import app.overlay3.LoadingDialogFragment
import app.ui.binding.BaseBindingB
import app.ui.binding.ContentBinding3
import app.ui.binding.ModelBinding
import quickaction.BackgroundType
import quickaction.QuickAction
import quickaction.QuickActionDialogFragment
import quickaction.QuickActionViewFactory
import resources.AddonConstants

class ChangePasswordFragment : Fragment() {

    private val viewModel: ChangePasswordViewModel by lazy {
        ViewModelProvider(this).get(ChangePasswordViewModel::class.java)
    }

    /**
     * The same tag is used to show the loading dialog and to find it again, so the false branch
     * can dismiss that exact instance.
     */
    private val loadingDialogTag = "ChangePasswordFullScreenLoading"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = BaseBindingB.inflate(inflater, container, false).also {
        it.model = viewModel
        it.lifecycleOwner = viewLifecycleOwner
    }.root

    override fun onDestroyView() {
        // Restore the original soft input mode
        val window = this.activity?.window
        if (window != null) {
            // Puts back the mode saved in onViewCreated; this relies on currentStep having been
            // written there first.
            window.setSoftInputMode(viewModel.currentStep)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // store original keyboard behavior in the view model, set soft input mode to SOFT_INPUT_ADJUST_PAN
        val window = this.activity?.window
        window?.let {
            // Missing window attributes are saved as 0, which is then what onDestroyView restores.
            viewModel.currentStep = it.attributes?.softInputMode ?: 0
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        viewModel.successEvent.observe(viewLifecycleOwner) { oneTimeEvent ->
            when (oneTimeEvent.contentIfNotHandled) {
                true -> {
                    val loadingDialogFragment = LoadingDialogFragment()
                    // Non-cancellable, so back or outside taps cannot close it; only a later false
                    // event removes it.
                    loadingDialogFragment.isCancelable = false
                    loadingDialogFragment.show(childFragmentManager, loadingDialogTag)
                }
                false ->  {
                    val dialog = childFragmentManager.findFragmentByTag(loadingDialogTag)
                    // The type check also covers the case where no dialog with this tag exists,
                    // for example when false arrives before any true.
                    if (dialog is LoadingDialogFragment) {
                        dialog.dismiss()
                    }
                }

                // Null means the event was already consumed, so nothing happens.
                null -> {}
            }
        }

        // Any delivered value, true or false, opens the dialog
        viewModel.rulesState.observe(viewLifecycleOwner) { oneTimeEvent ->
            oneTimeEvent?.contentIfNotHandled?.let {
                // The delivered Boolean itself is ignored; true and false both open the rules
                // dialog.
                showProgressDialog()
            }
        }

        viewModel.passwordStrength.observe(viewLifecycleOwner) { oneTimeEvent ->
            when (oneTimeEvent?.contentIfNotHandled) {
                true -> {
                    // False and already-consumed events are ignored.
                    showSuccessDialog()
                }
                else -> {}
            }
        }

    }

    private fun showSuccessDialog() {
        QuickAction.Builder2(childFragmentManager)
            .setTitle(LocalizedStrings.getString(AddonConstants.dialogTitleKey))
            .setBackgroundType(BackgroundType.WHITE)
            .setQuickActionView(object : QuickActionViewFactory {
                override fun createView(
                    inflater: LayoutInflater,
                    container: ViewGroup?,
                    dialog: QuickActionDialogFragment
                ): View? {
                    // This content view model is scoped to the dialog, so it lives and is cleared
                    // with that dialog rather than with this fragment.
                    val contentModelData = ViewModelProvider(dialog).get(ChangePasswordContentViewModel::class.java)
                    val binding = ContentBinding3.inflate(inflater, container, false)
                    binding.lifecycleOwner = dialog.viewLifecycleOwner
                    binding.setContent(contentModelData)
                    contentModelData.submitEvent.observe(dialog.viewLifecycleOwner) { oneTimeEvent ->
                        when (oneTimeEvent?.contentIfNotHandled) {
                            true -> {
                                // The change is submitted on the fragment's view model before the
                                // dialog closes, so the dialog-scoped model is still alive when
                                // the submit runs.
                                viewModel.submitPasswordChange()
                                dialog.dismiss()
                            }
                            else -> {}
                        }
                    }
                    return binding.root
                }
            })
            .build()
    }

    private fun newDialogViewModel(dialog: QuickActionDialogFragment, factory: ModelDataFactory): ModelData {
        // The factory is used only when the dialog's store has no ModelData yet; an existing
        // instance is returned unchanged.
        return ViewModelProvider(dialog, factory).get(ModelData::class.java)
    }

    private fun showProgressDialog() {
        QuickAction.Builder2(childFragmentManager)
            .setTitle(LocalizedStrings.getString(AddonConstants.dialogTitleKey))
            .setBackgroundType(BackgroundType.WHITE)
            .setQuickActionView(object : QuickActionViewFactory {
                override fun createView(
                    inflater: LayoutInflater,
                    container: ViewGroup?,
                    dialog: QuickActionDialogFragment
                ): View? {
                    // The factory is created with the password strength rules
                    val modelDataFactory = ModelDataFactory(viewModel.strengthRules)
                    val modelData = newDialogViewModel(dialog, modelDataFactory)
                    val binding = ModelBinding.inflate(inflater, container, false)
                    binding.lifecycleOwner = dialog.viewLifecycleOwner
                    binding.model = modelData
                    // The secondary action starts disabled, and this fragment never turns it back
                    // on.
                    dialog.setSecondaryEnabled(false)
                    // Only a true, not yet consumed close event dismisses the dialog.
                    modelData.closeEvent.observe(dialog.viewLifecycleOwner) {
                        if (it?.contentIfNotHandled == true) {
                            dialog.dismiss()
                        }
                    }
                    return binding.root
                }
            })
            .build()
    }
}

/*
 * Supplies the body of a quick-action dialog: it binds a plan-selector layout to a SubmitViewModel
 * scoped to the dialog, and closes the dialog as soon as that view model's loading event delivers
 * true.
 */
package com.lorrania.mva10.framework.address.changeaddress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.address.SubmitViewModel
import app.ui.binding.PlanSelectorBinding
import app.viewmodel2.OneTimeEvent
import quickaction.QuickActionDialogFragment
import quickaction.QuickActionViewFactory

internal class ChangeAddressDialogContent : QuickActionViewFactory {

    override fun createView(
        inflater: LayoutInflater, parent: ViewGroup?, dialog: QuickActionDialogFragment
    ): View {
        // Scoping the view model to the dialog gives the layout and the observer below the same
        // instance, which lives as long as the dialog does.
        val viewModel = ViewModelProvider(dialog)[SubmitViewModel::class.java]

        val binding = PlanSelectorBinding.inflate(inflater, parent, false)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = dialog.viewLifecycleOwner
        binding.setViewModel(viewModel)
        viewModel.loading.observe(dialog.viewLifecycleOwner) {
            dismissOnSuccess(dialog, it)
        }

        return binding.root
    }

    private fun dismissOnSuccess(
        dialog: QuickActionDialogFragment, result: OneTimeEvent<Boolean>?
    ) {
        // A null event, null content or false all leave the dialog open; only true dismisses it.
        result?.contentIfNotHandled?.let { isLoading ->
            if (isLoading) dialog.dismiss()
        }
    }
}

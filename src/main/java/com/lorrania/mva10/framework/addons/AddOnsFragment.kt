/*
 * Shows the add-ons timeline bound to a fragment-scoped ObreViaViewModel. It reloads the model
 * when a flag is set in this screen's navigation saved state.
 */
package com.lorrania.mva10.framework.addons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.TimelineBinding
import obrevia.viewmodel.ObreViaViewModel

class AddOnsFragment : Fragment() {
    private val viewModel by viewModels<ObreViaViewModel>()

    override fun onCreateView(inflater : LayoutInflater , container : ViewGroup? , savedInstanceState : Bundle?) : View? {
        return TimelineBinding.inflate (inflater , container , false).apply {
            // Ties binding updates to the view lifecycle; executePendingBindings then applies the
            // model before the root is returned.
            lifecycleOwner = viewLifecycleOwner
            setTimelineModel(viewModel)
            executePendingBindings ()
        }.root.apply {
           // The observer lives as long as the view does. Only a true value under
           // ACTIVE_ADDONS_STATE_CHANGED triggers a reload; false is ignored.
           findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(ACTIVE_ADDONS_STATE_CHANGED)?.observe(viewLifecycleOwner) {
                if(it) {
                    viewModel.reload()
                }
            }
        }
    }

    companion object {
        const val ACTIVE_ADDONS_STATE_CHANGED = "active_addons_state_changed"
    }
}

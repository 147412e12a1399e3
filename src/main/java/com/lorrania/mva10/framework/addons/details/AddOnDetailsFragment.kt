/*
 * Shows one add-on's details from navigation arguments. onCreateView reads the arguments, obtains
 * an AddOnViewModel through its factory and binds it to the layout; onViewCreated then sets the
 * host activity's status bar.
 */
package com.lorrania.mva10.framework.addons.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import addon.AddOnViewModel
import addon.AddOnViewModelFactory
import app.ext.ActivityExtKt.isDarkMode
import app.ext.ActivityExtKt.setStatusBarColor2
import app.ui.binding.AddOnDetailsBinding

class AddOnDetailsFragment : Fragment() {
    override fun onCreateView(inflater : LayoutInflater , container : ViewGroup? , savedInstanceState : Bundle?) : View? {
        val addOnId = arguments?.getString(ADD_ON_ID)
        // Missing boolean arguments default to false; the id may be null and is passed to the
        // factory as is.
        val addOnActiveState = arguments?.getBoolean(ADD_ON_ACTIVE_STATE) ?: false
        val showActionButton = arguments?.getBoolean(SHOW_ACTIONS_BUTTONS) ?: false
        val isFromShop = arguments?.getBoolean(IS_FROM_SHOP) ?: false
        // Scoped to this fragment. The factory runs only when no AddOnViewModel is stored yet, so
        // after recreation the existing model is returned unchanged.
        val viewModel = ViewModelProvider (this , AddOnViewModelFactory(addOnId , addOnActiveState , isFromShop, showActionButton))
            .get(AddOnViewModel::class.java)

        return AddOnDetailsBinding.inflate (inflater , container , false).apply {
            setViewModel(viewModel)
            // Uses the view lifecycle, so bound observable data stops updating once the view is
            // destroyed.
            this.lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onViewCreated(view : View , savedInstanceState : Bundle?) {
        super.onViewCreated (view , savedInstanceState)

        // Skipped when the fragment has no activity; the dark mode check uses that same activity.
        activity?.apply {
            setStatusBarColor2 (
                this ,
               0,
                isDarkMode(this)
            )
        }
    }

    /**
     * Argument keys that callers must use when building this fragment's arguments.
     */
    companion object {
        const val ADD_ON_ID = "AddOnId"
        const val ADD_ON_ACTIVE_STATE = "AddOnActiveState"
        const val SHOW_ACTIONS_BUTTONS = "ShowActionButton"
        const val IS_FROM_SHOP = "IsFromShop"
    }
}

/*
 * Shows a permissions item bound to a PermissionsViewModel. When the view model's tileEvents
 * stream emits true, it navigates to PrivacyPermissionsSettingsFragment through NavigationHelper,
 * using the PRIVACY_SETTINGS view id.
 */
package com.lorrania.mva10.framework.privacypermissions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.benefits.PermissionsViewModel
import app.ui.binding.ListItemBinding
import resources.ViewIds
import app.viewmodel2.OneTimeEvent
import app.widgets.NavigationHelper
import app.widgets.NavigationProperties

class PrivacyPermissionsOverlayFragment : Fragment() {

    private val viewModel : PermissionsViewModel by lazy {
        ViewModelProvider(this).get(PermissionsViewModel::class.java)
    }

    /**
     * Assigned in onCreateView. navigateToSettings reads binding.root, so events handled after
     * view creation find it set.
     */
    private lateinit var binding: ListItemBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dataBinding = ListItemBinding.inflate(inflater, container, false)
        dataBinding.item = viewModel
        dataBinding.lifecycleOwner= viewLifecycleOwner
        binding = dataBinding
        // Observing with viewLifecycleOwner ends delivery when the view is destroyed.
        viewModel.tileEvents.observe(viewLifecycleOwner, this::navigateToSettings)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Acts only on unhandled true content. A null event, false content or an already-consumed
     * event leaves the screen unchanged.
     */
    private fun navigateToSettings(event: OneTimeEvent<Boolean>?) {
        event?.getContentIfNotHandled()?.takeIf { it }?.let {
            val navigationProperties = NavigationProperties(ViewIds.PRIVACY_SETTINGS)
            val fragment = view
            // Passes the bound root view, the target fragment class and the navigation properties.
            NavigationHelper.navigateWithFallback(
                binding.root,
                PrivacyPermissionsSettingsFragment::class.java,
                navigationProperties
            )

        }
    }

}

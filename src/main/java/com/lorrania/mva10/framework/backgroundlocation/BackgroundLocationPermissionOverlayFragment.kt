/*
 * Shows the first background-location prompt, bound to a LocationPromptViewModel scoped to this
 * fragment through a SimpleItemBinding. On each resume it passes the current view to
 * onEnableClick. A true granted event moves forward to
 * BackgroundLocationPermissionOverlayDetailsFragment through
 * NavigationHelper.navigateWithFallback. A true rationale event opens the system app-details
 * settings page for this package. Unlike the details screen, it does not observe a message event.
 */
package com.lorrania.mva10.framework.backgroundlocation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.location2.LocationPromptViewModel
import app.ui.animation.BackgroundStyle
import app.ui.animation.Mva10LayoutConfig
import app.ui.animation.ScreenModule
import app.ui.animation.ThemeColor
import app.ui.binding.SimpleItemBinding
import app.widgets.NavigationHelper
import app.widgets.NavigationProperties
import resources.ViewIds

class BackgroundLocationPermissionOverlayFragment : Fragment() {

    private val viewModel: LocationPromptViewModel by lazy {
        ViewModelProvider(this).get(LocationPromptViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = SimpleItemBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.setItem(viewModel)
        }.root

    override fun onResume() {
        super.onResume()
        // Repeats on every resume, so returning from the settings page below lets the view model
        // check again.
        viewModel.onEnableClick(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed on viewLifecycleOwner; only a true, not yet consumed value triggers navigation.
        viewModel.grantedEvent.observe(viewLifecycleOwner) { oneTimeEvent ->
            if (oneTimeEvent.contentIfNotHandled == true) {
                // Layout for the target screen: no screen module, grey gradient background, an
                // empty third argument and a white theme.
                val config =
                    Mva10LayoutConfig(ScreenModule.NONE, BackgroundStyle.GREY_GRADIENT, "", ThemeColor.WHITE)
                // Navigation uses ViewIds.actionId and this config, with the details fragment
                // class as the fallback target.
                NavigationHelper.navigateWithFallback(
                    view,
                    BackgroundLocationPermissionOverlayDetailsFragment::class.java,
                    NavigationProperties(ViewIds.actionId, config),
                )
            }
        }

        viewModel.rationaleEvent.observe(viewLifecycleOwner) { oneTimeEvent ->
            if (oneTimeEvent.contentIfNotHandled == true) {
                with(view.context) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // Points the settings intent at this app's own package.
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                }
            }
        }
    }
}

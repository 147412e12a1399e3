/*
 * Shows the background-location details screen, bound to a BackgroundLocationViewModel scoped to
 * this fragment, and reacts to that view model's one-shot events. Every time the fragment resumes,
 * it hands the current view to onEnableClick. A true granted event navigates back up the stack. A
 * true rationale event opens the system app-details settings page for this package. Non-empty
 * message text opens in BrowserActivity. Each event is read through contentIfNotHandled and acted
 * on only when that yields true or non-empty text.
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
import androidx.navigation.Navigation
import app.location2.BackgroundLocationViewModel
import app.ui.binding.BackgroundLocationBinding
import com.lorrania.foundation.ui.webview.BrowserActivity

class BackgroundLocationPermissionOverlayDetailsFragment : Fragment() {

    /**
     * ViewModelProvider(this) ties the view model to this fragment's store; lazy defers creation
     * to first use, which is the binding setup in onCreateView.
     */
    private val viewModel: BackgroundLocationViewModel by lazy {
        ViewModelProvider(this).get(BackgroundLocationViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = BackgroundLocationBinding.inflate(inflater, container, false)
        .also { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.setModel(viewModel)
        }.root

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user comes back from the settings screen opened
        // below, so the view model is asked again after the permission may have changed.
        viewModel.onEnableClick(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner so they stop when the view is destroyed and are not
        // stacked on view recreation.
        viewModel.grantedEvent.observe(viewLifecycleOwner) { oneTimeEvent ->
            if (oneTimeEvent.contentIfNotHandled == true) {
                // Only true moves back; false or an already-consumed null does nothing.
                Navigation.findNavController(view).navigateUp()
            }
        }
        viewModel.rationaleEvent.observe(viewLifecycleOwner) { oneTimeEvent ->
            if (oneTimeEvent.contentIfNotHandled == true) {
                with(view.context) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // A "package:" URI with this app's own package name makes the settings screen
                    // open on this app's page.
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                }
            }
        }
        viewModel.messageEvent.observe(viewLifecycleOwner) { oneTimeEvent ->
            val content = oneTimeEvent?.contentIfNotHandled
            // Null, an already-consumed event or empty text are all skipped.
            if (!content.isNullOrEmpty()) {
                val browserIntent = Intent(requireContext(), BrowserActivity::class.java)
                // The text is handed to BrowserActivity under the "url_key" extra.
                browserIntent.putExtra("url_key", content)
                startActivity(browserIntent)
            }
        }
    }
}

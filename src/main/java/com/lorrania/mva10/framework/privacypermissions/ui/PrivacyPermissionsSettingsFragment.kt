/*
 * Shows a list screen bound to a MainViewModel and observes two event streams in onViewCreated.
 * The errorFlag stream navigates back, and busy shows or hides a full-screen loading overlay in
 * the child fragment manager. The binding is created in onCreateView before those observers are
 * registered.
 */
package com.lorrania.mva10.framework.privacypermissions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.benefits.MainViewModel
import app.ui.binding.RecyclerListBinding3 as RecyclerListBinding
import app.overlay3.LoadingDialogFragment as LoadingOverlayFragment
import app.viewmodel2.OneTimeEvent

class PrivacyPermissionsSettingsFragment : Fragment() {

    private val viewModel : MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    /**
     * Set in onCreateView and kept for the fragment's lifetime.
     */
    private lateinit var binding: RecyclerListBinding


    /**
     * Used both to add the overlay and to look it up for dismissal, so the two must match.
     */
    private val loadingTag = "PrivacyPermissionsAcceptanceFullScreenLoading"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding=  RecyclerListBinding.inflate(inflater, container, false)
        // Passing the lazily created view model here constructs it scoped to this fragment.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner= viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any returned content on errorFlag, true or false, triggers navigating up.
        viewModel.errorFlag.observe(this.viewLifecycleOwner) { navigateUpOnSuccess(view, it) }
        // The busy stream drives the overlay: true shows it and false removes it.
        viewModel.busy.observe(this.viewLifecycleOwner, this::toggleLoadingDialog)
    }


    /**
     * Pops the back stack through the NavController found from the given view.
     */
    private fun navigateUpOnSuccess(view: View, success: OneTimeEvent<Boolean>) {
        success.getContentIfNotHandled()?.let {
            Navigation.findNavController(view).navigateUp()
        }
    }

    /**
     * Each true adds a new overlay under loadingTag. A false looks up the overlay by that tag and
     * dismisses it, doing nothing when none is found.
     */
    private fun toggleLoadingDialog(show: OneTimeEvent<Boolean>) {
        show.getContentIfNotHandled()?.let {
            when (it) {
                true -> {
                    val loadingFragment = LoadingOverlayFragment()
                    // Disabling cancelling means only a false busy event removes the overlay.
                    loadingFragment.isCancelable = false
                    loadingFragment.show(childFragmentManager,loadingTag)
                }
                false ->{
                    (childFragmentManager.findFragmentByTag(loadingTag) as? LoadingOverlayFragment)?.dismiss()
                }
            }
        }
    }



}

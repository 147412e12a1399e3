/*
 * Shows a file-picker card whose camera and gallery choices are observed from the view model.
 * onCreateView inflates the data-bound layout, binds the view model and event bus into it, caches
 * the actions layout's transition drawable and starts observing. onViewCreated then plays the show
 * animation, and dismiss plays the hide animation on the same drawable and body. Camera selection
 * adds and executes a DismissibleFragmentCommand through the navigation model, and gallery
 * selection opens the gallery through ResultCallbacks, each only while an activity is attached.
 */
package app.webview.filepicker

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.graphics.drawable.TransitionDrawable

import app.databinding.FilePickerBinding

import dm.EventBus

import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.ui.fragment.webview.load_document.picker.GetFilePickerViewModel

import app.logging.Logger

import app.model.NavigationModel

import app.action.DismissibleFragmentCommand

import webview.filechooser.ResultCallbacks

import app.core.KeyboardHelper
import app.core.ViewAnimations

class FilePickerFragment : Fragment()  {

    private val viewModel by viewModels<GetFilePickerViewModel>()
    private lateinit var binding: FilePickerBinding
    /**
     * Cast from the actions layout background in onCreateView, so that background must be a
     * TransitionDrawable; calling dismiss before onCreateView would throw, since this and binding
     * are lateinit.
     */
    private lateinit var transitionDrawable: TransitionDrawable

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ties these callbacks to the fragment's view, so they
        // stop once the view is destroyed.
        viewModel.cameraSelected.observe(viewLifecycleOwner, this::onCameraSelected)
        viewModel.gallerySelected.observe(viewLifecycleOwner, this::onGallerySelected)
    }

    private fun onCameraSelected(value: Any) {
        if (activity != null) {
            Logger.debug("WebviewGetFile - Selected Camera")
            NavigationModel.getInstance().addAndExecuteCommand(DismissibleFragmentCommand(), activity)
        }
    }

    private fun onGallerySelected(value: Any) {
        activity?.let {
            Logger.debug("WebviewGetFile - Selected Gallery")
            ResultCallbacks.openGallery(it)
        }
    }

    /**
     * Executed Dismiss Animation and KeyboardHelper dismiss
     */
    fun dismiss() {
        val fragmentActivity = activity
        ViewAnimations.hideCard(fragmentActivity, transitionDrawable, binding.getFilePickerBody, 200)
        KeyboardHelper.hideKeyboardIfActive(activity?.currentFocus)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // An alpha going from 1 to 1 keeps the fragment fully visible for 200 ms on enter and exit
        // alike.
        return AlphaAnimation(1F, 1F).apply {
            duration = 200
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_get_file_picker, container, false)
        binding.viewModel = viewModel
        binding.listener = EventBus
        binding.lifecycleOwner = viewLifecycleOwner
        transitionDrawable = binding.actionsLayout.background as TransitionDrawable
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewAnimations.showCard(activity, transitionDrawable, binding.getFilePickerBody, 200)
    }
}

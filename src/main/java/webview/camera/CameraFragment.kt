/*
 * Runs a back-camera screen: it shows a live preview, asks the view model to take a photo, shows
 * the captured image and hands a confirmed result to ResultCallbacks. On each resume, startCamera
 * waits for the camera provider on the main executor, and bindCamera then binds preview and
 * capture to the fragment lifecycle and turns on the display and orientation listeners that onStop
 * turns off. View-model LiveData switches between the preview layout and the result layout. The
 * capture button does nothing until bindCamera has assigned imageCapture.
 */
package webview.camera

import android.content.Context
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.action.HybridOverlayCommand
import app.core.FileCaptureHelper
import app.databinding.CameraFragmentBinding
import webview.filechooser.ResultCallbacks
import com.bumptech.glide.Glide
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.ui.fragment.webview.load_document.camera.CameraViewModel
import logging.Logger2

class CameraFragment : BaseFragment() {

    private lateinit var binding: CameraFragmentBinding
    /**
     * The fragment itself is the store owner, so the view model lives in this fragment's own
     * ViewModelStore and uses the fragment's default extras and factory.
     */
    private val storeOwner by lazy(LazyThreadSafetyMode.NONE) {
        this
    }
    /**
     * These three are assigned only in bindCamera, and only the click handler checks whether
     * imageCapture is set before using it.
     */
    lateinit var preview: Preview
    lateinit var imageCapture: ImageCapture
    lateinit var camera: Camera

    private val viewModel by createViewModelLazy(
        CameraViewModel::class,
        { storeOwner.viewModelStore },
        {
            (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        {
            (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    private var displayId: Int = -1

    /**
     * The activity's main executor runs both the provider-future listener and the takePicture
     * callbacks, so bindCamera and its view access happen on the main thread.
     */
    private val mainExecutor by lazy {
        ContextCompat.getMainExecutor(requireActivity())
    }
    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The data binding gets the view model and the view's lifecycle owner, so LiveData-driven
        // bindings stop when the view is destroyed.
        binding = CameraFragmentBinding.inflate(inflater, container, false).apply { 
            setViewModel(this@CameraFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner

        }
        observeViewModel()
        return binding.root
    }

    private fun observeViewModel() {
        with(viewModel) {
            // A new result swaps the preview layout for the result layout and loads the captured
            // image's uri.
            result.observe(viewLifecycleOwner) {
                hideLoading()
                loadImage(it.uri)
            }
            retry.observe(viewLifecycleOwner) {
                showLoading()
            }
            confirm.observe(viewLifecycleOwner) {
                ResultCallbacks.returnUri(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting waits until the root view is attached, so its display can be read.
        binding.root.post {
            displayId = binding.root.display.displayId
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, and bindCamera calls unbindAll first, so repeated resumes
        // don't pile up use cases.
        startCamera()
    }

    override fun onStop() {
        super.onStop()
        // This undoes the listener setup that bindCamera does after a successful bind, so each
        // resume and stop form a pair.
        displayManager.unregisterDisplayListener(displayListener)
        orientationListener.disable()
    }

    private fun startCamera() {
        val cameraProviderListenableFuture = ProcessCameraProvider.getInstance(requireActivity())
        cameraProviderListenableFuture.addListener(
            {
                val cameraProvider = cameraProviderListenableFuture.get()
                bindCamera(cameraProvider)
            }, mainExecutor
        )
        binding.cameraPreview.scaleType = PreviewView.ScaleType.FILL_CENTER
        binding.cameraButton.setOnClickListener {
            // A tap that comes before the provider future has completed is ignored.
            if (!::imageCapture.isInitialized) return@setOnClickListener
            // The target file is null when the fragment has no activity, and it is passed on as
            // is.
            viewModel.takePicture(
                mainExecutor,
                imageCapture,
                activity?.applicationContext?.let { FileCaptureHelper.createImageFile(it) }
            )
        }
    }

    private fun bindCamera(cameraProvider: ProcessCameraProvider) {
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        preview = Preview.Builder()
            .build()
            .also {
                it.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
                // The starting rotation comes from the current display, and the listeners below
                // keep it up to date afterwards.
                it.setTargetRotation(binding.root.display.rotation)
            }

        // Capture favours speed, while the JPEG is still saved at the highest quality, 100.
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setJpegQuality(100)
            .setTargetRotation(binding.root.display.rotation)
            .build()

        try {
            cameraProvider.unbindAll()
            Logger2.d("WebviewGetFile - Camera - Call cameraProvider.bindToLifecycle()")
            // The use cases are bound to the fragment's lifecycle, not to the view lifecycle.
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)

            // The listeners are turned on only if binding succeeds; on failure the error is just
            // logged and camera stays unassigned. A null handler delivers display callbacks on the
            // calling thread's looper, which is the main thread here.
            displayManager.registerDisplayListener(displayListener, null)
            orientationListener.enable()
        } catch (err: Exception) {
            Logger2.d("WebviewGetFile - Camera - UserCase binding failed with error: ${err.localizedMessage}")
        }
    }

    /**
     * The uri may be null and is passed to Glide unchanged.
     */
    private fun loadImage(uri: Uri?) {
        Logger2.d("WebviewGetFile - Camera - Call loadUriToImageView() with uri: $uri")
        Glide.with(requireContext())
            .load(uri)
            .into(binding.cameraResultImage)
    }

    private fun showLoading(){
        binding.cameraPreviewLayout.visibility = View.VISIBLE
        binding.cameraResultLayout.visibility = View.GONE
    }


    private fun hideLoading(){
        binding.cameraPreviewLayout.visibility = View.GONE
        binding.cameraResultLayout.visibility = View.VISIBLE
    }

    private val orientationListener by lazy {
        object : OrientationEventListener(activity) {
            override fun onOrientationChanged(rotation: Int) {
                Logger2.d("WebviewGetFile - Camera - orientationEventListener with rotation: $rotation")
                // When the device lies flat the orientation is unknown, and the last target
                // rotation is kept.
                if (rotation == OrientationEventListener.ORIENTATION_UNKNOWN) return
                // Maps the device orientation in degrees to a Surface rotation
                val surfaceRot = when (rotation) {
                    in 45..134 -> Surface.ROTATION_270
                    in 135..224 -> Surface.ROTATION_180
                    in 225..314 -> Surface.ROTATION_90
                    else -> Surface.ROTATION_0
                }
                // For example, 100° falls in 45..134 and gives ROTATION_270, and 330° falls to
                // else and gives ROTATION_0. Any failure to set it is logged, not thrown.
                try {
                    imageCapture.setTargetRotation(surfaceRot)
                } catch (e: Exception) {
                    Logger2.e("WebviewGetFile - Camera - orientationEventListener failed with error: ${e.localizedMessage}")
                }
            }
        }
    }

    private val displayListener =
        object : DisplayManager.DisplayListener {
            override fun onDisplayAdded(displayId: Int) = Unit
            override fun onDisplayRemoved(displayId: Int) = Unit
            // The listener reacts only to changes of the display showing this fragment's root
            // view, and returns Unit once the view is gone.
            override fun onDisplayChanged(displayId: Int) = view?.let { view ->
                if (displayId == binding.root.display.displayId) {
                    Logger2.d("WebviewGetFile - Camera - displayListener with rotation: ${view.display.rotation}")
                    imageCapture.setTargetRotation(view.display.rotation)
                }
            } ?: Unit
        }

    /**
     * This runs the overlay command against the host activity and does nothing when the fragment
     * is detached.
     */
    fun dismiss() {
        activity?.let {
            HybridOverlayCommand().execute(it)
        }
    }
}

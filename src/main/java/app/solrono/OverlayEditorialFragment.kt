/*
 * Shows a full-screen editorial overlay built from data loaded through SpeedtestHistoryStore, or
 * closes it when that data is missing or fails to load. The fragment starts the fetch when its
 * view is created and observes the result. On success it stores the response in OverlayModel and
 * then sets up the header, the close button and the item list. Pressing an item button records
 * analytics, closes the overlay and, after a short delay, posts a deep link built from the
 * button's URL onto the EventBus.
 */
package app.solrono

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.faq.OverlayEditorialAdapter
import app.action.HybridOverlayCommand
import app.databinding.AbstractAppBarBinding as FragmentSolroNoBinding
import app.di.AppServiceLocator
import app.event.Event
import events.EventBus
import app.extensions.addIcmpParam
import app.extensions.orFalse
import app.extensions.parseUri
import app.extensions.setGradientBackground
import analytics.AnalyticsTracker
import com.bumptech.glide.Glide
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.editorial.OverlayEditorialResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.editorial.OverlayEditorialRvModel
import it.vodafone.myVodafoneBusiness.data.model.OverlayModel
import app.overlay2.SpeedtestHistoryStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OverlayEditorialFragment : BaseFragment() {

    companion object {
        private val TAG = OverlayEditorialFragment::class.java.name
    }

    private lateinit var binding: FragmentSolroNoBinding

    /**
     * The store comes from a factory supplied by AppServiceLocator and is scoped to this fragment.
     */
    private val viewModel: SpeedtestHistoryStore by viewModels {
        AppServiceLocator.viewModelFactories().overlayEditorialViewModelFactory()
    }

    /**
     * The lazy delegate reads OverlayModel once, on first access, and keeps that value.
     * observeViewModel stores the fresh response before anything reads this property, so the
     * cached value matches the loaded data.
     */
    private val editorialResponse: OverlayEditorialResponse? by lazy {
        OverlayModel.getEditorialResponse()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_banner_overlay,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // Observing before returning the root means the first emitted state is handled as soon as
        // the view exists.
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts only after the observer is registered, so no emitted state is missed.
        viewModel.fetchHistory()
    }

    fun handleEvent(event: Event?) {
        // No events are handled by this fragment.
    }


    /**
     *
     * Dismisses the overlay.
     */
    private fun dismiss() {
        activity?.let { HybridOverlayCommand().execute(it) }
    }

    /**
     *
     * Inspects [SpeedtestHistoryStore] and decides which action needs to take place
     */
    private fun observeViewModel() {
        // Loading hides the content; Success with non-empty data sets up the views; Success with
        // null or empty data and Error both close the overlay.
        viewModel.getHistory().observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> binding.contentContainer.visibility = View.GONE
                is Resource.Success -> {
                    binding.contentContainer.visibility = View.VISIBLE
                    if (!resource.data.isNullOrEmpty()) {
                        // The response must be stored before trackOverlayShown and setupViews run,
                        // because both read it through the lazy editorialResponse.
                        OverlayModel.setEditorialResponse(resource.data)
                        trackOverlayShown()
                        setupViews()
                    } else {
                        dismiss()
                    }
                }
                is Resource.Error -> {
                    binding.contentContainer.visibility = View.GONE
                    dismiss()
                }
            }
        }
    }


    /**
     * Track button Action
     * Dismiss current fragment
     * Dispatch the deeplink after a short delay
     * @param model
     */
    private fun handleButtonClick(model: OverlayEditorialRvModel.ButtonModel) {
        activity?.also {
            trackButtonTag(model.label)
            // The overlay tag is read from the first item; a null tag becomes an empty suffix,
            // e.g. tag "promo" gives "OVERLAY_FULLSCREEN_promo" and null gives
            // "OVERLAY_FULLSCREEN_".
            val mutableUri = editorialResponse?.get(0)?.tag.let { tag ->
                "OVERLAY_FULLSCREEN_${tag ?: ""}"
            }.let {
                addIcmpParam(model.actionURL.parseUri(), it)
            }
            // The overlay is closed first, and the deep link is posted only after the platform's
            // short animation time.
            HybridOverlayCommand().execute(it)
            lifecycleScope.launch {
                // config_shortAnimTime is an integer in milliseconds, widened to Long for delay.
                delay(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                EventBus.getInstance().post(mutableUri)
            }
        }
    }

    private fun setupCloseButton() {
        // INVISIBLE rather than GONE hides the icon while keeping its space in the layout.
        if (visibilityFlag.orFalse()) {
            binding.actionIcon.visibility = View.INVISIBLE
        } else {
            binding.actionIcon.visibility = View.VISIBLE
        }
        binding.actionIcon.setOnClickListener {
            dismiss()
        }
    }

    /***
     *  Add Toolbar Background
     *  Image
     *  Gradient (colors, direction)
     *  if data null, dismiss fragment.
     */
    private fun bindHeaderBackground() {
        // A response that is null, empty or has a null first item closes the overlay instead of
        // binding the header.
        val response = editorialResponse.takeUnless { it.isNullOrEmpty() || it[0] == null }
            ?: return dismiss()
        response[0]?.editorialContent?.header?.let { header ->
                header.backgroundImage?.also {
                    // The placeholder drawable is shown until Glide finishes loading the image.
                    Glide.with(this).load(it).placeholder(R.drawable.bg_banner_overlay_header)
                        .into(binding.trailingIcon)
                }
                header.backgroundGradient?.let {
                    // Only the first two gradient colours are used; a missing one is passed as null.
                    binding.bgHeaderGradient.setGradientBackground(
                        color1 = it.colors?.getOrNull(0)?.hex,
                        color2 = it.colors?.getOrNull(1)?.hex,
                        direction = it.direction
                    )
                }
            }
    }

    private fun setupRecyclerView() {
        // An empty list is used when there is no stored response or no converted list, so the
        // adapter always gets a non-null list.
        val list =
            OverlayModel.getEditorialResponse()?.toOverlayEditorialRvModel()?.list
                ?: emptyList()
        // Each button click in the adapter goes to handleButtonClick.
        binding.itemList.adapter = OverlayEditorialAdapter(
            activity,
            list
        ) { handleButtonClick(it) }
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
    }


    /**
     * it[0] assumes a non-empty response, which holds because setupViews runs only after a
     * non-empty success.
     */
    private fun trackButtonTag(tag: String?) {
        editorialResponse?.let {
            AnalyticsTracker.trackOverlayOffer(it[0].tag, tag)
        }
    }

    private fun trackOverlayShown() {
        editorialResponse?.let { AnalyticsTracker.trackOverlayFullscreen(it[0].tag) }
    }

    private fun setupViews() {
        bindHeaderBackground()
        setupCloseButton()
        setupRecyclerView()
    }


}

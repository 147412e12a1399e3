/*
 * Shows a list of discovery slides handed over through fragment arguments and sends analytics for
 * both the view and each slide click. newInstance packs the slides and card type into a Bundle,
 * onCreate reads them back under the same keys, and onViewCreated builds the list adapter from
 * them. A click posts the parsed action URL on the EventBus.
 */
package app.discovery

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import app.databinding.DiscoverySlideSeeAllBinding
import events.EventBus
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.ui.fragment.home.bottomcardsnew.products.uistate.SectionItemDiscoverySlideUiState
import app.dashboard.highlights.SectionSlideAdapter
import app.ui.util.SpacingItemDecoration
import app.extensions.parseUri

class DiscoverySlidesFragment : BaseFragment() {

    private var discoverySlides: List<SectionItemDiscoverySlideUiState>? = null
    private var cardType: String? = null

    /**
     * Assigned in onCreateView, so reading it before that call throws.
     */
    internal lateinit var binding: DiscoverySlideSeeAllBinding

    companion object {
        fun newInstance(
            discoverySlides: List<SectionItemDiscoverySlideUiState>?,
            cardType: String?
        ): DiscoverySlidesFragment {
            val fragment = DiscoverySlidesFragment()
            val args = Bundle().apply {
                // orEmpty stores a null list as an empty one, so the key is always present when
                // the fragment is made here.
                putParcelableArrayList("args_discovery_slides", ArrayList(discoverySlides.orEmpty()))
                putString("args_card_type", cardType)
            }
            fragment.arguments = args
            return fragment
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the typed overload is used and older APIs fall back to the deprecated
            // untyped call, which is why DEPRECATION is suppressed; both keys must match those
            // written in newInstance.
            discoverySlides = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(
                    "args_discovery_slides",
                    SectionItemDiscoverySlideUiState::class.java
                )
            } else {
                it.getParcelableArrayList("args_discovery_slides")
            }
            cardType = it.getString("args_card_type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiscoverySlideSeeAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subtitle comes from the first slide only and is null when the list is null or empty.
        val sectionSubtitle = discoverySlides?.firstOrNull()?.cardSubtitle
        AnalyticsTracker.trackDiscoverySlides(
            sectionSubtitle,
            discoverySlides?.mapNotNull { it.cardTitle } ?: emptyList()
        )
        binding.discoverySlidesList.apply {
            // The click callback tracks the tag with the section subtitle before posting, so
            // analytics runs even if parsing or posting fails afterwards.
            adapter =
                SectionSlideAdapter(discoverySlides.orEmpty(), cardType) { actionUrl, tagId ->
                    AnalyticsTracker.trackDiscoverySlideAllClick(
                        tagId,
                        sectionSubtitle
                    )

                    EventBus.getInstance().post(
                        parseUri(
                            actionUrl
                        )
                    )
                }
            // The same margin is passed for both spacing values.
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.discovery_slide_card_outer_margin),
                    resources.getDimensionPixelSize(R.dimen.discovery_slide_card_outer_margin)
                )
            )
        }
    }
}

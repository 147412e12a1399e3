/*
 * Reads a parcelled news story state and a starting section index from the fragment arguments,
 * then shows the first day's sections in a ViewPager2 once the view exists. newInstance writes the
 * arguments under the same keys that onCreate reads, so the two must stay in step. The adapter
 * reports button presses and text taps back through two lambdas. Next and back move the pager,
 * close pops the navigation stack, and a text tap also pops it and then posts a detail URI on the
 * event bus. The initial scroll is posted so that it runs after the adapter is attached.
 */
package app.news

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import androidx.viewpager2.widget.ViewPager2
import config.AppConfig
import events.EventBus
import app.extensions.addIcmpParam
import app.extensions.addQueryParam
import app.extensions.currentDateItalian
import app.extensions.parseUri
import app.model.NavigationModel
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.ui.fragment.home.news.DashboardNewsStoryScreenUiState

/**
 * Shows the sections of the first news day in a pager.
 */
class NewsStoryFragment : BaseFragment() {

    /**
     * Null when there are no arguments or the parcelable is not this type, which leaves the pager
     * with an empty section list.
     */
    private var storyState: DashboardNewsStoryScreenUiState? = null
    /**
     * getInt yields 0 for an absent key, so after onCreate this stays null only when arguments was
     * null.
     */
    private var initialPosition: Int? = null
    private lateinit var viewPager: ViewPager2
    private lateinit var adapter: NewsStoryPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // API 33 and later use the typed getParcelable; older releases read an untyped
            // Parcelable and cast it safely, giving null on a type mismatch.
            storyState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.getParcelable("args_news", DashboardNewsStoryScreenUiState::class.java)
            } else {
                @Suppress("DEPRECATION")
                this.getParcelable<Parcelable>("args_news") as? DashboardNewsStoryScreenUiState
            }
            initialPosition = this.getInt("section_position_to_show")

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.story_navigation_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById<ViewPager2>(R.id.usersViewPager)
        AnalyticsTracker.trackNews()
        // Only the first day's sections are shown, and a null state or an empty day list gives an
        // empty pager; action strings other than next, back and close are ignored.
        adapter = NewsStoryPagerAdapter(
            sections = storyState?.days?.firstOrNull()?.sections.orEmpty(),
            timeFormat = currentDateItalian(),
            onStoryButtonClicked = { position, action ->
                when (action) {
                    "next" -> handleNext(position)
                    "back" -> handleBack(position)
                    "close" -> handleClose()
                }
            },
            onStoryTextClicked = { storyId ->
                storyState?.let { dashboardNewsStoryUiState ->
                    dashboardNewsStoryUiState.msisdn?.takeIf { it.isNotEmpty() }
                        ?.also {
                            AnalyticsTracker.trackCustomLink("Leggi tutto", "ExampleApp:Story:News:")
                            // Text taps do nothing unless the msisdn is non-empty; the detail URL
                            // carries the story id under the uppercased key ID and the msisdn
                            // under x-m.
                            val url = AppConfig.getNewsDetailUrl()
                                .addQueryParam("id".uppercase(), storyId)
                                .addQueryParam("x-m", it)
                            // Undoes the last navigation command, just as close does, before the
                            // tagged URI is posted.
                            NavigationModel.getInstance().undoLastCommand(activity)
                            EventBus.getInstance().post(
                                url.parseUri().addIcmpParam("STORY-NEWS")
                        )
                    }
                }
            }
        )
        viewPager.adapter = adapter
        // Deferred with post so the jump to the requested section runs on a later UI loop pass,
        // after the adapter has been attached.
        viewPager.post {
            scrollToInitialPosition()
        }
    }

    /**
     * Back on page 0 does nothing, because unlike next it does not wrap around.
     */
    private fun handleBack(position: Int) {
        when {
            position >= 1 -> {
                viewPager.setCurrentItem(position - 1)
            }
            else -> {
                Unit
            }
        }
    }

    /**
     * With 3 sections, next on page 2 goes to page 0 and next on page 1 goes to page 2.
     */
    private fun handleNext(position: Int) {
        when {
            // the last page wraps around to the first one
            position == adapter.itemCount - 1 -> {
                viewPager.setCurrentItem(0)
            }
            else -> {
                viewPager.setCurrentItem(position + 1)
            }
        }
    }

    private fun handleClose() {
        NavigationModel.getInstance().undoLastCommand(activity)
    }

    private fun scrollToInitialPosition() {
        // A null position falls back to the first page.
        viewPager.setCurrentItem(initialPosition ?: 0)
    }

    companion object {
        /**
         * Stores a null position as 0 and a null state as a null parcelable, which onCreate later
         * reads back as a null storyState.
         */
        fun newInstance(
            dashboardNewsStoryUiState: DashboardNewsStoryScreenUiState?,
            position: Int?
        ): NewsStoryFragment =
            NewsStoryFragment().apply {
                this.arguments = Bundle().apply {
                    putParcelable("args_news", dashboardNewsStoryUiState)
                    putInt("section_position_to_show", position ?: 0)
                }
            }
    }
}

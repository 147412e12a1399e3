/*
 * Builds the GestureDetector for one story page, turning taps and vertical swipes into
 * progress-bar actions and StoryEventListener calls. A tap at or left of the left zone's edge
 * restarts the animation on position 0 or reports the story as closed elsewhere. A tap right of it
 * skips the bar to its end and then reports the position change. A swipe down reports a story
 * click and a swipe up is only logged. A long press pauses the bar.
 */
package app.stories2

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import app.gesture.SwipeGestureListener
import app.logging.AppLogger
import app.stories.StoryEventListener
import com.lorrania.mva10.framework.stories.models.Story
import com.lorrania.mva10.framework.stories.ui.components.storycontent.StoryProgressCustomView
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class StoryTouchHandler(
    private val story: Story?,
    val position: Int?,
) {
    private var gestureListener: SwipeGestureListener? = null

    /**
     * Maps a context to the pixel width of the left tap zone.
     */
    private val tapWidthProvider: (Context?) -> Int = TapZoneWidthCalculator


    private fun handleSwipe(
        swipeDirection: SwipeGestureListener.SwipeDirection?,
        storyEventListener: StoryEventListener?,
    ) {
        when (swipeDirection) {
            SwipeGestureListener.SwipeDirection.UP -> {
                AppLogger.instance.debug("SwipeUp", "swipeUp", null);
            }

            SwipeGestureListener.SwipeDirection.DOWN -> {
                // Both are needed to report a click; otherwise the swipe is ignored.
                if (this.story != null && position != null) {
                    storyEventListener?.onStoryClicked(this.story, position)
                }
            }

            else -> {}
        }
    }

    fun createGestureDetector(
        context: Context?,
        storyProgressCustomView: StoryProgressCustomView,
        storyEventListener: StoryEventListener?,
    ): GestureDetector {
        // Computed once when the detector is built. On a 1080 px wide screen it is 432, so taps
        // with rawX up to 432 count as left.
        val screenTapWidth = tapWidthProvider(context)

        gestureListener = object : SwipeGestureListener() {

            override fun onSwipe(direction: SwipeDirection?): Boolean {
                handleSwipe(direction, storyEventListener)
                return true
            }

            override fun onShowPress(e: MotionEvent?) {
                super.onShowPress(e)
                // Pausing here is undone by the fragment on ACTION_UP.
                storyProgressCustomView.pauseAnimation()
            }

            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                if (e != null) {
                    // rawX is in screen coordinates, matching the screen-based zone width rather
                    // than the view's own bounds.
                    val tapSide = if (e.rawX.toInt() <= screenTapWidth) {
                        TapSide.LEFT
                    } else {
                        TapSide.RIGHT
                    }
                    if (tapSide == TapSide.LEFT) {
                        if (position != null) {
                            // The first page has nothing before it, so a left tap replays it
                            // instead of reporting a close.
                            if (position == 0) {
                                storyProgressCustomView.restartAnimation()
                            } else storyEventListener?.onStoryClosed(position)
                        }
                    } else {
                        storyProgressCustomView.skipToEnd()
                        position?.let {
                            // Blocks the calling thread for about 10 ms after skipToEnd before
                            // reporting the new position.
                            runBlocking {
                                delay(10)
                                storyEventListener?.onStoryPositionChanged(it)
                            }
                        }
                    }
                }
                return true
            }
        }

        return GestureDetector(
            context, gestureListener
        )
    }

    private companion object {

        // Width of the left tap zone: a percentage of the screen width, 0 without a context
        object TapZoneWidthCalculator : (Context?) -> Int {
            override fun invoke(context: Context?): Int {
                if (context == null) return 0
                // Multiplying before dividing keeps integer precision: 1080 * 40 = 43200, / 100 =
                // 432.
                return (context.resources.displayMetrics.widthPixels * TAP_ZONE_PERCENTAGE) / 100
            }
        }

        const val TAP_ZONE_PERCENTAGE = 40
    }

    private enum class TapSide {
        LEFT, RIGHT
    }
}

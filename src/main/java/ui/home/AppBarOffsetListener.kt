package ui.home

import app.core.SpeedFormatter
import app.events.EventBus
import app.logging.Logger2
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

// Publishes alpha and translation values that follow the scroll position of the AppBarLayout
class AppBarOffsetListener(offsetSlopDp: Int) : AppBarLayout.OnOffsetChangedListener {

    private val offsetSlopDp: Int

    init {
        this.offsetSlopDp = offsetSlopDp
    }

    // calculates a fade alpha from the offset relative to the breakpoint, never below 0.0
    private fun computeAlpha(offsetDp: Float, breakpointDp: Int, shortSlop: Boolean): Float {
        val alphaSlopDp = if (shortSlop) 40 else 50
        // With breakpoint -85 and slop 40, offset -85 gives 1.0, -105 gives 0.5, and -125 or below
        // clamps to 0.0; offsets above -85 exceed 1.0.
        var alpha = (offsetDp - breakpointDp + alphaSlopDp) / alphaSlopDp
        if (alpha <= 0.0f) {
            alpha = 0.0f
        }
        return alpha
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Reset to fully opaque on every call, so scrolling back above the slop ends the fade.
        EventBus.alpha.value = 1.0f

        val totalScrollRangePx = appBarLayout.totalScrollRange
        val verticalOffsetDp = SpeedFormatter.pxToDp(verticalOffset)

        // translation only starts once the offset passes half of the scroll range
        val translationYPx = (totalScrollRangePx * 0.5).toInt()
        val verticalOffsetAbsolutePx = abs(verticalOffset)
        // With a 300 px scroll range the threshold is 150, so offset -200 yields -50, moving
        // content up by the distance past halfway.
        val contentTranslationYPx =
            if (verticalOffsetAbsolutePx <= translationYPx) 0 else translationYPx - verticalOffsetAbsolutePx
        EventBus.translationY.value = contentTranslationYPx.toFloat()


        if (verticalOffsetDp <= offsetSlopDp) {
            // fade out past the slop
            val appBarLayoutAlpha = computeAlpha(verticalOffsetDp, offsetSlopDp, true)
            EventBus.alpha.value = appBarLayoutAlpha
        }
        Logger2.log("SCROLL verticalOffset=[" + verticalOffset + "] translationY=[" + contentTranslationYPx.toFloat() + "] alpha=[" + computeAlpha(verticalOffsetDp, offsetSlopDp, true))
    }
}

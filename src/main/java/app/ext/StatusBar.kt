package app.ext

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Draws the status bar transparent, with the content laid out behind it; fullscreen also hides
 * the bar.
 */
fun Activity.makeStatusBarTransparent(isFullscreen: Boolean = false) {
    window.statusBarColor = Color.TRANSPARENT
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        (if (isFullscreen) View.SYSTEM_UI_FLAG_FULLSCREEN else 0)
}

package app.device

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import platform.bridge.DisplayProvider

/**
 * This calls [DisplayManager] to get [Display] objects.
 *
 * @property context App context
 */
internal class DisplayProvider2(private val context: Context) : DisplayProvider {

    /**
     * Looked up on first use, so constructing the provider needs no system service.
     */
    private val displayManager by lazy {
        context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    /**
     * Null when no display has this id.
     */
    override fun getDisplay(displayId: Int): Display? {
        return displayManager?.getDisplay(displayId)
    }
}

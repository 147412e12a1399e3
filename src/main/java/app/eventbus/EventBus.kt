package app.eventbus

import android.net.Uri
import app.navigation.Command
import events.LiveEvent
import events.LiveEventManager

/**
 * The app's event channels under the names the home cards post to: links and commands go to the
 * channels that the activity observes (LiveEventManager).
 */
object EventBus {
    @JvmStatic
    val navigationEvent: LiveEvent<Uri>
        get() = LiveEventManager.getOpenUriEvent()

    @JvmStatic
    val brivaNorState: LiveEvent<Command>
        get() = LiveEventManager.getCommandEvent()
}

package dm

import android.net.Uri
import androidx.core.util.Pair
import app.navigation.Command
import events.LiveEvent
import events.LiveEventManager
import manager.NavigationManager

/**
 * The app's event channels under the names the presenters, view models and screens post to.
 * Dialogs and commands, links, loading and the open-popup flag go to the channels that the
 * activity observes (LiveEventManager); the login and status flags and the login form's event
 * are held here.
 */
object EventBus {
    private val loginFlag = LiveEvent<Boolean>()
    private val statusFlag = LiveEvent<Boolean>()
    private val loginEvent = LiveEvent.Once<Triple<String, String, Boolean>>()

    @JvmStatic
    fun getLoginFlag(): LiveEvent<Boolean> = loginFlag

    @JvmStatic
    fun getStatusFlag(): LiveEvent<Boolean> = statusFlag

    @JvmStatic
    fun getLoginEvent(): LiveEvent<Triple<String, String, Boolean>> = loginEvent

    /** A dialog is a command: the activity runs it. */
    @JvmStatic
    fun getDialogEvents(): LiveEvent<Command> = LiveEventManager.getCommandEvent()

    @JvmStatic
    fun getDialogEvent(): LiveEvent<Command> = LiveEventManager.getCommandEvent()

    @JvmStatic
    fun navigationEvent(): LiveEvent<Command> = LiveEventManager.getCommandEvent()

    @JvmStatic
    fun getNavigationEvents(): LiveEvent<Uri> = LiveEventManager.getOpenUriEvent()

    @JvmStatic
    fun getDeepLinkEvent(): LiveEvent<Uri> = LiveEventManager.getOpenUriEvent()

    @JvmStatic
    fun getNavigation(): LiveEvent<Uri> = LiveEventManager.getOpenUriEvent()

    @JvmStatic
    fun getLoadingState(): LiveEvent<Boolean> = LiveEventManager.getLoadingEvent()

    @JvmStatic
    fun loadingState(): LiveEvent<Boolean> = LiveEventManager.getLoadingEvent()

    @JvmStatic
    fun getLoading(): LiveEvent<Boolean> = LiveEventManager.getLoadingEvent()

    /** Raised while a button dialog is shown, lowered when one of its buttons is clicked. */
    @JvmStatic
    val brivaNorState: LiveEvent<Boolean>
        get() = LiveEventManager.getPopupOpenEvent()

    @JvmStatic
    fun getNavigationState(): NavigationManager = NavigationManager.getInstance()

    /** The invoice PDF to mail: the file, then the invoice it belongs to. */
    @JvmStatic
    fun sharePdfEvent(): LiveEvent<Pair<*, *>> = LiveEventManager.getSendPdfEmailEvent()

    @JvmStatic
    fun getInstance(): EventBus = this

    /** A posted command goes to the activity, which runs it. */
    fun postEvent(command: Command) = LiveEventManager.getCommandEvent().p(command)
}

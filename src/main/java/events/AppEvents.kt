package events

/**
 * Events the onboarding screens send: progressVisible goes to the host's loading event,
 * privacyLoaded tells that the privacy page has loaded without error. post sends from any thread.
 */
object AppEvents {
    class Event<T>(private val target: LiveEvent<T>? = null) : LiveEvent<T>() {
        override fun post(value: T) { (target ?: this).m(value) }
    }

    private val progressVisible = Event(LiveEventManager.getLoadingEvent())
    private val privacyLoaded = Event<Boolean>()
    private val openUri = Event(LiveEventManager.getOpenUriEvent())

    @JvmStatic
    fun progressVisible(): Event<Boolean> = progressVisible

    @JvmStatic
    fun privacyLoaded(): Event<Boolean> = privacyLoaded

    /** A link for the activity to open. */
    @JvmStatic
    fun openUri(): Event<android.net.Uri> = openUri
}

package app.config

/**
 * The app's switches that its classes read; only the members that the classes in the build call.
 */
object AppConfig {

    /** Nothing in the app turns the login cookie off, so AccessModel sends it. */
    val isCookieDisabled: Boolean = false
}

package app.ui.animation

/**
 * The length, in milliseconds, of the dashboard's animations (the image switch of a carousel
 * item), read from a resource by the view model that hands it to the bindings.
 */
class DurationProvider(val duration: Long)

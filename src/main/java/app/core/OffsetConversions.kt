package app.core

/** A scroll offset in pixels as density-independent pixels, the unit the header fade thresholds use. */
fun Int.changeNewValue(): Float = SpeedFormatter.pxToDp(this)

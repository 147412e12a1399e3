package dimensions

import app.extensions.DimensKt

/** Density-independent pixels to whole pixels, with the system display metrics of DimensKt. */
fun dpToPx(dp: Float): Int = DimensKt.dpToPx(dp).toInt()

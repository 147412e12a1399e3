package app.overlay

import android.view.View

/** The delivery option the repository hands the summary step; it handles the terms text's two links. */
interface DeliveryOption {
    fun onPrimaryClick(view: View)

    fun onSecondaryClick(view: View)
}

package app.ui.shared

/** An add-on as the host's AddonService loads it for the add-on details screen. */
data class AddOnUpdate(val addOnId: String)

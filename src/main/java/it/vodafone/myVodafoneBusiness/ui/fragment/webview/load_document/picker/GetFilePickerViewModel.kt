/*
 * Turns the picker's three choices into navigation. Each one posts a BackCommand on the shared
 * EventBus to close the picker. Camera or gallery then triggers its matching state so an observer
 * can open that source, while closing triggers nothing further.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.webview.load_document.picker

import androidx.lifecycle.ViewModel
import dm.BrivaNorState
import dm.EventBus
import app.action.BackCommand
import javax.inject.Inject
import logging.Logger

class GetFilePickerViewModel @Inject constructor() : ViewModel() {
    val cameraSelected = BrivaNorState<Any>()
    val gallerySelected = BrivaNorState<Any>()

    fun onCameraClicked() {
        Logger.debug("Picker - Selected item: Camera")
        EventBus.getInstance().postEvent(BackCommand())
        this.cameraSelected.trigger()
    }

    fun onGalleryClicked() {
        Logger.debug("Picker - Selected item: Gallery")
        EventBus.getInstance().postEvent(BackCommand())
        this.gallerySelected.trigger()
    }

    fun onClosePicker() {
        Logger.debug("Picker - Selected item: Close picker")
        EventBus.getInstance().postEvent(BackCommand())
    }
}

package pager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bindings.DetailsModel
import app.viewmodel2.OneTimeEvent
import com.lorrania.mva10.framework.upgradedevice.builder.DeviceOption

/**
 * The choose-device step's presenter, built on the upgrade flow's host. It holds the device pages,
 * the id of the chosen device (the pager's selected page) and an event per choice.
 */
class PagerPresenter(val host: DetailsModel) : ViewModel() {
    val pages = MutableLiveData<List<DeviceOption?>>()
    var title: String? = null
        private set
    val events = MutableLiveData<OneTimeEvent<DeviceOption?>>()

    /** Called by a device page's button with its device. */
    val pageFactory: (DeviceOption?) -> Unit = { device ->
        title = device?.id
        events.value = OneTimeEvent(device)
    }
}

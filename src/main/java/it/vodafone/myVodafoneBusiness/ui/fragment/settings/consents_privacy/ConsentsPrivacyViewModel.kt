/*
 * Maps a numeric button type to a deep link built with DeepLinkFactory in "full" mode, and passes
 * that link to the navigation event from EventBus. Types 1 and 2 read their link from OverlayModel
 * configuration at click time. Types 3 and 4 use fixed in-app URIs. overlayVisible is seeded once
 * from OverlayModel.isUserAuthenticated() when the ViewModel is created.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.settings.consents_privacy

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import deeplink.DeepLinkFactory
import events.EventBus
import it.vodafone.myVodafoneBusiness.data.model.OverlayModel
import javax.inject.Inject

class ConsentsPrivacyViewModel @Inject constructor() : ViewModel() {
    /**
     * This value is read only at construction, so a later change in authentication is not
     * reflected here unless something else sets it.
     */
    val overlayVisible: MutableLiveData<Boolean> = MutableLiveData(OverlayModel.isUserAuthenticated())

    fun handleButtonClick(buttonType: Int) {
        // Any buttonType outside 1 to 4 matches no branch, and the click does nothing.
        when (buttonType) {
            1 -> {
                val link = OverlayModel.getPrimaryConfig()
                // A null or empty configured link skips navigation, so Uri.parse is never given a
                // blank string.
                if (!link.isNullOrEmpty()) {
                    EventBus.getNavigationEvent().p(DeepLinkFactory.create(Uri.parse(link), "full"))
                }
            }
            2 -> {
                val link = OverlayModel.getSecondaryConfig()
                if (!link.isNullOrEmpty()) {
                    EventBus.getNavigationEvent().p(DeepLinkFactory.create(Uri.parse(link), "full"))
                }
            }
            3 -> {
                // Navigate to Net Performance
                EventBus.getNavigationEvent().p(DeepLinkFactory.create(Uri.parse("myvfitbiz://view/native/net_performance?title=Performance%20Rete"), "full"))
            }
            4 -> {
                // Navigate to Privacy Policy
                EventBus.getNavigationEvent().p(DeepLinkFactory.create(Uri.parse("myvfitbiz://view/native/privacy?title=Informativa%20sulla%20Privacy"), "full"))
            }
        }
    }

    companion object {

    }
}

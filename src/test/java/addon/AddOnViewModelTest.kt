package addon

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.ui.shared.AddOnUpdate
import app.ui.shared.AddOnsConfigHolder
import app.payment.viewmodel.TimelineItem2
import app.ui.shared.AddOnItem
import app.ui.shared.AddonService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddOnViewModelTest {
    /** The host's add-ons source: knows one add-on and refuses the others. */
    private val host = object : AddonService {
        override suspend fun loadAddOn(addOnId: String) =
            if (addOnId == "roaming") AddOnUpdate(addOnId) else throw IllegalStateException("unknown add-on")
        override suspend fun getAddOns(): List<AddOnItem> = throw UnsupportedOperationException()
        override suspend fun getPreselectedAddon(): AddOnItem? = throw UnsupportedOperationException()
        override suspend fun getTimelineData(): TimelineItem2 = throw UnsupportedOperationException()
    }

    private fun open(addOnId: String): AddOnViewModel {
        AddOnsConfigHolder.INSTANCE.setAddOnsConfig(host)
        val viewModel = ViewModelProvider(ViewModelStore(), AddOnViewModelFactory(addOnId, true, true, false))
            .get(AddOnViewModel::class.java)
        viewModel.loading.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun theAddOnTheHostKnowsIsLoaded() {
        val viewModel = open("roaming")
        assertEquals(AddOnUpdate("roaming"), viewModel.stateLiveData.value)
        assertNull(viewModel.errorMessage.value)
    }

    @Test
    fun aRefusedAddOnShowsTheErrorMessage() {
        val viewModel = open("unknown")
        assertNull(viewModel.stateLiveData.value)
        assertNotNull(viewModel.errorMessage.value)
    }
}

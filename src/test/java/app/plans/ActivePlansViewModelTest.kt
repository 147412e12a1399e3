package app.plans

import android.app.Application
import android.os.Looper
import app.myplan.MyPlanRepoProvider
import app.ui.base.MyPlanRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivePlansViewModelTest {
    private fun open(services: List<MyPlanService>?): ActivePlansViewModel {
        MyPlanRepoProvider.setMyPlanRepo(object : MyPlanRepo {
            override val title = "My plan"
            override suspend fun getActiveMyPlanServices() = services ?: throw IllegalStateException("offline")
        })
        val viewModel = ActivePlansViewModel()
        listOf(viewModel.servicesLiveData, viewModel.errorMessageLiveData, viewModel.refreshLiveData).forEach { it.observeForever { } }
        viewModel.reload()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun thePlanScreenShowsTheHostsServices() {
        val services = listOf(MyPlanService(), MyPlanService())
        val viewModel = open(services)
        assertEquals("My plan", viewModel.title)
        assertEquals(services, viewModel.servicesLiveData.value)
    }

    @Test
    fun aFailedFetchShowsTheErrorAndOffersARefresh() {
        val viewModel = open(null)
        assertNotNull(viewModel.errorMessageLiveData.value)
        assertTrue(viewModel.refreshLiveData.value!!)
        assertEquals(emptyList<MyPlanService>(), viewModel.servicesLiveData.value)
    }
}

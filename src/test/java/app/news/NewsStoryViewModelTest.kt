package app.news

import android.app.Application
import android.os.Looper
import app.network.api.SettingsApi
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.ui.fragment.home.news.model.NewsStoryResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsStoryViewModelTest {
    /** Answers the news request as the news endpoint does: Loading, then the response or an error. */
    private class NewsServer(private val answer: Resource<NewsStoryResponse>) : SettingsApi {
        override fun getSettings(): Flow<*> = emptyFlow<Any>()
        override fun getPreferences(): Flow<*> = emptyFlow<Any>()
        override fun getNotificationSettings(tid: Boolean): Flow<*> = flowOf(Resource.Loading(), answer)
    }

    private fun load(answer: Resource<NewsStoryResponse>, forceRefresh: Boolean = false): NewsState {
        val viewModel = NewsStoryViewModel(NewsServer(answer))
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.state.collect {} }
        viewModel.loadNews(forceRefresh)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value.also { scope.cancel() }
    }

    @Test
    fun noNewsOrAFailureShowsTheEmptyState() {
        assertTrue(load(Resource.Success(NewsStoryResponse(days = emptyList()))) is NewsState.EmptyNews)
        assertTrue(load(Resource.Error(IllegalStateException("offline"))) is NewsState.EmptyNews)
        // a forced refresh that finds no news ends its loading too
        assertTrue(load(Resource.Success(NewsStoryResponse(days = emptyList())), forceRefresh = true) is NewsState.EmptyNews)
    }

    @Test
    fun beforeAnyLoadTheStateIsIdle() {
        val state = NewsStoryViewModel(NewsServer(Resource.Error(IllegalStateException("unused")))).state.value
        assertTrue(state is NewsState.LoadingState && state.isIdle())
    }
}

/*
 * Loads the news story through SettingsApi and exposes it as a StateFlow. An inner collector folds
 * each Resource emission into a private mutable state. The public state maps that through toState
 * and runs the mapping only while it has collectors.
 */
package app.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.api.SettingsApi
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.ui.fragment.home.news.model.NewsStoryResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewsStoryViewModel(
    private val dashboardRepository: SettingsApi
    ) : ViewModel() {
    /**
     * The third argument starts true, and every branch the collector writes sets it to false.
     */
    private val mutableState = MutableStateFlow(NewsStoryViewModelState(null, false, true, null, false))

    /**
     * Seeded with the initial state mapped eagerly, so readers get a value before the upstream map
     * runs.
     */
    val state = mutableState
        .map { it.toState() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), mutableState.value.toState())

    /**
     * Each call launches its own collection, which is cancelled when the ViewModel is cleared;
     * forceRefresh goes to both the API call and the collector.
     */
    fun loadNews(forceRefresh: Boolean) {
        viewModelScope.launch {
            dashboardRepository.getNotificationSettings(forceRefresh).collect(StoryResponseCollector(forceRefresh))
        }
    }

    private inner class StoryResponseCollector(
        private val forceRefresh: Boolean
    ) : FlowCollector<Resource<NewsStoryResponse>> {
        override suspend fun emit(value: Resource<NewsStoryResponse>) {
            // With data of another type or null data, response is null, so a Success carrying
            // nothing stores null.
            val response = value.data as? NewsStoryResponse
            // update can rerun this lambda when the state changes concurrently. Success stores the
            // mapped response and forceRefresh, while Error and Loading clear the data, and only
            // Loading passes true in the second position.
            mutableState.update { current ->
                when (value) {
                    is Resource.Success -> NewsStoryViewModelState.`copy$default`(current, response?.let(NewsMapper::toUiState), false, false, null, forceRefresh, 8, null)

                    is Resource.Error -> NewsStoryViewModelState.`copy$default`(current, null, false, false, null, false, 24, null)

                    is Resource.Loading ->
                        NewsStoryViewModelState.`copy$default`(current, null, true, false, null, false, 24, null)
                }
            }
        }
    }
}

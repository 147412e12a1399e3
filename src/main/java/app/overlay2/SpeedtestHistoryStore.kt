/*
 * Holds the latest status result as observable state for the UI. fetchHistory collects the status
 * flow in the view model's scope, and each emission replaces the value that getHistory exposes
 * read-only.
 */
package app.overlay2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.api.StatusApi
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.editorial.OverlayEditorialResponse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SpeedtestHistoryStore(
    private val repository: StatusApi,
    application: Application
) : AndroidViewModel(application) {
    private val mutableHistory = MutableLiveData<Resource<OverlayEditorialResponse>>()
    fun getHistory(): LiveData<Resource<OverlayEditorialResponse>> = mutableHistory

    fun fetchHistory() {
        viewModelScope.launch {
            // Setting value directly relies on viewModelScope running on the main thread;
            // collectLatest drops work on an emission once a newer one arrives.
            repository.getStatus().collectLatest { mutableHistory.value = it as Resource<OverlayEditorialResponse>? }
        }
    }
}

/*
 * Exposes the latest Resource from the account API counters flow as LiveData for the fragment;
 * fetchAssets starts a collection in viewModelScope, and each emission replaces the stored value.
 */
package app.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.api.AccountApi
import it.vodafone.myVodafoneBusiness.data.api.Resource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CompanyManagementViewModel(private val repository: AccountApi) : ViewModel() {

    private var _data: MutableLiveData<Resource<*>> = MutableLiveData()
    val data: LiveData<Resource<*>> = _data

    fun fetchAssets() {
        // Each call launches a new coroutine without cancelling earlier ones, so several
        // collections can update data at once.
        viewModelScope.launch {
            repository.getCounters()
                .collectLatest { result ->
                    _data.value = result as Resource<*>?
                }
        }
    }
}

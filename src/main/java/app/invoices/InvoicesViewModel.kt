/*
 * Holds two screen states in MutableStateFlows and shows each as a StateFlow of UI state built by
 * toUiState. fetchInvoices collects the billing account flow into one state and fetchSnodo
 * collects the accounts flow into the other, each in a coroutine in viewModelScope. A collector
 * turns each Resource into a copy of the current state: mapped data on success, the old data on
 * error or any other value.
 */
package app.invoices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fo.toInvoicesScreenStates
import fo.toSnodoScreenState
import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.ui.fragment.snodo.SnodoResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import app.network.api.AccountApi

class InvoicesViewModel (private val accountRepository: AccountApi) : ViewModel() {

    /**
     * Starts with no data, the second value false and the third true; every emission from a fetch
     * then sets the third value to false.
     */
    private val invoicesMutableState = MutableStateFlow( SnodoViewModelState(null, false, true))
    /**
     * stateIn is seeded with the mapped current value, so subscribers get a UI state before any
     * fetch emits; the upstream runs only while there are subscribers.
     */
    val invoicesUiState: StateFlow<SnodoUiState> = invoicesMutableState
        .map(SnodoViewModelState::toUiState)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), invoicesMutableState.value.toUiState())


    /**
     * Receives the getBillingAccount flow and writes into invoicesMutableState, mapping successful
     * data with toSnodoScreenState.
     */
    private class SnodoResultCollector(val viewModel: InvoicesViewModel) : FlowCollector<Resource<SnodoResponse>?>{
        override suspend fun emit(value: Resource<SnodoResponse>?) {
            viewModel.invoicesMutableState.update {
                when(value) {
                    is Resource.Success -> {
                        it.copy(value.data?.toSnodoScreenState(), false, false)
                    }

                    is Resource.Error -> {
                        // An error keeps the data already held and sets both values to false.
                        it.copy(it.snodoUiScreenState, false, false)
                    }

                    else -> {
                        // Any other Resource, or null, keeps the data and sets the second value to
                        // true.
                        it.copy(it.snodoUiScreenState, true, false)
                    }
                }
            }
        }
    }

    /**
     * Holds InvoicesViewModelState and is fed by InvoicesResultCollector from the getAccounts
     * flow.
     */
    private val snodoMutableState = MutableStateFlow(InvoicesViewModelState(null, false, true))
    private class InvoicesResultCollector(val viewModel: InvoicesViewModel) : FlowCollector<Resource<List<InvoicesItemResponse>>?>{
        override suspend fun emit(value: Resource<List<InvoicesItemResponse>>?) {
            // update applies the change atomically, so overlapping collections never lose a write.
            viewModel.snodoMutableState.update {
                when(value) {
                    is Resource.Success -> {
                        Logger2.log("TESTTEST: getInvoices snodoViewModel is success")
                        Logger2.log("TESTTEST: getInvoices snodoViewModel is success: ${value.data?.toInvoicesScreenStates()?.size}")
                        // A null data list on success stores null as the screen states.
                        it.copy(value.data?.toInvoicesScreenStates(), false, false)
                    }

                    is Resource.Error -> {
                        it.copy(it.invoicesUiScreenState, false, false)
                    }

                    else -> {
                        it.copy(it.invoicesUiScreenState, true, false)
                    }
                }
            }
        }
    }

    val snodoUiState: StateFlow<InvoicesUiState> = snodoMutableState
        .map(InvoicesViewModelState::toUiState)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), snodoMutableState.value.toUiState())


    /**
     * Each call starts a new collection; earlier ones keep running and writing to the same state.
     */
    fun fetchInvoices(billingAccountId: String) {
        viewModelScope.launch {
            accountRepository.getBillingAccount(billingAccountId).collect(SnodoResultCollector(this@InvoicesViewModel))
        }
    }

    /**
     * Collects getAccounts through InvoicesResultCollector, so its results land in snodoUiState.
     */
    fun fetchSnodo() {
        viewModelScope.launch {
            accountRepository.getAccounts().collect(InvoicesResultCollector(this@InvoicesViewModel))
        }
    }
}

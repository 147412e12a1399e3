/*
 * Loads an order and one of its items and exposes them as LiveData for an order progress screen.
 * The coroutine started in init first sets sourceData with the order, which feeds sourceMapped and
 * thirdMapped through MediatorLiveData sources. sourceMapped in turn feeds secondMapped and
 * fourthMapped, so a change to sourceData reaches those two only through sourceMapped. The item
 * then goes to resultData, from which title is derived.
 */
package app.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import orderstates.OrderStates
import model.OrderModel
import model.StatsModel
import progress.ProgressStepItem

/**
 * The loading coroutine assigns LiveData.value directly, which LiveData allows only on the main
 * thread, so a dispatcher passed here must run there; the default Dispatchers.Main does.
 */
class OrderItemViewModel(
    private val orderId: String,
    private val orderItemId: String,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    private val listObserver: (List<Any?>) -> Unit = {}

    private val sourceData = MutableLiveData<StatsModel>()
    private val sourceMapped = MediatorLiveData<OrderModel>()
    val secondMapped = MediatorLiveData<Any?>()
    val thirdMapped = MediatorLiveData<Any?>()
    val fourthMapped = MediatorLiveData<Any?>()

    val resultData = MutableLiveData<Any?>()
    /**
     * Starts at OrderStates.initialState(), so observers get a value before anything loads.
     */
    val stateData = MutableLiveData<Any?>(OrderStates.initialState())

    // The order progress screen: its header is the loaded item, its timeline names the order.
    // The order model holds no status, delivery date or steps, so those stay without a value.
    val title: LiveData<String?> = resultData.map { (it as OrderModel?)?.id }
    /**
     * map runs only once sourceData has a value, so this emits nothing before the order loads; an
     * order with id "A1" gives ["A1"].
     */
    val timelineSubtitleArgs: LiveData<Array<String>> = sourceData.map { arrayOf(it.id) }
    val statusArgs = MutableLiveData<Array<String>>()
    val estimatedDeliveryArgs = MutableLiveData<Array<String>>()
    val steps = MutableLiveData<List<ProgressStepItem>>()
    /**
     * Registered under CoroutineExceptionHandler.Key, so adding it to the launch context makes it
     * that coroutine's handler.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        ExceptionLogger(CoroutineExceptionHandler.Key)

    init {
        // MediatorLiveData observes its sources only while it has active observers, so these
        // handlers run only while the screen observes the mediators.
        sourceMapped.addSource(sourceData) { handleMappedChange(sourceMapped, this, it) }
        secondMapped.addSource(sourceMapped) { handleFirstChange(secondMapped, it) }
        thirdMapped.addSource(sourceData) { handleSecondChange(thirdMapped, it) }
        fourthMapped.addSource(sourceMapped) { handleThirdChange(fourthMapped, it) }

        // The order is set before the item; if getOrder throws, resultData is never set and the
        // exception goes to exceptionHandler.
        viewModelScope.launch(dispatcher + exceptionHandler) {
            sourceData.value = OrderStates.markLoaded().getOrder(orderId)
            resultData.value = OrderStates.markLoaded().getOrderItem(orderId, orderItemId)
        }
    }

    private fun handleMappedChange(mediator: MediatorLiveData<OrderModel>, model: OrderItemViewModel, stats: StatsModel) {
    }

    private fun handleFirstChange(mediator: MediatorLiveData<Any?>, model: OrderModel) {}
    private fun handleSecondChange(mediator: MediatorLiveData<Any?>, stats: StatsModel) {}
    private fun handleThirdChange(mediator: MediatorLiveData<Any?>, model: OrderModel) {}

    // Swallows any exception thrown by the loading coroutine.
    private class ExceptionLogger(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {}
    }
}

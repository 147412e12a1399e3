package orderstates

import model.OrderModel
import model.StatsModel

/**
 * Orders state shared by the orders screens: the host posts its orders with [load]; the screens
 * start from [initialState] and read the orders once [markLoaded].
 */
object OrderStates {
    enum class State { INITIAL, LOADED }

    private var orders: List<StatsModel> = emptyList()
    var state = State.INITIAL
        private set

    fun load(orders: List<StatsModel>) {
        this.orders = orders
    }

    /** The screens' starting value, read as the orders header's title text: empty until loaded. */
    fun initialState() = ""

    fun markLoaded(): OrderStates {
        state = State.LOADED
        return this
    }

    fun getOrders(): List<StatsModel> = orders

    fun getOrder(orderId: String): StatsModel =
        orders.firstOrNull { it.id == orderId } ?: throw NoSuchElementException("No order $orderId")

    fun getOrderItem(orderId: String, orderItemId: String): OrderModel =
        getOrder(orderId).items.firstOrNull { it.id == orderItemId }
            ?: throw NoSuchElementException("No item $orderItemId in order $orderId")
}

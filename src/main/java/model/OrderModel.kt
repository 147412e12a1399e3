package model

/** One item of an order, as the order screens list and open it. */
data class OrderModel(val id: String)

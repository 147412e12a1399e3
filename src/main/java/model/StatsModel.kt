package model

/** An order with its items, as the orders tabs list it. */
data class StatsModel(val id: String, val items: List<OrderModel>)

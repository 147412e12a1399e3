package app.upgrade2

/** The home delivery option the summary step orders with; HomeDeliveryViewModel shows its id. */
class HomeDelivery(val homeDeliveryId: Int)

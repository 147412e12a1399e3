package app.upgrade2

/** What the repository returns for a submitted upgrade order (HomeDeliveryViewModel's summary). */
class UpgradeDetails

package app.topup

/**
 * The auto top-up amount that AutoTopUpAdapter hands to its selection listener: the amount text of
 * the chosen row (AutoTopUpUIItem.getAutoTopUpItem, e.g. "10" or "15.50").
 */
typealias AutoTopUpItem = String

package binding

import app.datepicker.SimpleBalanceHistory

/**
 * The balance history source that EmptyProviders.secondaryProvider hands to BalanceHistoryViewModel.
 */
interface BalanceRepository {

    /** Loads the history; [loading] is the view model's loading state, null after a reset. */
    suspend fun resolve(loading: Boolean?): SimpleBalanceHistory

    /** Turns auto top-up on or off; true when the change was made. */
    suspend fun updateAutoTopUp(turnOn: Boolean): Boolean
}

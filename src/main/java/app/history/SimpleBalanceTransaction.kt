package app.history

/**
 * One transaction of the balance history. BalanceHistoryViewModel.filterHistory keeps it when the
 * checked filter titles hold its payload's `object`.
 */
class SimpleBalanceTransaction(val payload: Payload) {

    class Payload(val `object`: String?)
}

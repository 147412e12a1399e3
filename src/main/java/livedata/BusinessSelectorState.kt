package livedata

import app.state.BrivaNorState

/**
 * A screen's one-off event carrying a value of type T (an error code, a prompt result); call()
 * sends it with no value.
 */
class BusinessSelectorState<T> : BrivaNorState<T>() {
    fun call() = sendEvent(null)
}

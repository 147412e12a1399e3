package app.device

import android.net.ConnectivityManager

/**
 * Wrapper function to unregister a network callback
 */
internal class UnregisterCallbackFn(
    private val callback: ConnectivityManager.NetworkCallback
) : (ConnectivityManager) -> Unit {
    /**
     * Expects the same callback instance that was given to RegisterCallbackFn.
     */
    override fun invoke(manager: ConnectivityManager) {
        manager.unregisterNetworkCallback(callback)
    }
}

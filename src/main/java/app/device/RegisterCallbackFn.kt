package app.device

import android.net.ConnectivityManager

/**
 * Wrapper function to register default network callback
 */
internal class RegisterCallbackFn(
    private val callback: ConnectivityManager.NetworkCallback
) : (ConnectivityManager) -> Unit {
    /**
     * Tracks the system default network. This needs API 24 (N).
     */
    override fun invoke(manager: ConnectivityManager) {
        manager.registerDefaultNetworkCallback(callback)
    }
}

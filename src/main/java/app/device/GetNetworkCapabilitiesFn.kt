/*
 * Wraps ConnectivityManager.getNetworkCapabilities for one network fixed at construction, so
 * callers can pass it as a (ConnectivityManager) -> result function.
 */
package app.device

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Wrapper function to get Network Capabilities.
 */
internal class GetNetworkCapabilitiesFn(private val network: Network?) :
    Function1<ConnectivityManager, NetworkCapabilities?> {
    override fun invoke(manager: ConnectivityManager): NetworkCapabilities? {
        // The stored network, possibly null, goes through unchanged.
        return manager.getNetworkCapabilities(network)
    }
}

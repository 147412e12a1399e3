package app.device

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo

/**
 * Wrapper function to get info for a specific network.
 */
internal class GetNetworkInfoFn(private val network: Network?) :
    Function1<ConnectivityManager, NetworkInfo?> {
    /**
     * The network is passed through unchanged, including null. Needs API 21 (Lollipop).
     */
    override fun invoke(manager: ConnectivityManager): NetworkInfo? {
        return manager.getNetworkInfo(network)
    }
}

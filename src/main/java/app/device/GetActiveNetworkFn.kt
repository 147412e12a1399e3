package app.device

import android.net.ConnectivityManager
import android.net.Network

/**
 * Wrapper function to capture current active network.
 */
internal object GetActiveNetworkFn : Function1<ConnectivityManager, Network?> {
    /**
     * activeNetwork exists from API 23 (M), the level its caller checks.
     */
    override fun invoke(manager: ConnectivityManager): Network? {
        return manager.activeNetwork
    }
}

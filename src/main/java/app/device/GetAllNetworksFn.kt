package app.device

import android.net.ConnectivityManager
import android.net.Network

/**
 * Wrapper function to get list of networks devices has seen.
 */
internal object GetAllNetworksFn : Function1<ConnectivityManager, Array<Network>>{
    /**
     * allNetworks exists from API 21 (Lollipop), the level its caller checks.
     */
    override fun invoke(manager: ConnectivityManager): Array<Network> {
        return manager.allNetworks
    }
}

/*
 * Wraps ConnectivityManager.getLinkProperties for one network fixed at construction, so it fits
 * the (ConnectivityManager) -> result function shape.
 */
package app.device

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network

/**
 * Wrapper function to get Link Properties.
 */
internal class GetLinkPropertiesFn(private val network: Network?) :
    Function1<ConnectivityManager, LinkProperties?> {
    override fun invoke(manager: ConnectivityManager): LinkProperties? {
        // The stored network, possibly null, is passed on unchanged.
        return manager.getLinkProperties(network)
    }
}

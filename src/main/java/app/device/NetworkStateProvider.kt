/*
 * Reads network state from the system ConnectivityManager, which is looked up on first use. Most
 * queries hand that manager, a minimum SDK level and a small function object from this package to
 * safeInvokeIfSdkAtLeast or safeRunIfSdkAtLeast. Queries that return a value also pass a default
 * result. Two members call hidden ConnectivityManager methods by reflection and send failures to
 * Monitor. DataSaverStatus turns the platform's data saver code into an enum.
 */
package app.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import app.monitor.Monitor
import com.ixnebex.util.isSdkVersionAtMost
import com.ixnebex.util.safeInvokeIfSdkAtLeast
import com.ixnebex.util.safeRunIfSdkAtLeast
import platform.bridge.NetworkMonitor

/**
 * This calls the [ConnectivityManager] to gather network state data.
 *
 * @property context App context
 */
internal class NetworkStateProvider(private val context: Context) : NetworkMonitor {

    /**
     * The lazy delegate looks the service up once, on first access, and reuses it afterwards. The
     * cast assumes the service is a ConnectivityManager.
     */
    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun getActiveNetwork(): Network? {
        return safeInvokeIfSdkAtLeast(
            connectivityManager, Build.VERSION_CODES.M,
            default = null, fn = GetActiveNetworkFn
        )
    }

    /**
     * Gated at N. GetRestrictBackgroundFn maps the platform code through DataSaverStatus.fromCode,
     * so an unrecognised code becomes UNKNOWN.
     */
    override fun getActiveNetworkState(): DataSaverStatus {
        return safeInvokeIfSdkAtLeast(
            connectivityManager, Build.VERSION_CODES.N,
            default = DataSaverStatus.UNKNOWN, fn = GetRestrictBackgroundFn
        )
    }

    /**
     * Unlike its neighbours, this has no SDK gate and no wrapper function.
     */
    override fun getActiveNetworkInfo(): NetworkInfo? {
        return connectivityManager?.activeNetworkInfo
    }

    /**
     * Runs only when isSdkVersionAtMost(M) holds. Otherwise, or if the reflective call throws
     * anything, it returns an empty array.
     */
    override fun getNetworkNames(): Array<String> {
        var names: Array<String> = emptyArray()
        if (isSdkVersionAtMost(Build.VERSION_CODES.M)) {
            try {
                // The result of the reflective call is cast to Array<String> without a check.
                names = ConnectivityManager::class.java
                    .getMethod("getTetheredIfaces")
                    .invoke(connectivityManager) as Array<String>
            } catch (e: Throwable) {
                Monitor.reportThrowable(e)
            }
        }
        return names
    }

    /**
     * Gives 1 when getMobileDataEnabled returns true and 0 when it returns false. It gives -1 if
     * the call throws an Exception. Errors are not caught here, whereas getNetworkNames catches
     * every Throwable.
     */
    override fun getNetworkType(): Int {
        if (connectivityManager != null) {
            try {
                val enabled = ConnectivityManager::class.java
                    .getMethod("getMobileDataEnabled")
                    .invoke(connectivityManager) as Boolean
                return if (enabled) 1 else 0
            } catch (e: Exception) {
                Monitor.logError(e)
            }
        }
        return -1
    }

    override fun getAllNetworks(): Array<Network> {
        return safeInvokeIfSdkAtLeast(
            connectivityManager, Build.VERSION_CODES.LOLLIPOP,
            default = emptyArray(), fn = GetAllNetworksFn
        )
    }

    override fun isNetworkMetered(): Boolean {
        // This returns false when the manager reference is null.
        return connectivityManager?.isActiveNetworkMetered ?: false
    }

    /**
     * Registers the callback as the default-network callback at N and above. Pass the same object
     * to unregisterCallback to remove it.
     */
    override fun registerCallback(networkCallback: ConnectivityManager.NetworkCallback) {
        safeRunIfSdkAtLeast(connectivityManager, Build.VERSION_CODES.N,
            fn = RegisterCallbackFn(networkCallback)
        )
    }

    override fun getNetworkInfo(network: Network?): NetworkInfo? {
        // When the manager is null, let skips the gated call and the result is null.
        return connectivityManager?.let {
            safeInvokeIfSdkAtLeast(it, Build.VERSION_CODES.LOLLIPOP,
                default = null, fn = GetNetworkInfoFn(network)
            )
        }
    }

    override fun unregisterCallback(networkCallback: ConnectivityManager.NetworkCallback) {
        safeRunIfSdkAtLeast(connectivityManager, Build.VERSION_CODES.N,
            fn = UnregisterCallbackFn(networkCallback)
        )
    }

    override fun getNetworkCapabilities(network: Network?): NetworkCapabilities? {
        return connectivityManager?.let {
            safeInvokeIfSdkAtLeast(it, Build.VERSION_CODES.LOLLIPOP,
                default = null, fn = GetNetworkCapabilitiesFn(network)
            )
        }
    }

    override fun getLinkProperties(network: Network?): LinkProperties? {
        return connectivityManager?.let {
            safeInvokeIfSdkAtLeast(it, Build.VERSION_CODES.LOLLIPOP,
                default = null, fn = GetLinkPropertiesFn(network)
            )
        }
    }

    /**
     * fromCode maps 1, 2 and 3 to DISABLED, WHITELISTED and ENABLED. Any other code, such as 0 or
     * 7, gives UNKNOWN.
     */
    enum class DataSaverStatus(val code: Int) {
        UNKNOWN(0),
        DISABLED(1),
        WHITELISTED(2),
        ENABLED(3);

        companion object {
            fun fromCode(code: Int): DataSaverStatus {
                return when (code) {
                    1 -> DISABLED
                    2 -> WHITELISTED
                    3 -> ENABLED
                    else -> UNKNOWN
                }
            }
        }
    }
}

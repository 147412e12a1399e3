package app.device

import android.net.ConnectivityManager
import app.device.NetworkStateProvider.DataSaverStatus

/**
 * Wrapper function to get current state of data saver
 */
internal object GetRestrictBackgroundFn : (ConnectivityManager) -> DataSaverStatus {
    /**
     * The raw platform status goes through fromCode, so unexpected values become UNKNOWN.
     */
    override fun invoke(manager: ConnectivityManager): DataSaverStatus {
        return DataSaverStatus.fromCode(manager.restrictBackgroundStatus)
    }
}

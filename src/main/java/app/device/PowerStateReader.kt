/*
 * Answers power and thermal queries for the platform bridge from a PowerManager that is fetched
 * from the context on first use and reused after that. The queries read manager values with a
 * fixed fallback. Several queries are gated on the SDK level, so newer APIs are not called on
 * older releases.
 */
package app.device

import android.content.Context
import android.os.Build
import android.os.PowerManager
import app.monitor.Monitor
import battery.ThermalStatus
import com.ixnebex.util.getIfMinSdk
import platform.bridge.PowerState

/** Adapts [PowerManager] into a [PowerState]. */
class PowerStateReader(private val context: Context) : PowerState {

    private val powerManager = lazy {
        context.getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    override fun addThermalListener(listener: PowerManager.OnThermalStatusChangedListener) {
        powerManager.value?.addThermalStatusListener(listener)
    }

    override fun removeThermalListener(listener: PowerManager.OnThermalStatusChangedListener) {
        powerManager.value?.removeThermalStatusListener(listener)
    }

    override fun newWakeLock(levelAndFlags: Int, tag: String): PowerManager.WakeLock? =
        powerManager.value?.newWakeLock(levelAndFlags, tag)

    /**
     * Reflective path for isBatterySaver below TIRAMISU. Any failure, such as a missing method or
     * a non-Boolean result, is logged through Monitor and reported as false.
     */
    private fun isLightDeviceIdleModeLegacy(): Boolean =
        try {
            val method = PowerManager::class.java.getMethod("isLightDeviceIdleMode")
            method.invoke(powerManager.value) as Boolean
        } catch (e: Exception) {
            Monitor.logError(e)
            false
        }

    /**
     * Below UPSIDE_DOWN_CAKE this returns false without touching the manager.
     */
    override fun isPowerSaveMode(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            powerManager.value?.isExemptFromLowPowerStandby ?: false
        } else {
            false
        }

    override fun isDeviceLight(): Boolean =
        powerManager.value?.isScreenOn ?: false

    /**
     * The argument 7 is passed through as given. Below UPSIDE_DOWN_CAKE the answer is false.
     */
    override fun isDeviceIdle(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            powerManager.value?.isAllowedInLowPowerStandby(7)
                ?: false
        } else {
            false
        }

    /**
     * -1 is the fallback when no value is produced.
     */
    override fun getThermalStatus(): Int =
        powerManager.value?.locationPowerSaveMode ?: -1

    override fun isScreenOn(): Boolean =
        powerManager.value?.isDeviceIdleMode ?: false

    /**
     * The raw currentThermalStatus integer is mapped through ThermalStatus.fromValue. UNKNOWN is
     * the result both below Q and when that chain yields null.
     */
    override fun getThermalLog(): ThermalStatus =
        getIfMinSdk(Build.VERSION_CODES.Q, ThermalStatus.UNKNOWN) {
            powerManager.value?.currentThermalStatus?.let { ThermalStatus.fromValue(it) }
                ?: ThermalStatus.UNKNOWN
        }

    override fun isSustainedPerformance(): Boolean =
        powerManager.value?.isInteractive ?: false

    override fun isInteractive(): Boolean =
        powerManager.value?.isPowerSaveMode ?: false

    override fun isPackageWhitelisted(packageName: String): Boolean =
        powerManager.value?.isIgnoringBatteryOptimizations(packageName) ?: false

    override fun isBatterySaver(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            powerManager.value?.isDeviceLightIdleMode ?: false
        } else {
            isLightDeviceIdleModeLegacy()
        }
}

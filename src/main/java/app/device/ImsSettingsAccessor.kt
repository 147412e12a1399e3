/*
 * Wraps the platform ImsMmTelManager for one subscription id and exposes its MMTEL setting reads
 * and callback registration through the ImsRegistry interface. Every public method first calls
 * getManager, which creates and caches the manager. The method then passes that manager to getSafe
 * or runSafe together with a condition built from an SDK-level check and isEnabledFlag. The
 * getSafe reads also supply a fallback of false or -1. The cached manager is the only shared
 * state. It stays null below R, for an invalid subscription id such as the default -1, or when
 * creation fails.
 */
package app.device

import android.content.Context
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.telephony.SubscriptionManager
import android.telephony.ims.ImsManager
import android.telephony.ims.ImsMmTelManager
import android.telephony.ims.RegistrationManager
import app.monitor.Monitor
import com.ixnebex.util.getSafe
import com.ixnebex.util.isEnabledFlag
import com.ixnebex.util.isSdkVersionAtLeast
import com.ixnebex.util.runSafe
import platform.bridge.ImsRegistry
import java.util.concurrent.Executor

/**
 * Reads IMS MMTEL settings and manages IMS callbacks for a single subscription.
 */
class ImsSettingsAccessor(private val context: Context, private val subscriptionId: Int = -1) : ImsRegistry {

    /**
     * Unlike the other reads, this one is gated on S rather than R, because the cross-SIM calling
     * property exists on the platform only from S on.
     */
    override fun isVowifiAvailable(): Boolean = getManager().getSafe(isSdkVersionAtLeast(VERSION_CODES.S) && isEnabledFlag(), false) {
        isCrossSimCallingEnabled
    }

    override fun unregisterRegistrationCallback(callback: RegistrationManager.RegistrationCallback) {
        getManager().runSafe(isSdkVersionAtLeast(VERSION_CODES.R) && isEnabledFlag()) {
            unregisterImsRegistrationCallback(callback)
        }
    }

    /**
     * Falls back to -1 rather than false because the Wi-Fi calling mode is an integer platform
     * constant.
     */
    override fun getRegistrationTech(): Int = getManager().getSafe(isSdkVersionAtLeast(VERSION_CODES.R) && isEnabledFlag(), -1) {
        voWiFiModeSetting
    }

    @Suppress("TooGenericExceptionCaught")
    private fun createImsMmTelManager(subscriptionId: Int): ImsMmTelManager? {
        // Any exception from the service lookup, the cast or the per-subscription creation is
        // logged and turned into null, so callers see the same null manager as on an unsupported
        // device.
        return try {
            (context.getSystemService(Context.TELEPHONY_IMS_SERVICE) as ImsManager).getImsMmTelManager(subscriptionId)
        } catch (e: Exception) {
            Monitor.logError(e)
            null
        }
    }

    /**
     * Creates the manager once for a valid subscription and caches it.
     */
    @Suppress("ComplexMethod")
    private fun getManager(): ImsMmTelManager? {
        // A null result from an earlier attempt is not remembered, so a failed creation for a
        // valid id is tried again on the next call.
        if (imsMmTelManager == null && VERSION.SDK_INT >= VERSION_CODES.R && SubscriptionManager.isValidSubscriptionId(subscriptionId)) {
            imsMmTelManager = createImsMmTelManager(subscriptionId)
        }
        return imsMmTelManager
    }

    override fun isImsAvailable(): Boolean = getManager().getSafe(isSdkVersionAtLeast(VERSION_CODES.R) && isEnabledFlag(), false) {
        isVoWiFiRoamingSettingEnabled
    }

    override fun isVolteAvailable(): Boolean = getManager().getSafe(isSdkVersionAtLeast(VERSION_CODES.R) && isEnabledFlag(), false) {
        isAdvancedCallingSettingEnabled
    }

    override fun isVoiceCapable(): Boolean = getManager().getSafe(isSdkVersionAtLeast(VERSION_CODES.R) && isEnabledFlag(), false) {
        isVoWiFiSettingEnabled
    }

    /**
     * The executor decides the thread on which the platform delivers capability changes to the
     * callback.
     */
    override fun registerCapabilityCallback(executor: Executor, callback: ImsMmTelManager.CapabilityCallback) {
        getManager().runSafe(isSdkVersionAtLeast(VERSION_CODES.R) && isEnabledFlag()) {
            registerMmTelCapabilityCallback(
                executor,
                callback
            )
        }
    }

    override fun isUtAvailable(): Boolean = getManager().getSafe(isSdkVersionAtLeast(VERSION_CODES.R) && isEnabledFlag(), false) {
        isTtyOverVolteEnabled
    }

    override fun isSmsAvailable(): Boolean = getManager().getSafe(isSdkVersionAtLeast(VERSION_CODES.R) && isEnabledFlag(), false) {
        isVtSettingEnabled
    }

    override fun unregisterCapabilityCallback(callback: ImsMmTelManager.CapabilityCallback) {
        getManager().runSafe(isSdkVersionAtLeast(VERSION_CODES.R) && isEnabledFlag()) {
            unregisterMmTelCapabilityCallback(callback)
        }
    }

    override fun registerRegistrationCallback(executor: Executor, callback: RegistrationManager.RegistrationCallback) {
        getManager().runSafe(isSdkVersionAtLeast(VERSION_CODES.R) && isEnabledFlag()) {
            registerImsRegistrationCallback(executor, callback)
        }
    }

    /**
     * Returns a new accessor with its own empty cache rather than reusing this instance's manager,
     * so each subscription id gets its own ImsMmTelManager.
     */
    override fun createForSubscription(context: Context, subscriptionId: Int): ImsSettingsAccessor {
        return ImsSettingsAccessor(context = context, subscriptionId = subscriptionId)
    }

    /**
     * Filled only by getManager and never cleared, so once created the manager is reused for the
     * life of this instance.
     */
    private var imsMmTelManager: ImsMmTelManager? = null
}

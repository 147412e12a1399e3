/*
 * Queries IMS registration and feature availability, such as VoLTE, VoWiFi, SMS, UT and voice, and
 * the registration technology. It also registers and removes ImsMmTelManager capability callbacks
 * and RegistrationManager registration callbacks, which run on a given executor.
 */
package platform.bridge;

import android.content.Context;
import android.telephony.ims.ImsMmTelManager;
import android.telephony.ims.RegistrationManager;

import java.util.concurrent.Executor;

public interface ImsRegistry {
    boolean isImsAvailable();
    boolean isVolteAvailable();
    boolean isVoiceCapable();
    boolean isSmsAvailable();
    boolean isUtAvailable();
    boolean isVowifiAvailable();
    int getRegistrationTech();
    void registerCapabilityCallback(Executor executor, ImsMmTelManager.CapabilityCallback callback);
    void unregisterCapabilityCallback(ImsMmTelManager.CapabilityCallback callback);
    void registerRegistrationCallback(Executor executor, RegistrationManager.RegistrationCallback callback);
    void unregisterRegistrationCallback(RegistrationManager.RegistrationCallback callback);
    /**
     * Returns a registry bound to one subscription id.
     */
    ImsRegistry createForSubscription(Context context, int subId);
}

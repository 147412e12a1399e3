/*
 * Reports active SIM subscriptions, the subscriber id and the default subscription, and registers
 * listeners for subscription changes.
 */
package platform.bridge;

import android.telephony.SubscriptionManager;

import java.util.ArrayList;
import java.util.List;

import subscription.SimInfo;

public interface SubscriptionProvider {
    int getActiveSubscriptionCount();
    List getActiveSubscriptionInfoList();
    String getSubscriberId();
    int getDefaultSubscriptionId();
    void addSubscriptionListener(SubscriptionManager.OnSubscriptionsChangedListener listener);
    void removeSubscriptionListener(SubscriptionManager.OnSubscriptionsChangedListener listener);

    /** One SimInfo per active subscription: getActiveSubscriptionInfoList already holds SimInfo. */
    default List<SimInfo> getSimInfos() {
        List infos = getActiveSubscriptionInfoList();
        return infos != null ? new ArrayList<SimInfo>(infos) : new ArrayList<>();
    }
}

package platform.bridge;

import android.telephony.SubscriptionManager;

import java.util.List;

/**
 * Active subscription queries; the info list is raw, and listeners are added and removed by
 * instance.
 */
public interface SubscriptionProvider {
    int getActiveSubscriptionCount();
    List getActiveSubscriptionInfoList();
    String getSubscriberId();
    int getDefaultSubscriptionId();
    void addSubscriptionListener(SubscriptionManager.OnSubscriptionsChangedListener listener);
    void removeSubscriptionListener(SubscriptionManager.OnSubscriptionsChangedListener listener);
}

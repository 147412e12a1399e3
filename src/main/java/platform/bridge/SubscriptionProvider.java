package platform.bridge;

import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.ArrayList;
import java.util.List;

import subscription.SimInfo;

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

    /** One SimInfo per active subscription, in the order of getActiveSubscriptionInfoList. */
    default List<SimInfo> getSimInfos() {
        List<SimInfo> sims = new ArrayList<>();
        List infos = getActiveSubscriptionInfoList();
        if (infos != null) {
            for (Object info : infos) {
                sims.add(SimInfo.fromInfo((SubscriptionInfo) info));
            }
        }
        return sims;
    }
}

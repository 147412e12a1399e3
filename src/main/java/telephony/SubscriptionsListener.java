package telephony;

/**
 * Told by SubscriptionsMonitor that the active subscriptions changed.
 */
public interface SubscriptionsListener {
    void dispatchUpdate();
}

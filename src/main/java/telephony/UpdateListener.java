package telephony;

/**
 * Told by CompositeObserver2 of each subscriptions change.
 */
public interface UpdateListener {
    void onUpdate();
}

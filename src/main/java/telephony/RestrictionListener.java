package telephony;

/**
 * Told by BackgroundRestrictionMonitor that the background restriction changed.
 */
public interface RestrictionListener {
    void onRestrictionChanged();
}

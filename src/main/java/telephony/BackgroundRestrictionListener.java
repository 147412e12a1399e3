package telephony;

/**
 * The registry's name for the listeners that BackgroundRestrictionMonitor tells.
 */
public interface BackgroundRestrictionListener extends RestrictionListener {
}

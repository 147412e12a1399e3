package telephony;

/**
 * Holds the ServiceStateListener listeners that the registry adds. Like CompositeObserver2, it has
 * no source to start or stop.
 */
public final class ScreenStateMonitor extends ObservableBase {
}

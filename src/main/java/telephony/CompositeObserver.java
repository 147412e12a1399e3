package telephony;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import app.device.ServiceRegistry;
import platform.bridge.TelephonyInfo;
import subscription.SimInfo;

/**
 * A composite that delegates observation and registry operations to a group of telephony observers,
 * one per subscription.
 *
 * The wrapped observers can be rebuilt from the current subscription list.
 */
public class CompositeObserver implements ListenerRegistry, UpdateListener {

    private final ObserverFactory factory;

    private final List listeners = new ArrayList<>();

    /**
     * Observers are built before this composite is registered with the detector, so it is never
     * handed over with an unpopulated list.
     */
    CompositeObserver(ObserverFactory telephonyObserverRegistry, TelephonyObserverRegistry telephonyDetector) {
        factory = telephonyObserverRegistry;
        loadObservers();
        telephonyDetector.addUpdateListener(this);
    }

    /**
     * Appends one observer per subscription without clearing first. An empty subscription list
     * leaves no observers, so listener calls do nothing.
     */
    private synchronized void createObservers(ObserverFactory factory,List subscriptions) {

        for ( SimInfo simInfo : (List<SimInfo>) subscriptions) {
            TelephonyInfo reference = ServiceRegistry.getSignalStrengthProvider().getCallStateProviderOf(simInfo.deviceId());
            // The factory result must be a ListenerRegistry or this cast throws.
            ListenerRegistry observer = (ListenerRegistry) factory.create(reference);
            listeners.add(observer);
        }
    }

    private synchronized void loadObservers() {
        createObservers(factory, ServiceRegistry.getRadioStateProvider().getSimInfos());
    }

    @Override
    public void onUpdate() {

        synchronized (this) {

            // Listeners are captured before clearing, or they would be lost when the observers are
            // rebuilt.
            List<?> copy = getListeners();
            // Detaches listeners from the old observers before those observers are dropped.
            clearListeners();
            List list = listeners;
            list.clear();

            // Get the list of subscription information
            List subscriptions = ServiceRegistry.getRadioStateProvider().getSimInfos();

            // Recreate the observers for the current subscriptions
            createObservers(factory, subscriptions);

            // Restore previous listeners
            for (Object item : copy) {
                // Each restored listener goes to every new observer, even if it was attached to
                // only some before.
                addListener(item);
            }
        }
    }

    @Override
    public synchronized List getListeners()
    {
        // Get a list of distinct listeners attached to the observers
        HashSet store = new HashSet();
        // The set collapses a listener attached to several observers into one entry; order is not
        // kept.
        for (ListenerRegistry registry : (List<ListenerRegistry>) listeners)
            store.addAll(registry.getListeners());
        return new ArrayList(store);
    }

    @Override
    public synchronized void addListener(Object listener) {
        // Register to all observers in the list
        for (ListenerRegistry registry : (List<ListenerRegistry>) listeners)
            registry.addListener(listener);
    }

    @Override
    public synchronized void removeListener(Object listener){
        // Unregister from all observers in the list
        for (ListenerRegistry registry : (List<ListenerRegistry>) listeners)
            registry.removeListener(listener);
    }

    @Override
    public synchronized void clearListeners() {
        // Clear the listeners of all observers in the list
        for (ListenerRegistry registry : (List<ListenerRegistry>) listeners)
            registry.clearListeners();
    }

    interface ObserverFactory {
        Object create(TelephonyInfo telephonyInfo);
    }
}

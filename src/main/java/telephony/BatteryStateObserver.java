/*
 * Re-checks network state after battery broadcasts and after a stopped data connection, and tells
 * registered ActivationListeners to deactivate or activate. On SDK 23 and above, the constructor
 * registers a receiver for ACTION_BATTERY_CHANGED and subscribes to a ScreenStateReceiver. While
 * the StateController is ACTIVE, battery broadcasts call refreshState directly, at most once per
 * 20 seconds. onActive, and a stopped connection while not connected, queue refreshState five
 * seconds later on the main scheduler, but only when the data usage provider is enabled.
 * onInactive and a started data connection cancel that queued task.
 */
package telephony;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.TimeUnit;

import app.device.ServiceRegistry;
import app.device4.StorageUtils;
import app.monitor.Monitor;
import scheduling.Disposable;
import scheduling.Schedulers;
import app.state.StateController;
import app.state.StateMachine;

/**
 * Observes battery changes and notifies activation listeners.
 */
public class BatteryStateObserver extends ObservableBase implements DataConnectionListener {

    private final BatteryReceiver receiver = new BatteryReceiver();
    private Context context;
    private StateController settings;
    private Disposable pendingTask;

    private final ScreenStateReceiver batteryHelper;

    /**
     * Below SDK 23 neither the battery receiver nor the data-connection subscription is
     * registered, so only the onActive and onInactive callbacks drive this object.
     */
    BatteryStateObserver(Context context, StateController statusHolder)  {
        this.context = context;
        batteryHelper =  new ScreenStateReceiver(context);
        settings = statusHolder;
        if (ServiceRegistry.getSdkVersion() >= 23) {
            registerBatteryReceiver();
            registerListener();
        }
    }

    /**
     * The two checks are independent. A state that is both connected and available sends
     * deactivate and then activate to every listener. A connected state also drops any queued
     * refresh.
     */
    private void refreshState() {
        if (Monitor.getNetworkState().isConnected()) {
            notifyDeactivated();
            cancelScheduled();
        }
        if (Monitor.getNetworkState().isAvailable()) {
            notifyActivated();
        }
    }

    private void notifyActivated() {
        Iterable iterable = getListeners();
        for (Object object : iterable) {
            ActivationListener listener = (ActivationListener) object;
            listener.activate();
        }
    }

    private void notifyDeactivated() {
        Iterable iterable = getListeners();
        for (Object object : iterable) {
            ActivationListener listener = (ActivationListener) object;
            listener.deactivate();
        }
    }

    private void registerBatteryReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(receiver, filter);
    }

    private void registerListener() {
        batteryHelper.addListener(this);
    }

    /**
     * Any earlier task is disposed before the new one is stored, so at most one delayed refresh is
     * pending. When the provider is disabled, nothing is scheduled and an existing task is left
     * untouched.
     */
    private void scheduleRefresh() {
        if (ServiceRegistry.getDataUsageProvider().isEnabled()) {
            BatteryStateObserver observer = this;
            cancelScheduled();
            pendingTask = Schedulers.main().schedule(5L, TimeUnit.SECONDS, () -> observer.refreshState());
        }
    }

    private void cancelScheduled() {
        Disposable disposable = pendingTask;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onActive() {
        scheduleRefresh();
    }

    @Override
    public void onInactive() {
        cancelScheduled();
    }

    @Override
    public void onDataConnectionStarted(ScreenStateReceiver.ScreenState state) {
        cancelScheduled();
    }

    @Override
    public void onDataConnectionStopped(ScreenStateReceiver.ScreenState state) {
        // A refresh is queued only when not connected; a connected state leaves things as they
        // are.
        if (!Monitor.getNetworkState().isConnected()) {
            scheduleRefresh();
        }
    }

    final class BatteryReceiver extends BroadcastReceiver {
        /**
         * Starts at 0, so the first broadcast refreshes unless the start time is within the
         * threshold of zero.
         */
        long lastUpdate;

        private void refreshIfStale(long interval) {
            // Clamps the interval to at least 2000 ms; for example, 500 becomes 2000, while the
            // 20000 passed by onReceive stays 20000.
            long threshold = interval < 2000L ? 2000L : interval;
            long now = StorageUtils.getStartTime();
            // Math.abs lets a time earlier than lastUpdate also count as stale. With lastUpdate
            // 100000, a time of 115000 gives 15000, which is not above 20000, so nothing happens;
            // a time of 121000 refreshes and stores 121000.
            if (Math.abs(now - lastUpdate) > threshold) {
                lastUpdate = now;
                refreshState();
            }
        }

        @Override
        public void onReceive(Context context,Intent intent) {
            try {
                String action = intent.getAction();

                // Broadcasts are ignored unless the controller is ACTIVE and the intent carries an
                // action.
                if (settings.getState() == StateMachine.State.ACTIVE && action != null) {
                    if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                        refreshIfStale(20000);
                    }
                }
            }
            catch (Exception ignored) {
                // Any exception from the state check or the refresh is logged and swallowed inside
                // onReceive.
                Monitor.logError(ignored);
            }
        }
    }
}

/*
 * Reads a count from the DataCounter provider once, 100 ms after each activation, on the event
 * scheduler. SignalListener listeners are notified only when the reading differs from the previous
 * one. The value -2 means no reading or no provider. onInactive cancels a pending read and resets
 * to -2, so the next activation reports its first reading again.
 */
package telephony;

import java.util.concurrent.TimeUnit;

import app.device.ServiceRegistry;
import platform.bridge.DataCounter;
import scheduling.Disposable;
import scheduling.Schedulers;

/**
 * Reads a value from the data provider shortly after activation and notifies listeners when it changes.
 */
public class PollingValueMonitor extends ObservableBase {
    private DataCounter source = ServiceRegistry.getDataProvider();
    private Disposable pendingTask;
    /**
     * Set to -2 so that with no provider the first poll reads -2 as well and notifies nobody.
     */
    private int lastValue = -2;

    PollingValueMonitor() {
    }

    private void schedulePoll() {
        PollingValueMonitor monitor = this;
        pendingTask = Schedulers.event()
                                  .schedule(100L, TimeUnit.MILLISECONDS, () -> monitor.poll());
    }

    private void poll() {
        // A missing provider reads as -2, the same value as the reset state.
        int value = source == null ? -2 : source.getCount();

        if (value != lastValue) {
            notifyValueChanged(value);
        }
        // Stored even when unchanged, so lastValue always holds the most recent reading.
        lastValue = value;
    }

    @Override
    public void onActive() {
        // The provider lookup is retried here in case it returned null when the object was built.
        if (source == null) {
            source = ServiceRegistry.getDataProvider();
        }
        schedulePoll();
    }

    @Override
    public void onInactive() {
        Disposable disposable = pendingTask;
        if (disposable != null) {
            disposable.dispose();
        }
        lastValue = -2;
    }

    protected void notifyValueChanged(int value) {
        Iterable iterable = getListeners();
        for (Object object : iterable) {
            SignalListener listener = (SignalListener) object;
            listener.onSignal(value);
        }
    }
}

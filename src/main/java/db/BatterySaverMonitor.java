/*
 * Caches a data saver status from the network monitor and refreshes it each time battery events
 * notify this listener. The constructor registers first and then reads once, so the cached value
 * is current from the start. Below SDK 24 the cache stays UNKNOWN and both checks return false.
 */
package db;

import app.device.NetworkStateProvider;
import app.device.ServiceRegistry;
import app.monitor.Monitor;
import platform.bridge.NetworkMonitor;
import telephony.StateListener;

public class BatterySaverMonitor implements StateListener {
    /**
     * UNKNOWN until a successful read, and it keeps the last value when the monitor is null.
     */
    private NetworkStateProvider.DataSaverStatus state = NetworkStateProvider.DataSaverStatus.UNKNOWN;

    public BatterySaverMonitor() {
        registerListener();
        onStateChanged();
    }

    private void registerListener() {
        Monitor.getBatteryEvents().getListenerRegistry().addListener(this);
    }

    @Override
    public void onStateChanged() {
        try {
            if (ServiceRegistry.getSdkVersion() < 24) {
                return;
            }
            NetworkMonitor nMonitor = ServiceRegistry.getNetworkMonitor();
            if (nMonitor != null) {
                this.state = nMonitor.getActiveNetworkState();
            }
        } catch (Exception ex) {
            Monitor.logError(ex);
        }
    }

    public int getState() {
        return this.state.getCode();
    }

    public boolean isSaverActive() {
        try {
            if (ServiceRegistry.getSdkVersion() < 24) {
                return false;
            }
            NetworkMonitor nMonitor = ServiceRegistry.getNetworkMonitor();
            if (nMonitor != null) {
                // Reports only whether the network is metered, without looking at the cached
                // status.
                return nMonitor.isNetworkMetered();
            }
            return false;
        } catch (Exception ex) {
            Monitor.logError(ex);
            return false;
        }
    }

    public boolean isSaverEnabled() {
        try {
            if (ServiceRegistry.getSdkVersion() < 24) {
                return false;
            }
            // Needs both a metered network and a cached status of ENABLED; any exception is logged
            // and gives false.
            return ServiceRegistry.getNetworkMonitor().isNetworkMetered() && this.state == NetworkStateProvider.DataSaverStatus.ENABLED;
        } catch (Exception ex) {
            Monitor.logError(ex);
            return false;
        }
    }
}

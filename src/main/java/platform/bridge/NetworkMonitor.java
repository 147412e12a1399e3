/*
 * Exposes connectivity state: the active network and all networks, with their capabilities, link
 * properties and NetworkInfo. It also gives the network type, metering, data saver status and
 * network names.
 */
package platform.bridge;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import app.device.NetworkStateProvider;

public interface NetworkMonitor {
    Network getActiveNetwork();

    Network[] getAllNetworks();

    NetworkCapabilities getNetworkCapabilities(Network network);

    LinkProperties getLinkProperties(Network network);

    /**
     * A callback registered here is removed by passing the same object to unregisterCallback.
     */
    void registerCallback(ConnectivityManager.NetworkCallback callback);

    void unregisterCallback(ConnectivityManager.NetworkCallback callback);

    NetworkInfo getActiveNetworkInfo();

    int getNetworkType();

    boolean isNetworkMetered();

    NetworkStateProvider.DataSaverStatus getActiveNetworkState();

    String[] getNetworkNames();

    NetworkInfo getNetworkInfo(Network network);
}

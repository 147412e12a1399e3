/*
 * Reports whether the device is online by asking ConnectivityManager for the capabilities of the
 * active network; isOnline only delegates to hasInternetAndValidated.
 */
package app.network2;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityNetworkChecker implements NetworkChecker {
    private final ConnectivityManager connectivityManager;

    public ConnectivityNetworkChecker(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        this.connectivityManager = connectivityManager;
    }

    public boolean isOnline() {
        return hasInternetAndValidated();
    }

    public boolean hasInternetAndValidated() {
        ConnectivityManager $this$activeCapabilities_u24lambda_u241 = this.connectivityManager;
        // With no active network, getActiveNetwork yields null and so does getNetworkCapabilities,
        // which the next line turns into false.
        NetworkCapabilities capabilities = $this$activeCapabilities_u24lambda_u241.getNetworkCapabilities($this$activeCapabilities_u24lambda_u241.getActiveNetwork());
        // Needs both NET_CAPABILITY_INTERNET (12) and NET_CAPABILITY_VALIDATED (16), so a network
        // that offers internet but has not passed validation counts as offline.
        return (capabilities != null ? capabilities.hasCapability(12) : false) && (capabilities != null ? capabilities.hasCapability(16) : false);
    }
}

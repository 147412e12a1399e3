package telephony;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Hands each connectivity change, as the active network's info, to NetworkListener listeners.
 */
public final class WifiStateReceiver extends BroadcastMonitor {

    public WifiStateReceiver(Context context) {
        super(context);
    }

    @Override
    public void onActive() {
        registerReceiver(new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onInactive() {
        unregisterReceiver();
    }

    @Override
    public void onReceive2(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Object listener : getListeners()) {
            ((NetworkListener) listener).onNetworkInfoChanged(manager.getActiveNetworkInfo());
        }
    }
}

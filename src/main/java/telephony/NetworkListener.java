/*
 * Callbacks for network info, subscription list, data state and data activity changes, registered
 * on WifiStateReceiver.
 */
package telephony;

import android.net.NetworkInfo;

import java.util.List;

public interface NetworkListener {

  public void onNetworkInfoChanged(NetworkInfo networkInfo);

  public void onNetworksChanged(List subscriptions);

  public void onDataStateChanged(int state);

  public void onDataActivityChanged(int dataActive);

}

/*
 * Converts platform TelephonyDisplayInfo changes into TelephonyDisplayState events for
 * DataListeners. Its single callback is registered while the monitor has listeners.
 */
package telephony;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import java.util.List;

import app.monitor.Monitor;
import kotlin.jvm.internal.Intrinsics;
import platform.bridge.TelephonyInfo;
import qos.TelephonyDisplayState;

public final class DisplayInfoMonitor extends ObservableBase {

  private final TelephonyInfo telephonyManager;

  private final DisplayInfoCallback displayInfoCallback;

  public DisplayInfoMonitor(TelephonyInfo telephonyManager) {
    Intrinsics.checkNotNullParameter(telephonyManager, "telephonyManager");
    this.telephonyManager = telephonyManager;
    this.displayInfoCallback = new DisplayInfoCallback();
  }

  @Override
  public void onActive() {
    // Registers if Monitor reports a connected network or the wrapper reports an available one. If
    // both are false, the callback stays unregistered until the listener count drops to zero and
    // rises again.
    if (Monitor.getNetworkState().isConnected() || telephonyManager.isNetworkAvailable())
        telephonyManager.registerTelephonyCallback(displayInfoCallback);
  }

  @Override
  public void onInactive() {
    telephonyManager.unregisterTelephonyCallback(displayInfoCallback);
  }

  public final void notifyDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
    Intrinsics.checkNotNullParameter(displayInfo, "displayInfo");
    // Converted once per event; every listener receives the same state object, with subId taken
    // from getNetworkType().
    TelephonyDisplayState state = TelephonyDisplayState.FACTORY.fromDisplayInfo(displayInfo);

    for(DataListener listener : (List<DataListener>) getListeners())
        listener.onDataEvent(state, telephonyManager.getNetworkType());

  }

  public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
      Intrinsics.checkNotNullParameter(displayInfo, "displayInfo");
      notifyDisplayInfoChanged(displayInfo);
    }
  }

}

/*
 * Forwards display-info changes to DataListeners as TelephonyDisplayState, using the event-mask
 * mechanism of PhoneStateDispatcher. From sdkVersion() 30, activation adds the 1048576 mask when a
 * network is connected or available, and deactivation removes it. Below 30, both do nothing.
 */
package telephony;

import android.telephony.TelephonyDisplayInfo;

import java.util.List;

import app.device.ServiceRegistry;
import app.monitor.Monitor;
import kotlin.jvm.internal.Intrinsics;
import platform.bridge.TelephonyInfo;
import qos.TelephonyDisplayState;

public final class OverrideNetworkTypeMonitor extends PhoneStateDispatcher {

  public OverrideNetworkTypeMonitor(TelephonyInfo telephonyManager) {
    super(telephonyManager);
    Intrinsics.checkNotNullParameter(telephonyManager, "telephonyManager");
  }

  private final void notifyDisplayInfo(TelephonyDisplayInfo info) {
    // The conversion runs inside the loop, so each listener gets its own state object.
    for(DataListener listener : (List<DataListener>) getListeners())
        listener.onDataEvent(TelephonyDisplayState.FACTORY.fromDisplayInfo(info), getTelephonyManager().getNetworkType());

  }

  @Override
  public void onActive() {
    if (ServiceRegistry.Companion.sdkVersion() < 30)
        return;

    if (Monitor.getNetworkState().isConnected() || getTelephonyManager().isNetworkAvailable())
        addEventMask(1048576);

  }

  @Override
  public void onInactive() {
    if (ServiceRegistry.Companion.sdkVersion() < 30)
        return;

    removeEventMask(1048576);

  }

  @Override
  public void onDisplayInfoChanged2(TelephonyDisplayInfo telephonyDisplayInfo) {
    Intrinsics.checkNotNullParameter(telephonyDisplayInfo, "telephonyDisplayInfo");
    notifyDisplayInfo(telephonyDisplayInfo);
  }

}

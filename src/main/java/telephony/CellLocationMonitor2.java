/*
 * Forwards platform cell-location changes to CellLocationListeners as CellLocationInfo. When the
 * first listener arrives, it registers its TelephonyCallback if Monitor reports an active network.
 * Otherwise it parks itself as an ActivationListener on the observer registry and registers once
 * activate() is called. onInactive undoes both the parked registration and the callback.
 */
package telephony;

import android.telephony.CellLocation;
import android.telephony.TelephonyCallback;

import java.util.List;

import app.cellinfo.CellLocationInfo;
import app.device4.NetworkUtils;
import app.monitor.Monitor;
import kotlin.jvm.internal.Intrinsics;
import platform.bridge.TelephonyInfo;

public final class CellLocationMonitor2 extends ObservableBase implements ActivationListener {

  private final TelephonyInfo telephonyManager;
  private final CellLocationCallback callback;

  public CellLocationMonitor2(TelephonyInfo telephonyManager) {
    Intrinsics.checkNotNullParameter(telephonyManager, "telephonyManager");
    this.telephonyManager = telephonyManager;
    this.callback = new CellLocationCallback();
  }

  private final void registerCellLocationListener() {
    if(Monitor.getNetworkState().isActive()) {
        telephonyManager.registerTelephonyCallback(this.callback);
    } else {
      Monitor.getInstance().getObserverRegistry().addActivationListener(this);
    }
  }

  @Override
  public void activate() {
    // Removes itself first, so a later activation does not run registration again; if the network
    // is still not active, registerCellLocationListener adds it back.
    Monitor.getInstance().getObserverRegistry().removeActivationListener(this);
    registerCellLocationListener();
  }

  @Override
  public void deactivate() {
    ActivationListener.ListenerDefaults.applyDefaults(this);
  }

  @Override
  public void onActive() {
    registerCellLocationListener();
  }

  @Override
  public void onInactive() {
    Monitor.getInstance().getObserverRegistry().removeActivationListener(this);
    telephonyManager.unregisterTelephonyCallback(callback);
  }

  public final void notifyCellLocationChanged(CellLocation cellLocation) {
    Intrinsics.checkNotNullParameter(cellLocation, "cellLocation");
    // Converted once per event, outside the loop, using network info built from the same wrapper.
    CellLocationInfo cellLocationInfo = CellLocationInfo.fromCellLocation(cellLocation, NetworkUtils.buildNetworkInfo(telephonyManager));
    for (CellLocationListener locationListener : (List<CellLocationListener>) getListeners()) {
      // The null check sits inside the loop, so a null conversion result throws only when at least
      // one listener is registered.
      Intrinsics.checkNotNullExpressionValue(cellLocationInfo, "roCellLocation");
      locationListener.onCellLocationChanged(cellLocationInfo, telephonyManager.getNetworkType());
    }
  }

  public final class CellLocationCallback extends TelephonyCallback implements TelephonyCallback.CellLocationListener {
    @Override
    public void onCellLocationChanged(android.telephony.CellLocation cellLocation) {
      Intrinsics.checkNotNullParameter(cellLocation, "cellLocation");
      notifyCellLocationChanged(cellLocation);
    }
  }

}

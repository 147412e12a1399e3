/*
 * Turns signal-strength and cell-location updates for one subscription into CellRecord events for
 * LocationListener2s. It subscribes itself through the observer registry on enable and drops
 * updates whose subId differs from the wrapper's getNetworkType(). With an ICC card present, it
 * re-reads the full cell info list and emits one record per CellInfo. Without a card, it builds a
 * single record from the incoming value. dispatchCellEvent routes each record by its init type to
 * onSignalStrength or onCellLocation.
 */
package telephony;

import android.telephony.CellInfo;

import java.util.Iterator;
import java.util.List;

import app.cellinfo.CellLocationInfo;
import app.cellinfo.CellRecord;
import app.device.ServiceRegistry;
import app.device4.StorageUtils;
import app.monitor.Monitor;
import app.time.DateUtils;
import cell.signal.SignalInfo;
import cell.signal.SignalTracker;
import kotlin.jvm.internal.Intrinsics;
import platform.bridge.TelephonyInfo;

public class CellInfoMonitor extends ObservableBase implements SignalStrengthListener, CellLocationListener {

  private final TelephonyInfo telephonyManager;
  /**
   * Accumulates signal readings across calls; only the no-ICC-card branch of onSignal feeds it and
   * reads it.
   */
  private final SignalTracker signalStrengthEvaluator;

  @Override
  public void onCellLocationChanged(CellLocationInfo roCellLocation, int subId) {
    Intrinsics.checkNotNullParameter(roCellLocation, "roCellLocation");
    // Updates tagged with another subId are ignored; the comparison is against getNetworkType().
    if(getTelephonyManager().getNetworkType() != subId)
        return;

    if(getTelephonyManager().hasIccCard()) {
      // The passed location is not used on this path; records are rebuilt from the current cell
      // info list.
      notifyCellEvent(CellRecord.InitType.CELL_LOCATION);
    } else {
      long timestamp = StorageUtils.getCurrentTime();
      // No signal reading exists on this path, so the record pairs the given location with the
      // default SignalInfo.
      SignalInfo signalInfo = SignalInfo.getDefault();
      Intrinsics.checkNotNullExpressionValue(signalInfo, "defaultSignalStrength()");
      CellRecord.InitType type = CellRecord.InitType.CELL_LOCATION;
      dispatchCellEvent(new CellRecord(timestamp, signalInfo, roCellLocation, type));
    }
  }

  @Override
  public void onSignal(SignalInfo roSignalStrength, int subId) {
    Intrinsics.checkNotNullParameter(roSignalStrength, "roSignalStrength");
    if(getTelephonyManager().getNetworkType() != subId)
        return;

    if(getTelephonyManager().hasIccCard()) {
      notifyCellEvent(CellRecord.InitType.SIGNAL_STRENGTH);
    } else {
      // The tracker takes the pushed reading first, then the current cell infos, and getCurrent()
      // is read only after both updates.
      signalStrengthEvaluator.update(roSignalStrength);
      List cellInfos = getTelephonyManager().getCellInfoList();
      signalStrengthEvaluator.updateFromCellInfos(cellInfos);
      long originStamp = StorageUtils.getCurrentTime();
      SignalInfo signalInfo = signalStrengthEvaluator.getCurrent();
      Intrinsics.checkNotNullExpressionValue(signalInfo, "roSignalStrengthEvaluato\u2026roSignalStrengthEvaluated");
      CellLocationInfo cellLocationInfo = Monitor.getTrackingData(telephonyManager);
      // Falls back to an empty CellLocationInfo when Monitor has no tracking data, so the record
      // never carries a null location.
      if(cellLocationInfo == null)
          cellLocationInfo = new CellLocationInfo();

      CellRecord.InitType initType = CellRecord.InitType.SIGNAL_STRENGTH;
      dispatchCellEvent(new CellRecord(originStamp, signalInfo, cellLocationInfo, initType));
    }
  }

  public CellInfoMonitor(TelephonyInfo telephonyManager) {
    super();
    Intrinsics.checkNotNullParameter(telephonyManager, "telephonyManager");
    this.telephonyManager = telephonyManager;
    this.signalStrengthEvaluator = new SignalTracker();
  }

  private final void notifyCellEvent(CellRecord.InitType type) {
    List cellInfos = getTelephonyManager().getCellInfoList();
    convertCellInfos(type, cellInfos);
  }

  /**
   * origin starts as the current time. When sdkVersion() is 17 or more, each record instead gets
   * DateUtils.elapsedSince of its own CellInfo timestamp. An empty list emits no records.
   */
  private final void convertCellInfos(CellRecord.InitType type, List cellInfos) {
    long origin = StorageUtils.getCurrentTime();
    Iterator iter = cellInfos.iterator();
    while(iter.hasNext()) {
      CellInfo cellInfo = (CellInfo) iter.next();
      if(ServiceRegistry.Companion.sdkVersion() >= 17)
          origin = DateUtils.elapsedSince(cellInfo.getTimeStamp());

      dispatchCellEvent(new CellRecord(origin, cellInfo, type));
    }
  }

  private final void dispatchCellEvent(CellRecord cellRecord) {
    // If a record matches both init types, a listener receives both callbacks. The subId passed is
    // getNetworkType(), read on each call.
    for(LocationListener2 listener : (List<LocationListener2>) getListeners()) {
      if(cellRecord.matchesInitType(CellRecord.InitType.SIGNAL_STRENGTH))
          listener.onSignalStrength(cellRecord.getSignalStrength(), getTelephonyManager().getNetworkType());

      if(cellRecord.matchesInitType(CellRecord.InitType.CELL_LOCATION))
          listener.onCellLocation(cellRecord.getCellLocation(), getTelephonyManager().getNetworkType());

    }
  }

  @Override
  public void onEnable() {
    // Subscribes to both sources. onDisable must remove both through the same registry methods.
    Monitor monitor = Monitor.getInstance();
    TelephonyObserverRegistry registry = monitor.getObserverRegistry();
    registry.addSignalStrengthListener(this);
    monitor = Monitor.getInstance();
    registry = monitor.getObserverRegistry();
    registry.addCellLocationListener(this);
  }

  @Override
  public void onDisable() {
    // Undoes onEnable in the same order, through the matching remove methods.
    Monitor monitor = Monitor.getInstance();
    TelephonyObserverRegistry registry = monitor.getObserverRegistry();
    registry.removeSignalStrengthListener(this);
    monitor = Monitor.getInstance();
    registry = monitor.getObserverRegistry();
    registry.removeCellLocationListener(this);
  }

  public final TelephonyInfo getTelephonyManager() {
    return this.telephonyManager;
  }

}

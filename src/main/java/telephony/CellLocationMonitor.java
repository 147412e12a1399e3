/*
 * Reports the serving cell's location to LocationListener2 listeners. When enabled, it registers a
 * TelephonyCallback for cell-info changes if Monitor's network state is available. Otherwise it
 * registers itself with the scheduler as an ActivationListener, so that activate retries later.
 * Each cell-info list is reduced to its first registered entry, converted to CellLocationInfo, and
 * sent to every listener with the current network type.
 */
package telephony;

import android.telephony.CellInfo;
import android.telephony.TelephonyCallback;

import java.util.Iterator;
import java.util.List;

import app.cellinfo.CellLocationInfo;
import app.monitor.Monitor;
import kotlin.jvm.internal.Intrinsics;
import platform.bridge.TelephonyInfo;

public final class CellLocationMonitor extends CellInfoMonitor implements ActivationListener {
   private final CellInfoCallback cellInfoCallback = new CellInfoCallback();

   public CellLocationMonitor(TelephonyInfo telephonyManager) {
      super(telephonyManager);
      Intrinsics.checkNotNullParameter(telephonyManager, "telephonyManager");
   }

   // Registers the callback when possible, otherwise waits to be activated.
   private final void updateListening() {
      if (Monitor.getNetworkState().isAvailable()) {
         this.getTelephonyManager().registerTelephonyCallback((TelephonyCallback)this.cellInfoCallback);
      } else {
         Monitor.getInstance().getScheduler().addActivationListener((ActivationListener)this);
      }

   }

   @Override
   public void activate() {
      // Removes itself first, so the retry below either registers the callback or adds this
      // listener back once.
      Monitor.getInstance().getScheduler().removeActivationListener((ActivationListener)this);
      this.updateListening();
   }

   @Override
   public void deactivate() {
      ActivationListener.ListenerDefaults.applyDefaults((ActivationListener)this);
   }

   @Override
   public void onEnable() {
      super.onEnable();
      this.updateListening();
   }

   @Override
   public void onDisable() {
      // Both the pending activation listener and the callback are dropped, so disable works
      // whichever branch updateListening took.
      Monitor.getInstance().getScheduler().removeActivationListener((ActivationListener)this);
      this.getTelephonyManager().unregisterTelephonyCallback((TelephonyCallback)this.cellInfoCallback);
      super.onDisable();
   }

   public final void processCellInfos(List cellInfos) {
      Intrinsics.checkNotNullParameter(cellInfos, "cellInfos");
      // Stays null when the list is empty or no entry is registered; that null is what
      // fromCellInfo then receives.
      Object registeredInfo = null;
      Iterator iterator = cellInfos.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         CellInfo it = (CellInfo)element;
         if (it.isRegistered()) {
            registeredInfo = element;
            break;
         }
      }

      CellLocationInfo cellLocation = CellLocationInfo.fromCellInfo((CellInfo)registeredInfo);
      Iterator listeners = this.getListeners().iterator();

      while(listeners.hasNext()) {
         LocationListener2 l = (LocationListener2)listeners.next();
         // The check runs per listener and throws if fromCellInfo returned null; with no listeners
         // it never runs.
         Intrinsics.checkNotNullExpressionValue(cellLocation, "cellLocation");
         l.onCellLocation(cellLocation, this.getTelephonyManager().getNetworkType());
      }

   }

   public final class CellInfoCallback extends TelephonyCallback implements TelephonyCallback.CellInfoListener {
      public void onCellInfoChanged(List cellInfos) {
         Intrinsics.checkNotNullParameter(cellInfos, "cellInfos");
         CellLocationMonitor.this.processCellInfos(cellInfos);
      }
   }
}

/*
 * Reports registration failures and precise data-connection state changes to PreciseDataListener
 * listeners. Its two event masks, 1073741824 and 4096, are requested only when ServiceRegistry's
 * service state is at least 30 and the bridge says the network is available. Otherwise enabling
 * requests nothing and neither override is ever called. PhoneStateDispatcher delivers both events
 * on its event scheduler, and each override appends the current network type.
 */
package telephony;

import android.telephony.CellIdentity;
import android.telephony.PreciseDataConnectionState;

import java.util.Iterator;

import app.device.ServiceRegistry;
import cell.Cell;
import kotlin.jvm.internal.Intrinsics;
import platform.bridge.TelephonyInfo;

public final class CellIdentityMonitor extends PhoneStateDispatcher {
   public CellIdentityMonitor(TelephonyInfo telephonyManager) {
      super(telephonyManager);
      Intrinsics.checkNotNullParameter(telephonyManager, "telephonyManager");
   }

   @Override
   public void onEnable() {
      this.addQualifiedEvents();
   }

   @Override
   public void onDisable() {
      // Uses the same test as addQualifiedEvents; removing a mask that was never added does
      // nothing.
      if (ServiceRegistry.Companion.getServiceState() >= 30 && this.getTelephonyManager().isNetworkAvailable()) {
         this.removeEventMask(1073741824);
         this.removeEventMask(4096);
      }

   }

   private final void addQualifiedEvents() {
      if (ServiceRegistry.Companion.getServiceState() >= 30 && this.getTelephonyManager().isNetworkAvailable()) {
         this.addEventMask(1073741824);
         this.addEventMask(4096);
      }

   }

   @Override
   public void onRegistrationFailed2(CellIdentity cellIdentity, String chosenPlmn, int domain, int causeCode, int additionalCauseCode) {
      Intrinsics.checkNotNullParameter(cellIdentity, "cellIdentity");
      Intrinsics.checkNotNullParameter(chosenPlmn, "chosenPlmn");
      Iterator iterator = this.getListeners().iterator();

      while(iterator.hasNext()) {
         PreciseDataListener l = (PreciseDataListener)iterator.next();
         // A new Cell is built from the identity for each listener, so listeners never share one
         // instance and no conversion happens when there are none; a null result from fromIdentity
         // throws at the next check.
         Cell cell = Cell.fromIdentity(cellIdentity);
         Intrinsics.checkNotNullExpressionValue(cell, "buildFromCellIdentity(cellIdentity)");
         l.onDataConnection(cell, chosenPlmn, domain, causeCode, additionalCauseCode, this.getTelephonyManager().getNetworkType());
      }

   }

   @Override
   public void onPreciseDataConnectionStateChanged2(PreciseDataConnectionState state) {
      Intrinsics.checkNotNullParameter(state, "state");
      Iterator iterator = this.getListeners().iterator();

      while(iterator.hasNext()) {
         PreciseDataListener l = (PreciseDataListener)iterator.next();
         l.onPreciseDataState(state, this.getTelephonyManager().getNetworkType());
      }

   }
}

/*
 * Listens for one phone-state event, mask 64, while enabled. Each report goes to TripleIntListener
 * listeners as three ints, the third being the network type read from the bridge at dispatch time.
 */
package telephony;

import java.util.Iterator;

import platform.bridge.TelephonyInfo;
import kotlin.jvm.internal.Intrinsics;

public class CallDisconnectMonitor extends PhoneStateDispatcher {
   public CallDisconnectMonitor(TelephonyInfo telephonyManager) {
      super(telephonyManager);
      Intrinsics.checkNotNullParameter(telephonyManager, "telephonyManager");
   }

   private final void dispatchDisconnectCause(int preciseDisconnectionCause, int disconnectCause) {
      Iterator iterator = this.getListeners().iterator();

      while(iterator.hasNext()) {
         TripleIntListener l = (TripleIntListener)iterator.next();
         l.onValues(preciseDisconnectionCause, disconnectCause, this.getTelephonyManager().getNetworkType());
      }

   }

   /**
    * PhoneStateDispatcher routes onDataConnectionStateChanged(state, networkType) here, so the two
    * values received are that state and network type, passed on as the listener's first two
    * values.
    */
   @Override
   public void onDataConnectionStateChangedDetailed(int preciseDisconnectionCause, int disconnectCause) {
      this.dispatchDisconnectCause(preciseDisconnectionCause, disconnectCause);
   }

   @Override
   public void onEnable() {
      this.addEventMask(64);
   }

   @Override
   public void onDisable() {
      this.removeEventMask(64);
   }
}

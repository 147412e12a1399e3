/*
 * Reports call-state changes and call disconnect causes to CallEventListener listeners. onEnable
 * always requests event mask 32. It also requests masks 33554432 and 134217728 when
 * ServiceRegistry's service state is at least 30 and the bridge reports the network as available.
 * PhoneStateDispatcher then forwards the matching callbacks to onCallStateChanged2 and
 * onCallDisconnectCauseChanged2, which append the current network type.
 */
package telephony;

import java.util.Iterator;

import app.device.ServiceRegistry;
import platform.bridge.TelephonyInfo;
import kotlin.jvm.internal.Intrinsics;

public final class CallStateMonitor extends PhoneStateDispatcher {
   public CallStateMonitor(TelephonyInfo telephonyManager) {
      super(telephonyManager);
      Intrinsics.checkNotNullParameter(telephonyManager, "telephonyManager");
   }

   private final void dispatchCallState(int state, String number) {
      Iterator iterator = this.getListeners().iterator();

      while(iterator.hasNext()) {
         CallEventListener l = (CallEventListener)iterator.next();
         // The network type is read from the bridge once per listener, not once per event.
         l.onCallStateChanged(state, number, this.getTelephonyManager().getNetworkType());
      }

   }

   @Override
   public void onEnable() {
      this.addEventMask(32);
      if (ServiceRegistry.Companion.getServiceState() >= 30 && this.getTelephonyManager().isNetworkAvailable()) {
         this.addEventMask(33554432);
         this.addEventMask(134217728);
      }

   }

   @Override
   public void onDisable() {
      this.removeEventMask(32);
      // The condition is evaluated again here rather than remembered from onEnable;
      // removeEventMask ignores a mask that is not present.
      if (ServiceRegistry.Companion.getServiceState() >= 30 && this.getTelephonyManager().isNetworkAvailable()) {
         this.removeEventMask(33554432);
         this.removeEventMask(134217728);
      }

   }

   @Override
   public void onCallDisconnectCauseChanged2(int disconnectCause, int preciseDisconnectCause) {
      Iterator iterator = this.getListeners().iterator();

      while(iterator.hasNext()) {
         CallEventListener l = (CallEventListener)iterator.next();
         l.onCallDisconnectCause(disconnectCause, preciseDisconnectCause, this.getTelephonyManager().getNetworkType());
      }

   }

   @Override
   public void onCallStateChanged2(int state, String number) {
      this.dispatchCallState(state, number);
   }
}

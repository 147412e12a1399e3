/*
 * Reports signal strength to SignalStrengthListener listeners through the TelephonyCallback
 * interface instead of event masks. Enabling registers one callback instance through the bridge,
 * and disabling unregisters that same instance. Each update is converted once to SignalInfo and
 * delivered with the current network type.
 */
package telephony;

import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;

import java.util.List;

import cell.signal.SignalInfo;
import kotlin.jvm.internal.Intrinsics;
import platform.bridge.TelephonyInfo;

public final class SignalStrengthMonitor2 extends PhoneStateDispatcher {
   private final SignalStrengthCallback signalStrengthCallback = new SignalStrengthCallback();

   public SignalStrengthMonitor2(TelephonyInfo telephonyManager) {
      super(telephonyManager);
      Intrinsics.checkNotNullParameter(telephonyManager, "telephonyManager");
   }

   @Override
   public void onEnable() {
      this.getTelephonyManager().registerTelephonyCallback(this.signalStrengthCallback);
   }

   @Override
   public void onDisable() {
      this.getTelephonyManager().unregisterTelephonyCallback(this.signalStrengthCallback);
   }

   public final void dispatchSignalStrength(SignalStrength signalStrength) {
      Intrinsics.checkNotNullParameter(signalStrength, "signalStrength");
      // Converted once before the loop, so all listeners share one SignalInfo; with no listeners
      // the conversion still runs.
      SignalInfo signalInfo = SignalInfo.fromSignalStrength(signalStrength);

      for (SignalStrengthListener l : (List<SignalStrengthListener>) this.getListeners()) {
         // Throws if fromSignalStrength returned null, but only when at least one listener exists.
         Intrinsics.checkNotNullExpressionValue(signalInfo, "roSignalStrength");
         l.onSignal(signalInfo, this.getTelephonyManager().getNetworkType());
      }

   }

   public final class SignalStrengthCallback extends TelephonyCallback implements TelephonyCallback.SignalStrengthsListener {
      public void onSignalStrengthsChanged(SignalStrength signalStrength) {
         Intrinsics.checkNotNullParameter(signalStrength, "signalStrength");
         // Calls dispatch directly on the callback's thread, without posting through
         // PhoneStateDispatcher's scheduler.
         SignalStrengthMonitor2.this.dispatchSignalStrength(signalStrength);
      }
   }
}

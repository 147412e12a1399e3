/*
 * Bridges the platform PhoneStateListener to overridable hooks run on the event scheduler. The
 * constructor builds one listener. Each of its callbacks posts a task to Schedulers.event(), and
 * that task calls the matching hook whose name ends in 2 or Detailed. Each hook does nothing
 * unless a subclass overrides it. Subclasses choose which callbacks the platform sends by calling
 * addEventMask and removeEventMask from onEnable and onDisable. The dispatcher keeps the distinct
 * masks and re-registers the listener with their bitwise OR on every change. getListeners is
 * inherited from ObservableBase.
 */
package telephony;

import android.telephony.CellIdentity;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.PreciseDataConnectionState;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyDisplayInfo;

import java.util.ArrayList;
import java.util.List;

import app.monitor.Monitor;
import kotlin.jvm.internal.Intrinsics;
import platform.bridge.TelephonyInfo;
import scheduling.Schedulers;

public abstract class PhoneStateDispatcher extends ObservableBase {
   /**
    * The bridge used to register the listener and, through getTelephonyManager, by subclasses to
    * read the network type and register TelephonyCallback objects.
    */
   private final TelephonyInfo telephonyManager;
   /**
    * Created once and passed to every listen call, so the same instance is registered,
    * re-registered and cleared.
    */
   private final PhoneStateListener phoneStateListener;
   /**
    * Distinct Integer masks currently requested; their OR is the event set last passed to listen,
    * and list order does not change the result.
    */
   private final List eventMasks;

   public PhoneStateDispatcher(TelephonyInfo telephonyManager) {
      super();
      // Throws before any field is set if the bridge is null.
      Intrinsics.checkNotNullParameter(telephonyManager, "telephonyManager");
      this.telephonyManager = telephonyManager;
      // Each override calls the platform's base method and then only enqueues a forwarding task,
      // so subclass hooks run on the event scheduler rather than on the callback thread.
      this.phoneStateListener = new PhoneStateListener() {
         @Override
         public void onDataConnectionStateChanged(int state) {
            super.onDataConnectionStateChanged(state);
            PhoneStateDispatcher dispatcher = PhoneStateDispatcher.this;
            // The lambda captures this call's arguments, so the hook sees these values even if
            // later events arrive before the task runs.
            PhoneStateDispatcher.post(dispatcher, () -> { forwardDataConnectionState(dispatcher, state); });
         }

         @Override
         public void onDataConnectionStateChanged(int state, int networkType) {
            super.onDataConnectionStateChanged(state, networkType);
            PhoneStateDispatcher dispatcher = PhoneStateDispatcher.this;
            PhoneStateDispatcher.post(dispatcher, () -> { forwardDataConnectionStateDetailed(dispatcher, state, networkType); });
         }

         @Override
         public void onMessageWaitingIndicatorChanged(boolean waiting) {
            super.onMessageWaitingIndicatorChanged(waiting);
            PhoneStateDispatcher dispatcher = PhoneStateDispatcher.this;
            PhoneStateDispatcher.post(dispatcher, () -> { forwardMessageWaitingIndicator(dispatcher, waiting); });
         }

         @Override
         public void onSignalStrengthChanged(int asu) {
            super.onSignalStrengthChanged(asu);
            PhoneStateDispatcher dispatcher = PhoneStateDispatcher.this;
            PhoneStateDispatcher.post(dispatcher, () -> { forwardSignalStrength(dispatcher, asu); });
         }

         @Override
         public void onDataActivity(int direction) {
            super.onDataActivity(direction);
            PhoneStateDispatcher dispatcher = PhoneStateDispatcher.this;
            PhoneStateDispatcher.post(dispatcher, () -> { forwardDataActivity(dispatcher, direction); });
         }

         @Override
         public void onCallDisconnectCauseChanged(int disconnectCause, int preciseDisconnectCause) {
            super.onCallDisconnectCauseChanged(disconnectCause, preciseDisconnectCause);
            PhoneStateDispatcher dispatcher = PhoneStateDispatcher.this;
            PhoneStateDispatcher.post(dispatcher, () -> { forwardCallDisconnectCause(dispatcher, disconnectCause, preciseDisconnectCause); });
         }

         @Override
         public void onCallForwardingIndicatorChanged(boolean forwarding) {
            super.onCallForwardingIndicatorChanged(forwarding);
            PhoneStateDispatcher dispatcher = PhoneStateDispatcher.this;
            PhoneStateDispatcher.post(dispatcher, () -> { forwardCallForwardingIndicator(dispatcher, forwarding); });
         }

         @Override
         public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            PhoneStateDispatcher dispatcher = PhoneStateDispatcher.this;
            PhoneStateDispatcher.post(dispatcher, () -> { forwardCallState(dispatcher, state, phoneNumber); });
         }

         @Override
         public void onRegistrationFailed(CellIdentity cellIdentity, String chosenPlmn, int domain, int causeCode, int additionalCauseCode) {
            Intrinsics.checkNotNullParameter(cellIdentity, "cellIdentity");
            Intrinsics.checkNotNullParameter(chosenPlmn, "chosenPlmn");
            super.onRegistrationFailed(cellIdentity, chosenPlmn, domain, causeCode, additionalCauseCode);
            PhoneStateDispatcher dispatcher = PhoneStateDispatcher.this;
            PhoneStateDispatcher.post(dispatcher, () -> { forwardRegistrationFailed(dispatcher, cellIdentity, chosenPlmn, domain, causeCode, additionalCauseCode); });
         }

         @Override
         public void onCellLocationChanged(CellLocation location) {
            super.onCellLocationChanged(location);
            PhoneStateDispatcher dispatcher = PhoneStateDispatcher.this;
            PhoneStateDispatcher.post(dispatcher, () -> { forwardCellLocation(dispatcher, location); });
         }

         @Override
         public void onPreciseDataConnectionStateChanged(PreciseDataConnectionState state) {
            Intrinsics.checkNotNullParameter(state, "state");
            // Precise data state and display info also get a null check before posting, and their
            // forward helpers repeat it when the task runs.
            super.onPreciseDataConnectionStateChanged(state);
            PhoneStateDispatcher dispatcher = PhoneStateDispatcher.this;
            PhoneStateDispatcher.post(dispatcher, () -> { forwardPreciseDataConnectionState(dispatcher, state); });
         }

         @Override
         public void onServiceStateChanged(ServiceState serviceState) {
            super.onServiceStateChanged(serviceState);
            PhoneStateDispatcher dispatcher = PhoneStateDispatcher.this;
            PhoneStateDispatcher.post(dispatcher, () -> { forwardServiceState(dispatcher, serviceState); });
         }

         @Override
         public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            PhoneStateDispatcher dispatcher = PhoneStateDispatcher.this;
            PhoneStateDispatcher.post(dispatcher, () -> { forwardSignalStrengths(dispatcher, signalStrength); });
         }

         @Override
         public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
            Intrinsics.checkNotNullParameter(telephonyDisplayInfo, "telephonyDisplayInfo");
            super.onDisplayInfoChanged(telephonyDisplayInfo);
            PhoneStateDispatcher dispatcher = PhoneStateDispatcher.this;
            PhoneStateDispatcher.post(dispatcher, () -> { forwardDisplayInfo(dispatcher, telephonyDisplayInfo); });
         }

         @Override
         public void onCellInfoChanged(List cellInfo) {
            super.onCellInfoChanged(cellInfo);
            PhoneStateDispatcher dispatcher = PhoneStateDispatcher.this;
            PhoneStateDispatcher.post(dispatcher, () -> { forwardCellInfo(dispatcher, cellInfo); });
         }

         // The static forward helpers receive the dispatcher explicitly; "this$0" is only the name
         // shown in the null-check message.
         private static final void forwardCallForwardingIndicator(PhoneStateDispatcher dispatcher, boolean forwarding) {
            Intrinsics.checkNotNullParameter(dispatcher, "this$0");
            dispatcher.onCallForwardingIndicatorChanged2(forwarding);
         }

         private static final void forwardCellInfo(PhoneStateDispatcher dispatcher, List cellInfo) {
            Intrinsics.checkNotNullParameter(dispatcher, "this$0");
            dispatcher.onCellInfoChanged2(cellInfo);
         }

         private static final void forwardDisplayInfo(PhoneStateDispatcher dispatcher, TelephonyDisplayInfo telephonyDisplayInfo) {
            Intrinsics.checkNotNullParameter(dispatcher, "this$0");
            Intrinsics.checkNotNullParameter(telephonyDisplayInfo, "$telephonyDisplayInfo");
            dispatcher.onDisplayInfoChanged2(telephonyDisplayInfo);
         }

         private static final void forwardSignalStrengths(PhoneStateDispatcher dispatcher, SignalStrength signalStrength) {
            Intrinsics.checkNotNullParameter(dispatcher, "this$0");
            dispatcher.onSignalStrengthsChanged2(signalStrength);
         }

         private static final void forwardServiceState(PhoneStateDispatcher dispatcher, ServiceState serviceState) {
            Intrinsics.checkNotNullParameter(dispatcher, "this$0");
            dispatcher.onServiceStateChanged2(serviceState);
         }

         private static final void forwardPreciseDataConnectionState(PhoneStateDispatcher dispatcher, PreciseDataConnectionState state) {
            Intrinsics.checkNotNullParameter(dispatcher, "this$0");
            Intrinsics.checkNotNullParameter(state, "$state");
            dispatcher.onPreciseDataConnectionStateChanged2(state);
         }

         private static final void forwardCellLocation(PhoneStateDispatcher dispatcher, CellLocation location) {
            Intrinsics.checkNotNullParameter(dispatcher, "this$0");
            dispatcher.onCellLocationChanged2(location);
         }

         private static final void forwardRegistrationFailed(PhoneStateDispatcher dispatcher, CellIdentity cellIdentity, String chosenPlmn, int domain, int causeCode, int additionalCauseCode) {
            Intrinsics.checkNotNullParameter(dispatcher, "this$0");
            Intrinsics.checkNotNullParameter(cellIdentity, "$cellIdentity");
            Intrinsics.checkNotNullParameter(chosenPlmn, "$chosenPlmn");
            dispatcher.onRegistrationFailed2(cellIdentity, chosenPlmn, domain, causeCode, additionalCauseCode);
         }

         private static final void forwardCallState(PhoneStateDispatcher dispatcher, int state, String phoneNumber) {
            Intrinsics.checkNotNullParameter(dispatcher, "this$0");
            dispatcher.onCallStateChanged2(state, phoneNumber);
         }

         private static final void forwardCallDisconnectCause(PhoneStateDispatcher dispatcher, int disconnectCause, int preciseDisconnectCause) {
            Intrinsics.checkNotNullParameter(dispatcher, "this$0");
            dispatcher.onCallDisconnectCauseChanged2(disconnectCause, preciseDisconnectCause);
         }

         private static final void forwardDataActivity(PhoneStateDispatcher dispatcher, int direction) {
            Intrinsics.checkNotNullParameter(dispatcher, "this$0");
            dispatcher.onDataActivity2(direction);
         }

         private static final void forwardSignalStrength(PhoneStateDispatcher dispatcher, int asu) {
            Intrinsics.checkNotNullParameter(dispatcher, "this$0");
            dispatcher.onSignalStrengthChanged2(asu);
         }

         private static final void forwardMessageWaitingIndicator(PhoneStateDispatcher dispatcher, boolean waiting) {
            Intrinsics.checkNotNullParameter(dispatcher, "this$0");
            dispatcher.onMessageWaitingIndicatorChanged2(waiting);
         }

         private static final void forwardDataConnectionStateDetailed(PhoneStateDispatcher dispatcher, int state, int networkType) {
            Intrinsics.checkNotNullParameter(dispatcher, "this$0");
            dispatcher.onDataConnectionStateChangedDetailed(state, networkType);
         }

         private static final void forwardDataConnectionState(PhoneStateDispatcher dispatcher, int state) {
            Intrinsics.checkNotNullParameter(dispatcher, "this$0");
            dispatcher.onDataConnectionStateChanged2(state);
         }
      };
      // Assigned last; nothing calls listen during construction, so no events are requested until
      // the first addEventMask.
      this.eventMasks = (List)(new ArrayList());
   }

   /**
    * Only an exception thrown while handing the task to the scheduler, such as a rejection, is
    * caught and logged here; an exception thrown later by the task itself is not caught by this
    * block.
    */
   private final void postSafely(Runnable runnable) {
      try {
         Schedulers.event().execute(runnable);
      } catch (Exception e) {
         Monitor.logError(e);
      }

   }

   /**
    * Static entry point the anonymous listener uses to reach the private postSafely for its outer
    * dispatcher.
    */
   public static final void post(PhoneStateDispatcher dispatcher, Runnable runnable) {
      dispatcher.postSafely(runnable);
   }

   /**
    * Default hooks do nothing; a subclass overrides only those whose events it requests with a
    * mask, and some defaults keep the same non-null checks as the listener callbacks.
    */
   public void onCellInfoChanged2(List list) {
   }

   public void onDisplayInfoChanged2(TelephonyDisplayInfo telephonyDisplayInfo) {
      Intrinsics.checkNotNullParameter(telephonyDisplayInfo, "telephonyDisplayInfo");
   }

   public void onSignalStrengthsChanged2(SignalStrength signalStrength) {
   }

   public void onServiceStateChanged2(ServiceState serviceState) {
   }

   public void onPreciseDataConnectionStateChanged2(PreciseDataConnectionState state) {
      Intrinsics.checkNotNullParameter(state, "state");
   }

   public void onCellLocationChanged2(CellLocation location) {
   }

   public void onRegistrationFailed2(CellIdentity cellIdentity, String chosenPlmn, int domain, int causeCode, int additionalCauseCode) {
      Intrinsics.checkNotNullParameter(cellIdentity, "cellIdentity");
      Intrinsics.checkNotNullParameter(chosenPlmn, "chosenPlmn");
   }

   public void onCallStateChanged2(int state, String phoneNumber) {
   }

   public void onMessageWaitingIndicatorChanged2(boolean waiting) {
   }

   public void onCallForwardingIndicatorChanged2(boolean forwarding) {
   }

   public void onCallDisconnectCauseChanged2(int disconnectCause, int preciseDisconnectCause) {
   }

   public void onDataActivity2(int direction) {
   }

   public void onSignalStrengthChanged2(int asu) {
   }

   /**
    * Receives the data connection state and network type from the two-argument platform callback.
    */
   public void onDataConnectionStateChangedDetailed(int state, int networkType) {
   }

   public void onDataConnectionStateChanged2(int state) {
   }

   // Listens with the union of all requested event masks.
   private final void applyEventMasks() {
      // Starts at 0, so with an empty list listen is called with 0; masks 32 and 64 give 32 | 64 =
      // 96.
      int masks = 0;

      for (Object mask : this.eventMasks) {
         masks |= ((Number) mask).intValue();
      }

      // The bridge receives the full combined set each time, not a delta.
      this.telephonyManager.listen(this.phoneStateListener, masks);
   }

   public final void addEventMask(int mask) {
      // The int is boxed, so matching is by Integer value; a mask already present is ignored and
      // causes no re-registration.
      if (!this.eventMasks.contains(mask)) {
         this.eventMasks.add(mask);
         this.applyEventMasks();
      }

   }

   /**
    * Removing a mask that is not in the list does nothing, not even a listen call.
    */
   public final void removeEventMask(int mask) {
      if (this.eventMasks.contains(mask)) {
         // The Object cast selects List.remove(Object), which removes the value; without it,
         // remove(int) would treat the mask as an index.
         this.eventMasks.remove((Object) mask);
         // The listener is first registered with 0, then with the remaining OR: removing 32 from
         // [32, 64] calls listen with 0, then with 64.
         this.telephonyManager.listen(this.phoneStateListener, 0);
         this.applyEventMasks();
      }

   }

   /**
    * Subclasses use this to read the network type when dispatching and to register
    * TelephonyCallback objects through the same bridge.
    */
   public final TelephonyInfo getTelephonyManager() {
      return this.telephonyManager;
   }
}

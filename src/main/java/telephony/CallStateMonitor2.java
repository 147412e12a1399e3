/*
 * Bridges platform telephony callbacks to registered CallEventListeners. Two inner
 * TelephonyCallback objects are created once. onActive registers each one behind its own
 * condition, and onInactive unregisters both. Each platform event goes to a snapshot of the
 * listener list. The subId argument is filled with the wrapper's getNetworkType() value at the
 * moment of dispatch.
 */
package telephony;

import android.telephony.TelephonyCallback;
import android.telephony.ims.ImsReasonInfo;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.monitor.Monitor;
import platform.bridge.TelephonyInfo;

public final class CallStateMonitor2 extends PhoneStateDispatcher {

    /**
     * Both callback objects live as long as the monitor, so onInactive unregisters the same
     * instances that onActive registered.
     */
    private final CallStateCallback callStateCallback = new CallStateCallback();
    private final CallDisconnectCallback disconnectCallback = new CallDisconnectCallback();

    public CallStateMonitor2(TelephonyInfo telephonyInfo) {
        super(telephonyInfo);
        Intrinsics.checkNotNullParameter(telephonyInfo, "telephonyManager");
    }

    @Override
    public void onActive() {
        // The two registrations are independent: the call-state callback needs Monitor to report a
        // connected network, and the disconnect callback needs isNetworkAvailable(). Either, both
        // or neither may end up registered.
        if(Monitor.getNetworkState().isConnected())
            getTelephonyManager().registerTelephonyCallback(this.callStateCallback);

        if(getTelephonyManager().isNetworkAvailable())
            getTelephonyManager().registerTelephonyCallback(this.disconnectCallback);
    }

    @Override
    public void onInactive() {
        // Both callbacks are unregistered, whichever of them onActive actually registered.
        getTelephonyManager().unregisterTelephonyCallback(this.callStateCallback);
        getTelephonyManager().unregisterTelephonyCallback(this.disconnectCallback);
    }


    public final class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        public void onCallStateChanged(int state) {
            // The str argument is always null here, and getNetworkType() is read again for each
            // listener.
            for(CallEventListener listener : (List<CallEventListener>) getListeners())
                listener.onCallStateChanged(state, null, CallStateMonitor2.this.getTelephonyManager().getNetworkType());
        }
    }

    public final class CallDisconnectCallback extends TelephonyCallback implements TelephonyCallback.CallDisconnectCauseListener, TelephonyCallback.ImsCallDisconnectCauseListener {
        public void onCallDisconnectCauseChanged(int disconnectCause, int preciseDisconCode) {
            Iterable<CallEventListener> listeners = getListeners();
            Iterator<CallEventListener> iterator = listeners.iterator();
            while (iterator.hasNext())
                iterator.next().onCallDisconnectCause(disconnectCause, preciseDisconCode, CallStateMonitor2.this.getTelephonyManager().getNetworkType());

        }

        public void onImsCallDisconnectCauseChanged(ImsReasonInfo imsReasonInfo) {
            // A null reason throws here, before any listener is notified.
            Intrinsics.checkNotNullParameter(imsReasonInfo, "imsReasonInfo");
            Iterable<CallEventListener> listeners = getListeners();
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                CallEventListener listener = (CallEventListener) iterator.next();
                listener.onImsCallDisconnectCause(imsReasonInfo, CallStateMonitor2.this.getTelephonyManager().getNetworkType());
            }
        }
    }
}

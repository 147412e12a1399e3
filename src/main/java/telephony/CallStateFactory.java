/*
 * Kotlin-style one-argument function that builds the cell info observer for one TelephonyInfo. It
 * returns CellLocationMonitor when ServiceRegistry reports API level 31 or higher, and
 * CellInfoMonitor otherwise. invoke casts its argument, so any non-TelephonyInfo argument throws
 * ClassCastException.
 */
package telephony;

import app.device.ServiceRegistry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import platform.bridge.TelephonyInfo;

final class CallStateFactory extends Lambda implements Function1 {

    public static final CallStateFactory instance = new CallStateFactory();

    CallStateFactory() {
        super(1);
    }

    public final ListenerRegistry create(TelephonyInfo telephonyManager) {
        return ServiceRegistry.companion.isAtLeast(31) ?
            new CellLocationMonitor(telephonyManager) :
            new CellInfoMonitor(telephonyManager);
    }

    @Override
    public Object invoke(Object telephonyManager) {
        return create((TelephonyInfo) telephonyManager);
    }
}

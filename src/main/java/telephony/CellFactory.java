/*
 * Function object that wraps a TelephonyInfo in a new DataStateMonitor; TelephonyObservers uses it
 * for signal observers on API 31 and above. invoke casts its argument to TelephonyInfo.
 */
package telephony;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import platform.bridge.TelephonyInfo;

final class CellFactory extends Lambda implements Function1 {

    public static final CellFactory instance = new CellFactory();

    CellFactory() {
        super(1);
    }

    public final ListenerRegistry create(TelephonyInfo telephonyManager) {
        return new DataStateMonitor(telephonyManager);
    }

    @Override
    public Object invoke(Object telephonyManager) {
        return create((TelephonyInfo) telephonyManager);
    }
}

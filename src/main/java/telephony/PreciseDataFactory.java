/*
 * Function object that wraps a TelephonyInfo in a new PreciseDataMonitor; TelephonyObservers uses
 * it for network observers on API 31 and above. invoke casts its argument.
 */
package telephony;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import platform.bridge.TelephonyInfo;

final class PreciseDataFactory extends Lambda implements Function1 {

    public static final PreciseDataFactory instance = new PreciseDataFactory();

    PreciseDataFactory() {
        super(1);
    }

    public final ListenerRegistry create(TelephonyInfo telephonyManager) {
        return new PreciseDataMonitor(telephonyManager);
    }

    @Override
    public Object invoke(Object telephonyManager) {
        return create((TelephonyInfo) telephonyManager);
    }
}

/*
 * Function object that wraps a TelephonyInfo in a new CellLocationMonitor2; TelephonyObservers
 * uses it for cell location observers on API 31 and above. invoke casts its argument.
 */
package telephony;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import platform.bridge.TelephonyInfo;

final class SignalFactory extends Lambda implements Function1 {

    public static final SignalFactory instance = new SignalFactory();

    SignalFactory() {
        super(1);
    }

    public final ListenerRegistry create(TelephonyInfo telephonyManager) {
        return new CellLocationMonitor2(telephonyManager);
    }

    @Override
    public Object invoke(Object telephonyManager) {
        return create((TelephonyInfo) telephonyManager);
    }
}

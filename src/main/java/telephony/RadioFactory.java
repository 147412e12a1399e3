/*
 * Function object that wraps a TelephonyInfo in a new DataConnectionMonitor; TelephonyObservers
 * uses it for data observers on API 31 and above. invoke casts its argument.
 */
package telephony;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import platform.bridge.TelephonyInfo;

final class RadioFactory extends Lambda implements Function1 {

    public static final RadioFactory instance = new RadioFactory();

    RadioFactory() {
        super(1);
    }

    public final ListenerRegistry create(TelephonyInfo telephonyManager) {
        return new DataConnectionMonitor(telephonyManager);
    }

    @Override
    public Object invoke(Object telephonyManager) {
        return create((TelephonyInfo) telephonyManager);
    }
}

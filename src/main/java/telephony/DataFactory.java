/*
 * Function object that wraps a TelephonyInfo in a new CellLocationMonitor3; TelephonyObservers
 * uses it for cell location observers below API 31. invoke casts its argument.
 */
package telephony;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import platform.bridge.TelephonyInfo;

final class DataFactory extends Lambda implements Function1 {

    public static final DataFactory instance = new DataFactory();

    DataFactory() {
        super(1);
    }

    public final ListenerRegistry create(TelephonyInfo telephonyManager) {
        return new CellLocationMonitor3(telephonyManager);
    }

    @Override
    public Object invoke(Object telephonyManager) {
        return create((TelephonyInfo) telephonyManager);
    }
}

/*
 * Function object that wraps a TelephonyInfo in a new OverrideNetworkTypeMonitor;
 * TelephonyObservers uses it for cell observers below API 31. invoke casts its argument.
 */
package telephony;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import platform.bridge.TelephonyInfo;

final class ServiceFactory extends Lambda implements Function1 {

    public static final ServiceFactory instance = new ServiceFactory();

    ServiceFactory() {
        super(1);
    }

    public final ListenerRegistry create(TelephonyInfo telephonyManager) {
        return new OverrideNetworkTypeMonitor(telephonyManager);
    }

    @Override
    public Object invoke(Object telephonyManager) {
        return create((TelephonyInfo) telephonyManager);
    }
}

/*
 * Function object that wraps a TelephonyInfo in a new ServiceStateMonitor; TelephonyObservers uses
 * it for SIM observers on API 31 and above. invoke casts its argument to TelephonyInfo before
 * delegating.
 */
package telephony;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import platform.bridge.TelephonyInfo;

final class CellIdentityFactory extends Lambda implements Function1 {

    public static final CellIdentityFactory instance = new CellIdentityFactory();

    CellIdentityFactory() {
        super(1);
    }

    public final ListenerRegistry create(TelephonyInfo telephonyManager) {
        return new ServiceStateMonitor(telephonyManager);
    }

    @Override
    public Object invoke(Object telephonyManager) {
        return create((TelephonyInfo) telephonyManager);
    }
}

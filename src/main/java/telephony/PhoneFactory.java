/*
 * Function object that wraps a TelephonyInfo in a new CellIdentityMonitor; TelephonyObservers uses
 * it for network observers below API 31. invoke casts its argument.
 */
package telephony;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import platform.bridge.TelephonyInfo;

final class PhoneFactory extends Lambda implements Function1 {

    public static final PhoneFactory instance = new PhoneFactory();

    PhoneFactory() {
        super(1);
    }

    public final ListenerRegistry create(TelephonyInfo telephonyManager) {
        return new CellIdentityMonitor(telephonyManager);
    }

    @Override
    public Object invoke(Object telephonyManager) {
        return create((TelephonyInfo) telephonyManager);
    }
}

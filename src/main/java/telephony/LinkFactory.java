/*
 * Function object that wraps a TelephonyInfo in a new DisplayInfoMonitor; TelephonyObservers uses
 * it for cell observers on API 31 and above. invoke casts its argument.
 */
package telephony;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import platform.bridge.TelephonyInfo;

final class LinkFactory extends Lambda implements Function1 {

    public static final LinkFactory instance = new LinkFactory();

    LinkFactory() {
        super(1);
    }

    public final ListenerRegistry create(TelephonyInfo telephonyManager) {
        return new DisplayInfoMonitor(telephonyManager);
    }

    @Override
    public Object invoke(Object telephonyManager) {
        return create((TelephonyInfo) telephonyManager);
    }
}

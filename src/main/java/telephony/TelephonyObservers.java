/*
 * Builds each kind of telephony observer by choosing a factory by API level, comparing
 * Build.VERSION.SDK_INT with 31, and passing it to createObserver. createObserver makes a
 * CompositeObserver with one observer per SIM subscription when API 22 or higher is reported and a
 * SIM card is present. Otherwise it applies the factory once to the subscription-state
 * TelephonyInfo. The composite registers itself with the given TelephonyObserverRegistry and
 * rebuilds its observers, moving their listeners across, on every update.
 */
package telephony;

import android.os.Build;

import app.device.ServiceRegistry;
import kotlin.jvm.functions.Function1;
import platform.bridge.TelephonyInfo;

/**
 * Factory for telephony observers.
 */
public final class TelephonyObservers {

    public static final TelephonyObservers instance = new TelephonyObservers();

    private TelephonyObservers() {
    }

    /**
     * No API branch here; CallStateFactory makes that choice itself for each TelephonyInfo, using
     * ServiceRegistry's check.
     */
    public static final ListenerRegistry createCellInfoObserver(TelephonyObserverRegistry roObserver) {
        return instance.createObserver(roObserver, CallStateFactory.instance);
    }

    public static final ListenerRegistry createCellLocationObserver(TelephonyObserverRegistry roObserver) {
        return Build.VERSION.SDK_INT >= 31
            ? instance.createObserver(roObserver, SignalFactory.instance)
            : instance.createObserver(roObserver, DataFactory.instance);
    }

    public static final ListenerRegistry createSignalObserver(TelephonyObserverRegistry roObserver) {
        // Both branches produce DataStateMonitor instances, through different factory objects.
        return Build.VERSION.SDK_INT >= 31
            ? instance.createObserver(roObserver, CellFactory.instance)
            : instance.createObserver(roObserver, NetworkFactory.instance);
    }

    public static final ListenerRegistry createDataObserver(TelephonyObserverRegistry roObserver) {
        return Build.VERSION.SDK_INT >= 31
            ? instance.createObserver(roObserver, RadioFactory.instance)
            : instance.createObserver(roObserver, SimFactory.instance);
    }
    
    public static final ListenerRegistry createCellObserver(TelephonyObserverRegistry roObserver) {
        return Build.VERSION.SDK_INT >= 31
            ? instance.createObserver(roObserver, LinkFactory.instance)
            : instance.createObserver(roObserver, ServiceFactory.instance);
    }

    public static final ListenerRegistry createLinkObserver(TelephonyObserverRegistry roObserver) {
        return Build.VERSION.SDK_INT >= 31
            ? instance.createObserver(roObserver, RegistrationFactory.instance)
            : instance.createObserver(roObserver, StrengthFactory.instance);
    }

    public static final ListenerRegistry createNetworkObserver(TelephonyObserverRegistry roObserver) {
        return Build.VERSION.SDK_INT >= 31
            ? instance.createObserver(roObserver, PreciseDataFactory.instance)
            : instance.createObserver(roObserver, PhoneFactory.instance);
    }

    public static final ListenerRegistry createPhoneStateObserver(TelephonyObserverRegistry roObserver) {
        return Build.VERSION.SDK_INT >= 31
            ? instance.createObserver(roObserver, PhoneStateFactory.instance)
            : instance.createObserver(roObserver, ServiceStateFactory.instance);
    }
    
    /**
     * Below API 31 the registry argument is not used, and the result comes from RegistryProvider
     * instead of createObserver.
     */
    public static final ListenerRegistry createRadioObserver(TelephonyObserverRegistry roObserver) {
        return Build.VERSION.SDK_INT >= 31
            ? instance.createObserver(roObserver, SignalStrengthFactory.instance)
            : RegistryProvider.INSTANCE.createRegistry();
    }

    public static final ListenerRegistry createSimObserver(TelephonyObserverRegistry roObserver) {
        // Both branches produce ServiceStateMonitor instances, through different factory objects.
        return Build.VERSION.SDK_INT >= 31
            ? instance.createObserver(roObserver, CellIdentityFactory.instance)
            : instance.createObserver(roObserver, DataStateFactory.instance);
    }

    //
    // Builds a composite over all subscriptions when supported, otherwise a single observer.
    //

    private final ListenerRegistry createObserver(TelephonyObserverRegistry roObserver, Function1 createTelephonyObserver) {
        
        // Checked on every call, so SIM presence at call time decides between a composite and a
        // single observer.
        if (hasDataCapability()) {

            // The lambda adapts the Function1 to CompositeObserver.ObserverFactory. The
            // CompositeObserver constructor builds one observer per current SimInfo, then
            // subscribes to roObserver for rebuilds.
            return new CompositeObserver(telephonyInfo -> TelephonyObservers.applyFactory(createTelephonyObserver, telephonyInfo), roObserver);
        } else {
            // Construct a telephony observer
            TelephonyInfo roTelephonyManager = ServiceRegistry.companion.getSubscriptionState();

            // Observe telephony events
            return (ListenerRegistry) createTelephonyObserver.invoke(roTelephonyManager);
        }
    }

    /**
     * Applies the factory and casts the result, so a factory that returns anything other than a
     * ListenerRegistry throws ClassCastException here.
     */
    private static final ListenerRegistry applyFactory(Function1 factory,TelephonyInfo telephonyInfo) {
        // Construct a telephony observer
        TelephonyInfo roTelephonyManager = telephonyInfo;
        // Observe telephony events
        return (ListenerRegistry) factory.invoke(roTelephonyManager);
    }


    /**
     * Because of the && operator, the SIM card is queried only when API level 22 or higher is
     * reported.
     */
    private final boolean hasDataCapability() {
        return ServiceRegistry.companion.isAtLeast(22) && (ServiceRegistry.companion.getSubscriptionState().hasIccCard());
    }
}

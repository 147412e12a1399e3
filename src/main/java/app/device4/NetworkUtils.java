package app.device4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.RouteInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;

import db.OperatorIdentity;
import ixnebex.IxneBexContext;
import network.NetworkInfo2;
import platform.bridge.TelephonyInfo;

/**
 * The SDK's view of the connection, read from the platform's connectivity and telephony services
 * like app.core.NetworkUtils, whose checks it inherits (isMobileDataActive, isRoaming, isConnected).
 */
public abstract class NetworkUtils extends app.core.NetworkUtils {

    public enum DataRoamingState {
        ENABLED,
        DISABLED,
        UNKNOWN
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) IxneBexContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) IxneBexContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static boolean isNetworkConnected() {
        return isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = connectivity().getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Connected, and over mobile data. */
    public static boolean isNetworkConnectedStrict() {
        return isConnected() && isMobileDataActive();
    }

    /** Mobile data is the active network; with requireConnected it must also be connected. */
    public static boolean isConnectedToNetwork(boolean requireConnected) {
        return isMobileDataActive() && (!requireConnected || isConnected());
    }

    /** Whether the default data SIM is registered in roaming (StoreAvailabilityChecker blocks on it). */
    public static boolean isDefaultSimEnabled() {
        return isRoaming();
    }

    public static boolean isInternetAvailable() {
        ConnectivityManager manager = connectivity();
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /** The mobile data technology, UNKNOWN when the telephony service does not tell it. */
    public static NetworkInfo2 getNetworkTechnology() {
        try {
            return new NetworkInfo2(telephony().getDataNetworkType());
        } catch (SecurityException e) {
            return new NetworkInfo2(TelephonyManager.NETWORK_TYPE_UNKNOWN);
        }
    }

    public static int getRadioType() {
        return telephony().getPhoneType();
    }

    public static int getMobileSubtype() {
        NetworkInfo info = connectivity().getActiveNetworkInfo();
        return info == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : info.getSubtype();
    }

    public static OperatorIdentity getCurrentNetworkInfo() {
        TelephonyManager manager = telephony();
        return new OperatorIdentity(OperatorIdentity.OperatorSourceType.NETWORK).withOperator(manager.getNetworkOperator())
                .withOperatorName(manager.getNetworkOperatorName()).withCountryCode(manager.getNetworkCountryIso());
    }

    public static OperatorIdentity getCurrentSimInfo() {
        TelephonyManager manager = telephony();
        return new OperatorIdentity(OperatorIdentity.OperatorSourceType.SIM).withOperator(manager.getSimOperator())
                .withOperatorName(manager.getSimOperatorName()).withCountryCode(manager.getSimCountryIso());
    }

    /** The network operator a subscription is registered with (read as getSubscriberIdString2, as CallSession reads it), and its name (getDeviceSoftwareVersion). */
    public static OperatorIdentity buildNetworkInfo(TelephonyInfo telephonyInfo) {
        return new OperatorIdentity(OperatorIdentity.OperatorSourceType.NETWORK).withOperator(telephonyInfo.getSubscriberIdString2())
                .withOperatorName(telephonyInfo.getDeviceSoftwareVersion());
    }

    /** The operator of a subscription's SIM (its callers read the SIM operator code as getSimCountry). */
    public static OperatorIdentity getSelectedSimInfo(TelephonyInfo telephonyInfo) {
        return new OperatorIdentity(OperatorIdentity.OperatorSourceType.SIM).withOperator(telephonyInfo.getSimCountry());
    }

    public static OperatorIdentity getSimOperatorInfo(TelephonyInfo telephonyInfo) {
        return getSelectedSimInfo(telephonyInfo);
    }

    /** Whether the subscription is roaming, as isDefaultSimEnabled for the default one (read as isWifiCallingEnabled, as RoamingDetector reads it). */
    public static boolean isSimEnabled(TelephonyInfo telephonyInfo) {
        return telephonyInfo.isWifiCallingEnabled();
    }

    /** The IPv4 gateway of the active network's default route, "" without one. */
    public static String getGatewayIp() {
        ConnectivityManager manager = connectivity();
        Network network = manager.getActiveNetwork();
        LinkProperties properties = network == null ? null : manager.getLinkProperties(network);
        if (properties != null) {
            for (RouteInfo route : properties.getRoutes()) {
                if (route.isDefaultRoute() && route.getGateway() instanceof Inet4Address) {
                    return route.getGateway().getHostAddress();
                }
            }
        }
        return "";
    }
}

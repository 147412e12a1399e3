/*
 * Collects device, app and network facts from the application context into strings and small
 * objects. Most of these feed two slash-separated descriptors. The user agent joins app name,
 * platform, form factor, OS release, app version, display density, maker and model. The connection
 * descriptor joins transport, mobile generation and a signal quality between 0.00 and 1.00, or
 * -1.00 when unknown. Nothing is cached: each call queries the system again. The only shared state
 * is the three public static fields, which getUserAgent reads and which other code can reassign.
 */
package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

import it.vodafone.myVodafoneBusiness.BusinessApplication;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.CustomAttributes;
import it.vodafone.myVodafoneBusiness.push.ibm.IbmPushUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import logging.AppLogger;

public abstract class DeviceInfo {

    /**
     * Not final, so these can be replaced at runtime; getUserAgent reads APP_NAME and PLATFORM at
     * the moment it is called.
     */
    public static String APP_NAME = "ExampleCarrierApp";
    public static String PLATFORM = "Android";
    public static String PUSH_PROVIDER = "FCM";

    public static String getUserAgent() {
        String appName = APP_NAME;
        String platform = PLATFORM;
        StringBuilder ua = new StringBuilder();
        // Example: a phone on Android 13 with app version 5.2.1 and 480 dpi gives
        // ExampleCarrierApp/android/s/13/5.2.1/3.0/store/"Maker"/"Model". Maker and model are
        // wrapped in double quotes because they may contain spaces or slashes.
        ua
                .append(appName)
                .append("/")
                .append(platform.toLowerCase())
                .append("/")
                .append(isTablet() ? "t/" : "s/")
                .append(Build.VERSION.RELEASE)
                .append("/")
                .append(getAppVersion())
                .append("/")
                .append(getDensity())
                .append("/")
                .append("store/")
                .append("\"")
                .append(Build.MANUFACTURER)
                .append("\"/\"")
                .append(Build.MODEL)
                .append("\"");
        return ua.toString();
    }

    /**
     * The empty string is returned when the package lookup fails.
     */
    public static String getAppVersion() {
        String versionName = "";
        Context context = BusinessApplication.getAppContext();
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
            // Keeps only the part before the first hyphen, so "4.2.0-beta" becomes "4.2.0". A name
            // without a hyphen stays whole.
            String[] splittedSecVer = versionName.split("-");
            versionName = splittedSecVer[0];
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.warning(e.getLocalizedMessage());
        }
        return versionName;
    }

    public static float getDensity() {
        Context context = BusinessApplication.getAppContext();

        float densityDpi = 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Dividing by 160, the baseline density in dpi, gives the scale factor: 480 dpi yields 3.0
        // and 420 dpi yields 2.625.
        densityDpi = (outMetrics.densityDpi / 160f);

        float density = context.getResources().getDisplayMetrics().density;

        return densityDpi;
    }

    public static String getHttpAgent() {
        String userAgent = "";
        try {
            // Returns the platform's http.agent property, which may itself be null. Any error
            // while reading it gives the empty string.
            userAgent = System.getProperty("http.agent");
        } catch (Throwable th) {
            AppLogger.debug(th.getLocalizedMessage());
        }
        return userAgent;
    }

    public static String getConnectionType() {
        // This default stays when nothing is connected, when the transport is neither Wi-Fi nor
        // mobile, or when the mobile subtype matches none of the cases below.
        String ret = "nd/nd/-1.00";

        Context context = BusinessApplication.getAppContext();

        // check network information:
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnected()) {
            // The result has the form transport/generation/quality, for example w/nd/0.73 on Wi-Fi
            // or m/4g/0.55 on LTE.
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // WiFi
                ret = "w/nd/" + getWifiSignalQuality();
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile
                switch (netInfo.getSubtype()) {
                    // GPRS, EDGE, CDMA, 1xRTT and iDEN subtypes all report as 2g.
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        ret = "m/2g/" + getCellSignalQuality();
                        break;
                    // EVDO, the HSPA family, UMTS and eHRPD subtypes all report as 3g.
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        ret = "m/3g/" + getCellSignalQuality();
                        break;
                    // LTE is the only subtype reported as 4g.
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        ret = "m/4g/" + getCellSignalQuality();
                        break;
                }
            }
        }

        return ret;
    }

    private static String getWifiSignalQuality() {
        Context context = BusinessApplication.getAppContext();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // With 101 levels, calculateSignalLevel maps the RSSI onto 0 to 100. Dividing by 100 then
        // scales it to 0.00 to 1.00, so level 73 formats as "0.73".
        int quality = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 101); // 0-100

        // The decimal separator is forced to '.', so the quality always uses a dot whatever the
        // device locale.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.ITALIAN);
        otherSymbols.setDecimalSeparator('.');
        DecimalFormat df = new DecimalFormat("0.00", otherSymbols);
        return df.format(quality / 100f);
    }

    private static String getCellSignalQuality() {
        Context context = BusinessApplication.getAppContext();
        String quality = "-1.00";
        // Reading cell info needs fine location permission. Without it the method returns -1.00
        // and queries nothing.
        if (PermissionUtils.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
                // getAllCellInfo may return null, which also leaves -1.00.
                if (cellInfos != null) {
                    float sum = 0;
                    int qtt = 0;
                    // Averages the normalized level of each registered GSM, WCDMA, CDMA or LTE
                    // cell. Unregistered cells, other cell types and unknown levels are left out
                    // of both sum and count.
                    for (CellInfo ci : cellInfos) {
                        if (ci.isRegistered() && ci instanceof CellInfoGsm) {
                            // GSM and WCDMA levels are scaled against 0 to 31; CDMA and LTE levels
                            // below against 0 to 97.
                            float ss = normalizeSignal(((CellInfoGsm) ci).getCellSignalStrength().getAsuLevel(), 0, 31);
                            if (ss >= 0) {
                                qtt++;
                                sum += ss;
                            }
                        }
                        if (ci.isRegistered() && ci instanceof CellInfoWcdma) {
                            float ss = normalizeSignal(((CellInfoWcdma) ci).getCellSignalStrength().getAsuLevel(), 0, 31);
                            if (ss >= 0) {
                                qtt++;
                                sum += ss;
                            }
                        }
                        if (ci.isRegistered() && ci instanceof CellInfoCdma) {
                            float ss = normalizeSignal(((CellInfoCdma) ci).getCellSignalStrength().getAsuLevel(), 0, 97);
                            if (ss >= 0) {
                                qtt++;
                                sum += ss;
                            }
                        }
                        if (ci.isRegistered() && ci instanceof CellInfoLte) {
                            float ss = normalizeSignal(((CellInfoLte) ci).getCellSignalStrength().getAsuLevel(), 0, 97);
                            if (ss >= 0) {
                                qtt++;
                                sum += ss;
                            }
                        }
                    }
                    DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.ITALIAN);
                    otherSymbols.setDecimalSeparator('.');
                    DecimalFormat df = new DecimalFormat("0.00", otherSymbols);
                    // With no cell counted the result stays -1.00, which also avoids dividing by
                    // zero. Example: a registered GSM cell at ASU 31 scores 1.0 and a registered
                    // LTE cell at ASU 0 scores 0.0, giving "0.50".
                    if (qtt > 0) {
                        quality = df.format((sum / qtt));
                    }
                }
            } catch (Throwable th) {
                AppLogger.error(th.getLocalizedMessage());
            }
        }
        return quality;
    }

    private static float normalizeSignal(int ass, int min, int max) {
        // Maps an ASU level into the range [0, 1] given its min and max values
        if (ass == 99) return -1; // not known or not detectable
        if (ass <= min) return 0f;
        if (ass >= max) return 1f;
        // Linear scale: ASU 15 on 0 to 31 gives 15/31, about 0.48. The 1f factor forces float
        // division.
        return 1f * (ass - min) / (max - min);
    }

    public static boolean isNotificationEnabled() {
        Context context = BusinessApplication.getAppContext();

        // Reads the app-level notification switch; buildCustomAttributes stores it as pushEnabled.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static ScreenSize getScreenSize() {
        Context context = BusinessApplication.getAppContext();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();

        // Pixel width and height of the default display, which swap when the device rotates.
        return new ScreenSize(display.getWidth(), display.getHeight());
    }

    public static String getLocale() {
        Context context = BusinessApplication.getAppContext();

        Configuration config = context.getResources().getConfiguration();

        // Locale.toString gives forms such as it_IT or en_US.
        String locale = config.locale.toString();

        return locale;
    }

    public static boolean isTablet() {
        Context context = BusinessApplication.getAppContext();
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    public static CustomAttributes buildCustomAttributes() {

        CustomAttributes customAttributes = new CustomAttributes();
        // Fills the three identifiers from the push helper and the current notification switch.
        // aid is left null.
        customAttributes.setAppKey(IbmPushUtils.getAppKey2());
        customAttributes.setMuid(IbmPushUtils.getUserId2());
        customAttributes.setCid(IbmPushUtils.getChannelId2());
        customAttributes.setAid(null);
        customAttributes.pushEnabled = isNotificationEnabled();

        return customAttributes;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getAndroidId() {
        Context context = BusinessApplication.getAppContext();
        // ANDROID_ID is a hex string; since Android 8 it differs per app signing key and user.
        String aid = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return aid;
    }


    /**
     * Immutable pixel width and height as read by getScreenSize.
     */
    public static class ScreenSize {

        private final int width;
        private final int height;

        public ScreenSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public float getAspectRatio() {
            // Width over height, so 1080 by 2340 gives about 0.46. A height of 0 gives Infinity or
            // NaN instead of throwing.
            return ((float) width / (float) height);
        }

        public int getWidth() {
            return width;
        }

    }

}

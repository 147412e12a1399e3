/*
 * Reports mobile data, roaming and connectivity state from system services reached through
 * IxneBexContext; the first two checks turn any exception into false after logging it.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import ixnebex.IxneBexContext;

/**
 * Metodi di verifica stato delle connessioni
 */
public abstract class NetworkUtils
{
    public static boolean isMobileDataActive()
    {
        boolean result = false;

        try
        {
            // getActiveNetworkInfo returns null when no network is active; the resulting
            // NullPointerException lands in the catch, so offline reads as false.
            int type = ((ConnectivityManager) IxneBexContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().getType();
            result = (type == ConnectivityManager.TYPE_MOBILE) || (type == ConnectivityManager.TYPE_MOBILE_DUN) || (type == ConnectivityManager.TYPE_MOBILE_HIPRI) || (type == ConnectivityManager.TYPE_MOBILE_MMS) || (type == ConnectivityManager.TYPE_MOBILE_SUPL);
        }
        catch (Exception exc)
        {
            IxneBexContext.logException(exc);
            result = false;
        }

        return  result;
    }

    public static boolean isRoaming()
    {
        boolean result = false;

        try {
            TelephonyManager mTm = (TelephonyManager) IxneBexContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // A null manager leaves the default false.
            if (mTm != null)
                result = mTm.isNetworkRoaming();

        } catch (Exception e) {
            IxneBexContext.logException(e);
        }

        return result;
    }

    public static boolean isConnected()
    {
        boolean result = false;

        final ConnectivityManager conn = (ConnectivityManager)IxneBexContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // There is no try block here; a null manager or a null active network simply leaves false.
        if (conn != null)
        {
            NetworkInfo activeNetwork = conn.getActiveNetworkInfo();

            if (activeNetwork != null && activeNetwork.isConnected())
                result = activeNetwork.isConnected();
        }

        return result;
    }
}

package app.credentials;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import helper.ContextHelper;

/**
 * Whether the device has a connected network, as BusinessApplication.isNetworkAvailable tells it,
 * on the application that the start installs in ContextHelper. False when the check fails.
 */
public final class ConnectivityChecker {

   private ConnectivityChecker() {
   }

   public static boolean isConnected() {
      try {
         ConnectivityManager manager = (ConnectivityManager) ContextHelper.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
         NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
         return activeNetwork != null && activeNetwork.isConnected();
      } catch (Throwable t) {
         return false;
      }
   }
}

/*
 * Starts actions outside the app for a chosen store: the dialer filled with its phone number, or
 * navigation to its position in the Maps app. Each action records an analytics event.
 */
package io

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsTracker
import it.vodafone.myVodafoneBusiness.BusinessApplication
import it.vodafone.myVodafoneBusiness.data.api.entity.Store

object StoreNavigator {
    fun dialPhone(activity: AppCompatActivity, phoneNumber: String) {
        // ACTION_DIAL only fills in the dialer and places no call; the number enters the tel URI
        // as given.
        val uri = "tel:${phoneNumber}"
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(uri)
        activity.startActivity(intent)
        
        // Track call dealer action
        AnalyticsTracker.trackCallDealer()
    }

    fun navigateToStore(activity: AppCompatActivity, selectedStore: Store) {
        val lm = BusinessApplication.getAppContext()
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled: Boolean = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // With GPS off no navigation starts, but the route event is still tracked.
        if (gpsEnabled) {
            //Intent with intent action as ACTION_VIEW
            val gmmIntentUri =
                Uri.parse(
                    "google.navigation:q=${selectedStore.position.latitude},${selectedStore.position.longitude}"
                )
            // The google.navigation URI with q as latitude,longitude asks for a route to that
            // point.
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            activity.startActivity(mapIntent)
        }
        
        // Track calculate route action
        AnalyticsTracker.trackCalculateRoute()
    }
}

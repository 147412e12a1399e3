/*
 * Shows one store's details next to a map with a marker on it. onCreateView binds the views, asks
 * the map fragment for its map, reads the focused store from the shared StoreMapState and wires
 * the call and directions buttons. The text fields are filled only inside onMapReady, so they stay
 * empty until the map arrives. The store is read once, so later changes to the focused store do
 * not reach this screen.
 */
package io

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsTracker
import app.model.StoreMapState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.BusinessApplication
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.Store
import logging.Logger2

/**
 * Receives the map through OnMapReadyCallback after the getMapAsync request made in onCreateView.
 */
class StoreDetailFragment : BaseFragment(), OnMapReadyCallback {

    /**
     * Null until onMapReady runs.
     */
    private var map: GoogleMap? = null
    private lateinit var storeName: TextView
    private lateinit var storeDescription: TextView
    private lateinit var storeAddress: TextView
    private lateinit var storeDistance: TextView
    private lateinit var callStore: TextView
    private lateinit var storeClose: ImageView
    private lateinit var directionStore: TextView
    private lateinit var distanceLabel: TextView
    private lateinit var storeCallNowButton: TextView
    /**
     * Set from StoreMapState in onCreateView; every click handler and binding does nothing while
     * it is null.
     */
    private var store: Store? = null

    companion object {
        /**
         * Needs both a store and a phone number, and casts the fragment's context to
         * AppCompatActivity before handing off to StoreNavigator.
         */
        private fun onCallStoreClicked(fragment: StoreDetailFragment, view : View) {
            fragment.store?.let { store ->
                store.phoneNumber?.let {
                    StoreNavigator.dialPhone(fragment.context as AppCompatActivity, it)
                }
            }
        }

        /**
         * Hands the whole store to StoreNavigator, using the same context cast as the call
         * handler.
         */
        private fun onDirectionClicked(fragment: StoreDetailFragment, view : View ) {
            fragment.store?.let { store ->
                StoreNavigator.navigateToStore(fragment.context as AppCompatActivity, store)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_store_locator_detail, container, false)

        storeName               = view.findViewById(R.id.store_item_title)
        storeDescription        = view.findViewById(R.id.store_item_description)
        storeAddress            = view.findViewById(R.id.store_locator_item_address)
        storeDistance           = view.findViewById(R.id.store_locator_distance)
        storeClose              = view.findViewById(R.id.store_locator_details_close_btn)
        callStore               = view.findViewById(R.id.call_store_btn)
        directionStore          = view.findViewById(R.id.store_locator_calculate_distance_button)
        distanceLabel           = view.findViewById(R.id.store_locator_distance_label)
        // Uses the same id as callStore, so the enabled check and the visibility rule act on one
        // button.
        storeCallNowButton      = view.findViewById(R.id.call_store_btn)

        (childFragmentManager.findFragmentById(R.id.mapDetail) as SupportMapFragment?)?.getMapAsync(this)

        // If the activity is gone or the service lookup fails, the error is only logged and the
        // button keeps its layout state.
        try {
            val telephonyManager = (activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            callStore.isEnabled = telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE
        } catch (ex: Throwable) {
            Logger2.d(ex, ex.message)
        }

        store = StoreMapState.INSTANCE.focusedStore
        bindClickListeners()
        AnalyticsTracker.trackStoreLocatorDetails()
        return view
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap

        store?.let {
            // Built from the store's own position; this is where the marker and the camera are
            // placed.
            var latLng = LatLng(it.position.latitude, it.position.longitude)

            map?.addMarker(MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_store_locator_selected_mark))
                    .position(latLng))
            // Zoom 15 centres the camera closely on the single marker.
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))

            // The details are bound here and not in onCreateView, so they appear only once the map
            // is ready.
            bindStoreDetails()
        }
    }

    private fun bindClickListeners() {
        callStore.setOnClickListener { onCallStoreClicked(this, it) }
        directionStore.setOnClickListener { onDirectionClicked(this, it) }
    }

    private fun bindStoreDetails() {
        store?.let {
            storeName.text = it.name
            storeDescription.text = it.shop_info
            storeAddress.text = it.addressForInfoWindow
            storeDistance.text = it.distance
            // The close button is always hidden on this screen.
            storeClose.visibility = View.GONE

            // INVISIBLE keeps the label's space in the layout, so the rows do not shift when the
            // distance is missing.
            if (it.distance.isNullOrEmpty()) distanceLabel.visibility = View.INVISIBLE else distanceLabel.visibility = View.VISIBLE
            if (it.phoneNumber.isNullOrEmpty()) storeCallNowButton.visibility = View.INVISIBLE else storeCallNowButton.visibility = View.VISIBLE
        }
    }

    override fun getPageTitle() : String = BusinessApplication.getResourceString(R.string.store_locator_title)
}

/*
 * Shows the store-selection step as a map-and-pager layout bound to a StoresViewModel built from
 * the shared booking view model's selected slot and service. The fragment passes its lifecycle
 * callbacks on to the MapView, obtains the GoogleMap asynchronously and hands it to the view model
 * through a getter. Map-center events either request location permission or trigger a refresh. The
 * permission result and refresh events then turn on the my-location layer. Marker taps report the
 * tapped position back to the view model.
 */
package com.lorrania.mva10.framework.appointments.booking.steps.store

import analytics2.PermissionUtils
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.stores.StoresViewModel
import app.stores.StoresViewModelFactory
import app.ui.binding.MapPagerBinding
import booking.BookingViewModel
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.Marker
import resources.Dimens
import resources.DrawableIds
import resources.ViewIds

/**
 * Matched in onRequestPermissionsResult to pick out the result of this fragment's location
 * request.
 */
private const val LOCATION_PERMISSION_REQUEST_CODE = 1122

class BookAppointmentsSelectStoreFragment : Fragment() {

    private val parentViewModel: BookingViewModel by lazy {
        val parentParentFragment = requireParentFragment().requireParentFragment()
        ViewModelProvider(parentParentFragment).get(BookingViewModel::class.java)
    }

    /**
     * The factory reads the slot and service selected in earlier steps at the moment this is first
     * accessed.
     */
    private val storeViewModel: StoresViewModel by lazy {
        StoresViewModelFactory(parentViewModel.selectedSlotInfo, parentViewModel.selectedService).let {
            ViewModelProvider(this, it).get(StoresViewModel::class.java)
        }
    }

    /**
     * Set only in onMapReady and cleared in onDestroyView; the stores observer returns early while
     * it is null.
     */
    private var map: GoogleMap? = null

    /**
     * Cleared when MapsInitializer throws GooglePlayServicesNotAvailableException, after which
     * setupMap never asks for a map.
     */
    private var mapAvailable: Boolean = true

    /** The map view of the current layout, or null while no view exists. */
    private val mapView: MapView?
        get() = view?.findViewById(ViewIds.mapView)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        repeat(4) {
            ViewCompat.generateViewId()
        }
        return MapPagerBinding.inflate(inflater, container, false).also {
            it.viewModel = storeViewModel
            it.lifecycleOwner = viewLifecycleOwner
        }.also {
            val mapView = it.mapView
            // Called on the binding directly because the fragment's view is not set yet, so the
            // mapView property would still return null here.
            mapView.onCreate(savedInstanceState)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            MapsInitializer.initialize(requireContext())
        } catch (e: GooglePlayServicesNotAvailableException) {
            mapAvailable = false
        }
        // Runs after the view exists, since setupMap reaches the MapView through the view.
        setupMap()
        storeViewModel.navigationEvent.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { store ->

            }
        }
        storeViewModel.pendingMarkerLiveData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { store ->

            }
        }
        storeViewModel.mapCenterEvent.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { requestRefresh ->
                if (requestRefresh) {
                    // With permission missing, the request's result later reaches requestRefresh
                    // through onRequestPermissionsResult instead of here.
                    if (!hasLocationPermission) {
                        requestLocationPermission()
                    } else {
                        storeViewModel.requestRefresh(true)
                    }
                }
            }
        }
        storeViewModel.refreshEvent.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { refreshAll ->
                if (refreshAll) {
                    // enableMyLocation checks permission again, so a refresh without permission
                    // changes nothing on the map.
                    enableMyLocation()
                }
            }
        }
        storeViewModel.storesLiveData.observe(viewLifecycleOwner) { event ->
            val googleMap = map ?: return@observe
            // forEach returns Unit, so run executes whenever the content is non-null, including an
            // empty list.
            event.contentIfNotHandled?.forEach { }?.run {
                googleMap.setOnMarkerClickListener(MarkerClickListener(this@BookAppointmentsSelectStoreFragment))
            }
        }
    }

    override fun onDestroyView() {
        mapView!!.onDestroy()
        map = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onPause() {
        mapView!!.onPause()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()) {
            // Granted only when no entry is denied; for example, fine granted but coarse denied
            // gives false, and a cancelled request with empty results is skipped by the guard
            // above.
            val hasPermission = !grantResults.toList().contains(PackageManager.PERMISSION_DENIED)
            storeViewModel.requestRefresh(hasPermission)
        }
    }

    override fun onResume() {
        super.onResume()
        mapView!!.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mapView!!.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView!!.onStop()
    }

    private val hasLocationPermission: Boolean
        get() = requireContext().run {
            // Both the fine and the coarse permission must be held.
            PermissionUtils.hasPermission(this, ACCESS_FINE_LOCATION) &&
                PermissionUtils.hasPermission(this, ACCESS_COARSE_LOCATION)
        }

    private fun enableMyLocation() {
        if (hasLocationPermission) {
            map?.isMyLocationEnabled = true
            val contentTopPadding = resources.getDimension(Dimens.mapContentTopPadding).toInt()
            val endPadding = resources.getDimension(Dimens.mapEndPadding).toInt()
            // Arguments are left, top, right, bottom, so the map controls are kept clear of the
            // top content and the end edge.
            map?.setPadding(0, contentTopPadding, endPadding, 0)
            // If no view inside the MapView carries this tag, the icon is left unchanged.
            val myLocationButton = mapView?.findViewWithTag<ImageView>("GoogleMapMyLocationButton")
            myLocationButton?.setImageResource(DrawableIds.myLocationIcon)
        }
    }

    private fun setupMap() {
        // Prevents a second getMapAsync request while a map is already held or when maps could not
        // be initialised.
        if (map == null && mapAvailable) {
            mapView?.run {
                getMapAsync(::onMapReady)
            }
        }
    }

    private fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // The view model receives a lambda that always returns this same map instance.
        storeViewModel.setGoogleMapGetter { googleMap }
    }

    private fun requestLocationPermission() {
        requireContext().run {
            // filterUngranted limits the request to the permissions not already held.
            PermissionUtils.requestPermissions(
                this@BookAppointmentsSelectStoreFragment,
                PermissionUtils.filterUngranted(
                    this,
                    listOf(
                        ACCESS_FINE_LOCATION,
                        ACCESS_COARSE_LOCATION
                    )
                ), LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * Keeps the fragment so it can reach the private storeViewModel.
     */
    private class MarkerClickListener(private val fragment: BookAppointmentsSelectStoreFragment) :
        GoogleMap.OnMarkerClickListener {

        override fun onMarkerClick(marker: Marker): Boolean {
            return with(marker.position) {
                fragment.storeViewModel.onMapCameraChanged(latitude, longitude)
                // Returning false lets the map also run its default marker handling after the view
                // model has been told the position.
                return false
            }
        }

    }

}

/*
 * Shows stores and the device position on a map hosted inside a parent store-locator fragment,
 * sharing one view model with that parent. Once the map is ready it checks the fine-location
 * permission, then either centres on the device location and starts a nearby search, or on denial
 * frames a fixed bounding box. The location comes from the fused client's last location, with the
 * location manager as fallback, and is written into StoreMapState.INSTANCE, which also holds the
 * location flag and map mode read elsewhere. LiveData observers redraw markers, deselect markers,
 * hide the keyboard and re-request the location. Marker taps swap icons and forward the marker to
 * the view model.
 */
package io

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.core.KeyboardHelper
import app.core.PermissionUtils
import app.databinding.StoreLocatorBinding
import app.model.StoreMapState
import analytics.AnalyticsTracker
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.KeyboardEventListener
import it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel
import logging.Logger2

/**
 * Map page of the store locator: shows the stores and the user's position.
 */
class StoreLocatorMapFragment : BaseFragment(), OnMapReadyCallback {
    /**
     * Scoped to the parent fragment, so this page and its parent share one view model instance;
     * requireParentFragment throws if there is no parent fragment.
     */
    private val viewModel: StoreLocatorViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private lateinit var binding: StoreLocatorBinding
    private var map: GoogleMap? = null
    /**
     * Set only in onMapReady; until it is true, the store-list observer draws nothing.
     */
    private var mapReady: Boolean = false
    /**
     * Marker showing the selected icon; the next tapped marker is compared with it to decide which
     * icon to reset.
     */
    private var selectedMarker: Marker? = null
    /**
     * Last tapped store marker, given the unselected icon again when showDetail turns true.
     */
    private var currentMarker: Marker? = null

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Filled from the fused client or, if that yields null, from the location manager; the later
     * !! reads sit behind a null check.
     */
    private var userLocation: Location? = null
    private lateinit var locationManager: LocationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If context is null here, the cast of the null result to LocationManager throws.
        locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_store_locator_map_layout, container, false
        )
        // Setting the lifecycle owner lets LiveData bound in the layout update with the view's
        // lifecycle.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Load map
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext())
        // The fused client is assigned before getMapAsync, so it exists when onMapReady leads to
        // requestLastLocation; with no child map fragment the callback never runs.
        mapFragment?.getMapAsync(this)

        // Observers use viewLifecycleOwner, so they stop with the view; store lists that arrive
        // before the map is ready are skipped.
        observeViewModel()
        setupTouchListeners(
            binding.root,
            activity as AppCompatActivity
        )

        // Track store locator map view
        AnalyticsTracker.trackStoreLocatorMap()

        return binding.root
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        mapReady = true
        // Taps go through onMarkerClick, which returns false so the map still runs its default
        // marker handling.
        googleMap.setOnMarkerClickListener { marker ->
            onMarkerClick(marker)
        }
        // Starts the location path only after the map exists, so camera moves and markers have a
        // map to act on.
        checkLocationPermission()
        // Search the city handed over by the parent fragment, if any
        val searchCity =
            (parentFragment as StoreLocatorFragment).city
        // The cast requires the parent to be StoreLocatorFragment; an empty city skips the search,
        // leaving the nearby search as the only load.
        if (searchCity.isNotEmpty()) {
            viewModel.searchCity(searchCity)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Cleared first, so any outcome other than a grant under code 101 leaves the flag false,
        // and showUserLocation and requestLastLocation then do nothing.
        StoreMapState.INSTANCE.isLocationFound = false
        if (requestCode == 101) {
            // An empty grant array, as delivered when the request is interrupted, counts as a
            // denial.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                StoreMapState.INSTANCE.isLocationFound = true
                requestLastLocation()
            } else {
                // Permission was denied: stop loading and show the whole country
                viewModel.setLoading(false)
                moveCameraToItaly()
            }
        }
    }

    /**
     * Adds the user marker only when the flag is set and a position is stored; zIndex 1 draws it
     * above markers at the default zIndex of 0.
     */
    private fun showUserLocation() {
        if (StoreMapState.INSTANCE.isLocationFound) {
            StoreMapState.INSTANCE.userLocation?.let {
                // Show user location on map
                map?.addMarker(
                    MarkerOptions()
                        .icon(
                            BitmapDescriptorFactory.fromResource(
                                R.drawable.store_locator_current_location_icon
                            )
                        )
                        .position(it)
                        .zIndex(1.0f)
                )
                // In list mode the camera is centered on the user location
                if (StoreMapState.INSTANCE.mapMode == StoreMapState.MapMode.ListMode.INSTANCE) {
                    // Zoom 15 matches the level used when the location is first found.
                    map?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 15.0f))
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLastLocation() {
        try {
            // The fused client is asked only after a grant recorded in StoreMapState; the catch
            // covers a permission withdrawn after that.
            if (StoreMapState.INSTANCE.isLocationFound) {
                val locationResult = fusedLocationProviderClient.lastLocation
                // Binding the listener to the activity removes it when the activity stops.
                locationResult.addOnCompleteListener(activity as AppCompatActivity) { task ->
                    onLastLocationComplete(task)
                }
            }
        } catch (e: SecurityException) {
            Logger2.channel.logError("Exception: %s" + e.message)
        }
    }

    /**
     * Every path that ends without a location turns loading off; a found location moves the
     * camera, is stored and starts a nearby search.
     */
    private fun onLastLocationComplete(task: Task<Location>) {
        if (task.isSuccessful) {
            userLocation = task.result
            // Fall back to the location manager's last known location
            if (userLocation == null) {
                fetchLastKnownLocation()
            }
            if (userLocation != null) {
                // Set the map's camera position to the current location of the device.
                map?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            userLocation!!.latitude,
                            userLocation!!.longitude
                        ), 15.0f
                    )
                )
                StoreMapState.INSTANCE.userLocation = LatLng(userLocation!!.latitude, userLocation!!.longitude)
                viewModel.searchNearby(LatLng(userLocation!!.latitude, userLocation!!.longitude))
            } else {
                viewModel.setLoading(false)
            }
        } else {
            // Current location is null, using defaults
            Logger2.channel.log("Current location is null. Using defaults.")
            Logger2.channel.logError("Exception: %s", task.exception)
            viewModel.setLoading(false)
        }
    }

    @SuppressLint("MissingPermission")
    private fun fetchLastKnownLocation() {
        val criteria = Criteria()
        // With enabledOnly false the chosen provider may be disabled, so its last known location
        // can be old or null; a null provider leaves userLocation null.
        val  provider = locationManager.getBestProvider(criteria, false)
        if(provider != null){
            userLocation = locationManager.getLastKnownLocation(provider)
        }
    }

    /**
     * When permission is missing, the answer arrives in onRequestPermissionsResult under request
     * code 101, which must match the code checked there.
     */
    private fun checkLocationPermission() {
        if (PermissionUtils.hasPermissions(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            StoreMapState.INSTANCE.isLocationFound = true
            requestLastLocation()
        } else {
            PermissionUtils.requestPermissions(
                this, 101,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    private fun observeViewModel() {
        // Each new list removes and forgets the selected marker before the view model draws the
        // stores, then the user marker is added again.
        viewModel.storesList.observe(viewLifecycleOwner) {
            if (mapReady && map != null) {
                selectedMarker?.let {
                    selectedMarker?.remove()       // Remove the selected marker from the map.
                    selectedMarker = null
                }
                viewModel.showStoresOnMap(map)
                showUserLocation()
            }
        }
        // Only a keyboard-hidden event marks the search as cleared; a visible event is ignored.
        KeyboardEventListener(activity as AppCompatActivity).getKeyboardVisible().observe(
            viewLifecycleOwner
        ) {
            // Hide keyboard event handling
            if (it == false) {
                viewModel.searchCleared.value = true
            }
        }

        viewModel.searchText.observe(viewLifecycleOwner) {
            // Any change of search text hides the current store selection.
            viewModel.hideStoreSelection()
        }

        viewModel.showDetail.observe(viewLifecycleOwner) {
            if (it == true) {
                deselectMarker()
            }
        }

        viewModel.noStoresFound.observe(viewLifecycleOwner) {
            if (it == false) {
                // When stores are found, every marker is cleared and the user marker is re-added.
                map?.clear()
                showUserLocation()
            }
        }

        viewModel.clearSearchEvent.observe(viewLifecycleOwner) {
            // A clear-search event re-runs the location lookup, which ends in a new nearby search
            // when a location is found.
            onViewModelRefresh(it)
        }

        viewModel.searchSubmitted.observe(viewLifecycleOwner) {
            if (it == true) {
                KeyboardHelper.hideKeyboardIfActive(view)
            }
        }
    }

    private fun onViewModelRefresh(it: Any) {
        requestLastLocation()
    }

    private fun onMarkerClick(marker: Marker): Boolean {
        if (marker.position != StoreMapState.INSTANCE.userLocation) {
            // Example: with store A selected, tapping B gives B the selected icon and A the
            // unselected one; with nothing selected, the tapped marker only gets the selected
            // icon. The user marker is excluded by comparing LatLng values.
            currentMarker = marker
            // Highlight the clicked marker and reset the previous one
            if (selectedMarker != null && selectedMarker != marker) {
                marker.setIcon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_store_locator_selected_mark
                    )
                )
                // A tap on the already selected marker skips this branch, so it keeps the
                // selected icon.
                selectedMarker?.setIcon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_store_locator_unselected_mark
                    )
                )
            } else {
                marker.setIcon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_store_locator_selected_mark
                    )
                )
            }
            selectedMarker = marker
            viewModel.onMarkerClick(marker)
        }
        return false
    }

    /**
     * Only the icon is reset; selectedMarker still points at this marker, so a later tap on
     * another marker resets it again.
     */
    private fun deselectMarker() {
        currentMarker?.setIcon(
            BitmapDescriptorFactory.fromResource(
                R.drawable.ic_store_locator_unselected_mark
            )
        )
    }

    private fun moveCameraToItaly() {
        // Define the LatLngBounds for Italy
        val southwest = LatLng(42.072922811310264, 8.073300599662812)
        // The two fixed corner points give a box that the camera shows in full.
        val northeast = LatLng(42.66275593630028, 16.81132334431842)
        val italyBounds = LatLngBounds.Builder()
            .include(southwest)
            .include(northeast)
            .build()

        // Set camera position to Italy bounds
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        // Example: a 1080-pixel-wide display gives (1080 * 0.2).toInt() = 216 pixels of padding on
        // each side.
        val padding = (width * 0.2).toInt() // 20% padding
        // This overload takes explicit width and height, so it works before the map view is laid
        // out; it uses the whole display size.
        map?.moveCamera(CameraUpdateFactory.newLatLngBounds(italyBounds, width, height, padding))
    }

    companion object

}

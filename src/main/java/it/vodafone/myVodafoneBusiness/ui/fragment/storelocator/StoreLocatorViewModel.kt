/*
 * Backs a store-locator screen built on a Google Map: it holds search and selection state as
 * LiveData for the UI, requests stores through ApiClient with itself as the listener, and draws
 * the results as markers. Text searches (searchStores, searchCity, onEditorAction) and position
 * searches (searchNearby) set the map mode in the shared StoreMapState.INSTANCE before calling the
 * API. The ApiListener callbacks then toggle the global loading flag, post error popups and
 * publish StoreMapState.INSTANCE.stores to storesList. showStoresOnMap redraws from that same
 * shared list and fills storeMarkers, which onMarkerClick reads to turn a tapped marker into
 * selectedStore.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.storelocator

import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import dm.BrivaNorState
import dm.EventBus
import command.PopupCommand
import io.StoreNavigator
import it.vodafone.myVodafoneBusiness.BusinessApplication
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.ApiClient
import it.vodafone.myVodafoneBusiness.data.api.ApiListener
import it.vodafone.myVodafoneBusiness.data.api.entity.Position
import it.vodafone.myVodafoneBusiness.data.api.entity.Store
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog
import javax.inject.Inject
import analytics.AnalyticsTracker
import app.model.StoreMapState
import app.model.StoreMapState.MapMode
import app.core.CollectionUtils
import app.core.DateFormatter

class StoreLocatorViewModel @Inject constructor() : ViewModel(), ApiListener {
    val storesList: MutableLiveData<List<Store>> = MutableLiveData<List<Store>>()
    val searchText: MutableLiveData<String?> = MutableLiveData<String?>()
    val searchButtonEnabled: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    /**
     * Every path in this class that sets this back to false also sets showDetail to true.
     */
    val storeSelected: BrivaNorState<Boolean?> = BrivaNorState()
    /**
     * Rebuilt after map.clear() on each showStoresOnMap call; onMarkerClick looks up stores here,
     * so a marker not added by that call resolves to a null store.
     */
    private val storeMarkers: MutableMap<Marker, Store?> = LinkedHashMap<Marker, Store?>()

    val showDetail: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    val selectedStore: MutableLiveData<Store?> = MutableLiveData<Store?>()
    val searchHint: MutableLiveData<String?> = MutableLiveData<String?>(
        BusinessApplication.getAppString(R.string.store_locator_search_hint)
    )

    val searchFocused: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    val noStoresFound: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    val clearSearchEvent: BrivaNorState<Any> = BrivaNorState()
    val loading: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)
    val searchSubmitted: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val searchCleared: BrivaNorState<Boolean?> = BrivaNorState()

    /**
     * Does nothing until StoreMapState reports a found location. The text is reset only when it
     * holds something, so searchText observers get no extra empty emission. Loading is then
     * switched on, clearSearchEvent fires once, and any selected store is dismissed.
     */
    fun resetSearch() {
        if (StoreMapState.INSTANCE.isLocationFound()) {
            if (!searchText.getValue().isNullOrEmpty()) {
                searchText.value = ""
            }
            setLoading(true)
            clearSearchEvent.trigger()
            hideStoreSelection()
        }
    }

    fun hideStoreSelection() {
        if (storeSelected.getValue() == true) {
            storeSelected.setValue(false)
            showDetail.setValue(true)
        }
    }

    /**
     * Because of the cast, the view must be hosted in an AppCompatActivity context. Nothing
     * happens when no store is selected or the store has no phone number.
     */
    fun callStore(view: View) {
        val store = selectedStore.getValue()
        if (store != null) {
            val phoneNumber = store.phoneNumber
            if (phoneNumber != null) {
                StoreNavigator.dialPhone(view.context as AppCompatActivity, phoneNumber)
            }
        }
    }

    fun navigateToStore(view: View) {
        val store = selectedStore.getValue()
        if (store != null) {
            StoreNavigator.navigateToStore(view.context as AppCompatActivity, store)
        }
    }

    /**
     * The store is written into StoreMapState before the navigation URI is emitted, so it is
     * already in place when the navigation value is delivered.
     */
    fun openStoreDetail(store: Store) {
        StoreMapState.INSTANCE.focusedStore = store

        EventBus.getNavigation()
            .setValue(DateFormatter.withQueryFlag(Uri.parse("myvfitbiz://view/native/store_locator_detail"), "full"))
    }

    /**
     * The store is also recorded in StoreMapState. storeSelected is written only when not already
     * true, so tapping a second marker changes selectedStore without re-emitting storeSelected.
     */
    fun onMarkerClick(marker: Marker) {
        val store = storeMarkers.get(marker)
        StoreMapState.INSTANCE.setSelectedStore(store)
        selectedStore.setValue(store)

        if (storeSelected.getValue() != true) {
            storeSelected.setValue(true)
        }

        AnalyticsTracker.trackStoreLocatorMapInfo(marker.getTitle())
    }

    /**
     * Empty or null text is ignored. DetailMode makes a later showStoresOnMap skip the
     * user-position weighting. Results come back through this object's ApiListener callbacks. The
     * button stays disabled until a focus or text change enables it again.
     */
    fun searchStores() {
        if (!searchText.getValue().isNullOrEmpty()) {
            StoreMapState.INSTANCE.setMapMode(MapMode.DetailMode.INSTANCE)
            ApiClient.searchStores(
                searchText.getValue(),
                StoreMapState.INSTANCE.userLocation,
                this
            )
            searchButtonEnabled.setValue(false)
            AnalyticsTracker.trackStoreLocator(searchText.getValue(), false, null as String?)
        }
    }

    fun clearSearchState() {
        searchButtonEnabled.setValue(false)
        searchText.setValue("")
        searchCleared.setValue(false)
    }

    /**
     * Only EditText views are handled. Focusing the field while a store is selected dismisses the
     * selection, as hideStoreSelection does. The button is enabled only when the field is focused
     * and the text is non-empty; for example, losing focus with "Milano" typed disables it.
     */
    fun onSearchFocusChanged(view: View, focus: Boolean) {
        if (view is EditText) {
            searchFocused.setValue(focus)

            if (storeSelected.getValue() == true && focus) {
                storeSelected.setValue(false)
                showDetail.setValue(true)
            }

            searchButtonEnabled.setValue(!searchText.getValue().isNullOrEmpty() && focus)
        }
    }

    /**
     * Only an explicit false disables the button; a null focus value falls through to the length
     * check, so typing "a" enables it.
     */
    fun onSearchTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (searchFocused.getValue() == false) {
            searchButtonEnabled.setValue(false)
        } else {
            searchButtonEnabled.setValue(s.length > 0)
        }
    }

    /**
     * The text is set first because searchStores reads the query from searchText.
     */
    fun searchCity(city: String) {
        searchText.setValue(city)
        searchStores()
    }

    fun setLoading(loading: Boolean) {
        this.loading.setValue(loading)
    }

    /**
     * Does nothing for a null map. A marker is drawn for every store in StoreMapState, but the
     * camera is framed on a working copy that may hold extra user-position points and has outliers
     * removed.
     */
    fun showStoresOnMap(map: GoogleMap?) {
        val stores: List<Store> = StoreMapState.INSTANCE.stores ?: emptyList<Store>()

        if (map != null) {
            map.clear()
            storeMarkers.clear()

            if (CollectionUtils.isNotEmpty(stores)) {
                // The copy is used so that padding and outlier removal leave the stores list used
                // for markers untouched.
                val storesCopy: MutableList<Store?> = ArrayList<Store?>(stores)

                // In nearby mode the user's position is weighted into the bounds so it stays in view
                if (StoreMapState.INSTANCE.getMapMode() == MapMode.ListMode.INSTANCE) {
                    val userLocation = StoreMapState.INSTANCE.userLocation
                    if (userLocation != null) {
                        val us: Store = Store()
                        us.setPosition(
                            Position(userLocation.latitude, userLocation.longitude)
                        )
                        // Example: with 3 stores, (3+1)/2 = 2 copies of the user position are
                        // appended, so 2 of the 5 averaged points pull the centre toward the user.
                        // The placeholder Store carries only a position and never gets a marker.
                        val storesWide: Int = (stores.size + 1) / 2
                        for (x in 0..<storesWide) {
                            storesCopy.add(us)
                        }
                    }
                }

                // Computes the mean latitude and longitude, then the population standard deviation
                // along each axis into s and l, treating degrees as flat coordinates.
                var s = 0.0
                var l = 0.0
                for (rt in storesCopy) {
                    s += rt!!.getPosition().latitude
                    l += rt.getPosition().longitude
                }
                val ms: Double = s / storesCopy.size
                val ml: Double = l / storesCopy.size
                s = 0.0
                l = 0.0
                for (rt in storesCopy) {
                    s += Math.pow(rt!!.getPosition().latitude - ms, 2.0)
                    l += Math.pow(rt.getPosition().longitude - ml, 2.0)
                }
                s = Math.sqrt(s / storesCopy.size)
                l = Math.sqrt(l / storesCopy.size)

                // Drop stores farther than twice the standard distance from the centre
                val std: Double =
                    Math.sqrt(Math.pow(s, 2.0) + Math.pow(l, 2.0))
                // Example at a fixed longitude: five points at latitude 0 and one at 10 give a
                // mean of about 1.67 and std of about 3.73. The point about 8.33 away exceeds 7.45
                // and leaves the bounds, but its store still gets a marker. At least one point
                // always survives, since the root-mean-square distance to the mean equals std.
                val toRemove: MutableList<Store?> = ArrayList<Store?>()
                for (rt in storesCopy) {
                    val distance: Double = Math.sqrt(
                        Math.pow(rt!!.getPosition().latitude - ms, 2.0) + Math.pow(
                            rt.getPosition().longitude - ml,
                            2.0
                        )
                    )
                    if (distance > 2 * std) {
                        toRemove.add(rt)
                    }
                }
                for (rt in toRemove) {
                    storesCopy.remove(rt)
                }


                // These starting values lie outside any valid latitude or longitude, so the first
                // remaining point replaces all four.
                var maxLat: Double = -100000.0
                var minLat: Double = 100000.0
                var maxLng: Double = -100000.0
                var minLng: Double = 100000.0

                for (storeNew in storesCopy) {
                    if (storeNew!!.getPosition().latitude > maxLat) {
                        maxLat = storeNew.getPosition().latitude
                    }
                    if (storeNew.getPosition().latitude < minLat) {
                        minLat = storeNew.getPosition().latitude
                    }

                    if (storeNew.getPosition().longitude > maxLng) {
                        maxLng = storeNew.getPosition().longitude
                    }
                    if (storeNew.getPosition().longitude < minLng) {
                        minLng = storeNew.getPosition().longitude
                    }
                }

                val max: LatLng = LatLng(maxLat, maxLng)
                val min: LatLng = LatLng(minLat, minLng)
                // Jumps without animation so the bounds fill the map view, inset by 15 pixels of
                // padding.
                map.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds(min, max),
                        15
                    )
                )

                // Markers come from stores, not the trimmed copy, so outliers stay visible; each
                // marker is mapped back to its store for onMarkerClick.
                for (store in stores) {
                    val position: LatLng = LatLng(
                        store.getPosition().latitude,
                        store.getPosition().longitude
                    )
                    val mm: Marker? = map.addMarker(
                        MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_store_locator_unselected_mark))
                            .position(position)
                    )
                    if (mm != null) {
                        storeMarkers.put(mm, store)
                    }
                }
            }
        }
    }

    override fun onRequestStart(apiRequestType: Int) {
        // postValue may be called from any thread, and LiveData delivers the value on the main
        // thread.
        EventBus.getLoading().postValue(true)
    }

    /**
     * The popup description is errorCode, encoded into the URI.
     */
    override fun onRequestError(apiRequestType: Int, errorCode: String?, errorMessage: String?) {
        // Uri.encode keeps characters such as & or = in the error code from breaking up the popup
        // URI's query string.
        EventBus.getLoading().postValue(false)
        EventBus.getDialogEvent().postValue(
            PopupCommand()
                .setType(VodafoneDialog.Type.ERROR)
                .toCommand(
                    Uri.parse(
                        String.format(
                            "myvfitbiz://popup?title=%1\$s&description=%2\$s",
                            "",
                            Uri.encode(errorCode)
                        )
                    )
                ) as PopupCommand
        )
    }

    /**
     * The location is copied into StoreMapState, where searchStores passes it with text queries
     * and showStoresOnMap uses it in ListMode.
     */
    fun searchNearby(currentLocation: LatLng) {
        StoreMapState.INSTANCE.setMapMode(MapMode.ListMode.INSTANCE)

        StoreMapState.INSTANCE.userLocation = LatLng(
            currentLocation.latitude,
            currentLocation.longitude
        )
        ApiClient.searchStoresByPosition(currentLocation, this)
    }

    override fun onRequestEnd(apiRequestType: Int) {
        // Results are read from StoreMapState.INSTANCE.stores, not from the callback arguments. A
        // null or empty list posts the no-store popup and publishes an empty list so observers
        // clear their display.
        EventBus.getLoading().postValue(false)

        if (StoreMapState.INSTANCE.stores.isNullOrEmpty()) {
            EventBus.getDialogEvent().postValue(
                PopupCommand()
                    .setType(VodafoneDialog.Type.ERROR)
                    .toCommand(
                        Uri.parse(
                            String.format(
                                "myvfitbiz://popup?title=%1\$s&description=%2\$s",
                                "",
                                BusinessApplication.getAppString(R.string.store_locator_no_store)
                            )
                        )
                    ) as PopupCommand
            )
            noStoresFound.setValue(false)
            storesList.setValue(emptyList<Store>())
        } else {
            storesList.setValue(
                StoreMapState.INSTANCE.stores ?: emptyList<Store>()
            )
        }
    }

    /**
     * Returning true consumes the keyboard's search action; any other action returns false so
     * default handling continues.
     */
    public fun onEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchStores()
            searchSubmitted.setValue(true)
            return true
        }
        return false
    }
}

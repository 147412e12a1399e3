/*
 * Holds store-locator map state in static fields: the store list, the user location, the selected
 * and focused stores, a location-found flag and the list or detail mode. Setting the stores, the
 * user location, the selected store or a changed map mode notifies observers with a string tag
 * naming the change. The focused store and the found flag change without notice. reload fires
 * three of those notifications and leaves the map mode as it was.
 */
package app.model;

import com.google.android.gms.maps.model.LatLng;

import app.preferences2.BwbPreferencesStrategy;
import it.vodafone.myVodafoneBusiness.data.api.entity.Store;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

// Observable state for store locator map.
public final class StoreMapState extends BaseModel {

    public static final StoreMapState INSTANCE = new StoreMapState();

    /**
     * Starts in list mode, and reload does not reset it.
     */
    private static MapMode mapMode = MapMode.ListMode.INSTANCE;
    /**
     * Collections.emptyList is immutable, so callers must not add to what getStores returns until
     * setStores supplies another list.
     */
    private static List<Store> stores = Collections.emptyList();
    private static LatLng userLocation;
    private static Store selectedStore;
    private static Store focusedStore;
    private static boolean locationFound;

    static {
        INSTANCE.setSession(new BwbPreferencesStrategy(INSTANCE.getClass().getSimpleName()));
        ModelRegistry.INSTANCE.register(INSTANCE);
        INSTANCE.reload();
    }

    private StoreMapState() {
        // singleton
    }

    @Override
    public void reload() {
        setStores(Collections.emptyList());
        setUserLocation(null);
        setSelectedStore(null);
        focusedStore = null;
        // These are set directly, so no observer hears about focus or found-flag resets.
        locationFound = false;
    }

    public final LatLng getUserLocation() {
        return userLocation;
    }

    public final boolean isLocationFound() {
        return locationFound;
    }

    public final MapMode getMapMode() {
        return mapMode;
    }

    public final Store getFocusedStore() {
        return focusedStore;
    }

    public final List<Store> getStores() {
        return stores;
    }

    public final void setUserLocation(LatLng value) {
        userLocation = value;
        setChanged();
        // Notifies even for null, which reload sends; the found flag is kept separately through
        // setLocationFound.
        notifyObservers("LOCATION_FOUND");
    }

    public final void setLocationFound(boolean value) {
        locationFound = value;
    }

    public final void setMapMode(MapMode value) {
        // MapMode does not override equals, so this compares the singleton modes by identity;
        // setting ListMode while already in ListMode sends nothing.
        if (!Objects.equals(value, mapMode)) {
            mapMode = value;
            setChanged();
            notifyObservers("CHANGED_MAP_MODE");
        }
    }

    public final void setFocusedStore(Store value) {
        focusedStore = value;
    }

    public final void setSelectedStore(Store value) {
        selectedStore = value;
        setChanged();
        notifyObservers("CHANGED_STORE_DETAIL");
    }

    public final void setStores(List<Store> value) {
        stores = value;
        setChanged();
        notifyObservers("CHANGED_STORE_LIST");
    }

    // The mode types
    public static abstract class MapMode {

        /**
         * The private constructor limits subclasses to the nested modes, each of which exposes one
         * INSTANCE.
         */
        private MapMode() {
        } // Prevent instantiation

        public static final class DetailMode extends MapMode {

            public static final DetailMode INSTANCE = new DetailMode();

            private DetailMode() {
                super();
            }
        }

        public static final class ListMode extends MapMode {

            public static final ListMode INSTANCE = new ListMode();

            private ListMode() {
                super();
            }
        }
    }
}

package app.async;

import app.bindings.DeviceInfo;
import app.stores.StoreService;

public final class AppDependencies {
    /**
     * AppDependencies class is a singleton object.
     * The static object is guaranteed to be instantiated only once in the app lifecycle.
     */
    public static final AppDependencies instance = new AppDependencies();

    private AppDependencies() {
    }

    /**
     * Both accessors return null, so callers must handle null.
     */
    public final DeviceInfo getAppointmentsService() { return null; }

    public final StoreService getStoreService() { return null; }
}

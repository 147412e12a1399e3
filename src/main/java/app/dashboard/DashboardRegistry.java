/*
 * Process-wide singleton whose state lives entirely in static fields, so every access through
 * INSTANCE shares one configuration. It exposes a dashboard LiveData, a visibility flag that
 * starts true, optional empty-view, data and settings providers, and a mediator LiveData, all
 * through getters. requireDataProvider turns a missing data provider into an
 * IllegalStateException, and createSession sets the initialized flag.
 */
package app.dashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function0;

public final class DashboardRegistry {
    /**
     * Created at class load, so getDashboardLiveData never returns null.
     */
    private static final MutableLiveData dashboardLiveData = new MutableLiveData();
    public static final DashboardRegistry INSTANCE = new DashboardRegistry();
    private static boolean visible = true;
    private static Function0 emptyViewProvider = null;
    private static Function0 dataProvider = null;
    private static Function0 settingsProvider = null;
    private static MediatorLiveData lifecycleOwner = null;

    /**
     * Stays false until createSession runs, and nothing in this class resets it.
     */
    private static boolean initialized = false;

    private DashboardRegistry() {}

    public final DashboardHost getConfig() {
        return null;
    }

    public final Function0 requireDataProvider() {
        Function0 provider = dataProvider;
        if (provider == null) {
            throw new IllegalStateException("Can not find dashboard data, Please provide DashboardInterface in the DashboardBuilder then call build method");
        } else {
            return provider;
        }
    }

    public final Function0 getSettingsProvider() {
        return settingsProvider;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final MediatorLiveData getLifecycleOwner() {
        return lifecycleOwner;
    }

    public final MutableLiveData getDashboardLiveData() {
        return dashboardLiveData;
    }

    public final Function0 getEmptyViewProvider() {
        return emptyViewProvider;
    }

    /**
     * Starts the dashboard session: the registry counts as initialized from then on.
     */
    public final void createSession() {
        initialized = true;
    }
}

/*
 * Process-wide holder of three click callbacks and a message, read through the INSTANCE singleton;
 * each getter returns null while its value is unset.
 */
package app.location2;

import kotlin.jvm.functions.Function1;

public final class LocationCallbacks {
    private static Function1 grantedCallback;
    public static final LocationCallbacks INSTANCE = new LocationCallbacks();
    private static String message;
    private static Function1 primaryCallback;
    private static Function1 settingsCallback;

    /**
     * Private so that INSTANCE stays the single instance; the fields are static in any case.
     */
    private LocationCallbacks() {
    }

    public final Function1 getSettingsCallback() {
        return settingsCallback;
    }

    public final Function1 getGrantedCallback() {
        return grantedCallback;
    }

    public final Function1 getPrimaryCallback() {
        return primaryCallback;
    }

    public final String getMessage() {
        return message;
    }
}

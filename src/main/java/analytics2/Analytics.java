/*
 * Tags each analytics event with fixed component fields and forwards it to the app-wide tracker.
 */
package analytics2;

import kotlin.collections.MapsKt;

import java.util.HashMap;

import app.analytics.BrandName;

import kotlin.jvm.internal.Intrinsics;

public abstract class Analytics {

    private static final void addComponentInfo(HashMap map) {
        map.put("component_name", "framework");
        map.put("component_version", "2.10.0");
        map.put("component_owner", BrandName.getBrandName());
    }



    public static final void logEvent(String event, HashMap data) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(data, "data");
        // Writes into the caller's own map, so any existing component_name, component_version or
        // component_owner entries are replaced.
        addComponentInfo(data);
        app.analytics.Analytics.instance.track(event, MapsKt.toMutableMap(data));
    }

}

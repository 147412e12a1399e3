/*
 * Stamps foundation component name, version and owner onto an event's data map, then forwards a
 * mutable copy of that map to the shared Analytics tracker.
 */
package app.analytics;

import kotlin.collections.MapsKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class FoundationEventsKt {
   private static final void addComponentMetadata(HashMap map) {
      map.put("component_name", "foundation");
      map.put("component_version", "1.25.0");
      map.put("component_owner", BrandName.getBrandName());
   }

   public static final void logFoundationEvent(String event, HashMap data) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(data, "data");
      // Mutates the caller's map in place, so these three keys overwrite any same-named entries
      // the caller supplied.
      addComponentMetadata(data);
      Analytics.instance.track(event, MapsKt.toMutableMap(data));
   }
}

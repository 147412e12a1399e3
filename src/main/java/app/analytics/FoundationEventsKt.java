package app.analytics;

import ep.n0_2;

import java.util.HashMap;

import rp.m;

public abstract class FoundationEventsKt {
   /**
    * Writes into the caller's map itself and overwrites any component_name, component_version or
    * component_owner it already held.
    */
   private static final void addComponentMetadata(HashMap map) {
      map.put("component_name", "foundation");
      map.put("component_version", "1.25.0");
      map.put("component_owner", BrandName.getBrandName());
   }

   public static final void logFoundationEvent(String event, HashMap data) {
      m.g(event, "event");
      m.g(data, "data");
      addComponentMetadata(data);
      Analytics.instance.track(event, n0_2.t(data));
   }
}

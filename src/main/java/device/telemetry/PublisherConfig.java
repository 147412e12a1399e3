/*
 * Exposes the publisher string kept in the preference store under KEY_PUBLISHER, read through a
 * delegate whose default is "".
 */
package device.telemetry;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference0Impl;

import kotlin.reflect.KProperty;

public final class PublisherConfig {
   static final KProperty[] properties = new KProperty[]{Reflection.mutableProperty0(new MutablePropertyReference0Impl(PublisherConfig.instance, PublisherConfig.class, "publisher", "getPublisher()Ljava/lang/String;", 0))};
   public static final PublisherConfig instance;
   private static final PreferenceDelegate publisherPref;

   private PublisherConfig() {
   }

   public static final String getPublisher() {
      // properties[0] is the reference for the publisher property and is handed to the delegate
      // along with the read.
      return (String)publisherPref.getValue(instance, properties[0]);
   }

   static {
      PublisherConfig publisherConfig = new PublisherConfig();
      instance = publisherConfig;
      publisherPref = new PreferenceDelegate("KEY_PUBLISHER", "");
   }
}

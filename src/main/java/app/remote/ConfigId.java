/*
 * Holds one numeric configuration id read from JSON, where -1 stands for no usable id. The
 * Companion's fromJson is the parsing entry point, and the mask constructor supplies -1 when bit 1
 * is set.
 */
package app.remote;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigId {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private long configId;

   public ConfigId(long configId) {
      this.configId = configId;
   }

   public final long getConfigId() {
      return this.configId;
   }

   public final void setConfigId(long configId) {
      this.configId = configId;
   }

   // Uses the default value for each parameter whose bit is set in mask.
   public ConfigId(long configId, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? -1L : configId);
   }

   public static final class Companion {
      private Companion() {
      }

      public final ConfigId fromJson(JSONObject jsonObject) {
         Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
         ConfigId configId = new ConfigId(0L, 1, (DefaultConstructorMarker)null);
         if (jsonObject.has("configId")) {
            configId.setConfigId(jsonObject.optLong("configId", 0L));
         }

         // A missing key, a value optLong cannot read (it gives 0), zero and negative values all
         // end as -1; {"configId": 7} gives 7 and {"configId": -3} gives -1.
         return configId.getConfigId() <= 0L ? new ConfigId(-1L) : configId;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

/*
 * Holds one telephony display reading, a timestamp with network type, overriding network type and
 * roaming flag, and writes it as JSON, adding the roaming key only when
 * ServiceRegistry.Companion.isAtLeast(34) holds. Factory.fromDisplayInfo reads a
 * TelephonyDisplayInfo and goes through the mask constructor so the timestamp becomes the current
 * time. equals and hashCode cover all four fields.
 */
package qos;

import android.telephony.TelephonyDisplayInfo;

import app.device4.StorageUtils;
import app.device.ServiceRegistry;
import app.json.JsonBuilder;
import app.json.JsonSerializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TelephonyDisplayState implements JsonSerializable {
   /**
    * Shared factory; its private constructor is reached only through the marker overload, which
    * ignores its argument.
    */
   public static final TelephonyDisplayState.Factory FACTORY = new TelephonyDisplayState.Factory((DefaultConstructorMarker)null);
   private final long timestamp;
   private final int networkType;
   private final int overridingNetworkType;
   private final boolean roaming;

   public TelephonyDisplayState(long timestamp, int networkType, int overridingNetworkType, boolean roaming) {
      this.timestamp = timestamp;
      this.networkType = networkType;
      this.overridingNetworkType = overridingNetworkType;
      this.roaming = roaming;
   }

   // Uses default values for the parameters whose bits are set in mask.
   public TelephonyDisplayState(long timestamp, int networkType, int overridingNetworkType, boolean roaming, int mask, DefaultConstructorMarker marker) {
      // Example: mask 1 keeps the given network types and roaming but takes the timestamp from
      // StorageUtils.getCurrentTime; mask 6 sets both network types to -1.
      this((mask & 1) != 0 ? StorageUtils.getCurrentTime() : timestamp, (mask & 2) != 0 ? -1 : networkType, (mask & 4) != 0 ? -1 : overridingNetworkType, (mask & 8) != 0 ? false : roaming);
   }

   @Override
   public void serialize(JsonBuilder builder) {
      builder.putLong("ts", this.timestamp).putInt("networkType", this.networkType).putInt("overridingNetworkType", this.overridingNetworkType);
      // When this check fails the output has only ts, networkType and overridingNetworkType.
      if (ServiceRegistry.Companion.isAtLeast(34)) {
         builder.putBoolean("isDisplayRoaming", this.roaming);
      }

   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TelephonyDisplayState)) {
         return false;
      } else {
         TelephonyDisplayState that = (TelephonyDisplayState)other;
         if (this.timestamp != that.timestamp) {
            return false;
         } else if (this.networkType != that.networkType) {
            return false;
         } else if (this.overridingNetworkType != that.overridingNetworkType) {
            return false;
         } else {
            return this.roaming == that.roaming;
         }
      }
   }

   /**
    * Combines the same four fields equals compares with a 31 multiplier, so equal objects hash
    * equally.
    */
   public int hashCode() {
      int timestampHash = Long.hashCode(this.timestamp);
      int networkTypeHash = Integer.hashCode(this.networkType);
      int overridingHash = Integer.hashCode(this.overridingNetworkType);
      int roamingHash = this.roaming ? 1 : 0;
      return ((timestampHash * 31 + networkTypeHash) * 31 + overridingHash) * 31 + roamingHash;
   }

   public String toString() {
      long ts = this.timestamp;
      int type = this.networkType;
      int overridingType = this.overridingNetworkType;
      boolean isRoaming = this.roaming;
      return "NPTelephonyDisplayInfo(ts=" + ts + ", networkType=" + type + ", overridingNetworkType=" + overridingType + ", isDisplayRoaming=" + isRoaming + ")";
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      public final TelephonyDisplayState fromDisplayInfo(TelephonyDisplayInfo displayInfo) {
         // The 0L is discarded because mask 1 replaces it with the current time; isRoaming is read
         // only when isAtLeast(34) holds, otherwise roaming is false.
         return new TelephonyDisplayState(0L, displayInfo.getNetworkType(), displayInfo.getOverrideNetworkType(), ServiceRegistry.Companion.isAtLeast(34) ? displayInfo.isRoaming() : false, 1, (DefaultConstructorMarker)null);
      }
   }
}

/*
 * Holds one immutable battery reading together with the display, doze, power-save,
 * battery-optimization and thermal states captured with it. BatteryTrace builds instances from the
 * battery-change intent and keeps them keyed by timestamp. writeTo turns one into compact JSON
 * keys for publishing, and toString formats a readable log line. The shorter constructors end in
 * the full fourteen-argument one, through the mask constructor that substitutes defaults, and the
 * full one rejects null for the string and enum fields. equals and hashCode cover every field.
 */
package battery;

import app.json.JsonBuilder;
import app.json.JsonSerializable;
import app.time.DateUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BatterySnapshot implements JsonSerializable {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Used by BatteryTrace.store as the map key; -1 when defaulted by the mask constructor.
    */
   private final long timestamp;
   private final int level;
   private final int status;
   private final int voltage;
   private final int temperature;
   private final String technology;
   private final int health;
   private final int plugged;
   private final int scale;
   private final int displayState;
   private final DozeMode dozeMode;
   private final PowerSaveMode powerSaveMode;
   private final BatteryOptimizationState batteryOptimizationState;
   private final ThermalStatus thermalStatus;

   public BatterySnapshot() {
      // Mask 16383 has the low fourteen bits set, so every field takes its default: timestamp,
      // level, voltage, temperature, plugged and scale -1, status and health 1, displayState 0,
      // technology empty, all enums UNKNOWN.
      this(0L, 0, 0, 0, 0, (String)null, 0, 0, 0, 0, (DozeMode)null, (PowerSaveMode)null, (BatteryOptimizationState)null, (ThermalStatus)null, 16383, (DefaultConstructorMarker)null);
   }

   public BatterySnapshot(long timestamp, int level, int status, int voltage, int temperature, int displayState, DozeMode dozeMode, PowerSaveMode powerSaveMode, BatteryOptimizationState batteryOptimizationState) {
      // Mask 8192 sets only bit 13, so the null thermal status becomes UNKNOWN before the null
      // check in the full constructor. Technology, health, plugged and scale are passed as empty,
      // 1, -1 and -1.
      this(timestamp, level, status, voltage, temperature, "", 1, -1, -1, displayState, dozeMode, powerSaveMode, batteryOptimizationState, (ThermalStatus)null, 8192, (DefaultConstructorMarker)null);
   }

   public BatterySnapshot(long timestamp, int level, int status, int voltage, int temperature, String technology, int health, int plugged, int scale, int displayState, DozeMode dozeMode, PowerSaveMode powerSaveMode, BatteryOptimizationState batteryOptimizationState, ThermalStatus thermalStatus) {
      // A null string or enum throws before any field is set, so callers wanting defaults go
      // through the mask constructor.
      Intrinsics.checkNotNullParameter(technology, "technology");
      Intrinsics.checkNotNullParameter(dozeMode, "dozeMode");
      Intrinsics.checkNotNullParameter(powerSaveMode, "powerSaveMode");
      Intrinsics.checkNotNullParameter(batteryOptimizationState, "batteryOptimizationState");
      Intrinsics.checkNotNullParameter(thermalStatus, "thermalStatus");
      this.timestamp = timestamp;
      this.level = level;
      this.status = status;
      this.voltage = voltage;
      this.temperature = temperature;
      this.technology = technology;
      this.health = health;
      this.plugged = plugged;
      this.scale = scale;
      this.displayState = displayState;
      this.dozeMode = dozeMode;
      this.powerSaveMode = powerSaveMode;
      this.batteryOptimizationState = batteryOptimizationState;
      this.thermalStatus = thermalStatus;
   }

   // Every bit set in the mask replaces the matching argument with its default value.
   public BatterySnapshot(long timestamp, int level, int status, int voltage, int temperature, String technology, int health, int plugged, int scale, int displayState, DozeMode dozeMode, PowerSaveMode powerSaveMode, BatteryOptimizationState batteryOptimizationState, ThermalStatus thermalStatus, int mask, DefaultConstructorMarker marker) {
      // Bit n matches the nth argument counting from zero. For example, mask 1024 only swaps
      // dozeMode for DozeMode.UNKNOWN, and mask 3 resets timestamp and level to -1 while the rest
      // pass through.
      this((mask & 1) != 0 ? -1L : timestamp,
            (mask & 2) != 0 ? -1 : level,
            (mask & 4) != 0 ? 1 : status,
            (mask & 8) != 0 ? -1 : voltage,
            (mask & 16) != 0 ? -1 : temperature,
            (mask & 32) != 0 ? "" : technology,
            (mask & 64) != 0 ? 1 : health,
            (mask & 128) != 0 ? -1 : plugged,
            (mask & 256) != 0 ? -1 : scale,
            (mask & 512) != 0 ? 0 : displayState,
            (mask & 1024) != 0 ? DozeMode.UNKNOWN : dozeMode,
            (mask & 2048) != 0 ? PowerSaveMode.UNKNOWN : powerSaveMode,
            (mask & 4096) != 0 ? BatteryOptimizationState.UNKNOWN : batteryOptimizationState,
            (mask & 8192) != 0 ? ThermalStatus.UNKNOWN : thermalStatus);
   }

   public final int getDisplayState() {
      return this.displayState;
   }

   public final int getLevel() {
      return this.level;
   }

   public final int getPlugged() {
      return this.plugged;
   }

   public final int getStatus() {
      return this.status;
   }

   public final int getTemperature() {
      return this.temperature;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final int getVoltage() {
      return this.voltage;
   }

   public final PowerSaveMode getPowerSaveMode() {
      return this.powerSaveMode;
   }

   public final BatteryOptimizationState getBatteryOptimizationState() {
      return this.batteryOptimizationState;
   }

   public final DozeMode getDozeMode() {
      return this.dozeMode;
   }

   public final ThermalStatus getThermalStatus() {
      return this.thermalStatus;
   }

   /**
    * Enums are compared by identity, which is exact because each constant is a single instance;
    * technology is the only field compared by value.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BatterySnapshot)) {
         return false;
      } else {
         BatterySnapshot snapshot = (BatterySnapshot)other;
         if (this.timestamp != snapshot.timestamp) {
            return false;
         } else if (this.level != snapshot.level) {
            return false;
         } else if (this.status != snapshot.status) {
            return false;
         } else if (this.voltage != snapshot.voltage) {
            return false;
         } else if (this.temperature != snapshot.temperature) {
            return false;
         } else if (!Intrinsics.areEqual(this.technology, snapshot.technology)) {
            return false;
         } else if (this.health != snapshot.health) {
            return false;
         } else if (this.plugged != snapshot.plugged) {
            return false;
         } else if (this.scale != snapshot.scale) {
            return false;
         } else if (this.displayState != snapshot.displayState) {
            return false;
         } else if (this.dozeMode != snapshot.dozeMode) {
            return false;
         } else if (this.powerSaveMode != snapshot.powerSaveMode) {
            return false;
         } else if (this.batteryOptimizationState != snapshot.batteryOptimizationState) {
            return false;
         } else {
            return this.thermalStatus == snapshot.thermalStatus;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds all fourteen fields in the order equals checks them, with multiplier 31, so equal
      // snapshots always hash alike. The constructor keeps technology and the enums non-null, so
      // they are dereferenced directly.
      return ((((((((((((Long.hashCode(this.timestamp) * 31 + Integer.hashCode(this.level)) * 31 + Integer.hashCode(this.status)) * 31 + Integer.hashCode(this.voltage)) * 31 + Integer.hashCode(this.temperature)) * 31 + this.technology.hashCode()) * 31 + Integer.hashCode(this.health)) * 31 + Integer.hashCode(this.plugged)) * 31 + Integer.hashCode(this.scale)) * 31 + Integer.hashCode(this.displayState)) * 31 + this.dozeMode.hashCode()) * 31 + this.powerSaveMode.hashCode()) * 31 + this.batteryOptimizationState.hashCode()) * 31 + this.thermalStatus.hashCode();
   }

   @Override
   public String toString() {
      // The timestamp is formatted as a date, the enums print their constant names, and scale is
      // left out; each field ends with a trailing space.
      StringBuilder builder = (new StringBuilder(256)).append("t: ").append(DateUtils.formatDateTime(this.timestamp)).append(" ").append("level: ").append(this.level).append(" ").append("status: ").append(this.status).append(" ").append("voltage: ").append(this.voltage).append(" ").append("temperature: ").append(this.temperature).append(" ").append("technology: ").append(this.technology).append(" ").append("health: ").append(this.health).append(" ").append("plugged: ").append(this.plugged).append(" ").append("displaystate: ").append(this.displayState).append(" ").append("dozeMode: ").append(this.dozeMode).append(" ").append("powerSaveMode ").append(this.powerSaveMode).append(" ").append("batteryOptimization ").append(this.batteryOptimizationState).append(" ").append("thermalStatus ").append(this.thermalStatus).append(" ");
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
      return result;
   }

   @Override
   public void writeTo(JsonBuilder message) {
      Intrinsics.checkNotNullParameter(message, "message");
      // The timestamp goes as a string, the three mode enums as their getValue codes 0 to 2, and
      // thermal status as its level, so UNKNOWN is written as -1. Technology and scale are not
      // written.
      message.putLongAsString("t", this.timestamp).putInt("lv", this.level).putInt("st", this.status).putInt("vo", this.voltage).putInt("tp", this.temperature).putInt("he", this.health).putInt("pl", this.plugged).putInt("dis", this.displayState).putInt("doz", this.dozeMode.getValue()).putInt("psm", this.powerSaveMode.getValue()).putInt("opt", this.batteryOptimizationState.getValue()).putInt("thermalstatus", this.thermalStatus.getLevel());
   }

   public final String toJsonString() {
      // Wraps the snapshot under the key bi, the same key BatteryTrace.publish uses for its inner
      // object.
      return (new JsonBuilder()).putSerializable("bi", this).toString();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

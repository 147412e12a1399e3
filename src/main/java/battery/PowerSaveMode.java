/*
 * Encodes power-save state as UNKNOWN, INACTIVE or ACTIVE with ints 0 to 2; getValue supplies the
 * psm code in BatterySnapshot JSON.
 */
package battery;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PowerSaveMode {
   UNKNOWN(0),
   INACTIVE(1),
   ACTIVE(2);

   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private final int value;

   private PowerSaveMode(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }

   public static final PowerSaveMode fromValue(int value) {
      return Companion.fromValue(value);
   }

   public static final class Companion {
      private Companion() {
      }

      public final PowerSaveMode fromValue(int value) {
         PowerSaveMode mode;
         // Only 1 and 2 have their own states; every other int, including 0, maps to UNKNOWN.
         switch(value) {
         case 1:
            mode = PowerSaveMode.INACTIVE;
            break;
         case 2:
            mode = PowerSaveMode.ACTIVE;
            break;
         default:
            mode = PowerSaveMode.UNKNOWN;
         }

         return mode;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

/*
 * Encodes doze state as UNKNOWN, INACTIVE or ACTIVE with ints 0 to 2; getValue supplies the doz
 * code in BatterySnapshot JSON.
 */
package battery;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DozeMode {
   UNKNOWN(0),
   INACTIVE(1),
   ACTIVE(2);

   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private final int value;

   private DozeMode(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }

   public static final DozeMode fromValue(int value) {
      return Companion.fromValue(value);
   }

   public static final class Companion {
      private Companion() {
      }

      public final DozeMode fromValue(int value) {
         DozeMode mode;
         // Any int other than 1 or 2, including 0 and negatives, maps to UNKNOWN instead of
         // throwing.
         switch(value) {
         case 1:
            mode = DozeMode.INACTIVE;
            break;
         case 2:
            mode = DozeMode.ACTIVE;
            break;
         default:
            mode = DozeMode.UNKNOWN;
         }

         return mode;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

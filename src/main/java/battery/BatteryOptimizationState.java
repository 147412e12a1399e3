/*
 * Encodes whether battery optimization applies as UNKNOWN, INACTIVE or ACTIVE with fixed ints 0 to
 * 2; getValue gives the int that BatterySnapshot writes to JSON, and fromValue maps it back.
 */
package battery;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BatteryOptimizationState {
   UNKNOWN(0),
   INACTIVE(1),
   ACTIVE(2);

   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private final int value;

   private BatteryOptimizationState(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }

   public static final BatteryOptimizationState fromValue(int value) {
      return Companion.fromValue(value);
   }

   public static final class Companion {
      private Companion() {
      }

      public final BatteryOptimizationState fromValue(int value) {
         BatteryOptimizationState state;
         // Only 1 and 2 have their own states; 0, negatives and any other int fall to UNKNOWN, so
         // fromValue(getValue()) returns the same constant.
         switch(value) {
         case 1:
            state = BatteryOptimizationState.INACTIVE;
            break;
         case 2:
            state = BatteryOptimizationState.ACTIVE;
            break;
         default:
            state = BatteryOptimizationState.UNKNOWN;
         }

         return state;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

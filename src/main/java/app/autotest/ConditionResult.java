/*
 * Lists the outcomes of checking whether an automatic test may run, each paired with a fixed
 * integer code that getValue returns.
 */
package app.autotest;

public enum ConditionResult {
   PASSED(0),
   FAILED_REASON_BATTERY_LEVEL(1),
   FAILED_REASON_PLUGGED_STATE(2),
   FAILED_REASON_RADIO_OFF(3),
   FAILED_PERMISSION_REQUIRED(4),
   FAILED_DATA_TRANS_NETWORK_TYPE(5),
   FAILED_DATA_TRANS_DELAY(6),
   UNDEFINED(7),
   FAILED_DISPLAY_STATE_EVALUATION(8);

   private final int value;

   ConditionResult(int value) {
      this.value = value;
   }

   public int getValue() {
      return value;
   }
}

/*
 * Lists the states an automatic test run can end in, each with a fixed integer code from getValue.
 */
package app.autotest;

public enum RunStatus {
   INIT(0),
   SUCCESS(1),
   BLOCKED(2),
   EXTERNAL_TIMEOUT(3),
   RUN_CONDITION_FAILED(4),
   INNER_EXCEPTION(5),
   UNDEFINED(6);


   private final int value;

   RunStatus(int value) {
      this.value = value;
   }

   public int getValue() {
      return value;
   }
}

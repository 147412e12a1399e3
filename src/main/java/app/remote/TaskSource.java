/*
 * Origin of a remote task, stored in JSON by its int value.
 */
package app.remote;

public enum TaskSource {
   LANDING_ZONE(0),
   PUSH(1),
   UNKNOWN(-1);

   private final int value;

   private TaskSource(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}

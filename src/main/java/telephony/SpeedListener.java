/*
 * Callback pair for activity transitions; DefaultImpls.onActive is an empty default.
 */
package telephony;

public interface SpeedListener {
   void onActive();

   void onInactive();

   abstract class DefaultImpls {
      public static void onActive(SpeedListener listener) {
      }
   }
}

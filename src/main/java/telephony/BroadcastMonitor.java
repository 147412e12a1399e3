/*
 * Base for monitors fed by system broadcasts. One BroadcastReceiver is created at construction and
 * forwards every intent it receives to the subclass's onReceive2. Subclasses call registerReceiver
 * and unregisterReceiver from their enable and disable hooks.
 */
package telephony;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

abstract class BroadcastMonitor extends ObservableBase {
   protected BroadcastReceiver receiver;
   protected Context context;

   BroadcastMonitor(Context context) {
      this.receiver = new BroadcastReceiver() {
         @Override
         public void onReceive(Context context, Intent intent) {
            BroadcastMonitor.this.onReceive2(context, intent);
         }
      };
      this.context = context;
   }

   public abstract void onReceive2(Context context, Intent intent);

   void registerReceiver(IntentFilter filter) {
      if (filter != null && this.context != null) {
         this.context.registerReceiver(this.receiver, filter);
      }

   }

   /**
    * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
    * registered; swallowing it lets disable run twice, or before any registration, without
    * failing.
    */
   void unregisterReceiver() {
      try {
         if (this.context != null) {
            this.context.unregisterReceiver(this.receiver);
         }
      } catch (IllegalArgumentException e) {
      }

   }
}

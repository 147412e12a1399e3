/*
 * Relays battery-change broadcasts to listeners. onEnable builds a filter for the single battery
 * action and registers BroadcastMonitor's receiver, and onDisable unregisters it. onReceive2 hands
 * each matching intent, unchanged, to every IntentListener's onIntent.
 */
package telephony;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;

import app.monitor.Monitor;

public class BatteryMonitor extends BroadcastMonitor {
   BatteryMonitor(Context context) {
      super(context);
   }

   /**
    * Synchronized on this monitor, so two broadcasts cannot run this delivery loop on the same
    * instance at the same time.
    */
   private synchronized void notifyBatteryChanged(Intent intent) {
      for (IntentListener l : (List<IntentListener>) this.getListeners()) {
         l.onIntent(intent);
      }
   }

   @Override
   public void onDisable() {
      this.unregisterReceiver();
   }

   @Override
   public void onEnable() {
      IntentFilter filter = new IntentFilter();
      filter.addAction("android.intent.action.BATTERY_CHANGED");
      this.registerReceiver(filter);
   }

   @Override
   public void onReceive2(Context context, Intent intent) {
      if (intent == null) {
         return;
      }

      try {
         if (intent.getAction().equals("android.intent.action.BATTERY_CHANGED")) {
            this.notifyBatteryChanged(intent);
         }
      } catch (Exception e) {
         Monitor.logError(e);
      }

   }
}

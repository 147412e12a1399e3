/*
 * Turns the system's background-data restriction broadcast into listener callbacks.
 * BroadcastMonitor supplies the receiver: onEnable registers it for this one action and onDisable
 * unregisters it. Each matching intent calls onRestrictionChanged, with no payload, on every
 * RestrictionListener.
 */
package telephony;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;

import app.monitor.Monitor;

public class BackgroundRestrictionMonitor extends BroadcastMonitor {
   BackgroundRestrictionMonitor(Context context) {
      super(context);
      this.tag += this.getClass().getName();
   }

   private synchronized void notifyListeners() {
      for (RestrictionListener l : (List<RestrictionListener>) getListeners()) {
         l.onRestrictionChanged();
      }
   }

   @Override
   public void onDisable() {
      unregisterReceiver();
   }

   @Override
   public void onEnable() {
      registerReceiver(new IntentFilter("android.net.conn.RESTRICT_BACKGROUND_CHANGED"));
   }

   @Override
   public void onReceive2(Context context, Intent intent) {
      if (intent == null) {
         return;
      }

      try {
         // An intent with no action makes getAction() return null, so equals throws; the catch
         // logs that instead of letting it escape onReceive.
         if (intent.getAction().equals("android.net.conn.RESTRICT_BACKGROUND_CHANGED")) {
            this.notifyListeners();
         }
      } catch (Exception e) {
         Monitor.logError(e);
      }

   }
}

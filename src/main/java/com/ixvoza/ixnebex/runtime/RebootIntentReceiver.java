/*
 * On a received broadcast, traces a start-from-reboot event and, on API 26 and above, asks the
 * Monitor to schedule delayed work. It then increments the stored reboot counter and logs it. Any
 * exception, including one from a missing Monitor instance, is logged instead of propagating.
 */
package com.ixvoza.ixnebex.runtime;

import app.device.ServiceRegistry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnebex.util.Logger2;

import app.monitor.Monitor;

import app.diagnostics.ServiceTraceLogger;

import device.telemetry.AppPreferences;

public class RebootIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Monitor.getInstance().getSchedulerEvents().traceEvent(ServiceTraceLogger.ServiceTraceEvent.OnStartFromRebootIntent);
            if (ServiceRegistry.getSdkVersion() >= 26) {
                Monitor.getInstance().scheduleDelayed();
            }
            int counter = AppPreferences.getRebootNumber();
            // For example, a stored count of 4 is written back as 5.
            int counterAfter = counter +1;
            AppPreferences.setRebootNumber(counterAfter);
            Logger2.logInfo("REBOOT_COMPLETED", "reboot counter " + counterAfter);
        } catch (Exception ex) {
            Monitor.logError(ex);
        }
    }
}

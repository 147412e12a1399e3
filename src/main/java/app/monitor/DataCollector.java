/*
 * Clears stored monitoring data one category at a time. Each helper first resets the live
 * in-memory tracker reached through the MonitorCore, then wipes the matching StatsDatabase table.
 * collect drives the helpers from the AppSettings reset flags, or from a force switch that clears
 * most categories at once. The core may be null and is checked at every use, while the database
 * helper is used without a check. Inside collect, any exception stops the remaining steps and is
 * only logged.
 */
package app.monitor;

import app.call.state.CallTracker;
import app.config.AppSettings;
import app.sync.SyncHelper;
import com.ixnebex.util.StatsDatabase;
import device.telemetry.AppPreferences;
import device.telemetry.PushIdentity;
import net.telrerix.SignalHistogramCollector;
import net.telrerix.SignalStrengthTrace;
import service.state.ServiceStateTracker;
import usage.foreground.UsageTrackerBase;

public final class DataCollector {
   /**
    * May be null; every helper then skips its in-memory step and still clears the database.
    */
   private final MonitorCore monitor;
   /**
    * Dereferenced without a null check, so a null here makes each helper throw; within collect
    * that throw is caught and logged.
    */
   private final StatsDatabase dataHelper;

   public DataCollector(MonitorCore monitor, StatsDatabase dataHelper) {
      this.monitor = monitor;
      this.dataHelper = dataHelper;
   }

   /**
    * Clears the battery monitor held by the core, then the battery data in the database.
    */
   private final void resetData() {
      MonitorCore core = this.monitor;
      if(core != null) {
         core.clearBatteryMonitor();
      }

      this.dataHelper.clearBattery();
   }

   private final void flushReports() {
      MonitorCore core = this.monitor;
      if(core != null) {
         UsageTrackerBase tracker = core.getNetworkStats();
         if(tracker != null) {
            tracker.reset();
         }
      }

      this.dataHelper.clearFt();
   }

   /**
    * Goes through the global Monitor singleton rather than the held core, so it runs even when the
    * core is null.
    */
   private final void refreshNetwork() {
      Monitor.getInstance().getConnectivity().clearTasks();
      this.dataHelper.clearScheduledTasks();
   }

   private final void saveSettings() {
      MonitorCore core = this.monitor;
      if(core != null) {
         SignalHistogramCollector collector = core.getCellInfo();
         if(collector != null) {
            SignalStrengthTrace trace = collector.getTrace();
            if(trace != null) {
               trace.clearAll();
            }
         }
      }

      this.dataHelper.clearSignalStrength();
   }

   /**
    * Does nothing when Monitor.getConfig() returns null. Steps run in a fixed order, so a failure
    * in one skips every later one. With force=true the first eight categories are cleared
    * regardless of their flags; for example, a false isResetBattery still clears battery data.
    */
   public final void collect(boolean force) {
      AppSettings settings = Monitor.getConfig();
      if(settings != null) {
         try {
            if(force || settings.isResetAppTraces()) {
               this.updateCounters();
            }

            if(force || settings.isResetVoiceData()) {
               this.notifyListener();
            }

            if(force || settings.isResetQosTrace()) {
               this.saveStats();
            }

            if(force || settings.isResetConnectionSetup()) {
               this.syncRecords();
            }

            if(force || settings.isResetSpeedTestHistory()) {
               SyncHelper.isReady();
            }

            if(force || settings.isResetBattery()) {
               this.resetData();
            }

            if(force || settings.isResetRattrace()) {
               this.clearCache();
            }

            if(force || settings.isResetServiceStateTrace()) {
               this.pingServer();
            }

            // The scheduled-task, signal-strength and flushReports categories are cleared only on
            // a flag-driven run, never under force.
            if(!force) {
               if(settings.isResetScheduledTasks()) {
                  this.refreshNetwork();
               }

               if(settings.isResetSignalStrength()) {
                  this.saveSettings();
               }

               if(settings.isResetFacetime()) {
                  this.flushReports();
               }
            }

            // Restoring preferences and resetting the push identity also happen only when force is
            // false, and only after every clearing step succeeded.
            if(!force) {
               AppPreferences.restoreFromConfig(settings);
               PushIdentity.instance.reset();
            }
         } catch (Exception e) {
            Monitor.logError(e);
            return;
         }
      }

   }

   /**
    * Clears in-memory traces, then both the trace table and the total-traffic table in the
    * database.
    */
   public final void updateCounters() {
      MonitorCore core = this.monitor;
      if(core != null) {
         core.clearTraces();
      }

      this.dataHelper.clearTraces();
      this.dataHelper.clearTotalTraffic();
   }

   public final void syncRecords() {
      this.dataHelper.clearConnectTests();
   }

   public final void saveStats() {
      MonitorCore core = this.monitor;
      if(core != null) {
         core.flushEventLog();
      }

      this.dataHelper.clearQos();
   }

   public final void clearCache() {
      MonitorCore core = this.monitor;
      if(core != null) {
         core.sampleBatteryStats();
      }

      this.dataHelper.clearRatDurations();
   }

   public final void pingServer() {
      MonitorCore core = this.monitor;
      if(core != null) {
         ServiceStateTracker tracker = core.getPolicyManager();
         if(tracker != null) {
            tracker.clearPending();
         }
      }

      this.dataHelper.clearNetworkServiceStates();
   }

   /**
    * Clears call records in the tracker and the database, then starts network tracking on the
    * core.
    */
   public final void notifyListener() {
      MonitorCore core = this.monitor;
      if(core != null) {
         CallTracker tracker = core.getWifiMonitor();
         if(tracker != null) {
            tracker.clearCalls();
         }
      }

      this.dataHelper.clearCdrByType();
      core = this.monitor;
      if(core != null) {
         core.startNetworkTracking();
      }

   }
}

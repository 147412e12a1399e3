/*
 * Accumulates how many milliseconds the phone spends in each service state, keeps the four running
 * totals across restarts through preferences, and splits time that crosses midnight between days.
 * onServiceStateChanged books the time since the previous change to the state that was active, and
 * refreshState feeds the current state back in so totals are current before appendYesterday or
 * dumpState read them. Snapshots of the totals, in seconds, live in dailyRecords keyed by day of
 * year. As a ScheduledJob, shouldRun, configure and execute hand the pending snapshot to
 * StatsDatabase; when replaceQos returns true, resetAll zeroes the totals and prunes old days.
 */
package qos;

import android.telephony.ServiceState;

import app.device4.StorageUtils;
import app.device.ServiceRegistry;
import app.monitor.Monitor;
import device.telemetry.AppPreferences;
import device.telemetry.PreferencesEditor;
import app.time.DateUtils;

import com.ixnebex.util.Logger2;
import com.ixnebex.util.ScheduledJob;
import com.ixnebex.util.StatsDatabase;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class QosTracker implements ScheduledJob {
   /**
    * Maps Calendar.DAY_OF_YEAR to ServiceTimeSnapshot; restore replaces the whole map and
    * pruneOldDays trims it to a sliding window.
    */
   private TreeMap dailyRecords;
   /**
    * Snapshot waiting to be handed to the database; null means none is pending, and
    * updateDailyRecord only builds a new one while it is null.
    */
   private ServiceTimeSnapshot currentDayRecord;
   /**
    * Day of year captured by shouldRun and passed to replaceQos in configure; stays -1 until
    * shouldRun has returned true once.
    */
   private int lastCheckedDay = -1;
   /**
    * Running totals in milliseconds per state, loaded from the qos.* preferences so they survive
    * restarts.
    */
   private long inServiceMillis;
   private long emergencyOnlyMillis;
   private long outOfServiceMillis;
   private long powerOffMillis;
   /**
    * Reading of StorageUtils.getStartTime at the last booked change; durations are measured on
    * this clock, while stateChangeCalendar holds the wall time of the same moment for day
    * comparisons.
    */
   private long lastChangeElapsed = 0L;
   private final Calendar stateChangeCalendar = (Calendar)(new GregorianCalendar());
   /**
    * Wall time of the last database store, from qos.last_db_store, or now when unset; its day of
    * year is the key snapshots are filed under.
    */
   private final Calendar lastStoreCalendar;
   /**
    * Scratch calendar shared by several methods; each sets it to the time it needs before reading
    * fields.
    */
   private final Calendar nowCalendar;
   /**
    * ServiceState value being timed; -1 means nothing is being timed, and the next change then
    * only starts timing.
    */
   private int serviceState;
   /**
    * Wall time of the last totals write, used to throttle persistTotals.
    */
   private long lastPersistMillis;

   public QosTracker() {
      this.dailyRecords = new TreeMap();
      this.currentDayRecord = null;
      this.inServiceMillis = AppPreferences.getLong2("qos.inservice", 0L);
      this.emergencyOnlyMillis = AppPreferences.getLong2("qos.emergencyonly", 0L);
      this.outOfServiceMillis = AppPreferences.getLong2("qos.outofservice", 0L);
      this.powerOffMillis = AppPreferences.getLong2("qos.poweroff", 0L);
      this.lastStoreCalendar = (Calendar)(new GregorianCalendar());
      this.nowCalendar = (Calendar)(new GregorianCalendar());
      this.lastStoreCalendar.setTimeInMillis(AppPreferences.getLong2("qos.last_db_store", StorageUtils.getCurrentTime()));
      this.serviceState = ServiceRegistry.getSignalStrengthProvider().getServiceStateInfo().getStateOrDefault(-1);
      this.lastPersistMillis = StorageUtils.getCurrentTime();
   }

   // When the day changed since the last state change, the share of the elapsed time
   // that lies before midnight is booked to the previous day; the rest is returned.
   private long accumulateTime(long now) {
      this.nowCalendar.setTimeInMillis(StorageUtils.getCurrentTime());
      if (this.stateChangeCalendar.get(6) == this.nowCalendar.get(6)) {
         return now - this.lastChangeElapsed;
      } else {
         // Wall milliseconds since today's midnight from hour, minute and second, ignoring the
         // millisecond field.
         long sinceMidnight = (long)(this.nowCalendar.get(11) * 3600000 + this.nowCalendar.get(12) * 60000 + this.nowCalendar.get(13) * 1000);
         long wallElapsed = this.nowCalendar.getTimeInMillis() - this.stateChangeCalendar.getTimeInMillis();
         long previousDayPart = 0L;
         long currentDayPart;
         // A negative wall span means the wall clock moved back, so nothing is credited to the
         // earlier day.
         if (wallElapsed < 0L) {
            currentDayPart = now - this.lastChangeElapsed;
         } else {
            long elapsed = now - this.lastChangeElapsed;
            // Splits the measured duration in proportion to the wall span before midnight.
            // Example: change at 23:00, now 01:00, wallElapsed 7,200,000, sinceMidnight 3,600,000
            // and elapsed 7,200,000 give previousDayPart 3,600,000 and currentDayPart 3,600,000.
            previousDayPart = (wallElapsed - sinceMidnight) * elapsed / wallElapsed;
            currentDayPart = elapsed - previousDayPart;
         }

         // The pre-midnight share goes to the state active before this call; values outside 0 to 3
         // credit nothing.
         switch (this.serviceState) {
            case 0:
               this.inServiceMillis += previousDayPart;
               break;
            case 1:
               this.outOfServiceMillis += previousDayPart;
               break;
            case 2:
               this.emergencyOnlyMillis += previousDayPart;
               break;
            case 3:
               this.powerOffMillis += previousDayPart;
         }

         // Files a snapshot for the earlier day before the caller adds the remaining share to
         // today.
         this.updateDailyRecord();
         return currentDayPart;
      }
   }

   /**
    * Writes the totals only when more than a minute of wall time has passed since the last write
    * or force is set; Math.abs lets a backward clock jump trigger a write too. lastPersistMillis
    * is set before the write, so a failed write still delays the next attempt.
    */
   private void persistTotals(long now, long inService, long emergency, long outOfService, long powerOff, boolean force) {
      try {
         if (Math.abs(now - this.lastPersistMillis) > 60000L || force) {
            this.lastPersistMillis = now;
            PreferencesEditor ed = new PreferencesEditor();
            ed.putLong("qos.inservice", inService);
            ed.putLong("qos.emergencyonly", emergency);
            ed.putLong("qos.outofservice", outOfService);
            ed.putLong("qos.poweroff", powerOff);
            ed.save();
         }

      } catch (Exception e) {
         Monitor.logError(e);
      }
   }

   /**
    * Keeps only keys from 60 days back up to yesterday, wrapping over the year end. Example: day
    * 100 drops keys below 40 and from 100 up; day 30 drops keys 30 to 334 and keeps 1 to 29 plus
    * 335 and above.
    */
   private void pruneOldDays() {
      this.nowCalendar.setTimeInMillis(StorageUtils.getCurrentTime());
      int day = this.nowCalendar.get(6);
      Set<Integer> deleteSet = new HashSet();
      int top = 305;
      int bottom = 60;
      if (day > bottom) {
         Map range = this.dailyRecords.headMap(day - bottom);
         deleteSet.addAll(range.keySet());
         // tailMap is inclusive, so today's own key is removed as well.
         range = this.dailyRecords.tailMap(day);
         deleteSet.addAll(range.keySet());
      } else {
         Map range = this.dailyRecords.subMap(day, day + top);
         deleteSet.addAll(range.keySet());
      }

      // Keys are collected first and removed afterwards because the head, tail and sub maps are
      // views of dailyRecords.
      Iterator iterator = deleteSet.iterator();

      while(iterator.hasNext()) {
         Integer item = (Integer)iterator.next();
         this.dailyRecords.remove(item);
      }

   }

   /**
    * The baseline must be stored before clearTotals zeroes the totals it is computed from.
    */
   private void resetAll() {
      this.currentDayRecord = null;
      this.storeConnectBaseline();
      this.clearTotals();
      this.pruneOldDays();
   }

   /**
    * Zeroes the totals, marks now as the last database store in preferences and in
    * lastStoreCalendar, then forces the zero totals to disk past the one-minute throttle.
    */
   private void clearTotals() {
      this.inServiceMillis = 0L;
      this.emergencyOnlyMillis = 0L;
      this.outOfServiceMillis = 0L;
      this.powerOffMillis = 0L;
      long now = StorageUtils.getCurrentTime();

      try {
         PreferencesEditor ed = new PreferencesEditor();
         ed.putLong("qos.last_db_store", now);
         ed.save();
         this.lastStoreCalendar.setTimeInMillis(now);
      } catch (Exception e) {
         Monitor.logError(e);
      }

      this.persistTotals(now, 0L, 0L, 0L, 0L, true);
   }

   /**
    * Rewrites each qos_connect baseline as old baseline minus current total, so after totals are
    * zeroed, dumpState's total minus baseline still includes time earned before the reset.
    * Example: baseline 10,000 and total 50,000 store -40,000; after reset 5,000 more accrue and
    * dumpState reports (5,000 + 40,000) / 1000 = 45 seconds.
    */
   private void storeConnectBaseline() {
      try {
         long oldInService = AppPreferences.getLong2("qos_connect.inservice", 0L);
         long oldEmergencyOnly = AppPreferences.getLong2("qos_connect.emergencyonly", 0L);
         long oldOutOfService = AppPreferences.getLong2("qos_connect.outofservice", 0L);
         long oldPowerOff = AppPreferences.getLong2("qos_connect.poweroff", 0L);
         long elapsedInService = this.inServiceMillis - oldInService;
         long elapsedEmergencyOnly = this.emergencyOnlyMillis - oldEmergencyOnly;
         long elapsedOutOfService = this.outOfServiceMillis - oldOutOfService;
         long elapsedPowerOff = this.powerOffMillis - oldPowerOff;
         elapsedInService = -elapsedInService;
         elapsedEmergencyOnly = -elapsedEmergencyOnly;
         elapsedOutOfService = -elapsedOutOfService;
         elapsedPowerOff = -elapsedPowerOff;
         PreferencesEditor ed = new PreferencesEditor();
         ed.putLong("qos_connect.inservice", elapsedInService);
         ed.putLong("qos_connect.emergencyonly", elapsedEmergencyOnly);
         ed.putLong("qos_connect.outofservice", elapsedOutOfService);
         ed.putLong("qos_connect.poweroff", elapsedPowerOff);
         ed.save();
      } catch (Exception e) {
         Monitor.logError(e);
      }

   }

   /**
    * Builds a snapshot from the totals, truncated to whole seconds, only when none is pending,
    * then files it under the day of the last database store, replacing any record there.
    */
   private void updateDailyRecord() {
      if (this.currentDayRecord == null) {
         this.currentDayRecord = new ServiceTimeSnapshot((int)(this.inServiceMillis / 1000L), (int)(this.emergencyOnlyMillis / 1000L), (int)(this.outOfServiceMillis / 1000L), (int)(this.powerOffMillis / 1000L));
      }

      int day = this.lastStoreCalendar.get(6);
      if (this.dailyRecords.containsKey(day)) {
         this.dailyRecords.remove(day);
         this.dailyRecords.put(day, this.currentDayRecord);
      } else {
         this.dailyRecords.put(day, this.currentDayRecord);
      }

   }

   @Override
   public boolean shouldRun() {
      // Only a pending snapshot makes the job run; the day is captured here for configure.
      if (this.currentDayRecord != null) {
         this.lastCheckedDay = this.lastStoreCalendar.get(6);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void execute() {
      // Clearing lets the next day change or restart of timing build a fresh snapshot.
      this.currentDayRecord = null;
   }

   public void onServiceStateChanged(ServiceState serviceState) {
      try {
         // While this check fails nothing is booked and timing stops; the time until it passes is
         // credited to no state.
         if (ServiceRegistry.getSignalStrengthProvider().getSimState() != 5) {
            this.serviceState = -1;
         } else if (this.serviceState == -1) {
            this.serviceState = serviceState.getState();
            this.lastChangeElapsed = StorageUtils.getStartTime();
            this.nowCalendar.setTimeInMillis(StorageUtils.getCurrentTime());
            if (this.lastStoreCalendar.get(6) != this.nowCalendar.get(6)) {
               this.updateDailyRecord();
            }
            this.stateChangeCalendar.setTimeInMillis(StorageUtils.getCurrentTime());

         } else {
            long now = StorageUtils.getStartTime();
            // accumulateTime may book a pre-midnight share itself and returns only today's share.
            long elapsed = this.accumulateTime(now);
            switch (this.serviceState) {
               case 0:
                  this.inServiceMillis += elapsed;
                  break;
               case 1:
                  this.outOfServiceMillis += elapsed;
                  break;
               case 2:
                  this.emergencyOnlyMillis += elapsed;
                  break;
               case 3:
                  this.powerOffMillis += elapsed;
            }

            long wall = StorageUtils.getCurrentTime();
            // Throttled write, so state changes cause at most one preference save per minute.
            this.persistTotals(wall, this.inServiceMillis, this.emergencyOnlyMillis, this.outOfServiceMillis, this.powerOffMillis, false);
            this.serviceState = serviceState.getState();
            // Both markers are reset together: accumulateTime measures duration on one clock and
            // compares days on the other.
            this.lastChangeElapsed = now;
            this.stateChangeCalendar.setTimeInMillis(StorageUtils.getCurrentTime());
         }
      } catch (Exception e) {
         Monitor.logError(e);
      }
   }

   /**
    * Appends yesterday's record as QOS{v{2}e{yesterday 23:00:00.000#full#limited#none#power-off}}
    * with counts in seconds; appends nothing when that day of year has no record.
    */
   public void appendYesterday(StringBuilder toWriter) {
      // Books time up to now, which may file a snapshot if midnight has passed.
      this.refreshState();
      // Subtracts 24 hours of wall time to find yesterday's day of year.
      long yesterdayTime = StorageUtils.getCurrentTime() - 86400000L;
      this.nowCalendar.setTimeInMillis(yesterdayTime);
      ServiceTimeSnapshot yesterday = (ServiceTimeSnapshot)this.dailyRecords.get(this.nowCalendar.get(6));
      if (yesterday != null) {
         toWriter.append("QOS{");
         toWriter.append("v{2}");
         this.nowCalendar.set(11, 23);
         this.nowCalendar.set(12, 0);
         this.nowCalendar.set(13, 0);
         this.nowCalendar.set(14, 0);
         toWriter.append("e{");
         toWriter.append(DateUtils.toDebugString(this.nowCalendar.getTimeInMillis()));
         toWriter.append("#");
         toWriter.append(yesterday.getFullService());
         toWriter.append("#");
         toWriter.append(yesterday.getLimitedService());
         toWriter.append("#");
         toWriter.append(yesterday.getNoService());
         toWriter.append("#");
         toWriter.append(yesterday.getPowerOffSeconds());
         toWriter.append("}");
         toWriter.append("}");
      }

   }

   @Override
   public void configure(StatsDatabase database) {
      // Local copy so the null check and the call use the same snapshot.
      ServiceTimeSnapshot snapshot = this.currentDayRecord;
      if (snapshot != null) {
         // Passes the day captured by shouldRun and a count of 60; a true result resets totals and
         // prunes days.
         boolean originalTransDay = database.replaceQos(snapshot, this.lastCheckedDay, 60);
         if (originalTransDay) {
            this.resetAll();
         }

      }
   }

   public void restore(StatsDatabase database) {
      try {
         // On failure the existing map is kept and the error is logged.
         this.dailyRecords = database.loadQos();
      } catch (Exception e) {
         Logger2.logWithDetails("RO.QOS", e, "restore from database: QOS.deserialize");
      }

   }

   /**
    * Zeroes totals and writes them at once, empties dailyRecords and restarts both timing markers
    * and the last-store calendar at now; qos_connect baselines are left as they are, and a failing
    * write is not caught here.
    */
   public void reset() {
      this.outOfServiceMillis = this.inServiceMillis = this.emergencyOnlyMillis = this.powerOffMillis = 0L;
      PreferencesEditor ed = new PreferencesEditor();
      ed.putLong("qos.inservice", this.inServiceMillis);
      ed.putLong("qos.emergencyonly", this.emergencyOnlyMillis);
      ed.putLong("qos.outofservice", this.outOfServiceMillis);
      ed.putLong("qos.poweroff", this.powerOffMillis);
      ed.save();
      this.dailyRecords.clear();
      this.lastChangeElapsed = StorageUtils.getStartTime();
      this.stateChangeCalendar.setTimeInMillis(StorageUtils.getCurrentTime());
      this.lastStoreCalendar.setTimeInMillis(StorageUtils.getCurrentTime());
   }

   /**
    * Reports whole seconds per state since the previous dump as
    * qos{in#emergency#out#power-off#state}, then moves the qos_connect baselines to the current
    * totals so the next dump starts from zero. On an exception the output stops early, but finally
    * still adds the closing brace.
    */
   public StringBuilder dumpState() {
      this.refreshState();
      StringBuilder builder = new StringBuilder();
      builder.append("qos{");

      try {
         long connect1 = AppPreferences.getLong2("qos_connect.inservice", 0L);
         long connect2 = AppPreferences.getLong2("qos_connect.emergencyonly", 0L);
         long connect3 = AppPreferences.getLong2("qos_connect.outofservice", 0L);
         long connect4 = AppPreferences.getLong2("qos_connect.poweroff", 0L);
         long dumpInService = this.inServiceMillis - connect1;
         long dumpEmergencyOnly = this.emergencyOnlyMillis - connect2;
         long dumpOutOfService = this.outOfServiceMillis - connect3;
         long dumpPowerOff = this.powerOffMillis - connect4;
         // Division truncates, and because baselines take the full millisecond totals, sub-second
         // remainders are dropped rather than carried into the next report.
         dumpInService = (int)(dumpInService / 1000L);
         dumpEmergencyOnly = (int)(dumpEmergencyOnly / 1000L);
         dumpOutOfService = (int)(dumpOutOfService / 1000L);
         dumpPowerOff = (int)(dumpPowerOff / 1000L);
         PreferencesEditor ed = new PreferencesEditor();
         ed.putLong("qos_connect.inservice", this.inServiceMillis);
         ed.putLong("qos_connect.emergencyonly", this.emergencyOnlyMillis);
         ed.putLong("qos_connect.outofservice", this.outOfServiceMillis);
         ed.putLong("qos_connect.poweroff", this.powerOffMillis);
         ed.save();
         builder.append(dumpInService);
         builder.append("#");
         builder.append(dumpEmergencyOnly);
         builder.append("#");
         builder.append(dumpOutOfService);
         builder.append("#");
         builder.append(dumpPowerOff);
         builder.append('#');
         builder.append(this.serviceState);
      } catch (Exception e) {
         Monitor.logError(e);
      } finally {
         builder.append("}");
      }

      return builder;
   }

   /**
    * Re-feeds the current state so time is booked up to now without changing state; with state -1
    * nothing is booked.
    */
   public void refreshState() {
      ServiceState state = new ServiceState();
      state.setState(this.serviceState);
      this.onServiceStateChanged(state);
   }
}

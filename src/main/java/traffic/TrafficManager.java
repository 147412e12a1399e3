/*
 * Keeps a per-uid history of network usage as TraceEntries, under real app uids plus fixed
 * pseudo-uids for total traffic, four tethering kinds and two media services. Each sample reads
 * the device-wide byte counters, turns their growth since the previous sample into a record on the
 * total trace, then records per-uid and tethering bytes. Reporting later scales app records so
 * they fit the matching total record and derives a "system" share as total minus apps and
 * tethering. Daily sums and counter baselines go to preferences so a restart can rebuild them.
 * setListener loads stored traces first, storeRecords drives sampling, shouldRun takes the
 * snapshot that configure hands to the database, and execute drops it.
 */
package traffic;

import android.content.Intent;
import android.net.TrafficStats;
import android.os.Build;
import android.util.SparseArray;

import app.ixnebex.FeatureConfig;
import app.device.ServiceRegistry;
import app.device4.NetworkUtils;
import app.device4.StorageUtils;
import app.diagnostics.TetheringTraffic;
import app.monitor.Monitor;
import app.monitor.MonitorCore;
import app.monitor.TrafficStatsCache;
import com.ixnebex.util.ScheduledJob;
import com.ixnebex.util.StatsDatabase;
import com.ixnebex.util.UidNames;
import db.NetworkTrafficReader;
import device.telemetry.AppPreferences;
import device.telemetry.PreferencesEditor;
import platform.bridge.PackageInfoSource;
import telephony.PackageChangeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Most entry points that read or change entries take the shared lock. getUsageForDay, getEntries,
 * execute and configure do not.
 */
public class TrafficManager implements ScheduledJob, PackageChangeListener, UsageTracker {

   /**
    * One reading of the device-wide cumulative byte counters. The instance is reused for every
    * reading, and reset zeroes it first so that a source which fills nothing leaves all four
    * values at zero.
    */
   private static class Counters {
      long totalRx, totalTx, mobileRx, mobileTx;

      Counters() { reset(); }

      void reset() {
         totalRx = 0;
         totalTx = 0;
         mobileRx = 0;
         mobileTx = 0;
      }
   }

   /**
    * Chooses how reset builds each report: Day uses todayReport, any other value uses
    * buildReport(periodIndex). The field starts at values()[0], which is Month.
    */
   private static enum Period {
      Month,
      Day
   }

   /**
    * Copy of the traces taken by shouldRun through copyEntries. configure passes it to the
    * database, and execute empties it.
    */
   private Hashtable snapshot = new Hashtable();
   /**
    * Reentrant, because refreshUid calls reset while it still holds the lock, and reset locks
    * again.
    */
   private final ReentrantLock lock = new ReentrantLock();
   /**
    * Passed to buildReport in reset and to appendServerData in appendReport.
    */
   private int periodIndex = 1;
   private Period period = Period.values()[0];
   /**
    * When set, readCounters takes its values from legacyStats through NetworkTrafficReader instead
    * of TrafficStats.
    */
   private boolean legacySamsung = false;
   private db.TrafficCounters legacyStats = null;
   private Counters currentCounters = null;
   /**
    * The counter values at the previous sample, or -1 when there is none. update tests the total
    * pair with >= 0 and the mobile pair with > 0, so a stored mobile value of 0 also counts as no
    * baseline.
    */
   private long lastRx = -1;
   private long lastMobileRx = -1;
   private long lastTx = -1;
   private long lastMobileTx = -1;
   /**
    * Bytes added to the total trace since the last shouldRun or flush. They are saved under the
    * bck.d* keys and read back by restoreBackup.
    */
   private long dailyMobileRx = 0;
   private long dailyMobileTx = 0;
   private long dailyWifiRx = 0;
   private long dailyWifiTx = 0;
   /**
    * Passed to every updateEntry call. It starts from the monitor's current data sample and is
    * later changed only through setEnabled.
    */
   private boolean roaming;
   /**
    * Lets update call saveBackup at most once per minute of StorageUtils.getStartTime.
    */
   private long lastSaveTime = 0;
   /**
    * mobileEnabled and wifiEnabled gate the per-app pass in updateApps. totalEnabled and
    * totalMobileEnabled gate the total-trace record. If all four are false, update does nothing.
    */
   private boolean mobileEnabled = true;
   private boolean wifiEnabled = true;
   private boolean totalEnabled = true;
   private boolean totalMobileEnabled = true;
   /**
    * When false, package removal never re-keys a trace in refreshUid.
    */
   private boolean uidTrackingEnabled = false;

   /**
    * uid to TraceEntries. initDefaultApps seeds uids 1, 5, 7, 10, 11, 1013 and 1019, and other
    * uids are added by sampling, restore and deserialization.
    */
   private final Hashtable entries;
   /**
    * Per-uid totals from the latest updateApps pass. Only uids above 12 with a nonzero total are
    * kept, and saveBackup writes them out.
    */
   private final SparseArray appSnapshots;
   /**
    * Size of the last non-null uid list given to storeRecords, reported as UIDsReg.
    */
   private int registeredUidCount;
   /**
    * Set by setListener from the last sync date. restoreBackup uses it as the start time of the
    * records it rebuilds.
    */
   private Date startDate;
   /**
    * visibleStats and visibleNames are parallel lists that reset rebuilds: one report and its
    * display name per shown trace, plus the derived system row.
    */
   private List visibleStats;
   private List visibleNames;
   /**
    * Refreshed only on SDK levels below 24, in update.
    */
   private TetheringTraffic tetheringStats;

   @Override
   public void execute() { this.snapshot.clear(); }

   @Override
   public app.diagnostics.TrafficCounters getUsageForDay(Calendar date) {
      // Reads from the total-traffic trace under uid 1 without taking the lock.
      return ((TraceEntries)this.entries.get(1)).dailyTotal(date);
   }

   /**
    * The order matters here: entries must exist before initDefaultApps seeds them, and the
    * listener is added last, once every field is set.
    */
   public TrafficManager() {
      // These Galaxy models read their counters through a separate reader
      if (Build.MODEL != null && (Build.MODEL.startsWith("GT-S5570") || Build.MODEL.startsWith("GT-S5660") ||
                                  Build.MODEL.startsWith("GT-S5670") || Build.MODEL.startsWith("GT-S5830")) ) {
         this.legacySamsung = true;
         legacyStats = new db.TrafficCounters();
      }
      else
         this.legacySamsung = false;

      this.currentCounters = new Counters();
      this.entries = new Hashtable(30);

      // With no permissions object, the field defaults stay: four flags true and uid tracking
      // false.
      FeatureConfig permissions = Monitor.getPermissions();
      if (permissions != null) {
         // Each flag takes the permission getter named on its line. The two total flags are read
         // from isTotalMobile and isTotalWifi in that order.
         this.mobileEnabled = permissions.isAppsMobile();
         this.wifiEnabled = permissions.isAppsWifi();
         this.totalEnabled = permissions.isTotalMobile();
         this.totalMobileEnabled = permissions.isTotalWifi();
         this.uidTrackingEnabled = permissions.isAppsCleanup();
      }

      this.initDefaultApps();
      // Initial roaming state for the records this instance writes.
      this.roaming = Monitor.getMonitorCore().getCurrentDataSample().isRoaming();
      this.appSnapshots = new SparseArray(10);
      this.tetheringStats = new TetheringTraffic();
      this.registerListener();
   }

   /**
    * For each trace whose newest record is still open, walks back from that record and merges
    * neighbours that are both cleaned, belong to the same session, lie less than an hour apart and
    * fall in the same hour of day. For example, cleaned records at 10:05 and 10:40 merge into the
    * earlier one, while 10:50 and 11:05 differ in hour, so the later record is closed. The walk
    * stops at the first closed record, because everything before it has already been handled.
    */
   private void mergeAdjacentRecords() {
      GregorianCalendar currentCal = new GregorianCalendar();
      GregorianCalendar lastCal = new GregorianCalendar();

      for (Enumeration iter = this.entries.keys(); iter.hasMoreElements() ;) {
         Integer uid = (Integer)iter.nextElement();
         TraceEntries entries = (TraceEntries)this.entries.get(uid);

         if (entries != null) {
            List records = entries.getEntries();
            int count = (records != null) ? records.size() : 0;
            // A single record has nothing to merge with.
            if (records != null && count >= 2) {
               UsageRecord last = (UsageRecord)records.get(count - 1);
               // Only a trace whose newest record is still open is examined again.
               if (last.closed == false) {
                  lastCal.setTimeInMillis(last.startTime);
                  for (int i = records.size() - 2; i >= 0; i--) {
                     UsageRecord current = (UsageRecord)records.get(i);
                     currentCal.setTimeInMillis(current.startTime);
                     if (current.isCleaned() && last.isCleaned()) {
                        // Both timestamps come from the two calendars, which the swap below keeps
                        // aligned with last and current.
                        if (current.sameSession(last) == true && Math.abs(lastCal.getTimeInMillis() - currentCal.getTimeInMillis()) < 60 * 60 * 1000 && lastCal.get(Calendar.HOUR_OF_DAY) == currentCal.get(Calendar.HOUR_OF_DAY)) {
                           current.mergeFrom(last);
                           // The earlier record has absorbed the later one at index i + 1, so that
                           // one is removed. last then becomes the merged record.
                           if (count > i + 1)
                              records.remove(i + 1);
                        }
                        else // Not mergeable
                           last.closed = true;
                     }

                     // Done processing
                     if (current.closed == true)
                        break;

                     last = current;
                     // The calendars are swapped rather than re-read, so lastCal now holds the
                     // time of the record that is about to become last.
                     GregorianCalendar temp = currentCal;
                     currentCal = lastCal;
                     lastCal = temp;
                  }
               }
            }
         }
      }
   }

   private void registerListener() {
      Monitor.getMonitorCore().getChangeNotifier().addListener(this);
   }

   // Remove uids not visible in current package list
   private void removeStaleUids() {
      // Without a package source, no uid can be judged stale, so nothing is removed.
      PackageInfoSource packageSource = ServiceRegistry.getVoiceCallProvider();
      if (packageSource == null)
         return;

      for (Enumeration iter = this.entries.keys(); iter.hasMoreElements() ;) {
         Integer uid = (Integer )iter.nextElement();
         // uids up to 12 and any uid that UidNames knows are always kept.
         if(uid > 12 && !UidNames.isKnownUid(uid)) {
            String packageName = packageSource.getNameForUid(uid);
            if(packageName != null)
               continue;
            // uids of 100000 and above survive. That range holds the ids refreshUid assigns, which
            // no package resolves.
            if(uid < 100000) 
               this.entries.remove(uid);
            continue;
         }
      }
   }

   /**
    * Clears every trace, including stored history, and seeds the fixed entries. hasMobile is false
    * on each one because reset skips traces where it is true.
    */
   private void initDefaultApps() {
      this.entries.clear();

      TraceEntries totalTraffic = new TraceEntries(1, "Total Traffic");
      totalTraffic.hasMobile = false;
      this.entries.put(totalTraffic.getUid(), totalTraffic);

      TraceEntries trafficAp = new TraceEntries(5, "Tethering Traffic (WiFi Hotspot)");
      trafficAp.hasMobile = false;
      this.entries.put(trafficAp.getUid(), trafficAp);

      TraceEntries trafficUsb = new TraceEntries(7, "Tethering Traffic (USB)");
      trafficUsb.hasMobile = false;
      this.entries.put(trafficUsb.getUid(), trafficUsb);

      TraceEntries trafficBt = new TraceEntries(10, "Tethering Traffic (BlueTooth)");
      trafficBt.hasMobile = false;
      this.entries.put(trafficBt.getUid(), trafficBt);

      TraceEntries trafficUnk = new TraceEntries(11, "Tethering Traffic (Unknown)");
      trafficUnk.hasMobile = false;
      this.entries.put(trafficUnk.getUid(), trafficUnk);

      TraceEntries mediaServer = new TraceEntries(1013, "Android Media Server");
      mediaServer.hasMobile = false;
      this.entries.put(mediaServer.getUid(), mediaServer);

      TraceEntries drmServer = new TraceEntries(1019, "Android DRM Server");
      drmServer.hasMobile = false;
      this.entries.put(drmServer.getUid(), drmServer);
   }

   /**
    * Writes the daily sums and the per-app snapshot. Each app is written as
    * "uid|roamingRx|roamingTx|nonRoamingRx|nonRoamingTx#", so uid 10123 with 5, 0, 300 and 40
    * becomes "10123|5|0|300|40#". restoreApps parses the same layout. Any failure is logged and
    * nothing is rethrown.
    */
   private void saveBackup() {
      try {
         PreferencesEditor editor = new PreferencesEditor();

         editor.putLong("bck.dmr", this.dailyMobileRx);
         editor.putLong("bck.dmt", this.dailyMobileTx);
         editor.putLong("bck.dwr", this.dailyWifiRx);
         editor.putLong("bck.dwt", this.dailyWifiTx);

         if (this.appSnapshots != null) {
            StringBuilder data = new StringBuilder();
            for (int i = 0; i < this.appSnapshots.size() ; i++) {
               int index = this.appSnapshots.keyAt(i);
               TrafficCounters traffic = (TrafficCounters)this.appSnapshots.valueAt(i);
               data.append(index);
               data.append("|"); data.append(traffic.roamingRx);
               data.append("|"); data.append(traffic.roamingTx);
               data.append("|"); data.append(traffic.nonRoamingRx);
               data.append("|"); data.append(traffic.nonRoamingTx);
               data.append("#");
            }
            editor.putString("bck.dapps", data.toString());
         }
         // apply() commits every key written above in a single edit.
         editor.apply();
      }
      catch (Exception e) {
         Monitor.logError(e);
      }
   }

   /**
    * Asks the current monitor session, if there is one, to stop network tracking.
    */
   private void flushStats() {
      MonitorCore session = Monitor.getSession();
      if (session != null)
         session.stopNetworkTracking();
   }

   /**
    * Under the lock, finds the first trace whose own uid matches and gives it a random uid between
    * 100000 and 199999, a range that removeStaleUids keeps. It then marks the trace cleaned, moves
    * stored traces to the new uid and rebuilds the visible lists. A return inside the try still
    * releases the lock through finally.
    */
   private void refreshUid(int uid) {
      try {
         this.lock.lock();
         if (!this.uidTrackingEnabled)
            return;

         // Replace with temporary uid
         int newUid = (int)(Math.random() * 100000 + 100000);
         for (Iterator iter = this.entries.values().iterator(); iter.hasNext() ;) {
            TraceEntries entries = (TraceEntries)iter.next();
            if (entries.getUid() != uid)
               continue;
            entries.setUid(newUid);
            entries.cleaned = true;
            Monitor.getStatsDatabase().updateTraceUids(uid, newUid);
            // Runs while the lock is held, which works only because the lock is reentrant.
            this.reset();
            return;
         }
      }
      catch(Exception e) {
         Monitor.logError(e);
      } finally {
         this.lock.unlock();
      }
   }

   /**
    * Tethering bytes go only to a pseudo-uid trace that already exists. After a flush,
    * initDefaultApps has recreated all four.
    */
   private void addTetheringTraffic(int appUid, long rx, long tx, long date, boolean mobile, int samplingPeriod) {
      TraceEntries traceEntries = (TraceEntries)this.entries.get(appUid);
      if (traceEntries != null)
         traceEntries.updateEntry(date, mobile, rx, tx, this.roaming, samplingPeriod, "tethering traffic");
   }

   /**
    * Rebuilds per-app usage from the bck.dapps string that saveBackup wrote. A piece without
    * exactly five fields, or with a value that does not fit an int, is skipped. A missing trace is
    * created. Each app gets one synthetic, closed record from date - 1 to date, holding the first
    * pair of values when either is nonzero, and otherwise the second pair.
    */
   private void restoreApps(long date) {
      String vals = AppPreferences.getStringWithDefault("bck.dapps", "");
      String[] serialized = vals.split("#");
      if (serialized == null || serialized.length <= 0)
         return;

      for (String s : serialized) {
         // Splitting leaves empty pieces, for example after the trailing "#". They are skipped
         // here.
         if (s == null || s.length() <= 0)
            continue;
         // The bar is escaped because split takes a regular expression, where an unescaped "|"
         // means alternation.
         String[] data = s.split("\\|");
         if(data == null || data.length != 5)
            continue;

         try {
            int uid = Integer.valueOf(data[0]);
            int mr = Integer.valueOf(data[1]);
            int mt = Integer.valueOf(data[2]);
            int wr = Integer.valueOf(data[3]);
            int wt = Integer.valueOf(data[4]);

            TraceEntries app = (TraceEntries)this.entries.get(uid);
            if (app == null) {
               app = new TraceEntries(uid);
               app.updateTextData();
               this.entries.put(uid, app);
            }

            if (mr > 0 || mt > 0) {
               UsageRecord mobileApp = new UsageRecord(date - 1, date, mr, mr, mt, mt, 3, 1L, 1, true);
               mobileApp.synthetic = true;
               mobileApp.closed = true;
               mobileApp.partial = false;
               app.addEntry(mobileApp);
            } else if (wr > 0 || wt > 0) {
               UsageRecord wifiApp = new UsageRecord(date - 1, date, wr, wr, wt, wt, 1, 1L, 1, true);
               wifiApp.synthetic = true;
               wifiApp.closed = true;
               wifiApp.partial = false;
               app.addEntry(wifiApp);
            }
         }
         catch (NumberFormatException e) { continue; }
      }
   }

   /**
    * A sample with no uid filter, so update builds the uid list from every known trace.
    */
   private void updateTraffic(long timestamp, boolean mobile, int sampleInterval) {
      this.update(null, timestamp, mobile, sampleInterval);
   }

   /**
    * Runs only when the flag for the current network type is on. appSnapshots is cleared first, so
    * it holds only this pass. All uids are read at one shared time, and uids with no bytes in
    * either direction get no record and no snapshot.
    */
   private void updateApps(long syncDate, boolean mobile, int samplingPeriod, List uids) {
      if ((this.mobileEnabled && mobile) || (this.wifiEnabled && !mobile)) {
         try {
            this.appSnapshots.clear();
            // A single timestamp for every uid, so all per-uid reads describe the same moment.
            long systemTime = StorageUtils.getCurrentTime();

            Iterator uidIter = uids.iterator();
            while(uidIter.hasNext()) {
               int currentUid = (Integer) uidIter.next();

               long rx = TrafficStatsCache.getRxBytesAt(currentUid, systemTime);
               long tx = TrafficStatsCache.getTxBytesAt(currentUid, systemTime);
               if (rx <= 0L && tx <= 0L)
                  continue;

               TraceEntries app;
               try {
                  app = (TraceEntries)this.entries.get(currentUid);
               }
               catch (Exception e1) { Monitor.logError(e1); continue; }

               // A first sighting creates the trace, fills its text data and records the first
               // sample before the trace is stored.
               if (app == null) {
                  try {
                     app = new TraceEntries(currentUid);
                     app.updateTextData();
                     app.updateEntry(syncDate, mobile, rx, tx, this.roaming, samplingPeriod, null);
                     this.entries.put(currentUid, app);
                  }
                  catch (Exception e1) { Monitor.logError(e1); continue; }
               } else {
                 app.updateEntry(syncDate, mobile, rx, tx, this.roaming, samplingPeriod, null);
               }

               // Add to snapshots
               if (currentUid > 12) {
                 TrafficCounters appSnapshot = app.totals();
                 if (appSnapshot.roamingRx > 0 || appSnapshot.roamingTx > 0 || appSnapshot.nonRoamingRx > 0 || appSnapshot.nonRoamingTx > 0)
                    this.appSnapshots.put(currentUid, appSnapshot);
               }
            }
         }
         catch (Exception e2) { Monitor.logError(e2); }
      }
   }

   /**
    * Core sampling step. It reads the device counters, turns their growth since the last sample
    * into deltas, books those on the total trace, then samples per-uid and tethering counters. The
    * samplingPeriod that updateEntry returns for the total trace replaces the argument for all
    * later updates. A call with no uid filter and period 0 stores nothing.
    */
   private void update(List uidFilter, long now, boolean mobile, int samplingPeriod) {
      if ((this.mobileEnabled || this.wifiEnabled || this.totalEnabled || this.totalMobileEnabled) == false) {
         return;
      }

      // Need to store if scheduler recording or manual sync
      if (uidFilter == null && samplingPeriod == 0) {
         return;
      }

      try {
         // Fills the shared currentCounters in place. The previous values stay in the last*
         // fields.
         this.readCounters(this.currentCounters);

         long diffRx = -1;
         long diffTx = -1;
         // With no baseline, both deltas stay -1 and are re-based below.
         if (lastRx >= 0 && lastTx >= 0) {
            diffRx = this.currentCounters.totalRx - lastRx;
            diffTx = this.currentCounters.totalTx - lastTx;
         }

         long diffMobileRx = -1;
         long diffMobileTx = -1;
         if (lastMobileRx > 0 && lastMobileTx > 0 ) {
            diffMobileRx = this.currentCounters.mobileRx - lastMobileRx;
            diffMobileTx = this.currentCounters.mobileTx - lastMobileTx;
         }

         // Discard the mobile difference if it exceeds the total difference
         if (diffMobileRx > diffRx * 1.1 || diffMobileTx > diffTx * 1.1) {
            diffMobileRx = -1;
            diffMobileTx = -1;
         }

         // Invalid difference: restart from the current counters
         if (diffRx < 0 || diffTx < 0) {
            diffRx = 0;
            diffTx = 0;
            this.lastRx = this.currentCounters.totalRx;
            this.lastTx = this.currentCounters.totalTx;
         }

         if (diffMobileRx < 0 || diffMobileTx < 0) {
            diffMobileRx = 0;
            diffMobileTx = 0;
            this.lastMobileRx = this.currentCounters.mobileRx;
            this.lastMobileTx = this.currentCounters.mobileTx;
         }

         if (this.totalEnabled || this.totalMobileEnabled) {
            TraceEntries trafficStats = (TraceEntries)this.entries.get(Integer.valueOf(1));
            if (trafficStats != null) {
               UsageRecord entry = trafficStats.lastEntry();
               // The newest total record's wifi flag picks the branch, and the mobile argument is
               // used only while the trace is empty. A true value books the mobile deltas, a false
               // one books the total deltas.
               boolean isActive = entry != null ? entry.wifi : mobile;
               if (isActive && this.totalEnabled) {
                  // The returned period replaces the caller's, so the app and tethering updates
                  // below use it too.
                  samplingPeriod = trafficStats.updateEntry(now, mobile, diffMobileRx, diffMobileTx, this.roaming, samplingPeriod, "total traffic");
                  this.lastMobileRx = this.currentCounters.mobileRx;
                  this.lastMobileTx = this.currentCounters.mobileTx;
                  this.dailyMobileRx = this.dailyMobileRx + diffMobileRx;
                  this.dailyMobileTx = this.dailyMobileTx + diffMobileTx;
               }
               else if (isActive == false && this.totalMobileEnabled) {
                  samplingPeriod = trafficStats.updateEntry(now, mobile, diffRx, diffTx, this.roaming, samplingPeriod, "total traffic");
                  this.dailyWifiRx = this.dailyWifiRx + diffRx;
                  this.dailyWifiTx = this.dailyWifiTx + diffTx;
               }

               // The total baseline moves whenever the total trace exists, even when neither
               // branch booked anything.
               this.lastRx = this.currentCounters.totalRx;
               this.lastTx = this.currentCounters.totalTx;
            }
         }

         List uids;
         // When a filter is given, known uids are appended to the caller's own list.
         if (uidFilter == null) {
            uids = new ArrayList(this.entries.size());
         }
         else {
            uids = uidFilter;
         }

         // With a nonzero period, every known uid is sampled, so traces not in the filter still
         // receive a record.
         if (samplingPeriod != 0) {
            Enumeration uidIter = this.entries.keys();
            while (uidIter.hasMoreElements() == true) {
               Integer currentUid = (Integer)uidIter.nextElement();
               if (!uids.contains(currentUid))
                  uids.add(currentUid);
            }
         }

         this.updateApps(now, mobile, samplingPeriod, uids);

         // Get tethering info
         if (ServiceRegistry.getSdkVersion() < 24) {
            this.tetheringStats.refresh();

            // States 1 to 4 feed uids 5, 7, 10 and 11. Each trace that is not active gets a zero
            // sample, so all four receive a record every pass. The hotspot entry is always
            // recorded as mobile, and the others follow the mobile argument.
            if (this.tetheringStats.getState() == 1) {
               this.addTetheringTraffic(5, this.tetheringStats.getRxBytes(), this.tetheringStats.getTxBytes(), now, true, samplingPeriod);
            } else {
               this.addTetheringTraffic(5, 0, 0, now, true, samplingPeriod);
            }

            if (this.tetheringStats.getState() == 2) {
               this.addTetheringTraffic(7, this.tetheringStats.getRxBytes(), this.tetheringStats.getTxBytes(), now, mobile, samplingPeriod);
            } else {
               this.addTetheringTraffic(7, 0, 0, now, mobile, samplingPeriod);
            }

            if (this.tetheringStats.getState() == 3) {
               this.addTetheringTraffic(10, this.tetheringStats.getRxBytes(), this.tetheringStats.getTxBytes(), now, mobile, samplingPeriod);
            } else {
               this.addTetheringTraffic(10, 0, 0, now, mobile, samplingPeriod);
            }

            if (this.tetheringStats.getState() == 4) {
               this.addTetheringTraffic(11, this.tetheringStats.getRxBytes(), this.tetheringStats.getTxBytes(), now, mobile, samplingPeriod);
            } else {
               this.addTetheringTraffic(11, 0, 0, now, mobile, samplingPeriod);
            }
         }

         this.flushStats();

         // now is reused to hold the save clock, which may differ from the sample time passed in.
         now = StorageUtils.getStartTime();
         if (Math.abs(now - this.lastSaveTime) > 60 * 1000) {
            this.lastSaveTime = now;
            this.saveBackup();
         }
      }
      catch (Exception e) { Monitor.logError(e); }
   }

   /**
    * Fills counters from TrafficStats, or from the legacy reader below SDK 29. The legacy path on
    * SDK 29 and above leaves all four values at zero after the reset.
    */
   private void readCounters(Counters counters) {
      counters.reset();
      if (this.legacySamsung == false) {
         counters.totalRx = TrafficStats.getTotalRxBytes();
         counters.mobileRx = TrafficStats.getMobileRxBytes();
         counters.totalTx = TrafficStats.getTotalTxBytes();
         counters.mobileTx = TrafficStats.getMobileTxBytes();
      } else if (ServiceRegistry.getSdkVersion() < 29) {
         // The legacy reader must be refreshed before its getters return current values.
         NetworkTrafficReader.updateCounters(this.legacyStats);

         counters.totalRx = this.legacyStats.getTotalRxBytes();
         counters.mobileRx = this.legacyStats.getMobileRxBytes();
         counters.totalTx = this.legacyStats.getTotalTxBytes();
         counters.mobileTx = this.legacyStats.getMobileTxBytes();
      }
   }

   /**
    * Rebuilds today's total records after a restart. The saved daily wifi sums become one record.
    * The mobile share is the growth of the mobile counter since its saved baseline. It falls back
    * to the saved daily mobile sums when that growth is smaller than those sums, or when it
    * exceeds 110% of the total growth. For example, a restored 3000 + 200 = 3200 against daily
    * sums of 3500 uses the daily values. Any exception is swallowed, and records built before it
    * are still added.
    */
   private void restoreBackup(long idleDate) {
      UsageRecord backupWifi = null;
      UsageRecord backupMobile = null;

      try {
      // Check if we have tracking element
      if(this.entries.get(1) == null)
         return;

      // Restore daily 
      this.dailyMobileRx = AppPreferences.getLong2("bck.dmr", 0);
      this.dailyMobileTx = AppPreferences.getLong2("bck.dmt", 0);
      this.dailyWifiRx = AppPreferences.getLong2("bck.dwr", 0);
      this.dailyWifiTx = AppPreferences.getLong2("bck.dwt", 0);

      // -1 means no baseline was saved. flush writes -1 on purpose, so that nothing is computed
      // from the counters.
      long storedMobileRx = AppPreferences.getLong2("bck.mr", -1);
      long storedMobileTx = AppPreferences.getLong2("bck.mt", -1);
      long storedRx = AppPreferences.getLong2("bck.tr", -1);
      long storedTx = AppPreferences.getLong2("bck.tt", -1);

      if (this.dailyWifiRx < 0) this.dailyWifiRx = 0;
      if (this.dailyWifiTx < 0) this.dailyWifiTx = 0;

      if (this.dailyWifiRx > 0 || this.dailyWifiTx > 0) {
         // The rx sum goes into mobileTotal and the tx sum into wifiTotal.
         backupWifi = new UsageRecord(this.startDate.getTime(), 0, 0, false, false);
         backupWifi.mobileTotal = this.dailyWifiRx;
         backupWifi.wifiTotal = this.dailyWifiTx;
         backupWifi.setFinalized(true);
      }

      this.readCounters(this.currentCounters);

      // Calculate restore data
      long restoreMobileRx = 0, restoreMobileTx = 0;
      if(storedMobileRx >= 0 && storedMobileTx >= 0) {
        restoreMobileRx = this.currentCounters.mobileRx - storedMobileRx;
        restoreMobileTx = this.currentCounters.mobileTx - storedMobileTx;
      }

      // Total counter difference since the backup
      long diffRx = 0, diffTx = 0;
      if(storedRx >= 0 && storedTx >= 0) {
        diffRx = this.currentCounters.totalRx - storedRx;
        diffTx = this.currentCounters.totalTx - storedTx;
      }

      long backupMobileRx = this.dailyMobileRx;
      long backupMobileTx = this.dailyMobileTx;

      // Fall back to the stored daily values if the counters look faulty
      if(restoreMobileRx + restoreMobileTx < backupMobileRx + backupMobileTx ||
         (restoreMobileRx > diffRx * 1.1) || (restoreMobileTx > diffTx * 1.1)) {
         restoreMobileRx = backupMobileRx;
         restoreMobileTx = backupMobileTx;
      }

      // Clamping covers counters that were reset since the baseline was saved.
      if(restoreMobileRx < 0)
        restoreMobileRx = 0;
      if(restoreMobileTx < 0)
        restoreMobileTx = 0;

      if (restoreMobileRx > 0 || restoreMobileTx > 0) {
         backupMobile = new UsageRecord(startDate.getTime(), 0, 0, true, false);
         backupMobile.mobileTotal = restoreMobileRx;
         backupMobile.wifiTotal = restoreMobileTx;
         backupMobile.synthetic = true;
      }
      }
      catch (Exception e) {}

      // Records are added outside the try, so a failure late in the calculation still keeps the
      // ones already built.
      TraceEntries trafficStats = (TraceEntries)this.entries.get(Integer.valueOf(1));
      if (trafficStats != null) {
        if (backupWifi != null)
           trafficStats.addEntry(backupWifi);

        if (backupMobile != null)
           trafficStats.addEntry(backupMobile);
      }
   }

   /**
    * Under the lock, prunes stale uids and normalizes records, then puts a new TraceEntries built
    * from each trace into the result. Each live trace is then marked cleaned, so later normalize
    * and merge passes treat it as processed. Exceptions are swallowed, so the result can hold only
    * part of the traces.
    */
   private Hashtable copyEntries() {
      Hashtable snapshot = new Hashtable(this.entries.size());
      this.lock.lock();
      try {
         this.removeStaleUids();
         this.normalizeRecords();
         for (Enumeration iter = this.entries.keys(); iter.hasMoreElements() ;) {
            Integer uid = (Integer)iter.nextElement();
            TraceEntries trace = (TraceEntries)this.entries.get(uid);
            snapshot.put(uid, new TraceEntries(trace));
            trace.markAllCleaned();
         }
      }
      catch (Exception e) {}
      finally{
         this.lock.unlock();
      }
      return(snapshot);
   }

   /**
    * Counterpart of registerListener in the constructor.
    */
   public void unregister() {
      Monitor.getMonitorCore().getChangeNotifier().removeListener(this);
   }

   /**
    * Takes the snapshot before zeroing the daily sums, so the snapshot still holds today's data.
    * Baselines are saved only when positive, which leaves any earlier saved value in place. The
    * method always returns true.
    */
   @Override
   public boolean shouldRun() {
      this.snapshot = this.copyEntries();

      this.dailyMobileRx = this.dailyMobileTx = this.dailyWifiRx = this.dailyWifiTx = 0;

      try {
         PreferencesEditor editor = new PreferencesEditor();
         if (this.lastMobileRx > 0)
            editor.putLong("bck.mr", this.lastMobileRx);
         if (this.lastMobileTx > 0)
            editor.putLong("bck.mt", this.lastMobileTx);
         if (this.lastRx > 0)
            editor.putLong("bck.tr", this.lastRx);
         if (this.lastTx > 0)
            editor.putLong("bck.tt", this.lastTx);

         editor.putLong("bck.dmr", this.dailyMobileRx);
         editor.putLong("bck.dmt", this.dailyMobileTx);
         editor.putLong("bck.dwr", this.dailyWifiRx);
         editor.putLong("bck.dwt", this.dailyWifiTx);

         editor.apply();
      }
      catch(Exception e) { Monitor.logError(e); }
      return true;
   }

   /**
    * Rebuilds visibleStats and visibleNames under the lock. Reports for uid 12 and above are
    * summed as apps, while uid 1 is the total and uids 5, 7, 10 and 11 are tethering. The system
    * row is the total minus apps and tethering, with negatives clamped. For example, a total of
    * 100 MB, apps of 70 and a hotspot of 20 gives 10, while apps of 110 would clamp to 0.
    */
   @Override
   public void reset() {
      this.lock.lock();
      try {
         this.normalizeRecords();

         StorageUtils.getStartTime();
         TrafficTotals appTotals = new TrafficTotals(3, true, false);

         // Pruning runs after normalizing, so records of removed uids have already been scaled
         // against the totals.
         this.removeStaleUids();

         int entriesCount = this.entries.size();
         this.visibleStats = new ArrayList(entriesCount);
         this.visibleNames = new ArrayList(entriesCount);

         TrafficTotals tethering = null;
         TrafficTotals tetheringUsb = null;
         TrafficTotals tetheringBt = null;
         TrafficTotals tetheringUnknown = null;
         TrafficTotals total = null;

         // Gather total data, summary and distribution
         for (Enumeration iter = this.entries.keys(); iter.hasMoreElements() ;) {
            Integer uid = (Integer)iter.nextElement();
            TraceEntries entries = (TraceEntries)this.entries.get(uid);
            // Traces with hasMobile set are left out of both the totals and the visible lists.
            if (entries.hasMobile == true)
               continue;

            if (entries.hasTrafficData() == false)
               continue;

            TrafficTotals traffic;
            if (this.period == Period.Day)
               traffic = entries.todayReport();
            else
               traffic = entries.buildReport(this.periodIndex);

            if (entries.getUid() >= 12) {
               appTotals.addTotals(traffic);
            } else if (entries.getUid() == 1) {
               total = traffic;
            } else if (entries.getUid() == 5) {
               tethering = traffic;
            } else if (entries.getUid() == 7) {
               tetheringUsb = traffic;
            } else if (entries.getUid() == 10) {
               tetheringBt = traffic;
            } else if (entries.getUid() == 11) {
               tetheringUnknown = traffic;
            }
            this.visibleStats.add(traffic);
            // The name is looked up by the report's type. Every shown trace, pseudo-uids included,
            // is also listed on its own.
            String name = ServiceRegistry.getVoiceCallProvider().getNameForUid(traffic.getType());
            if (name == null)
               name = "Package name unknown";
            this.visibleNames.add(name);
         }

         // Calculate difference between totals and app totals
         if (total != null) {
            // Type 6 marks the derived system row, and its name is looked up under uid 6.
            TrafficTotals system = new TrafficTotals(6, false, false);
            system.copyFrom(total);
            system.subtractTotals(appTotals);

            if(tethering != null) {
              system.subtractTotals(tethering);
            }

            if(tetheringUsb != null) {
              system.subtractTotals(tetheringUsb);
            }

            if(tetheringUnknown != null) {
              system.subtractTotals(tetheringUnknown);
            }

            if(tetheringBt != null) {
              system.subtractTotals(tetheringBt);
            }

            system.clampNegatives();
            this.visibleStats.add(system);
            String name = ServiceRegistry.getVoiceCallProvider().getNameForUid(6);
            this.visibleNames.add(name);
         }
      }
      catch (Exception ex) { Monitor.logError(ex); }
      finally { this.lock.unlock(); }
   }

   @Override
   public void setEnabled(boolean enabled) { this.roaming = enabled; }

   /**
    * Under the lock, prunes and normalizes, then appends
    * AppData{v{3}UIDs{n}UIDsVis{m}UIDsReg{r}…dl{ms}tif{…}}, where dl is the time this method took.
    * Nothing is appended when no trace wrote data. UIDsVis reflects the last reset, not this call.
    * On an exception, a closing brace and exception{message} are appended.
    */
   @Override
   public void appendReport(StringBuilder appData) {
      this.lock.lock();
      try {
         long startTime = StorageUtils.getStartTime();
         this.removeStaleUids();
         this.normalizeRecords();

         PackageInfoSource service = ServiceRegistry.getVoiceCallProvider();
         StringBuilder traffic = new StringBuilder();
         for (Iterator dataIterator = this.entries.values().iterator() ; dataIterator.hasNext() ; )
            ((TraceEntries)dataIterator.next()).appendServerData(traffic, this.periodIndex, service);

         if (traffic.length() > 0) {
             appData.append("AppData{"); appData.append("v{"); appData.append(3); appData.append("}");
             // The entries field is final and set in the constructor, so this branch always runs.
             if (this.entries != null) { appData.append("UIDs{"); appData.append(this.entries.size()); appData.append("}"); }
             if (this.visibleStats != null) { appData.append("UIDsVis{"); appData.append(this.visibleStats.size()); appData.append("}"); }
             appData.append("UIDsReg{"); appData.append(this.registeredUidCount); appData.append("}");
             appData.append(traffic.toString());

             appData.append("dl{"); appData.append(StorageUtils.getStartTime() - startTime); appData.append("}");
             if (this.tetheringStats != null) { appData.append("tif{"); appData.append(this.tetheringStats.describe()); appData.append("}"); }
             appData.append("}");// AppData
         }
      }
      catch (Exception ex) {
         Monitor.logError(ex); appData.append("}"); appData.append("exception{"); appData.append(ex.getMessage()); appData.append("}");
      }
      finally { this.lock.unlock(); }
   }

   /**
    * Clears the mobile baseline in memory, but the total baseline stays. It zeroes the daily sums
    * and saves -1 baselines, so restoreBackup cannot compute growth after a restart. All traces
    * are then reseeded, which drops every record held in memory.
    */
   @Override
   public void flush() {
      this.lock.lock();
      try {
         this.lastMobileRx = -1;
         this.lastMobileTx = -1;

         this.dailyMobileRx = this.dailyMobileTx = this.dailyWifiRx = this.dailyWifiTx = 0;

         try {
            PreferencesEditor editor = new PreferencesEditor();

            editor.putLong("bck.mr", -1);
            editor.putLong("bck.mt", -1);
            editor.putLong("bck.tr", -1);
            editor.putLong("bck.tt", -1);
            editor.putLong("bck.dmr", 0);
            editor.putLong("bck.dmt", 0);
            editor.putLong("bck.dwr", 0);
            editor.putLong("bck.dwt", 0);

            editor.apply();
         }
         catch (Exception e) {
            Monitor.logError(e);
         }

         this.initDefaultApps();
         this.flushStats();
      }
      finally {
         this.lock.unlock();
      }
   }

   @Override
   public void onPackageAdded(Intent intent) {}

   /**
    * Only uids of 10000 and above are re-keyed, the Android range for installed apps. Any
    * exception, including a null intent, is logged.
    */
   @Override
   public void onPackageRemoved(Intent intent) {
      try {
         if (this.uidTrackingEnabled && intent.hasExtra("android.intent.extra.UID")) {
            int uid = intent.getIntExtra("android.intent.extra.UID", -1);

            if (uid >= 10000) {
               this.refreshUid(uid);
            }
         }
      }
      catch (Exception e) {
         Monitor.logError(e);
      }
   }

   /**
    * Samples with period 0. A null list therefore records nothing, while a list samples those
    * uids. If the total trace's updateEntry returns a nonzero period, all known uids are sampled
    * as well.
    */
   @Override
   public void storeRecords(List uids, long now, boolean mobile) {
      this.lock.lock();
      try {
        if (uids != null)
          this.registeredUidCount = uids.size();

        this.update(uids, now, mobile, 0);
      } finally {
        this.lock.unlock();
      }
   }

   /**
    * Load order: seed the default traces, then read each stored trace by 1-based index and key it
    * by the uid that deserialize returns, so a stored trace replaces a seeded one with the same
    * uid. Then restore the backed-up totals and apps and take a first sample with period 16.
    */
   @Override
   public void setListener(StatsDatabase db) {
      // Read before the lock is taken. restoreApps uses it as the end time of its synthetic
      // records.
      long startTime = StorageUtils.getCurrentTime();
      this.startDate = StorageUtils.getLastSyncDate();

      this.lock.lock();

      try {
         this.initDefaultApps();
         int traceCount = db.countTraces();
         for(int i = 0; i < traceCount; i++) {
            TraceEntries trace = new TraceEntries();
            int traceUid = trace.deserialize(db, i + 1);
            this.entries.put(traceUid, trace);
         }

         this.restoreBackup(startTime);
         this.restoreApps(startTime);
         this.updateTraffic(StorageUtils.getCurrentTime(), NetworkUtils.isConnectedToNetwork(false), 16);
         this.flushStats();
      }
      catch (Exception e) {
         Monitor.logError(e);
      }
      finally {
         this.lock.unlock();
      }
   }

   /**
    * Hands over whatever snapshot the last shouldRun took, or an empty one once execute has run.
    */
   @Override
   public void configure(StatsDatabase db) { db.applyCallbacks(this.snapshot); }

   public void setMobileEnabled(boolean enabled) { this.mobileEnabled = enabled; }

   // Scale app and tethering records down so they fit into the matching total records
   void normalizeRecords() {
      // A fresh sample with period 2 runs first, so the newest total record is up to date.
      TraceEntries appTotals = (TraceEntries)this.entries.get(Integer.valueOf(1));
      this.updateTraffic(StorageUtils.getCurrentTime(), NetworkUtils.isConnectedToNetwork(false), 2);
      PriorityQueue totalByDate = new PriorityQueue(10, new UsageComparator(1));
      PriorityQueue totalByDate1 = new PriorityQueue(10, new UsageComparator(2));
      List appData = appTotals.getEntries();
      // The bound skips the newest total record, which is still open.
      for (int i = 0; i < appData.size() -1 ; i++) {
         UsageRecord total = (UsageRecord)appData.get(i);
         if (total.isCleaned())
            continue;
         Enumeration uid = this.entries.keys();
         long mobileUsage = 0;
         long wifiUsage = 0;
         while (uid.hasMoreElements()) {
            Integer currentUid = (Integer)uid.nextElement();
            // App uids and the four tethering uids are measured against the total. Records of uid
            // 2 starting before the total ends are only finalized.
            if(currentUid >= 12 || currentUid == 5 || currentUid == 7 || currentUid == 10 || currentUid == 11) {
               List appUsage = ((TraceEntries)this.entries.get(currentUid)).getEntries();
               for (UsageRecord app : (List<UsageRecord>)appUsage) {
                  // A record belongs to a total when it is not cleaned and starts at or after the
                  // total's start but before its end.
                  if (!app.isCleaned() && app.startTime >= total.startTime && app.startTime < total.endTime) {
                     totalByDate.add(app);
                     totalByDate1.add(app);
                     mobileUsage += app.getMobileTotal();
                     wifiUsage += app.getWifiTotal();
                  }
               }
            }
            else if(currentUid == 2) {
               List appUsage = ((TraceEntries)this.entries.get(currentUid)).getEntries();
               for (UsageRecord app : (List<UsageRecord>)appUsage) {
                  if(app.isCleaned())
                     continue;
                  if(app.startTime < total.endTime)
                     app.setFinalized(true);
               }
            }
         }
         total.setFinalized(true);
         long usedMobile = 0;
         long usedWifi = 0;
         long baseMobile = total.getMobileTotal();
         long baseWifi = total.getWifiTotal();
         // Records fit without scaling until the used share passes half the total.
         long largestMobile = baseMobile / 2L;
         long largestWifi = baseWifi / 2L;
         boolean mobileOverflow = (mobileUsage > baseMobile);
         while (totalByDate.size() > 0) {
            UsageRecord usageRecord = (UsageRecord)totalByDate.poll();
            // For example, a mobile base of 100, apps summing to 150 and a first record of 40 is
            // kept, leaving 40 used. A next record of 30 crosses 50, so it gets (150 - 40) / (100
            // - 40) ≈ 1.83. Once scaling starts, usedMobile stops growing, so every later record
            // gets the same factor.
            if (mobileOverflow && usedMobile + usageRecord.getMobileTotal() > largestMobile) {
               usageRecord.scaleMobile((double)(mobileUsage - usedMobile) / (baseMobile - usedMobile));
            }
            else {
               usedMobile += usageRecord.getMobileTotal();
            }
            usageRecord.setFinalized(true);
         }
         // Unlike the mobile pass, the wifi pass applies the threshold whenever any wifi usage was
         // summed.
         boolean wifiOverflow = (wifiUsage > 0);
         while (totalByDate1.size() > 0) {
            UsageRecord usageRecord = (UsageRecord)totalByDate1.poll();
            if (wifiOverflow && usageRecord.getWifiTotal() + usedWifi > largestWifi) {
               usageRecord.scaleWifi((double)(wifiUsage - usedWifi) / (baseWifi - usedWifi));
            }
            else {
               usedWifi += usageRecord.getWifiTotal();
            }
            usageRecord.setFinalized(true);
         }
         totalByDate.clear();
         totalByDate1.clear();
      }
      // Merging runs last, after every record in range has been finalized.
      this.mergeAdjacentRecords();
   }

   public void setWifiEnabled(boolean enabled) { this.wifiEnabled = enabled; }

   public void setTotalEnabled(boolean enabled) { this.totalEnabled = enabled; }

   /**
    * A new map, so callers can't change entries, but the TraceEntries values are the same live
    * objects. No lock is taken.
    */
   public Map getEntries() { return new HashMap(this.entries); }

   public void setMobileTotalEnabled(boolean enabled) { this.totalMobileEnabled = enabled; }
}

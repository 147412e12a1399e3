/*
 * Keeps one UID's network traffic history as a list of open usage records, plus DataTrace
 * aggregates keyed by day (mobile and wifi kept apart) and by month. updateEntry feeds new counter
 * samples in, either extending the newest record or starting a new one. appendServerData later
 * encodes finished records hour by hour into a text report and removes them, and removeEntry folds
 * each removed record into the day and month aggregates. buildReport, todayReport, dailyTotal and
 * totals read both the live records and the aggregates. serialize and deserialize use matching
 * columns, so records and aggregates round-trip through StatsDatabase, and every iteration over
 * the record list holds that list's lock.
 */
package traffic;

import android.database.Cursor;

import app.packageinfo.AppInfo;
import app.device4.StorageUtils;
import com.ixnebex.util.DataUtils;
import com.ixnebex.util.Logger2;
import com.ixnebex.util.StatsDatabase;
import app.device.ServiceRegistry;
import platform.bridge.PackageInfoSource;
import app.report.DeviceReport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Formatter;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class TraceEntries {
   /**
    * updateEntry appends, so the newest record is last, which updateEntry and lastEntry rely on.
    * This is a synchronized list, so any iteration must hold its monitor, as every loop here does.
    */
   private final List entries;
   /**
    * Day-keyed aggregates stored as period type 1; removeEntry picks this table when the removed
    * record has synthetic set.
    */
   private final Hashtable dailyMobile;
   /**
    * Day-keyed aggregates stored as period type 0; removeEntry uses this table for records without
    * synthetic set.
    */
   private final Hashtable dailyWifi;
   /**
    * Aggregates keyed by monthKey and stored as period type 2; buildReport and hasTrafficData read
    * them.
    */
   private final Hashtable monthly;
   private String appName;
   private String packageName;
   /**
    * These public flags are copied into each copy made by the copy constructor and persisted by
    * insertTrace; hasMobile and cleaned also go into each TrafficTotals.
    */
   public boolean hasMobile;
   public boolean resolved;
   public boolean hasLabel;
   public boolean cleaned;
   private int uid;
   /**
    * Formats the stamp inside each day{} block of appendServerData.
    */
   private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.US);

   /**
    * Deep copy: records are copied while holding the source list's lock, and each aggregate is
    * cloned, so changes to the copy do not reach the source's records or traces.
    */
   TraceEntries(TraceEntries other) {
      this.entries = Collections.synchronizedList(new ArrayList(other.entries.size()));
      synchronized(other.entries) {
         Iterator iterator = other.entries.iterator();

         while(iterator.hasNext()) {
            this.entries.add(((UsageRecord)iterator.next()).copy());
         }
      }

      this.dailyMobile = new Hashtable(other.dailyMobile.size());
      Enumeration mobileKeys = other.dailyMobile.keys();

      while(mobileKeys.hasMoreElements()) {
         Integer key = (Integer)mobileKeys.nextElement();
         this.dailyMobile.put(key, (DataTrace)((DataTrace)other.dailyMobile.get(key)).clone());
      }

      this.dailyWifi = new Hashtable(other.dailyWifi.size());
      Enumeration wifiKeys = other.dailyWifi.keys();

      while(wifiKeys.hasMoreElements()) {
         Integer key = (Integer)wifiKeys.nextElement();
         this.dailyWifi.put(key, (DataTrace)((DataTrace)other.dailyWifi.get(key)).clone());
      }

      this.monthly = new Hashtable(other.monthly.size());
      Enumeration monthlyKeys = other.monthly.keys();

      while(monthlyKeys.hasMoreElements()) {
         Integer key = (Integer)monthlyKeys.nextElement();
         this.monthly.put(key, (DataTrace)((DataTrace)other.monthly.get(key)).clone());
      }

      this.hasMobile = other.hasMobile;
      this.hasLabel = other.hasLabel;
      this.cleaned = other.cleaned;
      this.packageName = other.packageName;
      this.resolved = other.resolved;
      this.appName = other.appName;
      this.uid = other.uid;
   }

   /**
    * Names start empty and all flags false; uid stays 0 until a constructor, setUid or deserialize
    * sets it.
    */
   TraceEntries() {
      this.entries = Collections.synchronizedList(new ArrayList(10));
      this.dailyMobile = new Hashtable(3);
      this.dailyWifi = new Hashtable(3);
      this.monthly = new Hashtable(2);
      this.appName = "";
      this.packageName = "";
      this.hasMobile = false;
      this.resolved = false;
      this.hasLabel = false;
      this.cleaned = false;
   }

   TraceEntries(int uid) {
      this();
      this.uid = uid;
   }

   /**
    * The single name is used as both package name and app name until setNames or updateTextData
    * replaces them.
    */
   TraceEntries(int uid, String name) {
      this(uid);
      this.appName = name;
      this.packageName = name;
   }

   /**
    * Builds a sortable day number from the year offset, 0-based month and day of month: year
    * offset 7, month index 3 and day 9 give 70000 + 300 + 9 = 70309.
    */
   private int dayKey(Calendar calendar) {
      return this.yearOffset(calendar) * 10000 + calendar.get(2) * 100 + calendar.get(5);
   }

   // drops daily aggregates older than 31 days and monthly aggregates older than 186 days
   private void purgeOld() {
      long now = StorageUtils.getCurrentTime();
      Calendar dayLimit = new GregorianCalendar();
      Calendar monthLimit = new GregorianCalendar();
      dayLimit.setTime(new Date(now - 2678400000L));
      monthLimit.setTime(new Date(now - 16070400000L));
      // Integer comparison works because both key forms grow with time. A key equal to the limit
      // also counts as old, so the boundary day or month is dropped too.
      int oldestDay = this.dayKey(dayLimit);
      int oldestMonth = this.monthKey(monthLimit);
      Enumeration mobileKeys = this.dailyMobile.keys();

      while(mobileKeys.hasMoreElements()) {
         Integer key = (Integer)mobileKeys.nextElement();
         if(key <= oldestDay) {
            this.dailyMobile.remove(key);
         }
      }

      Enumeration wifiKeys = this.dailyWifi.keys();

      while(wifiKeys.hasMoreElements()) {
         Integer key = (Integer)wifiKeys.nextElement();
         if(key <= oldestDay) {
            this.dailyWifi.remove(key);
         }
      }

      Enumeration monthlyKeys = this.monthly.keys();

      while(monthlyKeys.hasMoreElements()) {
         Integer key = (Integer)monthlyKeys.nextElement();
         if(key <= oldestMonth) {
            this.monthly.remove(key);
         }
      }

   }

   // removes an entry, folding its traffic into the daily and monthly aggregates first
   private void removeEntry(int index, int billingDay) {
      // Scratch calendar that startCalendar fills for the record being removed.
      GregorianCalendar calendar = new GregorianCalendar();
      Logger2.logWarning("RO.DataTrace", "removeEntry: UID=" + this.uid + ", idx: " + index + ", size: " + this.entries.size());
      // An index out of range only leaves the warning and changes nothing.
      if(index >= 0 && index < this.entries.size()) {
         try {
            UsageRecord record = (UsageRecord)this.entries.get(index);
            // Records without traffic are removed without touching any aggregate.
            if(record.hasTraffic()) {
               GregorianCalendar start = record.startCalendar(calendar);
               Integer day = Integer.valueOf(this.dayKey(start));
               // The day key comes from the record's start, but the month key comes from the
               // calendar billingPeriodStart returns for the given billing day.
               Integer month = Integer.valueOf(this.monthKey(record.billingPeriodStart(billingDay, start)));
               boolean mobileAggregate = record.synthetic;
               DataTrace dailyTrace;
               // Reuses the existing trace for that day if there is one; a fresh trace is put into
               // its table afterwards.
               if(mobileAggregate && this.dailyMobile.containsKey(day)) {
                  dailyTrace = (DataTrace)this.dailyMobile.get(day);
               } else if(!mobileAggregate && this.dailyWifi.containsKey(day)) {
                  dailyTrace = (DataTrace)this.dailyWifi.get(day);
               } else {
                  dailyTrace = new DataTrace();
               }

               DataTrace monthlyTrace = this.monthly.containsKey(month)?(DataTrace)this.monthly.get(month):new DataTrace();
               long rx;
               long tx;
               // Byte counts are taken only from cleaned records. Other records add zero bytes,
               // but addTraffic is still called with their wifi flag.
               if(record.isCleaned()) {
                  rx = record.getMobileTotal();
                  tx = record.getWifiTotal();
               } else {
                  rx = 0L;
                  tx = 0L;
               }

               dailyTrace.addTraffic(rx, tx, record.wifi);
               monthlyTrace.addTraffic(rx, tx, record.wifi);
               if(mobileAggregate) {
                  this.dailyMobile.put(day, dailyTrace);
               } else {
                  this.dailyWifi.put(day, dailyTrace);
               }

               this.monthly.put(month, monthlyTrace);
            }
         } catch (Exception e) {
            // A failure while aggregating is logged and the record is still removed below, so
            // appendServerData can go on.
            Logger2.logWithDetails("RO.DataTrace", e, "TraceEntries.removeEntry - aggregate data");
         }

         try {
            // Removing shifts later indices down by one. Callers walk indices from the end so the
            // indices still ahead of them stay valid.
            this.entries.remove(index);
         } catch (Exception e) {
            Logger2.logWithDetails("RO.DataTrace", e, "TraceEntries.removeEntry");
         }
      }

   }

   /**
    * Binds uid, period type (0 daily wifi, 1 daily mobile, 2 monthly), key and four counters.
    * deserialize reads these back from result columns 2 to 7 in the same order.
    */
   private void insertAggregate(StatsDatabase db, int periodType, int key, DataTrace trace) {
      db.insertTraceAggregationStmt.bindString(1, Integer.toString(this.uid));
      db.insertTraceAggregationStmt.bindLong(2, (long)periodType);
      db.insertTraceAggregationStmt.bindLong(3, (long)key);
      db.insertTraceAggregationStmt.bindLong(4, trace.roamingRx);
      db.insertTraceAggregationStmt.bindLong(5, trace.roamingTx);
      db.insertTraceAggregationStmt.bindLong(6, trace.nonRoamingRx);
      db.insertTraceAggregationStmt.bindLong(7, trace.nonRoamingTx);
      db.insertTraceAggregationStmt.executeInsert();
   }

   /**
    * Month number from year offset and 0-based month: year offset 7 and month index 3 give 703, so
    * later months always give larger keys.
    */
   private int monthKey(Calendar calendar) {
      int year = this.yearOffset(calendar);
      return calendar.get(2) + year * 100;
   }

   /**
    * Years before 1900 clamp to 0, so keys never go negative.
    */
   private int yearOffset(Calendar calendar) {
      int year = calendar.get(1);
      if(year < 1900) {
         year = 0;
      } else {
         year -= 1900;
      }

      return year;
   }

   /**
    * Folds one sample into the record list and returns the flag bits it was given, plus any set
    * for UID 1. A non-zero flag closes the newest record and opens a new one; otherwise the newest
    * record is extended with the byte deltas since its stored samples.
    */
   int updateEntry(long time, boolean mobile, long firstBytes, long secondBytes, boolean foreground, int flags, CharSequence description) {
      long rxBytes;
      long txBytes;
      // these UIDs deliver their two counters in reverse order
      if(this.uid != 5 && this.uid != 10 && this.uid != 7 && this.uid != 11) {
         rxBytes = firstBytes;
         txBytes = secondBytes;
      } else {
         rxBytes = secondBytes;
         txBytes = firstBytes;
      }

      // An index of -1 means the list is empty.
      int lastIdx = this.entries.size() - 1;

      try {
         if(lastIdx < 0) {
            // The first sample has nothing to diff against, so it only becomes the baseline
            // record, and the flags are returned unchanged.
            this.entries.add(new UsageRecord(time, rxBytes, txBytes, mobile, foreground));
            return flags;
         }

         UsageRecord last = (UsageRecord)this.entries.get(lastIdx);
         long deltaRx;
         long deltaTx;
         long counterRx;
         long counterTx;
         if(this.uid == 1) {
            // UID 1 passes the transferred amounts directly instead of running counters
            deltaRx = rxBytes;
            deltaTx = txBytes;
            counterRx = 0L;
            counterTx = 0L;
         } else {
            // Other UIDs report running counters, so the transfer is the rise since the samples
            // stored on the newest record.
            deltaRx = rxBytes - last.mobileSample;
            deltaTx = txBytes - last.wifiSample;
            counterRx = rxBytes;
            counterTx = txBytes;
         }

         // If either counter went down, both deltas become zero for this sample. The new counter
         // values still become the baseline below, so the next delta is measured from them.
         if(deltaRx < 0L || deltaTx < 0L) {
            deltaRx = 0L;
            deltaTx = 0L;
         }

         if(this.uid == 1) {
            // Bit 1: the network flag differs from the newest record's wifi flag. Bit 32:
            // foreground state changed.
            if(mobile != last.wifi) {
               flags |= 1;
            }

            if(foreground != last.isForeground()) {
               flags |= 32;
            }

            // Hours are counted from the epoch. For example, endTime 7199999 is hour 1 and time
            // 7200000 is hour 2, so bit 4 is set when the sample crosses an hour boundary.
            int lastHour = (int)(last.endTime / 3600000L);
            if((int)(time / 3600000L) != lastHour) {
               flags |= 4;
            } else {
               // Within the same hour, bit 2 marks more than 300000 ms (five minutes) since the
               // record began, and bit 8 marks a sample earlier than that start.
               long sinceStart = time - last.startTime;
               if(sinceStart > 300000L) {
                  flags |= 2;
               } else if(sinceStart < 0L) {
                  flags |= 8;
               }
            }

            // Bit 16 marks a cleaned newest record. It stops the final delta from being added to
            // that record below.
            if(last.isCleaned()) {
               flags |= 16;
            }
         }

         if(flags != 0) {
            if(!last.isCleaned()) {
               // The closing record gets this sample's delta only if it is not cleaned, the delta
               // is positive and bit 16 is clear. Otherwise UID 1 only moves its end time forward.
               if(deltaRx <= 0L && deltaTx <= 0L || (flags & 16) != 0) {
                  if(this.uid == 1) {
                     last.endTime = time;
                  }
               } else {
                  long elapsed = time - last.endTime;
                  // Time between samples is capped at five minutes: a gap of 420000 ms adds only
                  // 300000 ms of usage time.
                  if(elapsed < 300000L) {
                     last.usageTime += elapsed;
                  } else {
                     last.usageTime += 300000L;
                  }

                  last.endTime = time;
                  last.mobileTotal += deltaRx;
                  last.wifiTotal += deltaTx;
                  last.mobileSample = counterRx;
                  last.wifiSample = counterTx;
                  // count tracks bursts. It rises only when transfer resumes after a sample with
                  // no traffic (partial false), and partial then stays true until such a sample
                  // clears it.
                  if(!last.partial) {
                     ++last.count;
                  }

                  last.partial = true;
               }
            }

            UsageRecord next = new UsageRecord(time, counterRx, counterTx, mobile, foreground);
            // A newest record with no traffic is overwritten instead of kept, except for UID 1,
            // which always appends.
            if(last.hasTraffic() || this.uid == 1) {
               this.entries.add(next);
            } else {
               this.entries.set(lastIdx, next);
            }
         } else if(last.isCleaned()) {
            UsageRecord next = new UsageRecord(time, counterRx, counterTx, mobile, foreground);
            if(this.uid != 1 && !last.hasTraffic()) {
               this.entries.set(lastIdx, next);
            } else {
               this.entries.add(next);
            }
         } else {
            // While an idle record sees no traffic, its start slides to the previous sample time,
            // so once traffic begins it starts near when transfer did.
            if(!last.hasTraffic() && this.uid != 1) {
               last.startTime = last.endTime;
            }

            if(deltaRx <= 0L && deltaTx <= 0L) {
               // A sample with no traffic ends the current burst so the next transfer counts as a
               // new one.
               last.partial = false;
            } else {
               long elapsed = time - last.endTime;
               if(elapsed < 300000L) {
                  last.usageTime += elapsed;
               } else {
                  last.usageTime += 300000L;
               }

               if(!last.partial) {
                  ++last.count;
               }

               last.partial = true;
            }

            // End time, totals and samples always advance, so the next delta is measured from this
            // sample.
            last.endTime = time;
            last.mobileTotal += deltaRx;
            last.wifiTotal += deltaTx;
            last.mobileSample = counterRx;
            last.wifiSample = counterTx;
         }

         return flags;
      } catch (Exception e) {
         // Any exception is logged, and the flags gathered so far are returned.
         Logger2.logWithDetails("RO.DataTrace", e, this.getClass().getSimpleName() + ".updateEntry: currentIdx=" + lastIdx + ", Entries.size=" + this.entries.size() + ", UID=" + this.uid);
         return flags;
      }
   }

   /**
    * Fills the header fields through fillTraceEntry, which also supplies the uid used in both
    * queries. Each query's failure is logged on its own, so records can load without aggregates
    * and the other way round.
    */
   int deserialize(StatsDatabase db, int index) {
      this.uid = db.fillTraceEntry(this, index);
      String[] selectionArgs = new String[]{Integer.valueOf(this.uid).toString()};
      String[] columns = new String[]{"start", "stop", "startrxbytes", "stoprxbytes", "starttxbytes", "stoptxbytes", "type", "usagetime", "transfercounter", "lasttransfer"};

      try {
         Cursor cursor = db.query("TraceEntries", columns, "uid = ?", selectionArgs, (String)null, (String)null, (String)null, (String)null);
         if(cursor.moveToFirst()) {
            do {
               long startRx = cursor.getLong(2);
               long stopRx = cursor.getLong(3);
               long startTx = cursor.getLong(4);
               long stopTx = cursor.getLong(5);
               long usageTime = cursor.getLong(7);
               int transferCount = cursor.getInt(8);
               boolean lastTransfer = Boolean.parseBoolean(cursor.getString(9));
               long start = cursor.getLong(0);
               long stop = cursor.getLong(1);
               int type = cursor.getInt(6);
               // Stored start and stop counters are turned back into totals: serialize writing
               // 3800 and 5000 restores a total of 1200 with 5000 as the sample.
               UsageRecord record = new UsageRecord(start, stop, stopRx - startRx, stopRx, stopTx - startTx, stopTx, type, usageTime, transferCount, lastTransfer);
               this.entries.add(record);
            } while(cursor.moveToNext());
         }

         cursor.close();
      } catch (Exception e) {
         Logger2.logWithDetails("RO.DataTrace", e, "TraceEntries.deserialize failed on UID " + this.uid);
      }

      try {
         // The null projection returns every column. The indices below assume the column order
         // that insertAggregate binds.
         Cursor cursor = db.query("TraceAggregations", (String[])null, "uid = ?", selectionArgs, (String)null, (String)null, (String)null, (String)null);
         if(cursor.moveToFirst()) {
            do {
               int periodType = (int)cursor.getLong(2);
               Integer key = Integer.valueOf((int)cursor.getLong(3));
               DataTrace trace = new DataTrace(cursor.getLong(4), cursor.getLong(5), cursor.getLong(6), cursor.getLong(7));
               // Type 0 goes to dailyWifi, type 1 to dailyMobile and type 2 to monthly, matching
               // what serialize writes.
               if(periodType == 0) {
                  this.dailyWifi.put(key, trace);
               } else if(periodType == 1) {
                  this.dailyMobile.put(key, trace);
               } else if(periodType == 2) {
                  this.monthly.put(key, trace);
               } else if(periodType == 3) {
                  // Type 3 rows are skipped; only a warning is logged.
                  Logger2.logWarning("RO.DataTrace", "drop per-year aggregates");
               } else {
                  Logger2.logMessage("RO.DataTrace", "deserialize, invalid TIME_PERIOD_TYPE: " + periodType);
               }
            } while(cursor.moveToNext());
         }

         cursor.close();
      } catch (Exception e) {
         Logger2.logWithDetails("RO.DataTrace", e, "TraceEntries.deserialize of data aggreations failed on UID " + this.uid);
      }

      return this.uid;
   }

   /**
    * Totals for the current billing period: records inside the period that inBillingPeriod
    * accepts, plus the monthly aggregate for that period.
    */
   TrafficTotals buildReport(int billingDay) {
      GregorianCalendar calendar = new GregorianCalendar();
      GregorianCalendar scratch = new GregorianCalendar();
      TrafficTotals totals = new TrafficTotals(this.uid, this.hasMobile, this.cleaned);
      synchronized(this.entries) {
         Iterator iterator = this.entries.iterator();

         while(true) {
            if(!iterator.hasNext()) {
               break;
            }

            UsageRecord record = (UsageRecord)iterator.next();
            if(record.inBillingPeriod(billingDay, calendar, scratch)) {
               totals.addBucket(record);
            }
         }
      }

      Calendar period = new GregorianCalendar();
      // Before the billing day the period began last month: with billing day 15 and today the
      // 10th, the previous month's key is read.
      if(period.get(5) < billingDay) {
         period.add(2, -1);
      }

      Integer month = Integer.valueOf(this.monthKey(period));
      if(this.monthly.containsKey(month)) {
         totals.addTrace((DataTrace)this.monthly.get(month));
      }

      return totals;
   }

   /**
    * Writes the header row, then every aggregate (type 1 mobile daily, 0 wifi daily, 2 monthly),
    * then one row per record while holding the list lock.
    */
   public void serialize(StatsDatabase db) {
      db.insertTrace(this.uid, this.packageName, this.appName, this.hasMobile, this.resolved, this.hasLabel, this.cleaned);
      if(this.dailyMobile != null) {
         Enumeration mobileKeys = this.dailyMobile.keys();

         while(mobileKeys.hasMoreElements()) {
            Integer key = (Integer)mobileKeys.nextElement();
            this.insertAggregate(db, 1, key.intValue(), (DataTrace)this.dailyMobile.get(key));
         }
      }

      if(this.dailyWifi != null) {
         Enumeration wifiKeys = this.dailyWifi.keys();

         while(wifiKeys.hasMoreElements()) {
            Integer key = (Integer)wifiKeys.nextElement();
            this.insertAggregate(db, 0, key.intValue(), (DataTrace)this.dailyWifi.get(key));
         }
      }

      if(this.monthly != null) {
         Enumeration monthlyKeys = this.monthly.keys();

         while(monthlyKeys.hasMoreElements()) {
            Integer key = (Integer)monthlyKeys.nextElement();
            this.insertAggregate(db, 2, key.intValue(), (DataTrace)this.monthly.get(key));
         }
      }

      synchronized(this.entries) {
         Iterator iterator = this.entries.iterator();

         while(true) {
            if(!iterator.hasNext()) {
               break;
            }

            UsageRecord record = (UsageRecord)iterator.next();
            db.insertTraceEntryStmt.bindString(1, Integer.toString(this.uid));
            db.insertTraceEntryStmt.bindLong(2, record.startTime);
            db.insertTraceEntryStmt.bindLong(3, record.endTime);
            // Stores each counter as a start/stop pair: start is sample minus total, stop is the
            // sample, so deserialize's stop minus start gives back the total.
            db.insertTraceEntryStmt.bindLong(4, record.mobileSample - record.mobileTotal);
            db.insertTraceEntryStmt.bindLong(5, record.mobileSample);
            db.insertTraceEntryStmt.bindLong(6, record.wifiSample - record.wifiTotal);
            db.insertTraceEntryStmt.bindLong(7, record.wifiSample);
            db.insertTraceEntryStmt.bindString(8, Integer.toString(record.getType()));
            db.insertTraceEntryStmt.bindLong(9, record.usageTime);
            db.insertTraceEntryStmt.bindString(10, Integer.toString(record.count));
            // partial is written as the text "true" or "false", which deserialize reads back with
            // Boolean.parseBoolean.
            db.insertTraceEntryStmt.bindString(11, Boolean.toString(record.partial));
            db.insertTraceEntryStmt.executeInsert();
         }
      }

   }

   public void setNames(String packageName, String appName) {
      this.packageName = packageName;
      this.appName = appName;
   }

   /**
    * Moves every record that is ready (cleaned, or begun before today) into the builder as
    * hex-encoded hourly slots, one day per pass, and removes each one so it is sent once. Anything
    * left ready after the loop is removed without being reported.
    */
   void appendServerData(StringBuilder builder, int billingDay, PackageInfoSource packageSource) {
      // Start mark for the dl{} duration in the trailer.
      long startNanos = StorageUtils.getSyncCount();
      Calendar now = new GregorianCalendar();
      GregorianCalendar scratch = new GregorianCalendar();
      // Local midnight today. Records begun before it, or cleaned, are ready; today's uncleaned
      // records stay.
      long todayStart = (new GregorianCalendar(now.get(1), now.get(2), now.get(5), 0, 0)).getTimeInMillis();
      long[] rx = new long[8];
      long[] tx = new long[8];
      long[] usage = new long[8];
      byte[] trafficLengths = new byte[8];
      byte[] usageLengths = new byte[8];
      Formatter[] trafficFormatters = new Formatter[8];
      Formatter[] usageFormatters = new Formatter[8];
      StringBuilder usageBuilder = new StringBuilder();
      // Record count before reporting, written as M{}.
      int entryCount;
      if(this.entries == null) {
         entryCount = 0;
      } else {
         entryCount = this.entries.size();
      }

      int iterations = 0;
      boolean headerWritten = false;

      while(true) {
         ++iterations;
         // Each pass handles one day; the cap of 100 passes bounds the loop even if records are
         // not removed.
         if(iterations > 100) {
            Logger2.logMessage("RO.DataTrace", "toServerDataString: forced loop exit");
            break;
         }

         // find the day of the first entry that is ready to be reported
         Calendar day;
         synchronized(this.entries) {
            Iterator iterator = this.entries.iterator();

            while(true) {
               if(!iterator.hasNext()) {
                  day = null;
                  break;
               }

               UsageRecord record = (UsageRecord)iterator.next();
               // The first ready record picks the day for this pass. scratch is cloned because
               // startCalendar reuses it for later records.
               if(record.isCleaned() || record.startCalendar(scratch).getTimeInMillis() < todayStart) {
                  day = (GregorianCalendar)scratch.clone();
                  break;
               }
            }
         }

         if(day == null) {
            break;
         }

         Calendar dayStart = new GregorianCalendar(day.get(1), day.get(2), day.get(5));
         // dayEnd is fixed at 24 hours after midnight.
         long dayEnd = dayStart.getTimeInMillis() + 86400000L;
         boolean dayWritten = false;

         // Hours run from 23 down to 0, taking records with a start in [hourStart, dayEnd).
         // Records from later hours are already removed by then, so hour 14 only picks up records
         // starting between 14:00 and 15:00.
         for(byte hour = 23; hour >= 0; --hour) {
            for(int slot = 0; slot < 8; ++slot) {
               rx[slot] = 0L;
               tx[slot] = 0L;
               trafficLengths[slot] = 0;
            }

            for(int slot = 0; slot < 8; ++slot) {
               usage[slot] = 0L;
               usageLengths[slot] = 0;
            }

            // dayStart is changed in place; field 11 is HOUR_OF_DAY.
            dayStart.set(11, hour);
            long hourStart = dayStart.getTimeInMillis();
            // Skips an hour whose start falls at or after the fixed dayEnd.
            if(hourStart >= dayEnd) {
               continue;
            }

            synchronized(this.entries) {
               // Walks backwards so removeEntry's shifting does not skip any record.
               for(int index = this.entries.size() - 1; index >= 0; --index) {
                  UsageRecord record = (UsageRecord)this.entries.get(index);
                  long start = record.startCalendar(scratch).getTimeInMillis();
                  if(start >= hourStart && start < dayEnd && (record.isCleaned() || start < todayStart)) {
                     // slots 0-3: traffic and usage time per network/state, slots 4-7: secondary traffic and transfer counts
                     if(record.wifi) {
                        if(record.isForeground()) {
                           rx[2] += record.getMobileTotal();
                           tx[2] += record.getWifiTotal();
                           usage[2] += record.usageTime;
                           usage[6] += (long)record.count;
                           rx[6] += record.getSecondaryRx();
                           tx[6] += record.getSecondaryTx();
                        } else {
                           rx[3] += record.getMobileTotal();
                           tx[3] += record.getWifiTotal();
                           usage[3] += record.usageTime;
                           usage[7] += (long)record.count;
                           rx[7] += record.getSecondaryRx();
                           tx[7] += record.getSecondaryTx();
                        }
                     } else if(record.isForeground()) {
                        rx[0] += record.getMobileTotal();
                        tx[0] += record.getWifiTotal();
                        usage[0] += record.usageTime;
                        usage[4] += (long)record.count;
                        rx[4] += record.getSecondaryRx();
                        tx[4] += record.getSecondaryTx();
                     } else {
                        rx[1] += record.getMobileTotal();
                        tx[1] += record.getWifiTotal();
                        usage[1] += record.usageTime;
                        usage[5] += (long)record.count;
                        rx[5] += record.getSecondaryRx();
                        tx[5] += record.getSecondaryTx();
                     }

                     // Each reported record is removed and folded into the aggregates, so no later
                     // pass reports it again.
                     this.removeEntry(index, billingDay);
                  }
               }
            }

            byte trafficSlots = 0;
            for(int slot = 0; slot < 8; ++slot) {
               if(rx[slot] != 0L || tx[slot] != 0L) {
                  trafficFormatters[slot] = new Formatter();
                  // rx and then tx are written into the same slot formatter; the running length
                  // from the first call is passed to the second, and the result is kept for the
                  // slot header.
                  byte length = trafficLengths[slot] = DataUtils.writeHexWithLength(trafficFormatters[slot], rx[slot], trafficLengths[slot]);
                  trafficLengths[slot] = DataUtils.writeHexWithLength(trafficFormatters[slot], tx[slot], length);
                  ++trafficSlots;
               }
            }

            // usage times are reported in seconds
            usage[0] /= 1000L;
            usage[1] /= 1000L;
            usage[2] /= 1000L;
            usage[3] /= 1000L;

            // Slots 4 to 7 hold transfer counts, which are not scaled.
            byte usageSlots = 0;
            for(int slot = 0; slot < 8; ++slot) {
               if(usage[slot] != 0L) {
                  usageFormatters[slot] = new Formatter();
                  usageLengths[slot] = DataUtils.writeHexWithLength(usageFormatters[slot], usage[slot], usageLengths[slot]);
                  ++usageSlots;
               }
            }

            // Hours with nothing in any slot add no output.
            if(trafficSlots > 0 || usageSlots > 0) {
               // The trace header is written once per call, the first time any hour has data.
               if(!headerWritten) {
                  builder.append("trace{name{");
                  builder.append(this.appName);
                  builder.append("}pck{");
                  builder.append(this.packageName);
                  builder.append("}uid{");
                  builder.append(this.uid);
                  builder.append("}");
                  // Only UIDs above 12 are looked up. The uidN block appears only when the
                  // looked-up name differs from the package name, and a null name is written as
                  // "null".
                  if(this.uid > 12) {
                     String uidName = packageSource.getNameForUid(this.uid);
                     if(uidName == null) {
                        uidName = "null";
                     }

                     if(!this.packageName.equals(uidName)) {
                        builder.append("uidN{");
                        builder.append(DeviceReport.escapeSpecialChars(uidName));
                        builder.append("}");
                     }
                  }

                  headerWritten = true;
               }

               // The first hour with data in a day opens that day's rxtx block and a separate uc
               // block for usage.
               if(!dayWritten) {
                  builder.append("day{");
                  builder.append(DATE_FORMAT.format(dayStart.getTime()));
                  builder.append("}rxtx{");
                  usageBuilder.append("uc{");
                  dayWritten = true;
               }

               Formatter formatter;
               // Hour entry: two hex digits for the hour and two for the slot count, then for each
               // slot two digits of slot index, one digit of length and the slot's hex values.
               if(trafficSlots > 0) {
                  formatter = new Formatter(builder);
                  formatter.format("%02x", new Object[]{Byte.valueOf(hour)});
                  formatter.format("%02x", new Object[]{Byte.valueOf(trafficSlots)});

                  for(int slot = 0; slot < 8; ++slot) {
                     if(trafficLengths[slot] != 0) {
                        formatter.format("%02x", new Object[]{Byte.valueOf((byte)slot)});
                        formatter.format("%01x", new Object[]{Byte.valueOf(trafficLengths[slot])});
                        formatter.flush();
                        builder.append(trafficFormatters[slot].toString());
                        trafficFormatters[slot].close();
                     }
                  }

                  formatter.close();
               }

               if(usageSlots > 0) {
                  formatter = new Formatter(usageBuilder);
                  formatter.format("%02x", new Object[]{Byte.valueOf(hour)});
                  formatter.format("%02x", new Object[]{Byte.valueOf(usageSlots)});

                  for(int slot = 0; slot < 8; ++slot) {
                     byte length = usageLengths[slot];
                     if(length != 0) {
                        // Packs the slot index above a two-bit length: slot 5 with length 3 gives
                        // 5<<2|3 = 23, written as "17".
                        formatter.format("%02x", new Object[]{Byte.valueOf((byte)(length | slot << 2))});
                        formatter.flush();
                        usageBuilder.append(usageFormatters[slot].toString());
                        usageFormatters[slot].close();
                     }
                  }

                  formatter.close();
               }
            }
         }

         // Closes rxtx, appends the finished uc block after it, and starts a fresh usage builder
         // for the next day.
         if(dayWritten) {
            builder.append("}");
            builder.append(usageBuilder.append("}"));
            usageBuilder = new StringBuilder();
         }
      }

      // Drops old aggregates, then removes any ready records still left, for instance after the
      // pass cap, folding them into the aggregates without reporting them.
      this.purgeOld();
      synchronized(this.entries) {
         for(int index = this.entries.size() - 1; index >= 0; --index) {
            UsageRecord record = (UsageRecord)this.entries.get(index);
            if(record.isCleaned() || record.startCalendar(scratch).getTimeInMillis() < todayStart) {
               this.removeEntry(index, billingDay);
               Logger2.logMessage("RO.DataTrace", "This should never occur: clean up entries: delete all entries older than today");
            }
         }
      }

      // The trailer is added only if a header was written: the getSyncCount difference divided by
      // one million, then the record counts before (M) and after (N).
      if(headerWritten) {
         builder.append("dl{");
         builder.append((int)((StorageUtils.getSyncCount() - startNanos) / 1000000.0D));
         builder.append("}");
         builder.append("M{");
         builder.append(entryCount);
         builder.append("}");
         builder.append("N{");
         builder.append(this.entries.size());
         builder.append("}");
         builder.append("}");
      }

   }

   /**
    * Appends as-is, with no merging or ordering check.
    */
   protected void addEntry(UsageRecord record) {
      if(this.entries != null) {
         this.entries.add(record);
      }

   }

   void setUid(int uid) {
      this.uid = uid;
   }

   boolean hasTrafficData() {
      // UIDs below 12 other than 5 and 7 always count as having traffic.
      if(this.uid < 12 && this.uid != 5 && this.uid != 7) {
         return true;
      }

      synchronized(this.entries) {
         Iterator iterator = this.entries.iterator();

         while(true) {
            if(!iterator.hasNext()) {
               break;
            }

            UsageRecord record = (UsageRecord)iterator.next();
            // UIDs 5 and 7 count any record with traffic; other UIDs count only cleaned records.
            if((record.isCleaned() || this.uid == 5 || this.uid == 7) && record.hasTraffic()) {
               return true;
            }
         }
      }

      Calendar calendar = new GregorianCalendar();
      // Checks the current and then the previous calendar month's aggregate.
      Integer currentMonth = Integer.valueOf(this.monthKey(calendar));
      if(this.monthly.containsKey(currentMonth) && ((DataTrace)this.monthly.get(currentMonth)).hasTraffic()) {
         return true;
      }

      calendar.add(2, -1);
      Integer previousMonth = Integer.valueOf(this.monthKey(calendar));
      return this.monthly.containsKey(previousMonth) && ((DataTrace)this.monthly.get(previousMonth)).hasTraffic();
   }

   /**
    * Sums only records whose closed flag is not set; aggregates are not included. Records with
    * wifi set go to the roaming fields, others to the non-roaming fields.
    */
   public TrafficCounters totals() {
      TrafficCounters counters = new TrafficCounters();
      synchronized(this.entries) {
         Iterator iterator = this.entries.iterator();

         while(true) {
            if(!iterator.hasNext()) {
               break;
            }

            UsageRecord record = (UsageRecord)iterator.next();
            if(!record.closed) {
               if(record.wifi) {
                  counters.roamingRx += record.getMobileTotal();
                  counters.roamingTx += record.getWifiTotal();
               } else {
                  counters.nonRoamingRx += record.getMobileTotal();
                  counters.nonRoamingTx += record.getWifiTotal();
               }
            }
         }
      }

      return counters;
   }

   protected List getEntries() {
      return this.entries;
   }

   /**
    * Day total from both daily aggregates plus any records started that day. Aggregate roaming
    * counters and records with wifi set go to the byte fields; non-roaming counters and other
    * records go to the packet fields.
    */
   app.diagnostics.TrafficCounters dailyTotal(Calendar day) {
      app.diagnostics.TrafficCounters total = new app.diagnostics.TrafficCounters();
      Integer key = Integer.valueOf(this.dayKey(day));
      if(this.dailyMobile.containsKey(key)) {
         DataTrace trace = (DataTrace)this.dailyMobile.get(key);
         total.rxBytes += trace.roamingRx;
         total.txBytes += trace.roamingTx;
         total.rxPackets += trace.nonRoamingRx;
         total.txPackets += trace.nonRoamingTx;
      }

      if(this.dailyWifi.containsKey(key)) {
         DataTrace trace = (DataTrace)this.dailyWifi.get(key);
         total.rxBytes += trace.roamingRx;
         total.txBytes += trace.roamingTx;
         total.rxPackets += trace.nonRoamingRx;
         total.txPackets += trace.nonRoamingTx;
      }

      Calendar entryDay = new GregorianCalendar();
      // The emptiness check outside the lock only skips the loop; the loop itself holds the lock.
      if(!this.entries.isEmpty()) {
         synchronized(this.entries) {
            Iterator iterator = this.entries.iterator();

            while(true) {
               if(!iterator.hasNext()) {
                  break;
               }

               UsageRecord record = (UsageRecord)iterator.next();
               entryDay.setTimeInMillis(record.startTime);
               boolean sameDay = this.dayKey(entryDay) == this.dayKey(day);

               if(sameDay && record.wifi) {
                  total.rxBytes += record.mobileTotal;
                  total.txBytes += record.wifiTotal;
               } else if(sameDay) {
                  total.rxPackets += record.mobileTotal;
                  total.txPackets += record.wifiTotal;
               }
            }
         }
      }

      return total;
   }

   /**
    * Returns null when there are no records.
    */
   UsageRecord lastEntry() {
      UsageRecord record;
      if(this.entries != null && this.entries.size() > 0) {
         record = (UsageRecord)this.entries.get(this.entries.size() - 1);
      } else {
         record = null;
      }

      return record;
   }

   /**
    * Today's records plus today's mobile and wifi daily aggregates.
    */
   TrafficTotals todayReport() {
      GregorianCalendar calendar = new GregorianCalendar();
      TrafficTotals totals = new TrafficTotals(this.uid, this.hasMobile, this.cleaned);
      int today = this.dayKey(new GregorianCalendar());
      synchronized(this.entries) {
         Iterator iterator = this.entries.iterator();

         while(true) {
            if(!iterator.hasNext()) {
               break;
            }

            UsageRecord record = (UsageRecord)iterator.next();
            if(today == this.dayKey(record.startCalendar(calendar))) {
               totals.addBucket(record);
            }
         }
      }

      Integer key = Integer.valueOf(today);
      if(this.dailyMobile.containsKey(key)) {
         totals.addTrace((DataTrace)this.dailyMobile.get(key));
      }

      if(this.dailyWifi.containsKey(key)) {
         totals.addTrace((DataTrace)this.dailyWifi.get(key));
      }

      return totals;
   }

   @Override
   public String toString() {
      // Builds one line per record with times, totals, cleaned state and the uncleansed counters;
      // returns an empty string when there are no records.
      String text = "";
      synchronized(this.entries) {
         Iterator iterator = this.entries.iterator();

         while(true) {
            if(!iterator.hasNext()) {
               break;
            }

            UsageRecord record = (UsageRecord)iterator.next();
            String line;
            if(record.wifi) {
               line = text + "   Mobile Traffic --";
            } else {
               line = text + "   Wifi Traffic --";
            }

            line = line + "   StartTime: " + new Date(record.startTime);
            line = line + "   StopTime: " + new Date(record.endTime);
            line = line + "   RxBytes: " + record.mobileTotal;
            line = line + "   TxBytes: " + record.wifiTotal;
            line = line + "   isCleaned: " + record.isCleaned();
            line = line + "   rxBytesUncleansed: " + record.getRxBytesUncleansed();
            line = line + "   txBytesUncleansed: " + record.getTxBytesUncleansed();
            text = line + "\n";
         }
      }

      return text;
   }

   public int getUid() {
      return this.uid;
   }

   /**
    * Sets closed on every record, which makes totals() skip all of them.
    */
   void markAllCleaned() {
      synchronized(this.entries) {
         Iterator iterator = this.entries.iterator();

         while(true) {
            if(!iterator.hasNext()) {
               break;
            }

            ((UsageRecord)iterator.next()).closed = true;
         }
      }

   }

   /**
    * Looks up names for the uid. Any exception is logged and leaves whatever names were set before
    * it.
    */
   void updateTextData() {
      try {
         PackageInfoSource source = ServiceRegistry.getVoiceCallProvider();
         // Placeholders are set first, so a failed or empty lookup leaves them in place.
         this.packageName = "Package name unknown";
         this.appName = "[UID=" + this.uid + "] Application name unknown";
         String[] packages = source.getPackagesForUid(this.uid);
         if(packages != null) {
            // Takes only the first package for the uid and marks the uid as resolved.
            String name = this.packageName = packages[0];
            this.resolved = true;
            AppInfo info = source.getApplicationInfoForUser(name, 128);
            if(info != null) {
               CharSequence label = info.getLabel();
               // hasLabel is set only when the application info and its label are both present.
               if(label != null) {
                  this.appName = label.toString();
                  this.hasLabel = true;
               }
            }
         }
      } catch (Exception e) {
         Logger2.logMessage("RO.DataTrace", "updateTextData: " + e.toString());
      }

   }
}

/*
 * Persists speed-test bookkeeping in the preference store: daily test counters for mobile and
 * wifi, the time of the last speed test, and the last measured downlink speed with its timestamp.
 * Each getter and setter pair goes through its own PreferenceDelegate and passes the matching
 * entry of the properties array. Getters unbox the stored Number to int or long.
 */
package device.telemetry;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class SpeedTestStats {
   /**
    * The static block fixes the index order: 0 mobile counter, 1 wifi counter, 2 speed test time,
    * 3 downlink speed, 4 downlink speed time. Each accessor must pass the entry that names its own
    * property.
    */
   static final KProperty[] properties;
   public static final SpeedTestStats instance;
   private static final PreferenceDelegate lastDownlinkSpeedPref;
   private static final PreferenceDelegate lastDownlinkSpeedTsPref;
   private static final PreferenceDelegate mobileCounterPref;
   private static final PreferenceDelegate speedTestTsPref;
   private static final PreferenceDelegate wifiCounterPref;

   private SpeedTestStats() {
   }

   public final long getLastMeasuredDownlinkSpeed() {
      // Unboxed via Number.longValue, so whatever numeric boxed type the delegate returns reads
      // back as a long.
      return ((Number)lastDownlinkSpeedPref.getValue(this, properties[3])).longValue();
   }

   public final void setLastMeasuredDownlinkSpeed(long speed) {
      lastDownlinkSpeedPref.setValue(this, properties[3], speed);
   }

   public final long getLastMeasuredDownlinkSpeedTs() {
      return ((Number)lastDownlinkSpeedTsPref.getValue(this, properties[4])).longValue();
   }

   public final void setLastMeasuredDownlinkSpeedTs(long timestamp) {
      lastDownlinkSpeedTsPref.setValue(this, properties[4], timestamp);
   }

   public final long getSpeedTestTs() {
      return ((Number)speedTestTsPref.getValue(this, properties[2])).longValue();
   }

   public final void setSpeedTestTs(long timestamp) {
      speedTestTsPref.setValue(this, properties[2], timestamp);
   }

   public final int getDailySpeedTestCounterMobile() {
      return ((Number)mobileCounterPref.getValue(this, properties[0])).intValue();
   }

   public final void setDailySpeedTestCounterMobile(int counter) {
      mobileCounterPref.setValue(this, properties[0], counter);
   }

   public final int getDailySpeedTestCounterWifi() {
      return ((Number)wifiCounterPref.getValue(this, properties[1])).intValue();
   }

   public final void setDailySpeedTestCounterWifi(int counter) {
      wifiCounterPref.setValue(this, properties[1], counter);
   }

   static {
      // The counters default to an int 0 and the time and speed values to a long 0L, matching the
      // intValue or longValue that each getter applies.
      KProperty[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(SpeedTestStats.class, "dailySpeedTestCounterMobile", "getDailySpeedTestCounterMobile()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SpeedTestStats.class, "dailySpeedTestCounterWifi", "getDailySpeedTestCounterWifi()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SpeedTestStats.class, "speedTestTs", "getSpeedTestTs()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SpeedTestStats.class, "lastMeasuredDownlinkSpeed", "getLastMeasuredDownlinkSpeed()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SpeedTestStats.class, "lastMeasuredDownlinkSpeedTs", "getLastMeasuredDownlinkSpeedTs()J", 0))};
      properties = delegatedProperties;
      SpeedTestStats speedTestStats = new SpeedTestStats();
      instance = speedTestStats;
      mobileCounterPref = new PreferenceDelegate("KEY_SPEEDTEST_NUM_MOBILE", 0);
      wifiCounterPref = new PreferenceDelegate("KEY_SPEEDTEST_NUM_WIFI", 0);
      speedTestTsPref = new PreferenceDelegate("KEY_SPEEDTEST_TS", 0L);
      lastDownlinkSpeedPref = new PreferenceDelegate("KEY_LAST_ST_DL", 0L);
      lastDownlinkSpeedTsPref = new PreferenceDelegate("KEY_LAST_ST_DL_TS", 0L);
   }
}

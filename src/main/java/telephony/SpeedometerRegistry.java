/*
 * Tracks active speed-test controllers, each with an expiry time. SpeedListener listeners get
 * onActive when an add leaves exactly one entry, and onInactive when an explicit removal leaves
 * none. removeExpired prunes old entries and reports whether any remain, but notifies no one.
 */
package telephony;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.device4.StorageUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import speedtest.SpeedTestController;

public final class SpeedometerRegistry {
   private final Map speedometers = (Map)(new LinkedHashMap());
   private final List listeners = (List)(new ArrayList());

   private final long computeExpiry(SpeedTestController speedometer) {
      // Expiry is the current time plus maxRetries times 1000: with maxRetries 3 and current time
      // 50000, it is 53000.
      return StorageUtils.getCurrentTime() + (long)(speedometer.getMaxRetries() * 1000);
   }

   public final void clear() {
      this.listeners.clear();
      this.speedometers.clear();
   }

   public final void addListener(SpeedListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      synchronized(this.listeners) {
         if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
         }
      }

   }

   public final void addSpeedometer(SpeedTestController speedometer) {
      Intrinsics.checkNotNullParameter(speedometer, "speedometer");
      // Re-adding a controller already present only refreshes its expiry; the size check below
      // fires onActive only when this leaves a single entry.
      this.speedometers.put(speedometer, this.computeExpiry(speedometer));
      if (this.speedometers.size() == 1) {
         synchronized(this.listeners) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
               SpeedListener l = (SpeedListener)iterator.next();
               l.onActive();
            }

            Unit result = Unit.INSTANCE;
         }
      }

   }

   // Drops expired speedometers and tells whether any remain.
   public final boolean removeExpired() {
      long currentTime = StorageUtils.getCurrentTime();
      // Removes entries whose expiry is strictly before now: at time 53000, an entry expiring at
      // 53000 stays and one at 52999 goes.
      CollectionsKt.removeAll(this.speedometers.entrySet(), new ExpiredEntryPredicate(currentTime));
      return this.speedometers.isEmpty() ^ true;
   }

   public final void removeSpeedometer(SpeedTestController speedometer) {
      Intrinsics.checkNotNullParameter(speedometer, "speedometer");
      this.speedometers.remove(speedometer);
      // Fires whenever the map is empty afterwards, including when the controller was not present.
      if (this.speedometers.isEmpty()) {
         synchronized(this.listeners) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
               SpeedListener l = (SpeedListener)iterator.next();
               l.onInactive();
            }

            Unit result = Unit.INSTANCE;
         }
      }

   }
}

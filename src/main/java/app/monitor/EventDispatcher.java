/*
 * Keeps five static listener lists shared by all instances and fans events out to them. Every read
 * or write of a list holds that list's own monitor, and listeners are called while that lock is
 * held. Connection and UID events call listeners directly, while data events queue one task per
 * entry on the main scheduler. addUidListener is the only add method here, and getDataListeners
 * hands out the data list itself. The static dispatch methods forward straight to an EventSource.
 */
package app.monitor;

import java.util.ArrayList;
import java.util.Iterator;

import app.roaming.RoamingDetector;
import events.EventHandler;
import events.EventSource;
import scheduling.Schedulers;
import telephony.ServiceStateListener;

public class EventDispatcher {
   /**
    * The lists are static, so every instance reads and writes the same listeners.
    */
   private static final ArrayList pendingListeners = new ArrayList();
   private static final ArrayList connectionListeners = new ArrayList();
   private static final ArrayList dataListeners = new ArrayList();
   private static final ArrayList statsListeners = new ArrayList();
   private static final ArrayList uidListeners = new ArrayList();

   private static void notifyPrimary(EventSource source, EventHandler handler) {
      source.onPrimary(handler);
   }

   private static void notifySecondary(EventSource source, EventHandler handler) {
      source.onSecondary(handler);
   }

   /**
    * Returns the shared list itself; a caller that iterates or changes it should synchronize on
    * it, as the methods here do.
    */
   public ArrayList getDataListeners() {
      return dataListeners;
   }

   /**
    * Listeners run under the list lock, so a listener that adds to this list from another thread
    * blocks until the loop ends.
    */
   public void onConnectionChanged(RoamingDetector.RoamingState state) {
      ArrayList listeners = connectionListeners;
      synchronized(listeners) {
         if(!listeners.isEmpty()) {
            for(ServiceStateListener listener : (ArrayList<ServiceStateListener>)listeners) {
               listener.onServiceStateChanged(state);
            }
         }
      }
   }

   /**
    * Each task is queued, not run, so handlers execute later on the main scheduler; two registered
    * entries mean the handler is queued twice.
    */
   public void onDataUpdated(EventHandler handler) {
      ArrayList listeners = dataListeners;
      synchronized(listeners) {
         if(!listeners.isEmpty()) {
            for(Object listener : listeners) {
               // one task per registered entry; only the handler is handed on
               Schedulers.main().schedule(new TaskRunnerB(null, handler));
            }
         }
      }
   }

   public void onDataReady(EventHandler handler) {
      ArrayList listeners = dataListeners;
      synchronized(listeners) {
         if(!listeners.isEmpty()) {
            for(Object listener : listeners) {
               // one task per registered entry; only the handler is handed on
               Schedulers.main().schedule(new TaskRunnerA(null, handler));
            }
         }
      }
   }

   /**
    * Passes both ints unchanged to each UID listener in registration order.
    */
   public void onUidChanged(int first, int second) {
      ArrayList listeners = uidListeners;
      synchronized(listeners) {
         if(!listeners.isEmpty()) {
            for(DualIntListener listener : (ArrayList<DualIntListener>)listeners) {
               listener.onChanged(first, second);
            }
         }
      }
   }

   /**
    * Returns with no effect when the list is empty; the time value is not read.
    */
   public void onTimeChanged(long time) {
      ArrayList listeners = statsListeners;
      synchronized(listeners) {
         if(!listeners.isEmpty()) {
            Iterator iterator = listeners.iterator();
            if(iterator.hasNext()) {
               iterator.next();
               // a registered entry cannot be handled here
               throw null;
            }
         }
      }
   }

   public void onSecondaryEvent() {
      ArrayList listeners = pendingListeners;
      synchronized(listeners) {
         if(!listeners.isEmpty()) {
            Iterator iterator = listeners.iterator();
            if(iterator.hasNext()) {
               iterator.next();
               // a registered entry cannot be handled here
               throw null;
            }
         }
      }
   }

   public void onSecondaryTime(long time) {
      ArrayList listeners = statsListeners;
      synchronized(listeners) {
         if(!listeners.isEmpty()) {
            Iterator iterator = listeners.iterator();
            if(iterator.hasNext()) {
               iterator.next();
               // a registered entry cannot be handled here
               throw null;
            }
         }
      }
   }

   public void onPrimaryEvent() {
      ArrayList listeners = pendingListeners;
      synchronized(listeners) {
         if(!listeners.isEmpty()) {
            Iterator iterator = listeners.iterator();
            if(iterator.hasNext()) {
               iterator.next();
               // a registered entry cannot be handled here
               throw null;
            }
         }
      }
   }

   /**
    * Static and independent of the lists; forwards the handler to the source's primary hook.
    */
   public static void dispatchPrimary(EventSource source, EventHandler handler) {
      notifyPrimary(source, handler);
   }

   public static void dispatchSecondary(EventSource source, EventHandler handler) {
      notifySecondary(source, handler);
   }

   /**
    * Skips a listener already present (contains uses equals), so registering the same one twice
    * adds it once.
    */
   public void addUidListener(DualIntListener listener) {
      ArrayList listeners = uidListeners;
      synchronized(listeners) {
         if(!listeners.contains(listener)) {
            listeners.add(listener);
         }
      }
   }
}

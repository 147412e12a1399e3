/*
 * Tracks whether the app has started activities, calling onStart on LifecycleListener listeners
 * when the first one starts and onStop when the last one stops. Enabling clears the tracked list
 * and registers activity-lifecycle callbacks on the application, retrying until the application
 * exists. It then seeds the foreground flag from the running process list. Listeners added later
 * are told the current state at once.
 */
package telephony;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

import com.ixvoza.ixnebex.runtime.IxneBexService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.device.ServiceRegistry;
import app.monitor.Monitor;
import scheduling.Schedulers;

class ForegroundMonitor extends ObservableBase implements Application.ActivityLifecycleCallbacks {
   final List startedActivities;
   private boolean inForeground;

   ForegroundMonitor() {
      this.startedActivities = (List)(new ArrayList());
      this.inForeground = false;
      this.tag += this.getClass().getName();
   }

   private Application getApplication() {
      return IxneBexService.getApplicationFromService();
   }

   private void refreshForeground() {
      // Finds the process whose name equals the Monitor.getDeviceGroup() string and sets the flag
      // true only for importance 100; with no matching process the flag keeps its previous value.
      List processes = ServiceRegistry.getProcessStats().getProcessList();
      String packageName = Monitor.getDeviceGroup();

      for (ActivityManager.RunningAppProcessInfo process : (List<ActivityManager.RunningAppProcessInfo>) processes) {
         if (process.processName.equals(packageName)) {
            this.inForeground = process.importance == 100;
            break;
         }
      }
   }

   private synchronized void notifyBackground() {
      for (LifecycleListener l : (List<LifecycleListener>) this.getListeners()) {
         l.onStop();
      }
   }

   private synchronized void notifyForeground() {
      for (LifecycleListener l : (List<LifecycleListener>) this.getListeners()) {
         l.onStart();
      }
   }

   // Retries until the application is available.
   private void registerLifecycle() {
      if (this.getApplication() != null) {
         this.getApplication().registerActivityLifecycleCallbacks(this);
         // Activities started before registration produced no callback, so the process list
         // supplies the initial state.
         this.refreshForeground();
      } else {
         // Waits 200 ms on the event scheduler and calls this method again; each failed attempt
         // schedules exactly one follow-up.
         Schedulers.event().schedule(200L, TimeUnit.MILLISECONDS, () -> {
            this.registerLifecycle();
         });
      }

   }

   @Override
   public void addListener(Object obj) {
      this.addListenerChecked((LifecycleListener)obj);
   }

   @Override
   public void onEnable() {
      this.startedActivities.clear();
      this.registerLifecycle();
   }

   @Override
   public void onDisable() {
      if (this.getApplication() != null) {
         this.getApplication().unregisterActivityLifecycleCallbacks(this);
      }

      this.startedActivities.clear();
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
   }

   @Override
   public void onActivityPaused(Activity activity) {
   }

   @Override
   public void onActivityResumed(Activity activity) {
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override
   public void onActivityStarted(Activity activity) {
      // Activities that report a configuration change are skipped here and in onActivityStopped,
      // so stopping such an activity never empties the list by itself.
      if (!activity.isChangingConfigurations()) {
         this.startedActivities.add(activity.hashCode());
      }

      // A size of one after a start means the list was empty before: starting a first activity
      // notifies, starting a second makes the size 2 and sends nothing.
      if (this.startedActivities.size() == 1) {
         this.inForeground = true;
         this.notifyForeground();
      }

   }

   @Override
   public void onActivityStopped(Activity activity) {
      if (!activity.isChangingConfigurations()) {
         this.startedActivities.remove(Integer.valueOf(activity.hashCode()));
      }

      if (this.startedActivities.isEmpty()) {
         this.inForeground = false;
         this.notifyBackground();
      }

   }

   /**
    * Replays the current state to just this listener, so it need not wait for the next transition.
    */
   public synchronized void addListenerChecked(LifecycleListener listener) {
      super.addListener(listener);
      if (this.inForeground) {
         listener.onStart();
      } else {
         listener.onStop();
      }

   }
}

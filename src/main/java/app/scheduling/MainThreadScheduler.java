/*
 * Provides the main-looper HandlerScheduler through RxAndroidPlugins hooks. The static field runs
 * the holder's scheduler through the init hook once, when the class loads. getScheduler runs that
 * result through the per-call hook each time, so a registered hook can replace the scheduler at
 * either point.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

public abstract class MainThreadScheduler {
   private static final Scheduler scheduler = RxAndroidPlugins.initMainThreadScheduler((Callable) () -> MainSchedulerHolder.scheduler);

   public static Scheduler getScheduler() {
      return RxAndroidPlugins.onMainThreadScheduler(scheduler);
   }

   // Creates the main-thread scheduler only when it is first requested.
   private abstract static class MainSchedulerHolder {
      /**
       * With async false, messages stay synchronous and are queued behind any synchronous barrier
       * on the main looper.
       */
      static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
   }
}

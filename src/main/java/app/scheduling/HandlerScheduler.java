/*
 * An RxJava Scheduler that runs tasks on an Android Handler's thread. scheduleDirect and each
 * HandlerWorker pass the task through the RxJavaPlugins schedule hook, wrap it in a
 * ScheduledRunnable and post it as a delayed Message. When async is set, the Message is marked
 * asynchronous so it is not held behind synchronous barriers. The returned ScheduledRunnable
 * cancels only that one post. A worker also tags its messages with itself, so disposing it removes
 * all of its pending work, and later schedule calls return an already-disposed handle.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

final class HandlerScheduler extends Scheduler {
   private final Handler handler;
   /**
    * When true, every Message posted by this scheduler or its workers is marked asynchronous.
    */
   private final boolean async;

   HandlerScheduler(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
   }

   @Override
   public Worker createWorker() {
      return new HandlerScheduler.HandlerWorker(this.handler, this.async);
   }

   @Override
   public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
      if (run == null) {
         throw new NullPointerException("run == null");
      }
      if (unit == null) {
         throw new NullPointerException("unit == null");
      }
      // The schedule hook may wrap or replace the task before it is posted.
      Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
      HandlerScheduler.ScheduledRunnable scheduled = new HandlerScheduler.ScheduledRunnable(this.handler, decoratedRun);
      // Giving Message.obtain a callback makes the Handler run scheduled directly instead of
      // passing it to handleMessage.
      Message message = Message.obtain(this.handler, scheduled);
      if (this.async) {
         message.setAsynchronous(true);
      }

      // The delay is converted to whole milliseconds and truncated. For example, 1500 microseconds
      // becomes 1 ms.
      this.handler.sendMessageDelayed(message, unit.toMillis(delay));
      return scheduled;
   }

   /**
    * Wraps a task so its pending post can be removed, and so a throwable from the task goes to
    * RxJavaPlugins.onError instead of being thrown on the looper thread.
    */
   private static final class ScheduledRunnable implements Runnable, Disposable {
      private volatile boolean disposed;
      private final Handler handler;
      private final Runnable delegate;

      ScheduledRunnable(Handler handler, Runnable delegate) {
         this.handler = handler;
         this.delegate = delegate;
      }

      @Override
      public void dispose() {
         // Removes this runnable's pending post. If the task has already started, it still runs to
         // the end.
         this.handler.removeCallbacks(this);
         this.disposed = true;
      }

      @Override
      public boolean isDisposed() {
         return this.disposed;
      }

      @Override
      public void run() {
         try {
            this.delegate.run();
         } catch (Throwable e) {
            RxJavaPlugins.onError(e);
         }
      }
   }

   /**
    * Each worker owns its own disposed flag. Disposing one worker leaves other workers, and direct
    * schedules on the same Handler, untouched.
    */
   private static final class HandlerWorker extends Worker {
      private volatile boolean disposed;
      private final Handler handler;
      private final boolean async;

      HandlerWorker(Handler handler, boolean async) {
         this.handler = handler;
         this.async = async;
      }

      @Override
      public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
         if (run == null) {
            throw new NullPointerException("run == null");
         }
         if (unit == null) {
            throw new NullPointerException("unit == null");
         }
         // A disposed worker accepts no task and hands back an already-disposed handle instead of
         // posting.
         if (this.disposed) {
            return Disposables.disposed();
         }
         Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
         HandlerScheduler.ScheduledRunnable scheduled = new HandlerScheduler.ScheduledRunnable(this.handler, decoratedRun);
         Message message = Message.obtain(this.handler, scheduled);
         // The worker is the message token, so dispose() can drop all of its pending messages.
         message.obj = this;
         if (this.async) {
            message.setAsynchronous(true);
         }

         this.handler.sendMessageDelayed(message, unit.toMillis(delay));
         // The worker may have been disposed while the message was being posted.
         if (this.disposed) {
            this.handler.removeCallbacks(scheduled);
            return Disposables.disposed();
         }
         return scheduled;
      }

      @Override
      public void dispose() {
         // The flag is set before messages are removed. A schedule call running at the same time
         // then either sees the flag at its first check, or removes its own post in the check
         // after sending.
         this.disposed = true;
         this.handler.removeCallbacksAndMessages(this);
      }

      @Override
      public boolean isDisposed() {
         return this.disposed;
      }
   }
}

/*
 * Runs the enabled traceroute methods one after another when the stored last-run time says one is
 * due. start checks the traceroute permission and that time, then builds a queue of enabled
 * methods with ICMP before UDP. It records the run time and starts the head. The worker's own
 * callback drops the head when a run finishes and starts the next. Once the queue is empty, the
 * callback detaches itself from the TraceRouter. The last-run time lives in a PreferenceDelegate.
 */
package app.traceroute2;

import android.util.Log;

import app.config.AppSettings;
import app.device.ServiceRegistry;
import app.device4.StorageUtils;
import app.monitor.Monitor;
import app.ixnebex.FeatureConfig;
import app.time.DateUtils;

import device.telemetry.PreferenceDelegate;

import java.util.Calendar;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TraceRouteWorker {

  @NotNull
  public static final Companion Companion = new Companion(null);

  private final boolean icmpEnabled;
  private final boolean udpEnabled;

  /**
   * The TraceRouter used for runs; when null, start still records the run time but nothing is run.
   */
  @Nullable
  private final TraceRouter callback;

  /**
   * Queue of pending methods, assigned only in start; its head is the method passed to the router.
   */
  @NotNull
  private List<? extends TraceRouter.TraceMethod> tasks;

  @NotNull
  private final TraceRouter.TraceCallback traceCallback;

  @NotNull
  private final String destinationUrl;
  private final int timeoutSeconds;

  @NotNull
  private final PreferenceDelegate lastRunStore;

  @NotNull
  static final KProperty[] DELEGATED_PROPERTIES = {Reflection.mutableProperty1(new MutablePropertyReference1Impl( TraceRouteWorker.class, "lastTraceRouteDateTime", "getLastTraceRouteDateTime$netperformsdk_external()J", 0))};

  public TraceRouteWorker(@NotNull AppSettings configuration, @Nullable TraceRouter traceRouter) {
    this(traceRouter, configuration.getTraceRouteUrl(), configuration.getTraceRouteTimeout(), configuration.isTraceRouteIcmpEnabled(), configuration.isTraceRouteUdpEnabled());
  }

  public TraceRouteWorker(@Nullable TraceRouter traceRouter, @NotNull String destinationUrl, int timeoutSeconds, boolean icmpEnabled, boolean udpEnabled) {
    Intrinsics.checkNotNullParameter(destinationUrl, "destinationUrl");
    this.callback = traceRouter;
    this.destinationUrl = destinationUrl;
    this.timeoutSeconds = timeoutSeconds;
    this.icmpEnabled = icmpEnabled;
    this.udpEnabled = udpEnabled;
    this.traceCallback = new TraceRouter.TraceCallback() {
      @Override
      // app.traceroute2.TraceRouter.TraceCallback
      public void onStarted(boolean successful) {
        Log.d("TraceRouteWorker", "onStarted: successful? " + successful);
      }

      @Override
      // app.traceroute2.TraceRouter.TraceCallback
      public void onFinished(boolean successful) {
        Log.d("TraceRouteWorker", "onFinished: successful? " + successful);
        // Drops the method that just finished, whether it succeeded or not, then either starts the
        // next or unregisters.
        CollectionsKt.removeFirst(TraceRouteWorker.this.tasks);
        if (!TraceRouteWorker.this.tasks.isEmpty()) {
          TraceRouteWorker.this.startTraceroute();
        } else {
          TraceRouteWorker.this.clearCallback();
        }
      }
    };
    // Default 0 makes a worker that never ran due at once, since any present-day time is later
    // than ten hours after time 0.
    this.lastRunStore = new PreferenceDelegate("KEY_LAST_TRACEROUTE_DATETIME", 0L);
  }

  public final void setLastTraceRouteDateTime(long j) {
    this.lastRunStore.setValue(this, DELEGATED_PROPERTIES[0], j);
  }

  public final long getLastTraceRouteDateTime() {
    return ((Number) this.lastRunStore.getValue(this, DELEGATED_PROPERTIES[0])).longValue();
  }

  /**
   * When bit 1 of i is set, j is replaced by the current time, so start's call with 0L and mask 1
   * checks against now.
   */
  public static  boolean isDueForDefault(TraceRouteWorker traceRouteWorker, long j, int i,  Object object) {
    if ((i & 1) != 0) {
      j = StorageUtils.getCurrentTime();
    }
    return traceRouteWorker.isDueFor(j);
  }

  // Due once more than ten hours have passed since the last run.
  public final boolean isDueFor(long j) {
    DateUtils dateUtils = DateUtils.Instance;
    Calendar calendar = dateUtils.calendarAt(getLastTraceRouteDateTime());
    // Calendar field 10 is Calendar.HOUR. The check is strict: with the last run at 08:00, a call
    // at exactly 18:00 is not due but one at 18:00:01 is.
    calendar.add(10, 10);
    return dateUtils.calendarAt(j).compareTo(calendar) > 0;
  }

  public final void start() {
    FeatureConfig featureConfig = Monitor.getPermissions();
    // A missing feature config, or one with traceroute off, skips the run without touching the
    // stored time.
    if (featureConfig == null || !featureConfig.isTraceroute()) {
      return;
    }
    if (!isDueForDefault(this, 0L, 1, null)) {
      Log.d("TraceRouteWorker", "start: skipping TraceRoute execution");
      return;
    }
    List methods = CollectionsKt.createListBuilder();
    if (this.icmpEnabled) {
      methods.add(TraceRouter.TraceMethod.ICMP);
    }
    if (this.udpEnabled) {
      methods.add(TraceRouter.TraceMethod.UDP);
    }
    // Copied into a mutable list so onFinished can remove the head.
    this.tasks = CollectionsKt.toMutableList(CollectionsKt.build(methods));
    // The time is recorded when runs are queued, not when they finish, so a failed or
    // still-running attempt also starts the wait; with no methods enabled nothing is recorded and
    // the next start checks again.
    if (!this.tasks.isEmpty()) {
      setLastTraceRouteDateTime(StorageUtils.getCurrentTime());
    }
    startTraceroute();
  }

  private final void clearCallback() {
    TraceRouter traceRouter = this.callback;
    if (traceRouter != null) {
      traceRouter.removeCallback(this.traceCallback);
    }
  }

  private final void startTraceroute() {
    // Runs only when ServiceRegistry.companion.isAtLeast(23) holds; otherwise the queue is left as
    // is.
    if (ServiceRegistry.companion.isAtLeast(23)) {
        try {
            if (this.tasks.isEmpty()) {
                Log.w("TraceRouteWorker", "startTraceroute: no traceroute methods were specified!");
                return;
            }
            Log.d("TraceRouteWorker", "startTraceroute: tasks=" + this.tasks);
            TraceRouter traceRouter = this.callback;
            if (traceRouter != null) {
                // IPv6 is always off and the trigger is always ConnectionTest; the worker's own
                // callback is passed so that each finish advances the queue.
                traceRouter.startTraceroute(this.destinationUrl, false, (TraceRouter.TraceMethod) CollectionsKt.first(this.tasks), TraceRouter.TraceTrigger.ConnectionTest, this.timeoutSeconds, this.traceCallback);
            }
        } catch (Exception e) {
            // Exceptions from starting are logged and sent to Monitor instead of reaching start's
            // caller.
            Log.e("TraceRouteWorker", "error starting traceroute", e);
            Monitor.logError(e);
        }
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion( DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}

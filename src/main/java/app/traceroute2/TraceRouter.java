/*
 * Defines the traceroute entry point: callers start runs with a destination, IPv6 flag, method,
 * trigger, timeout and optional callback, and can detach their callback. create goes through the
 * singleton factory. On each call, the factory builds a new TraceRouteManager from the context's
 * ConnectivityManager, the Monitor instance and the given scheduler.
 */
package app.traceroute2;

import android.content.Context;
import android.net.ConnectivityManager;

import app.monitor.Monitor;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import scheduling.Scheduler;

public interface TraceRouter {

  @NotNull public final static TraceRouterFactory FACTORY = TraceRouterFactory.INSTANCE;

  @NotNull
  static TraceRouter create(@NotNull Context context, @NotNull Scheduler scheduler) {
    return FACTORY.createTraceRouter(context, scheduler);
  }

  void removeCallback(@NotNull TraceCallback traceCallback);

  void startTraceroute(@NotNull String destinationUrl, boolean ipv6Enabled, @NotNull TraceMethod traceMethod, @NotNull TraceTrigger traceTrigger, int timeoutSeconds, @Nullable TraceCallback traceRouteListener);

  /**
   * These codes, not the enum names, are what TraceRouteResult writes into its JSON.
   */
  public enum TraceMethod {
    ICMP(0),
    UDP(1);

    private final int code;

    TraceMethod( int i) {
      this.code = i;
    }

    public final int getCode() {
      return this.code;
    }
  }

  public enum TraceTrigger {
    /**
     * Unknown with code -1 marks the placeholder result that TraceRouteManager keeps between runs.
     */
    Unknown(-1),
    ConnectionTest(0),
    Manual(1);

    private final int code;

    TraceTrigger( int i) {
      this.code = i;
    }

    public final int getCode() {
      return this.code;
    }
  }

  /**
   * As TraceRouteManager calls it, onStarted reports whether the run began, and onFinished reports
   * success, which is false only when the run ended in the ERROR state.
   */
  public interface TraceCallback {
    void onStarted(boolean successful);
    void onFinished(boolean successful);
  }

  public static final class TraceRouterFactory {

    @NotNull
    static final TraceRouterFactory INSTANCE = new TraceRouterFactory();

    private TraceRouterFactory() {
    }

    @NotNull
    public final TraceRouter createTraceRouter(@NotNull Context context, @NotNull Scheduler scheduler) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(scheduler, "networkScheduler");
      Object systemService = context.getSystemService(ConnectivityManager.class);
      Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026ivityManager::class.java)");
      ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
      Monitor serverMessageStore = Monitor.getInstance();
      Intrinsics.checkNotNullExpressionValue(serverMessageStore, "getInstance()");
      return new TraceRouteManager(connectivityManager, serverMessageStore, scheduler);
    }
  }
}

/*
 * Fallback TraceCallback that only writes each start and finish outcome to the debug log under the
 * TraceRouteManager tag; TraceRouteManager supplies it when a caller passes no callback.
 */
package app.traceroute2;

import android.util.Log;

public final class DefaultTraceCallback implements TraceRouter.TraceCallback {
  DefaultTraceCallback() {
  }

  @Override
  // app.traceroute2.TraceRouter.TraceCallback
  public void onStarted(boolean successful) {
    Log.d("TraceRouteManager", "onStarted: successful? " + successful);
  }

  @Override
  // app.traceroute2.TraceRouter.TraceCallback
  public void onFinished(boolean successful) {
    Log.d("TraceRouteManager", "onFinished: successful? " + successful);
  }
}

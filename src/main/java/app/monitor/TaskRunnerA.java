/*
 * Runnable that hands its stored handler to EventDispatcher.dispatchPrimary with a null first
 * argument; host is ignored.
 */
package app.monitor;

import events.EventSource;
import events.EventHandler;

public final class TaskRunnerA implements Runnable {
  public final EventHandler task;

  public TaskRunnerA(EventSource host, EventHandler item) {
    task = item;
  }

  @Override
  public final void run() {
    EventDispatcher.dispatchPrimary(null, task);
  }
}

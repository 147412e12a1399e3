/*
 * Runnable that hands its stored handler to EventDispatcher.dispatchSecondary with a null first
 * argument; host is ignored.
 */
package app.monitor;

import events.EventSource;
import events.EventHandler;

public final class TaskRunnerB implements Runnable {
  public final EventHandler task;

  public TaskRunnerB(EventSource host, EventHandler item) {
    task = item;
  }

  @Override
  public final void run() {
    EventDispatcher.dispatchSecondary(null, task);
  }
}

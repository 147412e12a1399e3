package app.monitor;

import work.WorkHost;
import work.WorkItem;

/**
 * Runnable that hands its stored item to EventDispatcher.dispatchPrimary.
 */
public final class TaskRunnerA implements Runnable {
  public final WorkItem task;

  public TaskRunnerA(WorkHost host, WorkItem item) {
    task = item;
  }

  @Override
  public final void run() {
    EventDispatcher.dispatchPrimary(null, task);
  }
}

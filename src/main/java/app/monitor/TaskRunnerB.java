package app.monitor;

import work.WorkHost;
import work.WorkItem;

/**
 * Runnable that hands its stored item to EventDispatcher.dispatchSecondary.
 */
public final class TaskRunnerB implements Runnable {
  public final WorkItem task;

  public TaskRunnerB(WorkHost host, WorkItem item) {
    task = item;
  }

  @Override
  public final void run() {
    EventDispatcher.dispatchSecondary(null, task);
  }
}

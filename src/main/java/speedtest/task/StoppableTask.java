/*
 * Base for Runnable tasks that can be asked to stop through interrupt().
 */
package speedtest.task;

public abstract class StoppableTask implements Runnable {
    public abstract void interrupt();
}

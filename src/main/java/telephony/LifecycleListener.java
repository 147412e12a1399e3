/*
 * Start and stop callbacks, delivered to listeners registered through ForegroundMonitor.
 */
package telephony;

public interface LifecycleListener {

  public void onStart();

  public void onStop();

}

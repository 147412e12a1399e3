/*
 * Callbacks for data connection start and stop, each given the current screen state.
 */
package telephony;

public interface DataConnectionListener {

  public abstract void onDataConnectionStarted(ScreenStateReceiver.ScreenState screenState);

  public abstract void onDataConnectionStopped(ScreenStateReceiver.ScreenState screenState);

}

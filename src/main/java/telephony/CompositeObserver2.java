/*
 * Relays a subscription update as onUpdate to a snapshot of its UpdateListeners.
 */
package telephony;

import java.util.List;

public class CompositeObserver2 extends ObservableBase implements SubscriptionsListener {

  public CompositeObserver2() {
    super();
  }

  @Override
  public synchronized void dispatchUpdate() {
      for(UpdateListener listener : (List<UpdateListener>) getListeners())
          listener.onUpdate();
  }

  /**
   * This empty override means onEnable is never reached, so no platform source gets registered.
   */
  @Override
  public void onActive() {
  }

  @Override
  public void onInactive() {
  }

}

/*
 * A listener list that turns its subclass's platform source on and off with the listener count.
 * The first add calls onActive, and a remove that leaves the list empty calls onInactive. Both
 * calls run while the instance lock is held.
 */
package telephony;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ObservableBase implements ListenerRegistry {

  private final List listeners;
  public String tag;

  public ObservableBase() {
    tag = "RO.OBSERVABLE." + this.getClass().getSimpleName();
    this.listeners = new ArrayList();
  }

  @Override
  public synchronized List getListeners() {
    // Returns a copy, so notify loops iterate a snapshot and a listener may add or remove
    // listeners during dispatch.
    return new ArrayList(this.listeners);
  }

  @Override
  public synchronized void addListener(Object listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    // onActive runs before the add, while the count is still zero; contains() skips a duplicate.
    if(getListenerCount() == 0)
        onActive();

    if(!this.listeners.contains(listener))
        this.listeners.add(listener);

  }

  @Override
  public synchronized void removeListener(Object listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listeners.remove(listener);
    // This also fires when an absent listener is removed from an already empty list.
    if(getListenerCount() == 0)
        onInactive();

  }

  public final synchronized int getListenerCount() {
    return this.listeners.size();
  }

  @Override
  public synchronized void clearListeners() {
    listeners.clear();
    // Calls onInactive even when the list was already empty.
    onInactive();
  }

  /**
   * Subclasses write either onActive/onInactive or onEnable/onDisable; the first pair hands on to
   * the second.
   */
  public void onActive() {
    onEnable();
  }

  public void onInactive() {
    onDisable();
  }

  public void onEnable() {
  }

  public void onDisable() {
  }

}

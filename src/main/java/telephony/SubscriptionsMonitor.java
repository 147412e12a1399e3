/*
 * Relays platform subscription changes to SubscriptionsListeners by calling dispatchUpdate on each
 * one. The platform listener exists only from SDK 22. It is handed to the radio state provider
 * when the listener count changes, and nothing is registered when no provider is available.
 */
package telephony;

import android.telephony.SubscriptionManager;

import java.util.List;

import app.device.ServiceRegistry;
import platform.bridge.SubscriptionProvider;

public class SubscriptionsMonitor extends ObservableBase {

  /**
   * Stays null below SDK 22.
   */
  private SubscriptionManager.OnSubscriptionsChangedListener subscriptionsListener;

  SubscriptionsMonitor() {
    if (ServiceRegistry.getSdkVersion() < 22) return;
    this.subscriptionsListener = new SubscriptionManager.OnSubscriptionsChangedListener() {
      @Override
      public void onSubscriptionsChanged() {
        notifySubscriptionsChanged();
      }
    };
  }

  private void registerSubscriptionsListener() {
    // The > 21 guard matches the constructor's < 22 check, so the listener passed in this branch
    // is never null.
    if (ServiceRegistry.getSdkVersion() > 21) {
      SubscriptionProvider provider = ServiceRegistry.getRadioStateProvider();
      if(provider == null)
          return;

      provider.removeSubscriptionListener(this.subscriptionsListener);
    }
  }

  private void unregisterSubscriptionsListener() {
    if (ServiceRegistry.getSdkVersion() > 21) {
      SubscriptionProvider provider = ServiceRegistry.getRadioStateProvider();
      if(provider == null)
          return;

      provider.addSubscriptionListener(this.subscriptionsListener);
    }
  }

  @Override
  public void onActive() {
    registerSubscriptionsListener();
  }

  @Override
  public void onInactive() {
    unregisterSubscriptionsListener();
  }

  /**
   * CompositeObserver2 implements SubscriptionsListener, so registering one here chains updates on
   * to its UpdateListeners.
   */
  protected void notifySubscriptionsChanged() {
    for(SubscriptionsListener listener : (List<SubscriptionsListener>) getListeners())
        listener.dispatchUpdate();

  }

}

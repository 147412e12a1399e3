/*
 * Central routing table between listener types and the monitors that feed them. The constructor
 * builds one monitor per event source, some directly and the rest through TelephonyObservers
 * factories. Each add or remove method forwards a listener to at most one monitor. For monitors
 * built on ObservableBase, adding the first listener here turns their platform source on. onActive
 * clears listeners on every monitor except radioObserver and compositeObserver.
 */
package telephony;

import android.content.Context;

import app.state.StateController;

public class TelephonyObserverRegistry {

  /**
   * Receives DataListeners.
   */
  private final ListenerRegistry cellObserver;
  private final BackgroundRestrictionMonitor backgroundRestrictionMonitor;
  /**
   * Receives NetworkListeners.
   */
  private final WifiStateReceiver wifiStateReceiver;
  /**
   * Receives SpeedListeners and is exposed by getLegacyMonitor.
   */
  private final SpeedometerRegistry speedometerRegistry;
  /**
   * Receives SubscriptionsListeners.
   */
  private final SubscriptionsMonitor subscriptionsMonitor;
  /**
   * Receives TripleIntListeners.
   */
  private final ListenerRegistry dataObserver;
  /**
   * Receives LocationListener2s and is built by createCellInfoObserver.
   */
  private final ListenerRegistry callStateObserver;
  /**
   * Receives ServiceStateListener2s.
   */
  private final ListenerRegistry simObserver;
  /**
   * Receives CallEventListeners.
   */
  private final ListenerRegistry phoneStateObserver;
  /**
   * Receives PreciseDataListeners.
   */
  private final ListenerRegistry networkObserver;
  /**
   * Receives SignalListeners.
   */
  private final PollingValueMonitor pollingValueMonitor;
  /**
   * Receives SignalStrengthListeners and is built by createLinkObserver.
   */
  private final ListenerRegistry linkObserver;
  /**
   * Receives LifecycleListeners.
   */
  private final ForegroundMonitor foregroundMonitor;
  /**
   * Receives CellLocationListeners and is built by createCellLocationObserver.
   */
  private final ListenerRegistry serviceObserver;
  /**
   * Receives ActivationListeners. CellLocationMonitor2 parks itself here while the network is not
   * active.
   */
  private final BatteryStateObserver batteryStateObserver;
  /**
   * Receives DataConnectionListeners.
   */
  private final ScreenStateReceiver screenStateReceiver;
  /**
   * Receives CellInfoListeners and is null-checked before use.
   */
  private final ListenerRegistry radioObserver;
  private final PowerSaveMonitor powerSaveMonitor;
  /**
   * Receives DataActivityListeners.
   */
  private final ListenerRegistry signalObserver;
  /**
   * Receives IntentListeners.
   */
  private final BatteryMonitor batteryMonitor;
  /**
   * Receives ServiceStateListeners.
   */
  private final ScreenStateMonitor screenStateMonitor;
  private final PackageChangeMonitor packageChangeMonitor;
  /**
   * Receives UpdateListeners and is what getSubscriptionsMonitor returns.
   */
  private final CompositeObserver2 compositeObserver;

  public TelephonyObserverRegistry(Context context, StateController settings) {
    wifiStateReceiver = new WifiStateReceiver(context);
    subscriptionsMonitor = new SubscriptionsMonitor();
    pollingValueMonitor = new PollingValueMonitor();
    powerSaveMonitor = new PowerSaveMonitor(context);
    batteryMonitor = new BatteryMonitor(context);
    screenStateReceiver = new ScreenStateReceiver(context);
    screenStateMonitor = new ScreenStateMonitor();
    packageChangeMonitor = new PackageChangeMonitor(context);
    backgroundRestrictionMonitor = new BackgroundRestrictionMonitor(context);
    foregroundMonitor = new ForegroundMonitor();
    compositeObserver = new CompositeObserver2();
    batteryStateObserver = new BatteryStateObserver(context, settings);
    // Each factory receives this while construction is still running. Fields assigned after the
    // call, such as speedometerRegistry, are still null when the factory runs.
    callStateObserver = TelephonyObservers.createCellInfoObserver(this);
    linkObserver = TelephonyObservers.createLinkObserver(this);
    signalObserver = TelephonyObservers.createSignalObserver(this);
    serviceObserver = TelephonyObservers.createCellLocationObserver(this);
    dataObserver = TelephonyObservers.createDataObserver(this);
    simObserver = TelephonyObservers.createSimObserver(this);
    phoneStateObserver = TelephonyObservers.createPhoneStateObserver(this);
    networkObserver = TelephonyObservers.createNetworkObserver(this);
    cellObserver = TelephonyObservers.createCellObserver(this);
    radioObserver = TelephonyObservers.createRadioObserver(this);
    speedometerRegistry = new SpeedometerRegistry();
  }

  public void removeLifecycleListener(LifecycleListener lifecycleListener) {
    foregroundMonitor.removeListener(lifecycleListener);
  }

  public void removeDataConnectionListener(DataConnectionListener dataConnectionListener) {
    screenStateReceiver.removeListener(dataConnectionListener);
  }

  public void removeSignalListener(SignalListener signalListener) {
    pollingValueMonitor.removeListener(signalListener);
  }

  /**
   * Undoes addActivationListener; CellLocationMonitor2 calls it from activate() and onInactive().
   */
  public void removeActivationListener(ActivationListener activationListener) {
    batteryStateObserver.removeListener(activationListener);
  }

  public void removeIntentListener(IntentListener intentListener) {
    batteryMonitor.removeListener(intentListener);
  }

  public void removeCallEventListener(CallEventListener callEventListener) {
    phoneStateObserver.removeListener(callEventListener);
  }

  public void removeLocationListener2(LocationListener2 locationListener2) {
    callStateObserver.removeListener(locationListener2);
  }

  public void removePowerStateListener(PowerStateListener powerStateListener) {
    powerSaveMonitor.removeListener(powerStateListener);
  }

  /**
   * Package-private like its add pair; CellInfoMonitor.onDisable uses it.
   */
  void removeCellLocationListener(CellLocationListener cellLocationListener) {
    serviceObserver.removeListener(cellLocationListener);
  }

  public void removeServiceStateListener(ServiceStateListener serviceStateListener) {
    screenStateMonitor.removeListener(serviceStateListener);
  }

  public void removeDataActivityListener(DataActivityListener dataActivityListener) {
    signalObserver.removeListener(dataActivityListener);
  }

  public void removeServiceStateListener2(ServiceStateListener2 serviceStateListener2) {
    simObserver.removeListener(serviceStateListener2);
  }

  public void removeTripleIntListener(TripleIntListener tripleIntListener) {
    dataObserver.removeListener(tripleIntListener);
  }

  /**
   * Package-private; CellInfoMonitor.onDisable uses it to leave linkObserver.
   */
  void removeSignalStrengthListener(SignalStrengthListener signalStrengthListener) {
    linkObserver.removeListener(signalStrengthListener);
  }

  /**
   * Returns the same registry that addSpeedListener fills.
   */
  public SpeedometerRegistry getLegacyMonitor() {
    return speedometerRegistry;
  }

  /**
   * For ObservableBase subclasses, clearListeners also calls onInactive, so their platform
   * registrations end even on monitors that were already empty. radioObserver and
   * compositeObserver keep their listeners.
   */
  public void onActive() {
    linkObserver.clearListeners();
    callStateObserver.clearListeners();
    wifiStateReceiver.clearListeners();
    subscriptionsMonitor.clearListeners();
    pollingValueMonitor.clearListeners();
    signalObserver.clearListeners();
    serviceObserver.clearListeners();
    powerSaveMonitor.clearListeners();
    batteryMonitor.clearListeners();
    screenStateReceiver.clearListeners();
    screenStateMonitor.clearListeners();
    dataObserver.clearListeners();
    packageChangeMonitor.clearListeners();
    backgroundRestrictionMonitor.clearListeners();
    simObserver.clearListeners();
    phoneStateObserver.clearListeners();
    foregroundMonitor.clearListeners();
    batteryStateObserver.clearListeners();
    networkObserver.clearListeners();
    cellObserver.clearListeners();
    speedometerRegistry.clear();
  }

  public void addBackgroundRestrictionListener(BackgroundRestrictionListener backgroundRestrictionListener) {
    backgroundRestrictionMonitor.addListener(backgroundRestrictionListener);
  }

  public void addSubscriptionsListener(SubscriptionsListener subscriptionsListener) {
    subscriptionsMonitor.addListener(subscriptionsListener);
  }

  public void addDataListener(DataListener dataListener) {
    cellObserver.addListener(dataListener);
  }

  /**
   * Listeners added here receive onUpdate only when compositeObserver.dispatchUpdate runs;
   * CompositeObserver2 registers no platform source.
   */
  public void addUpdateListener(UpdateListener updateListener) {
    compositeObserver.addListener(updateListener);
  }

  public PackageChangeMonitor getPackageChangeMonitor() {
    return packageChangeMonitor;
  }

  public void addPackageChangeListener(PackageChangeListener packageChangeListener) {
    packageChangeMonitor.addListener(packageChangeListener);
  }

  public void addLifecycleListener(LifecycleListener lifecycleListener) {
    foregroundMonitor.addListenerChecked(lifecycleListener);
  }

  public void addDataConnectionListener(DataConnectionListener dataConnectionListener) {
    screenStateReceiver.addListener(dataConnectionListener);
  }

  public void addNetworkListener(NetworkListener networkListener) {
    wifiStateReceiver.addListener(networkListener);
  }

  public void addSignalListener(SignalListener signalListener) {
    pollingValueMonitor.addListener(signalListener);
  }

  public void addPreciseDataListener(PreciseDataListener preciseDataListener) {
    networkObserver.addListener(preciseDataListener);
  }

  public void addActivationListener(ActivationListener activationListener) {
    batteryStateObserver.addListener(activationListener);
  }

  public void addIntentListener(IntentListener intentListener) {
    batteryMonitor.addListener(intentListener);
  }

  public void addSpeedListener(SpeedListener speedListener) {
    speedometerRegistry.addListener(speedListener);
  }

  public void addCallEventListener(CallEventListener callEventListener) {
    phoneStateObserver.addListener(callEventListener);
  }

  public void addCellInfoListener(CellInfoListener cellInfoListener) {
    // When radioObserver is null, the listener is dropped without any error.
    ListenerRegistry registry = radioObserver;
    if (registry != null)
        registry.addListener(cellInfoListener);

  }

  public void addLocationListener2(LocationListener2 locationListener2) {
    callStateObserver.addListener(locationListener2);
  }

  public void addPowerStateListener(PowerStateListener powerStateListener) {
    powerSaveMonitor.addListener(powerStateListener);
  }

  /**
   * Package-private; CellInfoMonitor.onEnable subscribes itself here and to linkObserver.
   */
  void addCellLocationListener(CellLocationListener cellLocationListener) {
    serviceObserver.addListener(cellLocationListener);
  }

  public void addServiceStateListener(ServiceStateListener serviceStateListener) {
    this.screenStateMonitor.addListener(serviceStateListener);
  }

  public void addDataActivityListener(DataActivityListener dataActivityListener) {
    signalObserver.addListener(dataActivityListener);
  }

  public void addServiceStateListener2(ServiceStateListener2 serviceStateListener2) {
    simObserver.addListener(serviceStateListener2);
  }

  public void addTripleIntListener(TripleIntListener tripleIntListener) {
    dataObserver.addListener(tripleIntListener);
  }

  void addSignalStrengthListener(SignalStrengthListener signalStrengthListener) {
    linkObserver.addListener(signalStrengthListener);
  }

  /**
   * Returns compositeObserver, not the SubscriptionsMonitor field.
   */
  public CompositeObserver2 getSubscriptionsMonitor() {
    return compositeObserver;
  }

  public void removePackageChangeListener(PackageChangeListener packageChangeListener) {
    packageChangeMonitor.removeListener(packageChangeListener);
  }
}

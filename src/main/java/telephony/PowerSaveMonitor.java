/*
 * Watches idle-mode and power-save broadcasts, plus thermal status from SDK 29, and reports them
 * to PowerStateListeners. onActive registers one receiver for the three actions and, where
 * possible, a thermal listener; onInactive removes both. A broadcast does not carry the new state
 * itself. onReceive2 picks a check method by action, and that method queries PowerState and
 * notifies a DozeMode or PowerSaveMode value.
 */
package telephony;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import java.util.Iterator;
import java.util.List;

import app.device.ServiceRegistry;
import app.monitor.Monitor;
import battery.DozeMode;
import battery.PowerSaveMode;
import battery.ThermalStatus;
import platform.bridge.PowerState;

public class PowerSaveMonitor extends BroadcastMonitor {

  private final String deviceIdleAction;
  private final String lightDeviceIdleAction;
  private final String powerSaveModeAction;

  private PowerManager.OnThermalStatusChangedListener thermalListener;

  /**
   * Taken once from ServiceRegistry. When it is null, the broadcast checks return silently and no
   * thermal listener is added.
   */
  private PowerState powerManagerHelper;

  PowerSaveMonitor(Context context) {
    super(context);
    this.deviceIdleAction = "android.os.action.DEVICE_IDLE_MODE_CHANGED";
    this.lightDeviceIdleAction = "android.os.action.LIGHT_DEVICE_IDLE_MODE_CHANGED";
    this.powerSaveModeAction = "android.os.action.POWER_SAVE_MODE_CHANGED";
    this.powerManagerHelper = ServiceRegistry.getDataUsageProvider();
  }

  /**
   * Converts the raw platform level through ThermalStatus.fromValue before notifying.
   */
  private final void notifyThermalStatus(int level) {
    ThermalStatus status = ThermalStatus.fromValue(level);
    notifyThermalStatusChanged(status);
  }

  private final void notifyThermalStatusChanged(ThermalStatus status) {
        for(PowerStateListener listener : (List<PowerStateListener>) getListeners())
            listener.onThermalStatusChanged(status);
  }

  /**
   * Returns without notifying when the helper is null or the SDK is below 23. Otherwise listeners
   * receive ACTIVE or INACTIVE from the PowerState query.
   */
  private final void checkDeviceIdleMode() {
    PowerState powerState = this.powerManagerHelper;
    if(powerState == null)
        return;

    if(ServiceRegistry.getSdkVersion() < 23)
        return;

    if(powerState.isScreenOn()) {
      notifyIdleModeChanged(DozeMode.ACTIVE);
    } else {
      notifyIdleModeChanged(DozeMode.INACTIVE);
    }
  }

  /**
   * Same pattern as the idle check, with its own PowerState query and a minimum SDK of 24.
   */
  private final void checkLightDeviceIdleMode() {
    PowerState powerState = this.powerManagerHelper;
    if(powerState == null)
        return;

    if(ServiceRegistry.getSdkVersion()< 24)
      return;

    if(powerState.isBatterySaver()) {
      notifyIdleModeChanged(DozeMode.ACTIVE);
    } else {
      notifyIdleModeChanged(DozeMode.INACTIVE);
    }
  }

  /**
   * Reports a PowerSaveMode rather than a DozeMode, with a minimum SDK of 21.
   */
  private final void checkPowerSaveMode() {
    PowerState powerState = this.powerManagerHelper;
    if(powerState == null)
        return;

    if(ServiceRegistry.getSdkVersion() < 21)
      return;

    if(powerState.isInteractive()) {
      notifyPowerSaveModeChanged(PowerSaveMode.ACTIVE);
    } else {
      notifyPowerSaveModeChanged(PowerSaveMode.INACTIVE);
    }
  }

  protected void notifyIdleModeChanged(DozeMode mode) {
    Iterator iterator = getListeners().iterator();

    while(iterator.hasNext()) {
        PowerStateListener listener = (PowerStateListener)iterator.next();
        listener.onIdleModeChanged(mode);
    }

  }

  protected void notifyPowerSaveModeChanged(PowerSaveMode mode) {
    Iterator iterator = getListeners().iterator();

    while(iterator.hasNext()) {
        PowerStateListener listener = (PowerStateListener)iterator.next();
        listener.onPowerSaveModeChanged(mode);
    }

  }

  @Override
  public void onActive() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(this.deviceIdleAction);
    filter.addAction(this.lightDeviceIdleAction);
    filter.addAction(this.powerSaveModeAction);
    registerReceiver(filter);
    if(Build.VERSION.SDK_INT >= 29 && this.powerManagerHelper != null) {
      // The lambda is kept in a field so onInactive can pass the same instance to
      // removeThermalListener.
      PowerManager.OnThermalStatusChangedListener listener = (i) -> {
        notifyThermalStatus(i);
      };

        this.thermalListener = listener;
        this.powerManagerHelper.addThermalListener(listener);
    }
  }

  @Override
  public void onInactive() {
    unregisterReceiver();
    if(Build.VERSION.SDK_INT >= 29) {
      PowerManager.OnThermalStatusChangedListener listener = this.thermalListener;
      // thermalListener is set only together with a non-null helper, so the helper is not null
      // when it is used here.
      if(listener != null)
          this.powerManagerHelper.removeThermalListener(listener);

    }
  }

  @Override
  public void onReceive2(Context context, Intent intent) {
    if(intent == null)
        return;

    try {
      // A null action throws here and the catch logs it. Because the action strings differ, each
      // broadcast runs at most one check.
      if(intent.getAction().equals(this.deviceIdleAction)) {
          checkDeviceIdleMode();
      }

      if(intent.getAction().equals(this.lightDeviceIdleAction)) {
          checkLightDeviceIdleMode();
      }

      if(intent.getAction().equals(this.powerSaveModeAction)) {
          checkPowerSaveMode();
      }
    } catch (Exception e) {
      Monitor.logError(e);
    }
  }
}

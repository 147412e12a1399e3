/*
 * Callbacks for thermal status, idle mode and power-save mode changes, fed by PowerSaveMonitor.
 */
package telephony;

import battery.DozeMode;
import battery.PowerSaveMode;
import battery.ThermalStatus;

public interface PowerStateListener {

  void onThermalStatusChanged(ThermalStatus status);

  public void onIdleModeChanged(DozeMode mode);

  public void onPowerSaveModeChanged(PowerSaveMode mode);

}

/*
 * ViewModelProvider factory that builds DeviceUpgradeViewModel instances around the
 * UpgradeDeviceViewModelInterface it was given.
 */
package app.deviceupgrade.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.bindings.UpgradeDeviceViewModelInterface;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeViewModelFactory implements ViewModelProvider.Factory {

  /**
   * Passed to every view model this factory creates.
   */
  private final UpgradeDeviceViewModelInterface viewModelInterface;

  @Override
  public ViewModel create(Class modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    // Only the exact DeviceUpgradeViewModel class is accepted; any other class, a subclass
    // included, fails with IllegalStateException naming that class.
    if (Intrinsics.areEqual(modelClass, DeviceUpgradeViewModel.class)) {
      return new DeviceUpgradeViewModel(this.viewModelInterface);
    } else {
      throw new IllegalStateException(Intrinsics.stringPlus("Cannot create an instance of ", modelClass.getName()));
    }
  }

  public UpgradeViewModelFactory(UpgradeDeviceViewModelInterface upgradeDeviceViewModelInterface) {
    Intrinsics.checkNotNullParameter(upgradeDeviceViewModelInterface, "upgradeDeviceViewModelInterface");
    this.viewModelInterface = upgradeDeviceViewModelInterface;
  }
}

/*
 * ViewModel factory that can build only HomeDeliveryViewModel, giving it the upgrade interface
 * that was passed to the constructor. Any other requested class makes it throw
 * IllegalStateException.
 */
package app.upgrade2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.bindings.UpgradeDeviceViewModelInterface;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeViewModelFactory implements ViewModelProvider.Factory {

    private final UpgradeDeviceViewModelInterface upgradeInterface;

    public UpgradeViewModelFactory(UpgradeDeviceViewModelInterface upgradeDeviceViewModelInterface) {
        Intrinsics.checkNotNullParameter(
                upgradeDeviceViewModelInterface, "upgradeDeviceViewModelInterface");
        upgradeInterface = upgradeDeviceViewModelInterface;
    }

    @Override
    public ViewModel create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The class must match exactly, so a subclass of HomeDeliveryViewModel is rejected and
        // also ends up at the exception.
        if (Intrinsics.areEqual(cls, HomeDeliveryViewModel.class)) {
            return new HomeDeliveryViewModel(upgradeInterface);
        }
        // The message ends with the requested class's full name, which shows which ViewModel the
        // caller asked for.
        throw new IllegalStateException(Intrinsics.stringPlus("Cannot create an instance of ", cls.getName()));
    }
}

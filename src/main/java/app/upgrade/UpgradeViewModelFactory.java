/*
 * Builds only UpgradeDeviceViewModel, passing it the repository, the currency config and the
 * upgrade view-model interface held from construction. Any other requested class throws
 * IllegalStateException. All three constructor arguments are checked for null up front, so a
 * missing dependency fails when the factory is made, not when the model is created.
 */
package app.upgrade;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.bindings.UpgradeDeviceViewModelInterface;
import app.bindings.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;
import overlay.CurrencyConfig;

public final class UpgradeViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final DeviceInfo upgradeRepository;
    private final CurrencyConfig currencyConfig;
    private final UpgradeDeviceViewModelInterface upgradeViewModel;

    public UpgradeViewModelFactory(DeviceInfo upgradeRepository, CurrencyConfig currencyConfig, UpgradeDeviceViewModelInterface upgradeDeviceViewModelInterface) {
        // The reported parameter name is "repository", not the field name.
        Intrinsics.checkNotNullParameter(upgradeRepository, "repository");
        Intrinsics.checkNotNullParameter(currencyConfig, "currencyConfig");
        Intrinsics.checkNotNullParameter(upgradeDeviceViewModelInterface, "upgradeDeviceViewModelInterface");
        this.upgradeRepository = upgradeRepository;
        this.currencyConfig = currencyConfig;
        upgradeViewModel = upgradeDeviceViewModelInterface;
    }

    @Override
    public ViewModel create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Exact class equality: a subclass of UpgradeDeviceViewModel is rejected too.
        if (Intrinsics.areEqual(cls, UpgradeDeviceViewModel.class)) {
            return new UpgradeDeviceViewModel(this.upgradeRepository, this.currencyConfig, this.upgradeViewModel);
        }
        // For example, asking for SomeOtherViewModel fails with "Cannot create an instance of "
        // followed by that class's full name.
        throw new IllegalStateException(Intrinsics.stringPlus("Cannot create an instance of ", cls.getName()));
    }
}

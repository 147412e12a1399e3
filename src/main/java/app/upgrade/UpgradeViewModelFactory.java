package app.upgrade;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.bindings.UpgradeDeviceViewModelInterface;
import app.bindings.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;
import overlay.CurrencyConfig;

public final class UpgradeViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final UpgradeDeviceViewModelInterface upgradeViewModel;

    /**
     * The repository and currency config are only null-checked. Only the interface is kept.
     */
    public UpgradeViewModelFactory(DeviceInfo upgradeRepository, CurrencyConfig currencyConfig, UpgradeDeviceViewModelInterface upgradeDeviceViewModelInterface) {
        Intrinsics.checkNotNullParameter(upgradeRepository, "repository");
        Intrinsics.checkNotNullParameter(currencyConfig, "currencyConfig");
        Intrinsics.checkNotNullParameter(upgradeDeviceViewModelInterface, "upgradeDeviceViewModelInterface");
        upgradeViewModel = upgradeDeviceViewModelInterface;
    }

    @Override
    public ViewModel create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Exact class match only. Subclasses and other classes throw IllegalStateException.
        if (Intrinsics.areEqual(cls, UpgradeDeviceViewModel.class)) {
            // Only the stored interface is passed; the first two arguments are null.
            return new UpgradeDeviceViewModel(null, null, this.upgradeViewModel);
        }
        throw new IllegalStateException(Intrinsics.stringPlus("Cannot create an instance of ", cls.getName()));
    }
}

package app.overlay;

import app.bindings.DeviceInfo;

public final class UpgradeDeviceGuard {
    public static final UpgradeDeviceGuard INSTANCE = new UpgradeDeviceGuard();

    private static DeviceInfo repository;
    private static ActionCardAdapter currencyConfig;

    private UpgradeDeviceGuard() {
    }

    /** The host (its UpgradeDeviceBuilder) hands its repository in here before the UpgradeDevice screen opens. */
    public final void setUpgradeDeviceRepository(DeviceInfo repository) {
        UpgradeDeviceGuard.repository = repository;
    }

    /** The host hands its currency configuration in here, beside the repository. */
    public final void setCurrencyConfig(ActionCardAdapter currencyConfig) {
        UpgradeDeviceGuard.currencyConfig = currencyConfig;
    }

    /**
     * Both getters throw IllegalStateException until the host has handed in their value.
     */
    public final DeviceInfo getUpgradeDeviceRepository() {
        if (repository != null) return repository;
        throw new IllegalStateException("Please call the UpgradeDeviceBuilder and pass the upgradeDeviceRepository before opening the UpgradeDevice screen.".toString());
    }

    /**
     * The message names currencyConfig as the missing dependency.
     */
    public final ActionCardAdapter getCurrencyConfig() {
        if (currencyConfig != null) return currencyConfig;
        throw new IllegalStateException("Please call the UpgradeDeviceBuilder and pass the currencyConfig before opening the UpgradeDevice screen.".toString());
    }
}

package app.overlay;

import app.bindings.DeviceInfo;

public final class UpgradeDeviceGuard {
    public static final UpgradeDeviceGuard INSTANCE = new UpgradeDeviceGuard();

    private UpgradeDeviceGuard() {
    }

    /**
     * Both getters always throw IllegalStateException. Neither ever returns a value.
     */
    public final DeviceInfo getUpgradeDeviceRepository() {
        throw new IllegalStateException("Please call the UpgradeDeviceBuilder and pass the upgradeDeviceRepository before opening the UpgradeDevice screen.".toString());
    }

    /**
     * The message names currencyConfig as the missing dependency.
     */
    public final ActionCardAdapter getCurrencyConfig() {
        throw new IllegalStateException("Please call the UpgradeDeviceBuilder and pass the currencyConfig before opening the UpgradeDevice screen.".toString());
    }
}

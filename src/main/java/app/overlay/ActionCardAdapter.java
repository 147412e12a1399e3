package app.overlay;

/** The currency configuration the host hands UpgradeDeviceGuard; its callers only pass it on. */
public class ActionCardAdapter extends overlay.CurrencyConfig {
}

package overlay;

/**
 * The currency configuration that UpgradeDeviceState stores; its callers only pass it on.
 */
public class CurrencyConfig {
}

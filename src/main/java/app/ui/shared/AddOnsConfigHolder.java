/*
 * Process-wide singleton holding add-ons settings in static fields: an AddonService, a visibility
 * model and a currency position used as naming mode. The service must be stored with
 * setAddOnsConfig before any read, otherwise getAddOnsConfig throws.
 */
package app.ui.shared;

import currency.CurrencyPosition;

/**
 * Holds the add-ons configuration shared with the UI.
 */
public final class AddOnsConfigHolder {
    public static final AddOnsConfigHolder INSTANCE = new AddOnsConfigHolder();

    /**
     * Mask bit 1 is set, so showAutoRenewToggle ends up true despite the false argument.
     */
    private static UiVisibilityModel visibilityModel = new UiVisibilityModel(false, 1, null);
    private static CurrencyPosition namingMode = CurrencyPosition.PREFIX;

    private AddOnsConfigHolder() {
    }

    private static AddonService addOnsConfig;

    /** Fails until the host has built the AddOnsConfig with setAddOnsConfig. */
    public final AddonService getAddOnsConfig() {
        if (addOnsConfig == null)
        throw new IllegalStateException("AddOnsConfig should be built first");
        return addOnsConfig;
    }

    public final void setAddOnsConfig(AddonService service) {
        addOnsConfig = service;
    }

    public final UiVisibilityModel getVisibilityModel() {
        return visibilityModel;
    }

    public final CurrencyPosition getNamingMode() {
        return namingMode;
    }

    /**
     * Always returns null, so every caller has to handle a missing factory.
     */
    public final ViewFactory getViewFactory() {
        return null;
    }
}

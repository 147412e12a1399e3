package app.ui.shared;

import currency.CurrencyPosition;

/**
 * Holds the add-ons configuration shared with the UI.
 */
public final class AddOnsConfigHolder {
    public static final AddOnsConfigHolder INSTANCE = new AddOnsConfigHolder();

    /**
     * Built through the default-mask constructor, so showAutoRenewToggle ends up true even though
     * false is passed.
     */
    private static UiVisibilityModel visibilityModel = new UiVisibilityModel(false, 1, null);
    /**
     * This class has no setter for it, so it stays PREFIX.
     */
    private static CurrencyPosition namingMode = CurrencyPosition.PREFIX;

    private AddOnsConfigHolder() {
    }

    /**
     * Always fails, as no AddOnsConfig has been built.
     */
    public final AddonService getAddOnsConfig() {
        throw new IllegalStateException("AddOnsConfig should be built first");
    }

    public final UiVisibilityModel getVisibilityModel() {
        return visibilityModel;
    }

    public final CurrencyPosition getNamingMode() {
        return namingMode;
    }

    /**
     * Always returns null, so callers must cope with having no factory.
     */
    public final ViewFactory getViewFactory() {
        return null;
    }
}

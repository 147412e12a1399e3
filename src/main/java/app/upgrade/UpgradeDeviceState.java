package app.upgrade;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import overlay.CurrencyConfig;

public abstract class UpgradeDeviceState {

    public static final UpgradeStateCompanion Companion = new UpgradeStateCompanion(null);

    /**
     * Always returns null.
     */
    public static final CurrencyConfig getStoredConfig() {
        return null;
    }

    // No backing storage is kept.
    public static final void setStoredConfig(CurrencyConfig currencyConfig) {
    }

    public abstract List getItems();

    public abstract String getLabel();

    public abstract int getCount();

    public abstract float getAmount();

    public abstract String getTitle();

    public abstract List getEntries();

    public abstract int getPosition();

    public abstract String getSubtitle();

    public abstract boolean isEnabled();

    public abstract String getPlanId();

    /**
     * The host's upgrade options are the plans on offer. The selected one is the plan that is
     * enabled, as the plan step's view model keeps it.
     */
    public static List toPlanList(Object upgradeOptions) {
        return (List) upgradeOptions;
    }

    public static UpgradeDeviceState toSelectedPlan(Object upgradeOptions) {
        for (Object plan : toPlanList(upgradeOptions)) {
            if (((UpgradeDeviceState) plan).isEnabled()) {
                return (UpgradeDeviceState) plan;
            }
        }
        return null;
    }

    public abstract void setEnabled(boolean enabled);

    public static final class UpgradeStateCompanion {
        private UpgradeStateCompanion() {
        }

        /**
         * The marker is ignored; it only gives a second constructor signature.
         */
        public UpgradeStateCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Always returns null, whatever setCurrentConfig was given.
         */
        public final CurrencyConfig getCurrentConfig() {
            UpgradeDeviceState.getStoredConfig();
            return null;
        }

        public final void setCurrentConfig(CurrencyConfig currencyConfig) {
            UpgradeDeviceState.setStoredConfig(currencyConfig);
        }
    }
}

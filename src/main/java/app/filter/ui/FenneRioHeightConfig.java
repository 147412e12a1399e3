/*
 * Immutable holder of five optional Boolean flags for a tray's height setup, with value semantics.
 * The getters return each stored flag unchanged. equals compares all five with null-aware
 * equality, and hashCode folds them with multiplier 31, so equal instances hash alike. Null stands
 * for a flag that was not supplied, and it stays distinct from FALSE in both equals and hashCode.
 */
package app.filter.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI model of the sub-tray height configuration.
 *
 * All flags are optional.
 */
public final class FenneRioHeightConfig {

    @Nullable
    private final Boolean heightChanged;

    @Nullable
    private final Boolean isExpandedTray;

    @Nullable
    private final Boolean isCustomizable;

    @Nullable
    private final Boolean hasExpandedItems;

    @Nullable
    private final Boolean hasBottomActionButton;

    /**
     * Stores the five arguments as given with no checks; any of them may be null.
     */
    public FenneRioHeightConfig(@Nullable Boolean heightChanged, @Nullable Boolean isExpandedTray, @Nullable Boolean isCustomizable, @Nullable Boolean hasExpandedItems, @Nullable Boolean hasBottomActionButton) {
        this.heightChanged = heightChanged;
        this.isExpandedTray = isExpandedTray;
        this.isCustomizable = isCustomizable;
        this.hasExpandedItems = hasExpandedItems;
        this.hasBottomActionButton = hasBottomActionButton;
    }

    @Nullable
    public final Boolean getHasBottomActionButton() {
        return this.hasBottomActionButton;
    }

    @Nullable
    public final Boolean getHasExpandedItems() {
        return this.hasExpandedItems;
    }

    @Nullable
    public final Boolean getHeightChanged() {
        return this.heightChanged;
    }

    @Nullable
    public final Boolean getCustomizable() {
        return this.isCustomizable;
    }

    @Nullable
    public final Boolean getExpandedTray() {
        return this.isExpandedTray;
    }

    /**
     * Compares the flags in declaration order and returns false at the first mismatch;
     * Intrinsics.areEqual treats two nulls as equal and null as unequal to FALSE.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FenneRioHeightConfig)) {
            return false;
        } else {
            FenneRioHeightConfig that = (FenneRioHeightConfig)other;
            if (!Intrinsics.areEqual(this.heightChanged, that.heightChanged)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isExpandedTray, that.isExpandedTray)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isCustomizable, that.isCustomizable)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hasExpandedItems, that.hasExpandedItems)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.hasBottomActionButton, that.hasBottomActionButton);
            }
        }
    }

    /**
     * Folds the flags as ((((a*31+b)*31+c)*31+d)*31)+e, with a null flag counting 0. Example:
     * heightChanged TRUE (Boolean hash 1231) with the rest null gives 1231*31^4 = 1136854351.
     */
    public int hashCode() {
        Boolean value = this.heightChanged;
        int last = 0;
        int result = (value == null ? 0 : value.hashCode()) * 31;
        value = this.isExpandedTray;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.isCustomizable;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.hasExpandedItems;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.hasBottomActionButton;
        // The last flag is added after the final multiply, so it contributes its own hash
        // unscaled.
        if (value != null) {
            last = value.hashCode();
        }

        return result + last;
    }

    /**
     * Null flags print as the text null, so an unset flag and FALSE stay distinguishable in logs.
     */
    @NotNull
    public String toString() {
        return "FenneRioHeightConfig(heightChanged=" + this.heightChanged + ", isExpandedTray=" + this.isExpandedTray + ", isCustomizable=" + this.isCustomizable + ", hasExpandedItems=" + this.hasExpandedItems + ", hasBottomActionButton=" + this.hasBottomActionButton + ")";
    }
}

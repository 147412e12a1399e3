/*
 * A quick link card holding a label, an icon and an action, with value equality over just those
 * three.
 */
package app.dashboard.state;

import it.vodafone.myVodafoneBusiness.data.api.entity.home.common.Action;

import kotlin.jvm.internal.Intrinsics;

public final class SectionItemQuickLinkUiState extends BaseCardUiState {
   private final String itemLabel;
   private final String itemIcon;
   private final Action action;

    /**
     * These values are kept apart from the inherited cardTitle and cardIcon, so getCardTitle and
     * getCardIcon return null until their setters are called.
     */
    public SectionItemQuickLinkUiState(String itemLabel, String itemIcon, Action action) {
        this.itemLabel = itemLabel;
        this.itemIcon = itemIcon;
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SectionItemQuickLinkUiState)) return false;

        SectionItemQuickLinkUiState that = (SectionItemQuickLinkUiState) other;

        // Inherited fields such as id and tag do not take part, so two links with equal label,
        // icon and action are equal even when their tags differ.
        if (!Intrinsics.areEqual(itemLabel, that.itemLabel))
            return false;
        if (!Intrinsics.areEqual(itemIcon, that.itemIcon)) return false;
        return Intrinsics.areEqual(action, that.action);
    }

    @Override
    public int hashCode() {
        int result = itemLabel != null ? itemLabel.hashCode() : 0;
        result = 31 * result + (itemIcon != null ? itemIcon.hashCode() : 0);
        result = 31 * result + (action != null ? action.hashCode() : 0);
        return result;
    }

    public final Action getAction() {
        return this.action;
    }

    public final String getItemIcon() {
        return this.itemIcon;
    }

    public final String getItemLabel() {
        return this.itemLabel;
    }

    @Override
    public String toString() {
        return "SectionItemQuickLinkUiState(itemLabel=" + itemLabel + ", itemIcon=" + itemIcon + ", action=" + action + ")";
    }
}

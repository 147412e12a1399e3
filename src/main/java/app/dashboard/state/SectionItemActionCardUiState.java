/*
 * A quick action card with a label, an icon and an action, compared by those three values alone;
 * the inherited card fields do not take part.
 */
package app.dashboard.state;

import it.vodafone.myVodafoneBusiness.data.api.entity.home.common.Action;

import kotlin.jvm.internal.Intrinsics;

public final class SectionItemActionCardUiState extends BaseCardUiState {
   private final String itemLabel;
   private final String itemIcon;
   private final Action action;

    /**
     * cardTitle and cardIcon are stored as itemLabel and itemIcon, not in the inherited card
     * fields, so getCardTitle and getCardIcon return null until their setters are called.
     */
    public SectionItemActionCardUiState(String cardTitle, String cardIcon, Action action) {
        this.itemLabel = cardTitle;
        this.itemIcon = cardIcon;
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SectionItemActionCardUiState)) return false;
        SectionItemActionCardUiState that = (SectionItemActionCardUiState) other;
        // Inherited id and tag are ignored here, so cards with the same label, icon and action are
        // equal whatever their tags.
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
        return "SectionItemActionCardUiState(itemLabel=" + itemLabel + ", itemIcon=" + itemIcon + ", action=" + action + ")";
    }
}

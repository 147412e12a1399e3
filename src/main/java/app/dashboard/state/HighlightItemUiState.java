/*
 * Describes one card in a highlight row: its action, background gradient or image, font colour,
 * icon, card type, and its own title and subtitle, all fixed at construction. It extends
 * BaseCardUiState, whose title, subtitle, image, icon, id and tag are separate mutable fields. The
 * constructor leaves those inherited fields null until a setter fills them. equals, hashCode and
 * toString use only the eight values declared here.
 */
package app.dashboard.state;

import it.vodafone.myVodafoneBusiness.data.api.entity.home.common.Action;
import it.vodafone.myVodafoneBusiness.data.api.entity.home.common.BackgroundGradient;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightItemUiState extends BaseCardUiState {
   private final Action action;
   private final BackgroundGradient itemBackgroundGradient;
   private final String itemBackgroundImage;
   private final String itemFontColor;
   private final String itemIcon;
   private final String cardType;
   private final String itemSubtitle;
   private final String itemTitle;

    /**
     * After construction getCardTitle and getItemTitle are independent: only the latter returns
     * the itemTitle passed here, and the former stays null until setCardTitle is called.
     */
    public HighlightItemUiState(Action action, BackgroundGradient itemBackgroundGradient, String itemBackgroundImage, String itemFontColor, String itemIcon, String cardType, String itemSubtitle, String itemTitle) {
        this.action = action;
        this.itemBackgroundGradient = itemBackgroundGradient;
        this.itemBackgroundImage = itemBackgroundImage;
        this.itemFontColor = itemFontColor;
        this.itemIcon = itemIcon;
        this.cardType = cardType;
        this.itemSubtitle = itemSubtitle;
        this.itemTitle = itemTitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HighlightItemUiState)) return false;

        HighlightItemUiState that = (HighlightItemUiState) other;

        // Inherited values such as id and tag are not compared, so two highlight items that differ
        // only there are equal, and a hash-based collection keeps just one of them.
        if (!Intrinsics.areEqual(action, that.action)) return false;
        if (!Intrinsics.areEqual(itemBackgroundGradient, that.itemBackgroundGradient)) return false;
        if (!Intrinsics.areEqual(itemBackgroundImage, that.itemBackgroundImage))
            return false;
        if (!Intrinsics.areEqual(itemFontColor, that.itemFontColor))
            return false;
        if (!Intrinsics.areEqual(itemIcon, that.itemIcon)) return false;
        if (!Intrinsics.areEqual(cardType, that.cardType)) return false;
        if (!Intrinsics.areEqual(itemSubtitle, that.itemSubtitle))
            return false;
        return Intrinsics.areEqual(itemTitle, that.itemTitle);
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals; each null counts as 0 before the 31 multiplier is
        // applied.
        int result = action != null ? action.hashCode() : 0;
        result = 31 * result + (itemBackgroundGradient != null ? itemBackgroundGradient.hashCode() : 0);
        result = 31 * result + (itemBackgroundImage != null ? itemBackgroundImage.hashCode() : 0);
        result = 31 * result + (itemFontColor != null ? itemFontColor.hashCode() : 0);
        result = 31 * result + (itemIcon != null ? itemIcon.hashCode() : 0);
        result = 31 * result + (cardType != null ? cardType.hashCode() : 0);
        result = 31 * result + (itemSubtitle != null ? itemSubtitle.hashCode() : 0);
        result = 31 * result + (itemTitle != null ? itemTitle.hashCode() : 0);
        return result;
    }

    public final Action getAction() {
        return this.action;
    }

    /**
     * cardType is returned exactly as given; nothing here checks it against a fixed set of values.
     */
    public final String getCardType() {
        return this.cardType;
    }

    public final BackgroundGradient getItemBackgroundGradient() {
        return this.itemBackgroundGradient;
    }

    public final String getItemBackgroundImage() {
        return this.itemBackgroundImage;
    }

    public final String getItemFontColor() {
        return this.itemFontColor;
    }

    public final String getItemIcon() {
        return this.itemIcon;
    }

    public final String getItemSubtitle() {
        return this.itemSubtitle;
    }

    public final String getItemTitle() {
        return this.itemTitle;
    }

    @Override
    public String toString() {
        return "HighlightItemUiState(action=" + action + ", itemBackgroundGradient=" + itemBackgroundGradient + ", itemBackgroundImage=" + itemBackgroundImage + ", itemFontColor=" + itemFontColor + ", itemIcon=" + itemIcon + ", cardType=" + cardType + ", itemSubtitle=" + itemSubtitle + ", itemTitle=" + itemTitle + ")";
    }
}

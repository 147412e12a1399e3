package app.topup;

import currency.CurrencyPosition;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores meta information for each auto top-up amount
 * options - keeps CurrencyPosition and decimalFormat
 * as meta-data for each item
 * 
 *
 */
public final class AutoTopUpUIItem {

    private final String autoTopUpItem;
    private final String currencySymbol;
    private final CurrencyPosition currencySymbolPosition;
    /**
     * Mutable and part of equals and hashCode, so calling setSelected changes both.
     */
    private boolean selected;

    public AutoTopUpUIItem(String autoTopUpItem, String currencySymbol,
                           CurrencyPosition currencySymbolPosition, boolean isSelected) {
        // Only the amount text is required; the symbol and its position may be null.
        Intrinsics.checkNotNullParameter(autoTopUpItem, "autoTopUpItem");
        this.autoTopUpItem = autoTopUpItem;
        this.currencySymbol = currencySymbol;
        this.currencySymbolPosition = currencySymbolPosition;
        this.selected = isSelected;
    }

    /**
     * Kotlin default-arguments constructor: bit 8 of the mask means {@code isSelected} defaults to false.
     */
    public AutoTopUpUIItem(String autoTopUpItem, String currencySymbol,
                           CurrencyPosition currencySymbolPosition, boolean isSelected,
                           int defaultsMask, DefaultConstructorMarker marker) {
        this(autoTopUpItem, currencySymbol, currencySymbolPosition,
                (defaultsMask & 8) != 0 ? false : isSelected);
    }

    /**
     * Returns top-up amount as a numeric value
     */
    public float getAmount() {
        // Throws NumberFormatException if the text is not numeric. "15.50" gives 15.5f.
        return Float.parseFloat(autoTopUpItem);
    }

    public String getShortItem() {
        return StringsKt.take(autoTopUpItem, 2);
    }

    /**
     * Returns auto top-up amount as string value eg. "10" or "15.50"
     */
    public String getAutoTopUpItem() {
        return autoTopUpItem;
    }

    /**
     * Returns currency symbol text for the auto top-up amount
     */
    public String getCurrencySymbolText() {
        return currencySymbol;
    }

    /**
     * Returns the {@link CurrencyPosition} of the currency symbol
     */
    public CurrencyPosition getCurrencySymbolPositionValue() {
        return currencySymbolPosition;
    }

    /**
     * Returns a static formatter to display auto top-up item properly
     */
    public String getDecimalFormat() {
        // Shows at most two decimals and drops trailing zeros. 15.50 shows as "15.5", 10 as "10",
        // 0.5 as "0.5".
        return "##0.##";
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Selection is compared too, so the same amount with different selection is unequal. An
        // item changed while held in a hash set or map can no longer be found.
        if (!(o instanceof AutoTopUpUIItem)) return false;

        AutoTopUpUIItem that = (AutoTopUpUIItem) o;

        if (!Intrinsics.areEqual(autoTopUpItem, that.autoTopUpItem)) return false;
        if (!Intrinsics.areEqual(currencySymbol, that.currencySymbol)) return false;
        if (currencySymbolPosition != that.currencySymbolPosition) return false;
        return selected == that.selected;
    }

    @Override
    public int hashCode() {
        // autoTopUpItem is never null after the constructor check. The other fields hash to 0 when
        // null.
        int result = autoTopUpItem.hashCode();
        result = 31 * result + (currencySymbol == null ? 0 : currencySymbol.hashCode());
        result = 31 * result + (currencySymbolPosition != null ? currencySymbolPosition.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AutoTopUpUIItem(autoTopUpItem=" + autoTopUpItem
                + ", currencySymbol=" + currencySymbol
                + ", currencySymbolPosition=" + currencySymbolPosition
                + ", isSelected=" + selected + ")";
    }
}

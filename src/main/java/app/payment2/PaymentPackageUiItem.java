/*
 * Row model holding a currency symbol, its position setting and a mutable selected flag that
 * PaymentSelectionUtils toggles; the constructor also requires a non-null package list item
 * argument.
 */
package app.payment2;

import currency.CurrencyPosition;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentPackageUiItem {
    private final String currencySymbol;
    private final CurrencyPosition currencySymbolPosition;
    private boolean selected;

    public final ActionCardAdapter getPackageListItem() {
        return null;
    }

    public PaymentPackageUiItem(ActionCardAdapter packageListItem, String currencySymbol, CurrencyPosition currencySymbolPosition, boolean selected) {
        Intrinsics.checkNotNullParameter(packageListItem, "packageListItem");
        Intrinsics.checkNotNullParameter(currencySymbol, "currencySymbol");
        Intrinsics.checkNotNullParameter(currencySymbolPosition, "currencySymbolPosition");
        this.currencySymbol = currencySymbol;
        this.currencySymbolPosition = currencySymbolPosition;
        this.selected = selected;
    }

    /**
     * Read as a java.text.DecimalFormat pattern, this shows at least one integer digit and at most
     * two fraction digits, so 3.456 prints as 3.46 and 2.0 as 2.
     */
    public final String getDecimalPattern() {
        return "##0.##";
    }

    public final String getAmountText() {
        throw null;
    }

    public final float getAmount() {
        throw null;
    }

    public final String getTitle() {
        throw null;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    /**
     * PaymentSelectionUtils.selectItem calls this to leave exactly the chosen instance selected
     * within a list.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public final CurrencyPosition getCurrencySymbolPosition() {
        return this.currencySymbolPosition;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentPackageUiItem)) {
            return false;
        }
        PaymentPackageUiItem paymentPackageUiItem = (PaymentPackageUiItem) obj;
        // The currency position is compared with !=, by identity, which matches value equality
        // only when CurrencyPosition instances are unique, as enum constants are; the selected
        // flag also counts, so selecting an item changes its equality.
        if (!Intrinsics.areEqual(getPackageListItem(), paymentPackageUiItem.getPackageListItem()) || !Intrinsics.areEqual(this.currencySymbol, paymentPackageUiItem.currencySymbol) || this.currencySymbolPosition != paymentPackageUiItem.currencySymbolPosition) {
            return false;
        }
        return this.selected == paymentPackageUiItem.selected;
    }

    public int hashCode() {
        throw null;
    }

    public String toString() {
        // The labels read PaymentPackageUIItem and isSelected.
        return "PaymentPackageUIItem(packageListItem=" + getPackageListItem() + ", currencySymbol=" + this.currencySymbol + ", currencySymbolPosition=" + this.currencySymbolPosition + ", isSelected=" + this.selected + ')';
    }
}

/*
 * Row model pairing a fixed day count with a mutable selected flag; equality, hashing and text
 * output all cover both fields.
 */
package app.payment2;

public final class AutoPaymentDaysUiItem {
    private final int autoPackageDays;
    private boolean selected;

    public AutoPaymentDaysUiItem(int autoPackageDays, boolean selected) {
        this.autoPackageDays = autoPackageDays;
        this.selected = selected;
    }

    public final int getAutoPackageDays() {
        return this.autoPackageDays;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoPaymentDaysUiItem)) {
            return false;
        }
        AutoPaymentDaysUiItem autoPaymentDaysUiItem = (AutoPaymentDaysUiItem) obj;
        if (this.autoPackageDays != autoPaymentDaysUiItem.autoPackageDays) {
            return false;
        }
        return this.selected == autoPaymentDaysUiItem.selected;
    }

    /**
     * For example, 7 days selected gives 7*31+1 = 218, and unselected gives 217; since setSelected
     * changes both equals and hashCode, mutate only items not held in hash-based collections.
     */
    public int hashCode() {
        return (Integer.hashCode(this.autoPackageDays) * 31) + (this.selected ? 1 : 0);
    }

    public String toString() {
        // The labels read AutoPaymentDaysUIItem and autoPackageDaysItem.
        return "AutoPaymentDaysUIItem(autoPackageDaysItem=" + this.autoPackageDays + ", isSelected=" + this.selected + ')';
    }
}

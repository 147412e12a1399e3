/*
 * Chooses the picker page layout; PickerAdapter maps it by ordinal.
 */
package app.numberpicker;

public enum PickerMode {
    BEFORE_AMOUNT,
    AFTER_AMOUNT
}

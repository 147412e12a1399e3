/*
 * Abstract picker entry with a label and an icon resource, where 0 means no icon.
 */
package app.numberpicker;

public abstract class PickerItem {
    public abstract int getIconRes();

    public abstract String getLabel();
}

/*
 * Abstract picker entry adding texts, an icon resource, a float weight and an enabled flag on top
 * of PickerItemBase.
 */
package app.datepicker;

public abstract class PickerItem implements PickerItemBase {
    public abstract String getTitle();

    public abstract String getLabel();

    public abstract int getIconRes();

    public abstract String getSubtitle();

    public abstract String getDescription();

    public abstract float getWeight();

    public abstract boolean isEnabled();
}

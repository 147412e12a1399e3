package app.datepicker;

/**
 * One entry of a picker list: a header or a PickerItem.
 */
public interface PickerItemBase {
}

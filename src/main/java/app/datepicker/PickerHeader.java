package app.datepicker;

/**
 * A header row of a picker list, shown above the items that share its title.
 */
public final class PickerHeader implements PickerItemBase {
    private final String title;

    public PickerHeader(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

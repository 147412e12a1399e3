package settings;

/** The toggle row that settings_sub_item_with_toggle is bound to (its binding's view model). */
public class ToggleModel {
}

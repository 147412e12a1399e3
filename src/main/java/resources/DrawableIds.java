package resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class DrawableIds {
	public static final int border_selected = R.drawable.border_selected;
	public static final int border_unselected = R.drawable.border_unselected;
	public static final int buttonDefaultBackground = R.drawable.button_default_background;
	public static final int buttonRedBackground = R.drawable.button_red_background;
	public static final int cardIcon = R.drawable.card_icon;
	public static final int collapsedIcon = R.drawable.collapsed_icon;
	public static final int date_icon_active = R.drawable.date_icon_active;
	public static final int date_icon_inactive = R.drawable.date_icon_inactive;
	public static final int defaultBackground = R.drawable.default_background;
	public static final int defaultOffLabel = R.drawable.default_off_label;
	public static final int defaultOnLabel = R.drawable.default_on_label;
	public static final int divider = R.drawable.divider;
	public static final int expandedIcon = R.drawable.expanded_icon;
	public static final int fullWidthBackground = R.drawable.full_width_background;
	public static final int i = R.drawable.i;
	public static final int ic_toggle_active = R.drawable.ic_toggle_active;
	public static final int ic_toggle_inactive = R.drawable.ic_toggle_inactive;
	public static final int iconDisabled = R.drawable.icon_disabled;
	public static final int iconEnabled = R.drawable.icon_enabled;
	public static final int itemBackground = R.drawable.item_background;
	public static final int itemBackgroundSelected = R.drawable.item_background_selected;
	public static final int l = R.drawable.l;
	public static final int list_divider = R.drawable.list_divider;
	public static final int m = R.drawable.m;
	public static final int myLocationIcon = R.drawable.my_location_icon;
	public static final int overlayIcon = R.drawable.overlay_icon;
	public static final int ruleMet = R.drawable.rule_met;
	public static final int ruleNotMet = R.drawable.rule_not_met;
	public static final int selectedIcon = R.drawable.selected_icon;
	public static final int statusDone = R.drawable.status_done;
	public static final int statusError = R.drawable.status_error;
	public static final int statusInProgress = R.drawable.status_in_progress;
	public static final int storyIconPlaceholder = R.drawable.story_icon_placeholder;
	public static final int story_progress_drawable = R.drawable.story_progress_drawable;
	public static final int thm_off_new = R.drawable.thm_off_new;
	public static final int thm_on = R.drawable.thm_on;
	public static final int thm_on_new = R.drawable.thm_on_new;
	public static final int trayDefault = R.drawable.tray_default;
	public static final int unselectedIcon = R.drawable.unselected_icon;
}

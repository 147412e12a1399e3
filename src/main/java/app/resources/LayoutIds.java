/*
 * Exposes layout resource ids from R as static int constants in an abstract class that holds no
 * other state. Several names resolve to the same layout, so two constants can hold one value.
 */
package app.resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class LayoutIds {
	public static final int activity_browser = R.layout.activity_browser;
	public static final int activity_module_startup = R.layout.activity_module_startup;
	/**
	 * Same id as layout_confirmation, so an equality check or a pair of switch labels cannot tell
	 * the two apart.
	 */
	public static final int button_panel = R.layout.layout_confirmation;
	public static final int fragment_browser = R.layout.fragment_browser;
	public static final int fragment_full_error_state = R.layout.fragment_full_error_state;
	/**
	 * Holds the same value as item_vertical_stepper.
	 */
	public static final int frameTitle = R.layout.item_vertical_stepper;
	/**
	 * Holds the same value as layout_upgrade_overlay.
	 */
	public static final int imageTitleSubtitle = R.layout.layout_upgrade_overlay;
	/**
	 * Holds the same value as layout_birthday_overlay.
	 */
	public static final int info_item = R.layout.layout_birthday_overlay;
	public static final int item_overflow = R.layout.item_overflow;
	public static final int item_strong_progress_bar = R.layout.item_strong_progress_bar;
	public static final int item_vertical_stepper = R.layout.item_vertical_stepper;
	public static final int labelCardView = R.layout.label_card_view;
	public static final int layout_birthday_overlay = R.layout.layout_birthday_overlay;
	public static final int layout_confirmation = R.layout.layout_confirmation;
	public static final int layout_general_full_overlay = R.layout.layout_general_full_overlay;
	public static final int layout_mva10 = R.layout.layout_mva10;
	public static final int layout_overflow_menu = R.layout.layout_overflow_menu;
	public static final int layout_page_banner = R.layout.layout_page_banner;
	public static final int layout_search_view = R.layout.layout_search_view;
	public static final int layout_secondary_locked_component_entry = R.layout.layout_secondary_locked_component_entry;
	public static final int layout_tertiary_locked_component_entry = R.layout.layout_tertiary_locked_component_entry;
	public static final int layout_upgrade_overlay = R.layout.layout_upgrade_overlay;
	public static final int layout_vertical_stepper = R.layout.layout_vertical_stepper;
	/**
	 * Holds the same value as layout_vertical_stepper.
	 */
	public static final int linearContainer = R.layout.layout_vertical_stepper;
	public static final int loadingCustomView = R.layout.loading_custom_view;
	/**
	 * Holds the same value as tobi_view_layout.
	 */
	public static final int lottieIcon = R.layout.tobi_view_layout;
	public static final int picker_item_after_amount = R.layout.picker_item_after_amount;
	public static final int picker_item_before_amount = R.layout.picker_item_before_amount;
	/**
	 * Holds the same value as layout_mva10.
	 */
	public static final int product_card = R.layout.layout_mva10;
	public static final int quickActionDialog = R.layout.quick_action_dialog;
	/**
	 * Holds the same value as layout_page_banner.
	 */
	public static final int settings_dialog = R.layout.layout_page_banner;
	public static final int splash_fragment = R.layout.splash_fragment;
	public static final int tobi_view_layout = R.layout.tobi_view_layout;
	public static final int tooltips_view_layout = R.layout.tooltips_view_layout;
	public static final int tutorial_custom_view_layout = R.layout.tutorial_custom_view_layout;
	public static final int tutorial_item = R.layout.tutorial_item;
	public static final int user_guides_item = R.layout.user_guides_item;
	public static final int user_guides_view = R.layout.user_guides_view;
}

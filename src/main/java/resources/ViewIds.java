package resources;

/**
 * The hex suffix of each name is its value, for example 0x7f090002 = 2131296258. Keep them in
 * step.
 */
public abstract class ViewIds {
	public static final int view7f090002 = 2131296258;
	public static final int view7f090005 = 2131296261;
	public static final int view7f090006 = 2131296262;

	public static final int actionChoose = R.id.actionChoose;
	public static final int actionDevice = R.id.actionDevice;
	public static final int actionIcon = R.id.actionIcon;
	public static final int actionId = R.id.actionId;
	public static final int actionPlan = R.id.actionPlan;
	public static final int actionSummary = R.id.actionSummary;
	public static final int addCardButton = R.id.addCardButton;
	public static final int animatorTag = R.id.animatorTag;
	public static final int banner_container = R.id.banner_container;
	public static final int banner_divider = R.id.banner_divider;
	public static final int boldFont = R.font.bold_font;
	public static final int breakdown_divider = R.id.breakdown_divider;
	public static final int card_divider = R.id.card_divider;
	public static final int chipFont = R.font.chip_font;
	public static final int chipIconEnd = R.id.chipIconEnd;
	public static final int currencyText = R.id.currencyText;
	public static final int device_divider = R.id.device_divider;
	public static final int expandedItemsList = R.id.expandedItemsList;
	public static final int footer_container = R.id.footer_container;
	public static final int item_content = R.id.item_content;
	public static final int item_image = R.id.item_image;
	public static final int modal_title = R.id.modal_title;
	public static final int navHostUpgradeDeviceFragment = R.id.navHostUpgradeDeviceFragment;
	public static final int navigationContainer = R.id.navigationContainer;
	public static final int permissions_divider = R.id.permissions_divider;
	public static final int permissions_info_card = R.id.permissions_info_card;
	public static final int permissions_profile_card = R.id.permissions_profile_card;
	public static final int plan_divider = R.id.plan_divider;
	public static final int regularFont = R.font.regular_font;
	public static final int rowIconEnd = R.id.rowIconEnd;
	public static final int rowIconMiddle = R.id.rowIconMiddle;
	public static final int services_subtitle = R.id.services_subtitle;
	public static final int services_title = R.id.services_title;
	public static final int spacerContainer = R.id.spacerContainer;
	public static final int storyImage = R.id.storyImage;
	public static final int summaryInfoText = R.id.summaryInfoText;
	public static final int summary_card = R.id.summary_card;
	public static final int toggleIcon = R.id.toggleIcon;
	public static final int total_cost_divider = R.id.total_cost_divider;
	public static final int total_cost_label = R.id.total_cost_label;
	public static final int trayBaseState = R.id.trayBaseState;
	public static final int trayCollapsedState = R.id.trayCollapsedState;
	public static final int trayExpandedState = R.id.trayExpandedState;
	public static final int trayMinimizedState = R.id.trayMinimizedState;
	public static final int trayOpenState = R.id.trayOpenState;
	public static final int trayStartState = R.id.trayStartState;
	public static final int tvSummaryAppointmentTerms = R.id.tvSummaryAppointmentTerms;
}

package resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class Dimens {
	public static final int amountTextSize = R.dimen.amountTextSize;
	public static final int amount_color = R.color.amount_color;
	public static final int amount_text_size = R.dimen.amount_text_size;
	public static final int bottomPadding = R.dimen.bottomPadding;
	public static final int checkArrowOff = R.color.checkArrowOff;
	public static final int checkArrowOn = R.color.checkArrowOn;
	public static final int checkDividerOff = R.color.checkDividerOff;
	public static final int checkDividerOn = R.color.checkDividerOn;
	public static final int checkIconOff = R.color.checkIconOff;
	public static final int checkIconOn = R.color.checkIconOn;
	public static final int checkSubIconOn = R.color.checkSubIconOn;
	public static final int checkTitleOff = R.color.checkTitleOff;
	public static final int checkTitleOn = R.color.checkTitleOn;
	public static final int darkThemeIcon = R.color.darkThemeIcon;
	public static final int darkThemeTint = R.color.darkThemeTint;
	public static final int date_line_active = R.color.date_line_active;
	public static final int date_line_inactive = R.color.date_line_inactive;
	public static final int date_text_active = R.color.date_text_active;
	public static final int date_text_inactive = R.color.date_text_inactive;
	public static final int divider_disabled = R.color.divider_disabled;
	public static final int divider_enabled = R.color.divider_enabled;
	public static final int expandedItemSpacing = R.dimen.expandedItemSpacing;
	public static final int expandedItemWidth = R.dimen.expandedItemWidth;
	public static final int icon_left_disabled = R.color.icon_left_disabled;
	public static final int icon_left_enabled = R.color.icon_left_enabled;
	public static final int icon_right_disabled = R.color.icon_right_disabled;
	public static final int icon_right_enabled = R.color.icon_right_enabled;
	public static final int inner_screen_color = R.color.inner_screen_color;
	public static final int label_disabled = R.color.label_disabled;
	public static final int label_enabled = R.color.label_enabled;
	public static final int lightTheme = R.color.lightTheme;
	public static final int linkColor = R.color.linkColor;
	public static final int margin = R.dimen.margin;
	public static final int negativeColor = R.color.negativeColor;
	public static final int positiveColor = R.color.positiveColor;
	public static final int priceDimen = R.dimen.priceDimen;
	public static final int refreshBackground = R.color.refreshBackground;
	public static final int refreshIndicator = R.color.refreshIndicator;
	public static final int ruleMet = R.color.ruleMet;
	public static final int ruleNotMet = R.color.ruleNotMet;
	public static final int trayEnterOffset = R.dimen.trayEnterOffset;
	public static final int trayHeightChanged = R.dimen.trayHeightChanged;
	public static final int trayHeightCollapsedCustomizable = R.dimen.trayHeightCollapsedCustomizable;
	public static final int trayHeightDefault = R.dimen.trayHeightDefault;
	public static final int trayHeightExpandedCustomizable = R.dimen.trayHeightExpandedCustomizable;
	public static final int trayHeightWithButton = R.dimen.trayHeightWithButton;
	public static final int trayOffsetY = R.dimen.trayOffsetY;
	public static final int trayWidth = R.dimen.trayWidth;

	public static final int bottom_offset = R.dimen.bottom_offset;
	public static final int cardCornerRadius = R.dimen.cardCornerRadius;
	public static final int cardElevation = R.dimen.cardElevation;
	public static final int cardLayoutId = R.layout.card_layout_id;
	public static final int chipScreenMargin = R.dimen.chipScreenMargin;
	public static final int chipSpacing = R.dimen.chipSpacing;
	public static final int chipWidth = R.dimen.chipWidth;
	public static final int defaultHorizontalMargin = R.dimen.defaultHorizontalMargin;
	public static final int dragHandleWidth = R.dimen.dragHandleWidth;
	public static final int itemSpacing = R.dimen.itemSpacing;
	public static final int mapContentTopPadding = R.dimen.mapContentTopPadding;
	public static final int mapEndPadding = R.dimen.mapEndPadding;
	public static final int pageMargin = R.dimen.pageMargin;
	public static final int scrollOffset = R.dimen.scrollOffset;
	public static final int scrollSnapThreshold = R.dimen.scrollSnapThreshold;
	public static final int timeline_offset = R.dimen.timeline_offset;
	public static final int timeline_spacing = R.dimen.timeline_spacing;
	public static final int top_offset = R.dimen.top_offset;
	public static final int userItemsTopMarginActive = R.dimen.userItemsTopMarginActive;
	public static final int userItemsTopMarginDefault = R.dimen.userItemsTopMarginDefault;
}

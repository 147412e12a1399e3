package resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class Dimens2 {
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

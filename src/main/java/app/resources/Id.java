package app.resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class Id {
	public static final int action = R.id.action;
	public static final int actionButton = R.id.actionButton;
	// the sheet frame that the Material BottomSheetDialog holds
	public static final int bottomSheetContainer = R.id.design_bottom_sheet;
	public static final int cardView = R.id.cardView;
	public static final int color_animator = R.id.color_animator;
	public static final int container = R.id.container;
	public static final int content = R.id.content;
	public static final int contentFrame = R.id.contentFrame;
	public static final int coordinatorBottom = R.id.coordinatorBottom;
	public static final int current_color = R.id.current_color;
	public static final int divider = R.id.divider;
	public static final int guidelineEnd = R.id.guidelineEnd;
	public static final int guidelineStart = R.id.guidelineStart;
	public static final int header = R.id.header;
	public static final int icon = R.id.icon;
	public static final int iconContainer = R.id.iconContainer;
	public static final int labelCard = R.id.labelCard;
	public static final int labelTextView = R.id.labelTextView;
	public static final int list = R.id.list;
	public static final int listRoot = R.id.listRoot;
	public static final int loadingView = R.id.loadingView;
	public static final int lottieAnimationView = R.id.lottieAnimationView;
	public static final int overlay = R.id.overlay;
	public static final int page_divider = R.id.page_divider;
	public static final int picker_item_icon = R.id.picker_item_icon;
	public static final int picker_item_text = R.id.picker_item_text;
	public static final int placeholder = R.id.placeholder;
	public static final int quickActionCloseIcon = R.id.quickActionCloseIcon;
	public static final int quickActionContentContainer = R.id.quickActionContentContainer;
	public static final int quickActionCustomHeaderContainer = R.id.quickActionCustomHeaderContainer;
	public static final int quickActionDefaultHeader = R.id.quickActionDefaultHeader;
	public static final int quickActionHeader = R.id.quickActionHeader;
	public static final int quickActionHeaderText = R.id.quickActionHeaderText;
	public static final int quickActionMainView = R.id.quickActionMainView;
	public static final int quickActionSecondaryIcon = R.id.quickActionSecondaryIcon;
	public static final int quickActionTitle = R.id.quickActionTitle;
	public static final int quickActionTopView = R.id.quickActionTopView;
	public static final int revealIcon = R.id.revealIcon;
	public static final int screenRoot = R.id.screenRoot;
	public static final int statusIcon = R.id.statusIcon;
	public static final int subtitle = R.id.subtitle;
	public static final int title = R.id.title;
	public static final int titleView = R.id.titleView;
}

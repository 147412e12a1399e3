package app.resources;

/**
 * Attribute arrays and indexes of the custom views.
 */
public abstract class Styleables {
	public static final int[] ExpandableLayout = R.styleable.ExpandableLayout;
	public static final int ExpandableLayout_animateExpand = R.styleable.ExpandableLayout_animateExpand;
	public static final int ExpandableLayout_collapsedHeaderHeight = R.styleable.ExpandableLayout_collapsedHeaderHeight;
	public static final int ExpandableLayout_expandIndicator = R.styleable.ExpandableLayout_expandIndicator;
	public static final int ExpandableLayout_expandIndicatorAlignToParentEnd = R.styleable.ExpandableLayout_expandIndicatorAlignToParentEnd;
	public static final int ExpandableLayout_expandIndicatorColor = R.styleable.ExpandableLayout_expandIndicatorColor;
	public static final int ExpandableLayout_expandIndicatorPaddingLeft = R.styleable.ExpandableLayout_expandIndicatorPaddingLeft;
	public static final int ExpandableLayout_expandIndicatorRightPaddingRight = R.styleable.ExpandableLayout_expandIndicatorRightPaddingRight;
	public static final int ExpandableLayout_expandIndicatorSize = R.styleable.ExpandableLayout_expandIndicatorSize;
	public static final int[] LabelCardView = R.styleable.LabelCardView;
	public static final int LabelCardView_contentPadding = R.styleable.LabelCardView_contentPadding;
	public static final int LabelCardView_labelColor = R.styleable.LabelCardView_labelColor;
	public static final int LabelCardView_labelMinWidth = R.styleable.LabelCardView_labelMinWidth;
	public static final int LabelCardView_labelText = R.styleable.LabelCardView_labelText;
	public static final int LabelCardView_labelTextColor = R.styleable.LabelCardView_labelTextColor;
	public static final int LabelCardView_labelVisibility = R.styleable.LabelCardView_labelVisibility;
	public static final int colorModeAttr = R.styleable.MVA10LoadingCustomView_loadingColorMode;
	public static final int heightAttr = R.styleable.MVA10LoadingCustomView_loadingHeight;
	public static final int[] loadingStyleable = R.styleable.MVA10LoadingCustomView;
	public static final int textAttr = R.styleable.MVA10LoadingCustomView_loadingText;
	public static final int titleAppearanceAttr = R.styleable.MVA10LoadingCustomView_loadingTitleAppearance;
	public static final int widthAttr = R.styleable.MVA10LoadingCustomView_loadingWidth;
}

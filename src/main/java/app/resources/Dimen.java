package app.resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class Dimen {
	public static final int cardRadius = R.dimen.cardRadius;
	public static final int line_height = R.dimen.line_height;
	public static final int line_top_margin = R.dimen.line_top_margin;
	public static final int line_width = R.dimen.line_width;
	public static final int loadingHeight = R.dimen.loadingHeight;
	public static final int loadingWidth = R.dimen.loadingWidth;
	public static final int quickActionCustomHeaderHeight = R.dimen.quickActionCustomHeaderHeight;
	public static final int quickActionTopMargin = R.dimen.quickActionTopMargin;
	public static final int space_width = R.dimen.space_width;
}

package app.ui.styles;

import it.vodafone.myVodafoneBusiness.R;

/**
 * Attribute arrays that CircleIndicator and ExpandableView read by index (in the order of their attrs).
 */
public abstract class StyleableAttrs {
	public static final int[] CircleIndicator = R.styleable.CircleIndicator;
	public static final int[] expandableView = R.styleable.ExpandableView;
}

package app.resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class ColorIds {
	public static final int picker_text_dimmed = R.color.picker_text_dimmed;
	public static final int picker_text_selected = R.color.picker_text_selected;
}

package resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class ColorIds {
	public static final int defaultColor = R.color.defaultColor;
}

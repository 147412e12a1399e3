package app.resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class Drawables {
	public static final int defaultIcon = R.drawable.default_icon;
	public static final int redIcon = R.drawable.red_icon;
}

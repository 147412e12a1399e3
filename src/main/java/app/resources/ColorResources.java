package app.resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class ColorResources {
	public static final int defaultStatusBar = R.color.defaultStatusBar;
}

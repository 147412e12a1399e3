package resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class ColorRes {
	public static final int primary = R.color.primary;
	public static final int tertiary = R.color.tertiary;
}

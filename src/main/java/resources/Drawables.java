package resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class Drawables {
	public static final int ic_expand_indicator = R.drawable.ic_expand_indicator;
}

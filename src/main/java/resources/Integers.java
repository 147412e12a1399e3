package resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class Integers {
	public static final int animationDuration = R.integer.animationDuration;
	public static final int animationDurationShort = R.integer.animationDurationShort;
}

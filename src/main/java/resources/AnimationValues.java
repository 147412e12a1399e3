package resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class AnimationValues {
	public static final int marginAnimationDelay = R.integer.marginAnimationDelay;
	public static final int marginAnimationDuration = R.integer.marginAnimationDuration;
}

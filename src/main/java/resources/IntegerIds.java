package resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class IntegerIds {
	public static final int chevronRotationDuration = R.integer.chevronRotationDuration;
	public static final int columnCount = R.integer.columnCount;
	public static final int layoutAnimationDuration = R.integer.layoutAnimationDuration;
}

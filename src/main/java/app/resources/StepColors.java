package app.resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class StepColors {
	public static final int defaultText = R.color.defaultText;
	public static final int finishedText = R.color.finishedText;
}

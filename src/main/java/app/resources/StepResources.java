package app.resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class StepResources {
	public static final int activeIcon = R.drawable.active_icon;
	public static final int finishedStep = R.string.finishedStep;
	public static final int inactiveIcon = R.drawable.inactive_icon;
	public static final int pendingStep = R.string.pendingStep;
	public static final int selectedStep = R.string.selectedStep;
}

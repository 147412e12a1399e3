package app.resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class BindingVariables {
	public static final int MODEL = 1;
	public static final int _all = 0;
	public static final int all = 0;
	public static final int cardModel = 9;
	public static final int configuration = 16;
	public static final int fragmentManager = 41;
	public static final int itemViewModel = 55;
	public static final int viewModel = 137;
}

package resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class BindingIds {
	public static final int all = 0;
	public static final int item = 51;
	public static final int viewModel = 137;
}

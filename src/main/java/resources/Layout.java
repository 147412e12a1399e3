package resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class Layout {
	public static final int webview = R.layout.webview;
}

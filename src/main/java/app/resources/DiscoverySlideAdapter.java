package app.resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class DiscoverySlideAdapter {
	public static final int FULL_OVERLAY_STYLE = R.drawable.full_overlay_style;
	public static final int UPGRADE_OVERLAY_STYLE = R.drawable.upgrade_overlay_style;
}

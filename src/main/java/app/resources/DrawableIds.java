package app.resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class DrawableIds {
	public static final int tobiless_icon = R.drawable.tobiless_icon;
}

package resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class Colors {
	public static final int text_dark_theme = R.color.text_dark_theme;
	public static final int text_light_theme = R.color.text_light_theme;
}

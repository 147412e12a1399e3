package app.resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class Defaults {
	public static final int DARK_DIALOG_STYLE = R.style.DARK_DIALOG_STYLE;
	public static final int LIGHT_DIALOG_STYLE = R.style.LIGHT_DIALOG_STYLE;
	public static final int darkTheme = R.style.darkTheme;
	public static final int quickActionDialogAnimation = R.style.quickActionDialogAnimation;
	public static final int quickActionDialogStyle = R.style.quickActionDialogStyle;
	public static final int titleTextAppearance = R.style.titleTextAppearance;
}

package resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class ColorResources {
	public static final int buttonDefault = R.color.buttonDefault;
	public static final int buttonRed = R.color.buttonRed;
	public static final int discoverTitle = R.color.discoverTitle;
	public static final int discoverTitleFirst = R.color.discoverTitleFirst;
	public static final int selected = R.color.selected;
	public static final int unselected = R.color.unselected;
}

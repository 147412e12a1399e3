/*
 * Holds style ids as numeric literals, plus one id each from R.style, R.raw and R.integer.
 */
package resources;

public abstract class StyleIds {
	public static final int style7f130004 = 2131951620;
	public static final int style7f130008 = 2131951624;
	public static final int style7f130009 = 2131951625;

	public static final int STYLE_B_DEFAULTVALUE = R.style.STYLE_B_DEFAULTVALUE;
	public static final int mapStyle = R.raw.map_style;
	public static final int max_count = R.integer.max_count;
}

/*
 * Holds animation resource ids, both as numeric literals and as R.anim references, under constant
 * names.
 */
package resources;

public abstract class AttrIds {
	public static final int attr7f01000e = 2130771982;
	public static final int attr7f01001f = 2130771999;
	public static final int attr7f010020 = 2130772000;

	public static final int showAnimation = R.anim.show_animation;
	public static final int textSwitcherIn = R.anim.text_switcher_in;
	public static final int textSwitcherOut = R.anim.text_switcher_out;
}

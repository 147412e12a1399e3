package app.resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class Anim {
	public static final int app_anim_fade_in = R.anim.app_anim_fade_in;
	public static final int app_anim_fade_out = R.anim.app_anim_fade_out;
}

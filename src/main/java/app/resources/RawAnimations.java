package app.resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class RawAnimations {
	public static final int redAnimation = R.raw.red_animation;
	public static final int tobi_birthday = R.raw.tobi_birthday;
	public static final int tobi_default = R.raw.tobi_default;
	public static final int tobi_pride = R.raw.tobi_pride;
	public static final int tobi_santa = R.raw.tobi_santa;
	public static final int whiteAnimation = R.raw.white_animation;
}

/*
 * Names the animations that AnimationLoader can load; Companion is empty and has a private
 * constructor.
 */
package animation;

public enum AnimationType {
	SHAKE,
	ROTATE_360;

	public static final Companion companion = new Companion();

	public static final class Companion {
		private Companion() {}
	}
}

package animation;

/**
 * The animation of a shop add-on click (ObreViaClickHandler).
 */
public enum AnimationMode {
	NONE
}

package animation;

/**
 * The wave background of a shop add-on click (ObreViaClickHandler).
 */
public enum WaveStyle {
	RED_WAVES
}

package quickaction;

/**
 * Background type passed as argument to the Quick Action builder.
 */
public enum BackgroundType {
    RED,
    /**
     * Anything other than RED gets the white drawable and icon color.
     */
    WHITE
}

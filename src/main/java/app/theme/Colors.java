package app.theme;

import android.graphics.Color;

/**
 * Colour values that the formatting code starts from.
 */
public final class Colors {
    /** The amount's text colour until one is set. */
    public static final int DEFAULT_TEXT_COLOR = Color.BLACK;

    private Colors() {
    }
}

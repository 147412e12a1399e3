package app.theme;

import android.graphics.Color;

/**
 * Colours that the code names through this class.
 */
public final class Colors {
    /** The text colour that an amount has until one is set. */
    public static final int DEFAULT_TEXT_COLOR = Color.BLACK;

    private Colors() {
    }
}

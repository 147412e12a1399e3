/*
 * Turns a color string into an Android color int. It falls back to a given color when the string
 * is null, empty or cannot be parsed; the second method makes white that fallback.
 */
package app.extensions;

import android.graphics.Color;

import it.vodafone.myVodafoneBusiness.R;

import logging.Logger2;

public abstract class ColorKt {
    public static final int getColorInt(String str, int i) {
        if (str != null && str.length() != 0) {
            // A parse failure is logged, and the fallback i is returned unchanged.
            try {
                i = Color.parseColor(str);
            } catch (IllegalArgumentException e) {
                Logger2.logChannel.log("Extension getColorInt() failed with: " + e.getLocalizedMessage());
            }
        }
        return i;
    }

    public static int getColorIntOrWhite$default(String str, int i, int i2, Object obj) {
        // Bit 0 of the mask means i was omitted, so white is used.
        if ((i2 & 1) != 0) {
            i = Color.WHITE;
        }
        return getColorInt(str, i);
    }
}
